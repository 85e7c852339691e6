/*
 * Shows the sports that can be booked as a two-column grid of cards and opens the date screen for
 * the tapped one. onCreate sets up the top bar and the spaced grid, then requests the sport list
 * from the reservation API with the logged-in user's id. The result goes to VenueAdapter, which
 * shows both sport names and the icon on each card, loaded with Glide.
 */
package com.belratro.ui.reservation;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.reservation.model.Sport;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class VenueReservationActivity extends AppCompatActivity {
    private CustomRecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_ball);
        //开启沉浸式状态栏
        QMUIStatusBarHelper.translucent(this);
        QMUITopBar topBar = findViewById(R.id.topbar);
        // The back button closes this screen.
        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setTitle("预约").setTextColor(ContextCompat.getColor(this, R.color.white));
        mRecyclerView = findViewById(R.id.ball_rc);
        // Two spans, so MarginDecorationextends can tell the columns apart by position parity.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerView.getRecyclerView().addItemDecoration(new MarginDecorationextends(),0);
        final VenueAdapter adapter = new VenueAdapter(this,null);
        mRecyclerView.setAdapter(adapter);
        // Passes the tapped Sport on to the date screen.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Sport item = adapter.getItem(position);
                ActivityManager.startVenueDateActivity(VenueReservationActivity.this,item);
            }
        });
        SportTypeRequest sportTypeRequest = new SportTypeRequest();
        // A user must be logged in, since getLoginUser() is dereferenced here.
        sportTypeRequest.setUserId(UserDao.getInstance().getLoginUser().userId);
        SystemApi.reservationApiServer().sportTypeslist(sportTypeRequest)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<Sport>>(this,R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<Sport> data) {
                        // A null result leaves the grid as it was, which is empty on first load.
                        if(data!=null){
                            adapter.setData(data);
                        }
                    }
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
    class VenueAdapter extends BaseRecyclerAdapter<Sport>{
        private Context context;
        /**
         * Kept for the Glide image loads in bindData.
         */
        public VenueAdapter(Context mContext, List<Sport> Datas) {
            super(mContext, Datas);
            context = mContext;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.venue_item_layout;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, Sport item) {
            holder.getTextView(R.id.venue_name_tv).setText(item.getSportNameZh());
            holder.getTextView(R.id.venue_name_en_tv).setText(item.getSportNameEn());
            ImageView imageView = holder.getImageView(R.id.bg_img);
            // If the icon fails to load, item_bg is shown instead.
            Glide.with(context).load(item.getIconUrl()).error(R.drawable.item_bg).into(imageView);
        }
    }

    /**
     * Maps a sport type key to a built-in background image; any key not listed, e.g. "golf", gets
     * the swimming image.
     */
    private int getSportBackground(String type){
        switch (type) {
            case "badminton" : return R.mipmap.badminton_venue;
            case "basketball" : return R.mipmap.basketball_stadium;
            case "hockey" : return R.mipmap.hockey;
            case "realcs" : return R.mipmap.realcs_venue;
            case "run" : return R.mipmap.run_venue;
            case "softball" : return R.mipmap.softball_venue;
            case "athletictraining" : return R.mipmap.athletictraining_venue;
            case "publicwelfare" : return R.mipmap.publicwelfare_venue;
            case "tennis" : return R.mipmap.tennis_venue;
            case "volleyball" : return R.mipmap.volleyball_venue;
            case "yuyuan" : return R.mipmap.yuyuan_venue;
            case "football" : return R.mipmap.football_venue;
            case "welfare" : return R.mipmap.welfare_venue;
        }
        // fallback image
        return R.mipmap.swimming_venue;
    }

    /**
     * Spaces the two columns: the left card gets 10dp on its left and 5dp on its right, the right
     * card the reverse. The outer margins and the gap between cards are therefore both 10dp, and
     * no vertical space is added.
     */
    class MarginDecorationextends extends RecyclerView.ItemDecoration {

        public MarginDecorationextends() {
        }

        /**
         * @param outRect 边界
         * @param view    Item的View
         * @param parent  RecyclerView
         * @param state   RecyclerView 的状态
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            Log.i("TAG", "the item:" + parent.getChildLayoutPosition(view)%2);
            // With two spans and the default span size of 1, even layout positions are the left
            // column.
            if (parent.getChildLayoutPosition(view)%2==0){
                outRect.set(QMUIDisplayHelper.dpToPx(10), 0, QMUIDisplayHelper.dpToPx(5), 0);
            }else{
                outRect.set(QMUIDisplayHelper.dpToPx(5),0,QMUIDisplayHelper.dpToPx(10),0);
            }
        }
    }
}
