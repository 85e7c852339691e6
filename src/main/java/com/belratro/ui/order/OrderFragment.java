/*
 * Shows the logged-in user's bills in a list and opens a bill's detail screen on tap. When the
 * view is created, the list is set up with an empty adapter. getOrderList then posts the user id
 * and, on success, replaces the adapter's data. A tap maps the bill type to a detail-screen type,
 * but a user flagged as needing more profile information goes to the profile confirmation screen
 * instead. The inner adapter binds each Order to a row and uses getBillName for the type label.
 */
package com.belratro.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.order.model.BillRequest;
import com.belratro.ui.order.model.Order;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class OrderFragment extends Fragment {
    private CustomRecyclerView mRecyclerView;
    private OderListAdapter adapter;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

       return inflater.inflate(R.layout.fragment_order, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.order_rc);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Starts with null data, so rows appear only after getOrderList succeeds.
        adapter = new OderListAdapter(getContext(),null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Bill type 1 maps to ORDER_PERSON and 2 to ORDER_CAR; 3 or any other value keeps
                // the venue default.
                int type=OrderInfoActivity.ORDER_VENUE;
                switch (adapter.getItem(position).getBillType()){
                    case 1:
                        type=OrderInfoActivity.ORDER_PERSON;
                        break;
                    case 2:
                        type=OrderInfoActivity.ORDER_CAR;
                        break;
                }
                // needComplInfo equal to 1 blocks the detail screen: the user is sent to confirm
                // profile data and the tapped bill is not opened.
                if(UserDao.getInstance().getLoginUser().needComplInfo==1) {
                    ActivityManager.startConfirmUserInfoActivity(OrderFragment.this.getContext(), 0);

                }else {
                    ActivityManager.startOrderInfoActivity(OrderFragment.this.getContext(), adapter.getItem(position).getId(), type, null);
                }
            }
        });
        getOrderList();
    }


    /**
     * Loads the current user's bills with a loading message shown by the subscriber; errors are
     * only logged, which leaves the list as it was.
     */
    private void getOrderList(){
        BillRequest request=new BillRequest();
        request.setUserId(UserDao.getInstance().getLoginUser().userId);
      SystemApi.orderApiServer().getBillList(request)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<Order>>(this.getContext(), R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<Order> data) {
                        // A null payload keeps the previous rows instead of clearing the list.
                        if(data!=null){
                            adapter.setData(data);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        Logger.e(message);
                    }
                });
    }
    class OderListAdapter extends BaseRecyclerAdapter<Order> {
        private Context mContext;

        public OderListAdapter(Context context, List<Order> data) {
            super(context, data);
            this.mContext=context;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.order_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, Order item) {
            // Types outside 1 to 3 get an empty label from getBillName.
            holder.getTextView(R.id.order_type_tv).setText(getBillName(item.getBillType()));
            // An empty date empties the text view, which may hold another bill's date.
            if(!TextUtils.isEmpty(item.getReserveDate())) {
                holder.getTextView(R.id.date_tv).setText(item.getReserveDate());
            } else {
                holder.getTextView(R.id.date_tv).setText("");
            }
            // Joins start and end as text, so 09:00 and 11:00 give 09:00-11:00; a null end is
            // rendered as null.
            holder.getTextView(R.id.time_tv).setText(item.getReservateFrom()+"-"+item.getReservateTo());
            // Shows the party size, so 3 people renders as 共3人.
            holder.getTextView(R.id.size_tv).setText("共"+item.getPersonNum()+"人");
            // Loads the small icon with the default order icon as the error fallback. Without a
            // URL the default icon is loaded directly, so a recycled row does not keep the
            // previous bill's image.
            if(!TextUtils.isEmpty(item.getIconMiniUrl())) {
                Glide.with(mContext).load(item.getIconMiniUrl()).error(R.mipmap.user_order).into(holder.getImageView(R.id.order_type_img));
            }else {
                Glide.with(mContext).load(R.mipmap.user_order).into(holder.getImageView(R.id.order_type_img));
            }

            TextView rightStatus=holder.getTextView(R.id.right_status_tv);
            // Only status 1 shows the pay label; INVISIBLE keeps the row's layout size unchanged
            // for other statuses.
            if(item.getBillStatus()==1){
                rightStatus.setVisibility(View.VISIBLE);
                rightStatus.setText("去支付");
            }else{
                rightStatus.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Maps bill types 1, 2 and 3 to their reservation labels; any other value yields an empty
     * string.
     */
    private String getBillName(int type){
        switch (type){
            case 1:
                return "入园预约";
            case 2:
                return "车辆预约";
            case 3:
                return "场馆预约";
        }
        return "";
    }

    /**
     * Maps bill types to list icons and falls back to the venue icon for unknown types.
     */
    private int getBillImage(int type){
        switch (type){
            case 1:
                return R.mipmap.user_order;
            case 2:
                return R.mipmap.car_icon;
            case 3:
                return R.mipmap.venue_icon;
        }
        return R.mipmap.venue_icon;
    }
}
