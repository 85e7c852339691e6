/*
 * Shows the competition list. Once the view exists, it attaches an ItemAdapter with no data and
 * requests getCompetition, filling the adapter only when a non-null list arrives, so the list
 * stays empty if the request fails. Tapping a row refuses status 1 with a toast; any other row
 * opens GameItemInfoActivity with the ItemGame as the "item" extra, which that screen reads back
 * as a Serializable. Each row binds an image, a title, the registration window, a status label and
 * an online/offline label, and both labels are tinted with the item's color code.
 */
package com.belratro.ui.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belratro.R;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.game.model.ItemGame;
import com.belratro.util.ToastUtils;
import com.belratro.util.UIHelper;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;

import java.util.List;

public class GameFragment extends Fragment {
    private CustomRecyclerView mRecyclerView;
    private ItemAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView and adapter are wired before getData runs, because the reply callback
        // writes into adapter.
        mRecyclerView = view.findViewById(R.id.game_rc);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemAdapter(getContext(), null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ItemGame itemGame=adapter.getItem(position);
                // Status 1 is the value bindData labels 未开始 (not started), so such rows show a
                // toast instead of opening details.
                if(itemGame.getStatus()==1){
                    ToastUtils.showLong(getContext(),"未开始");
                    return;
                }
                Intent intent=new Intent(getContext(),GameItemInfoActivity.class);
                intent.putExtra("item",adapter.getItem(position));
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        // RxSubscribe is typed on the payload list although getCompetition emits the BaseModel
        // wrapper, so its onSuccess receives only the list.
        SystemApi.gameApiServer().getCompetition()
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<ItemGame>>(getContext(), R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<ItemGame> data) {
                        // A null list leaves the adapter as it was; an empty list is still passed
                        // to setData.
                        if (data!=null){
                            adapter.setData(data);
                        }
                    }
                    @Override
                    protected void onError(String message) {
                        ToastUtils.showShort(getContext(), message);
                    }

                });
    }


    class ItemAdapter extends BaseRecyclerAdapter<ItemGame> {

        public ItemAdapter(Context context, List<ItemGame> data) {
            super(context, data);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, ItemGame item) {
            Glide.with(holder.itemView.getContext()).load(item.getPicUrl()).into(holder.getImageView(R.id.game_item_img));
            holder.getTextView(R.id.game_item_title_tv).setText(item.getTitle());
            // Joins the two registration bounds as received, with no date formatting: begin, a
            // hyphen, then end.
            holder.getTextView(R.id.game_item_time_tv).setText("报名时间:" + item.getRegisterTimeBegin()+"-"+item.getRegisterTimeEnd());
            TextView statusMsgTv=holder.getTextView(R.id.status_msg_tv);
            // getIsOnline of 1 gives 线上 (online); any other value, including 0, gives 线下
            // (offline).
            String onlineStr="线下";
            if(item.getIsOnline()==1){
                onlineStr="线上";
            }else {
                onlineStr="线下";
            }
            String statusStr="未开始";
            // Values outside 1 to 3 keep the initial 未开始; case 3 is the last case, so its missing
            // break lets nothing fall through.
            switch (item.getStatus()){
                case 1:
                    statusStr="未开始";
                    break;
                case 2:
                    statusStr="进行中";
                    break;
                case 3:
                    statusStr="已结束";
            }
            TextView gameStatusTv=holder.getTextView(R.id.game_status_tv);
            // The color code is stored without a leading #, so one is prefixed here: FF6600
            // becomes #FF6600. statusMsgTv gets this call even when the code is empty.
            UIHelper.setViewBackgroundColor(statusMsgTv,"#"+item.getColorCode());
            // Only a non-empty code builds the outlined background, because Color.parseColor
            // throws IllegalArgumentException on a bare #.
            if(!TextUtils.isEmpty(item.getColorCode())){
                GradientDrawable myGrad = new GradientDrawable();
                myGrad.setShape(GradientDrawable.RECTANGLE);
                myGrad.setCornerRadius(5);
                myGrad.setStroke(2, Color.parseColor("#"+item.getColorCode()));
                gameStatusTv.setBackground(myGrad);
                gameStatusTv.setTextColor(Color.parseColor("#"+item.getColorCode()));
            }
            // statusMsgTv shows the status text, while gameStatusTv shows the online/offline label.
            statusMsgTv.setText(statusStr);
            gameStatusTv.setText(onlineStr);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.game_list_item;
        }
    }

    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            outRect.bottom = space;

        }
    }

}
