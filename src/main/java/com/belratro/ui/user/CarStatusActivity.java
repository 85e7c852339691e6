/*
 * Lists the vehicles bound to the logged-in user, unbinds one when its row is tapped, and opens
 * CarBindActivity to add another. The adapter starts with no data and is filled by
 * queryBindVehicleInfo, once in onCreate and again whenever CarBindActivity returns result code 2.
 * An unbind removes the row locally only after the server reports success, without reloading the
 * list.
 */
package com.belratro.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.user.model.CarBind;
import com.belratro.util.ToastUtils;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * 车辆状态
 */
public class CarStatusActivity extends AppCompatActivity {
    private LinearLayout mCarLayout;
    private RecyclerView mListView;
    private ListAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_status);
        QMUIStatusBarHelper.translucent(this);
        mCarLayout = findViewById(R.id.car_layout);
        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CarStatusActivity.this.finish();
                    }
                });
        mListView =findViewById(R.id.list_rc);
        // A vertical LinearLayoutManager must be set before the RecyclerView can lay out any row.
        mListView.setLayoutManager(new LinearLayoutManager(this));
        topBar.setTitle("车辆状态").setTextColor(ContextCompat.getColor(CarStatusActivity.this, R.color.white));



        // Created with a null list; rows appear once setData runs in the first successful query.
        mAdapter = new ListAdapter(CarStatusActivity.this,null);

        mListView.setAdapter(mAdapter);
        SportTypeRequest sportTypeRequest = new SportTypeRequest();
        // Only userId is set on the request object.
        sportTypeRequest.userId = UserDao.getInstance().getLoginUser().userId;
        SystemApi.userApiServer().queryBindVehicleInfo(sportTypeRequest)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<CarBind>>(CarStatusActivity.this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<CarBind> list) {
                        mAdapter.setData(list);

                    }

                    // Errors are dropped here with no toast, and the list keeps what it showed
                    // before, which is nothing on the first load.
                    @Override
                    protected void onError(String error) {

                    }
                });

        findViewById(R.id.new_car_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No REQUESTTYPE extra is passed, so CarBindActivity uses its default type 0;
                // request code 1 is not checked when the result comes back.
                CarStatusActivity.this.startActivityForResult(new Intent(CarStatusActivity.this,CarBindActivity.class),1);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int pos) {
                // A tap unbinds at once with no confirmation step; the tapped CarBind object
                // itself is passed to vehicleUnbundling.
                SystemApi.userApiServer().vehicleUnbundling(mAdapter.getItem(pos))
                        .compose(RxHelper.applySchedulers())
                        .subscribe(new RxSubscribe<String>(CarStatusActivity.this,R.string.dialog_message_loading) {
                            @Override
                            protected void onSuccess(String result) {
                                // pos is the index captured at tap time; removing it from the
                                // backing list and calling notifyItemRemoved animates just that
                                // row out instead of rebinding every row.
                                mAdapter.getData().remove(pos);
                                mAdapter.notifyItemRemoved(pos);

                            }

                            @Override
                            protected void onError(String error) {
                                ToastUtils.showLong(CarStatusActivity.this,error);
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CarBindActivity reports a successful binding with result code 2
        if(resultCode == 2) {
            // Instead of inserting the returned CarInfo extra, the whole list is fetched again, so
            // the rows match the server, including the new binding's id.
            SportTypeRequest sportTypeRequest = new SportTypeRequest();
            sportTypeRequest.userId = UserDao.getInstance().getLoginUser().userId;
            SystemApi.userApiServer().queryBindVehicleInfo(sportTypeRequest)
                    .compose(RxHelper.applySchedulers())
                    .subscribe(new RxSubscribe<List<CarBind>>(CarStatusActivity.this, R.string.dialog_message_loading) {
                        @Override
                        protected void onSuccess(List<CarBind> list) {
                            mAdapter.setData(list);

                        }

                        // As in onCreate, a failed reload leaves the current rows in place.
                        @Override
                        protected void onError(String error) {

                        }
                    });
        }
    }

    /**
     * Non-static inner adapter over the CarBind list; each row shows the license number only.
     */
    class ListAdapter extends BaseRecyclerAdapter<CarBind> {

        public ListAdapter(Context context, List<CarBind> arrays) {
            super(context, arrays);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.car_bind_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, CarBind carBind) {
            holder.getTextView(R.id.car_id_tv).setText(carBind.getLicenseNumber());

        }
    }
}
