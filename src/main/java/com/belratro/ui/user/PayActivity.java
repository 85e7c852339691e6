/*
 * Shows bills on the first of two tabbed pages and opens an order's detail screen when one is
 * tapped. Both pages use the same recycler layout, and each gets a new OderListAdapter when the
 * pager instantiates it. getOrderList requests bills for the logged-in user with a given status
 * and writes the result into page 0's adapter whichever page is showing. Bills with status 4 are
 * requested once from initTab and again each time page 0 is selected, so only page 0 is ever
 * filled.
 */
package com.belratro.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.order.model.BillStatusRequest;
import com.belratro.ui.order.model.Order;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 待支付订单
 */
public class PayActivity extends AppCompatActivity {
    private QMUITabSegment mTabSegment;
    private ViewPager viewPager;
    private VPAdapter mAdapter;
    private View mVpView;
    private List<Order> localOders = new ArrayList<Order>();
    /**
     * Two inflations of one layout; index 0 is the 待支付 page and index 1 the 停车费 page, matching the
     * tab order.
     */
    private List<View> views = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        QMUIStatusBarHelper.translucent(this);
        QMUITopBar mTopBar = findViewById(R.id.topbar);
        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle("待支付").setTextColor(ContextCompat.getColor(this, R.color.white));

        QMUIStatusBarHelper.translucent(this);
        initTab();

    }

    /**
     * Inflates both pages, adds the tabs in page order, starts the first bill request, and sets
     * the adapter last.
     */
    private void initTab() {
        mTabSegment = findViewById(R.id.tabsegment);
        views.add(LayoutInflater.from(this).inflate(R.layout.custom_recyclerview, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.custom_recyclerview, null));
        viewPager = findViewById(R.id.contentViewPager);

        QMUITabBuilder builder = mTabSegment.tabBuilder().setGravity(Gravity.CENTER);
        builder.setDynamicChangeIconColor(true);
        builder.setColor(getResources().getColor(R.color.text_color), getResources().getColor(R.color.select_color));
        mTabSegment.setupWithViewPager(viewPager, false);
        QMUITab unpaidTab = builder.setText("待支付").build(this);
        QMUITab parkingFeeTab = builder.setText("停车费").build(this);
        mTabSegment.addTab(unpaidTab);
        mTabSegment.addTab(parkingFeeTab);
        mTabSegment.selectTab(0);

        // The request starts before the adapter is set; its result can only be shown once the
        // pager has instantiated page 0 and given it an adapter.
        getOrderList(4);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mAdapter = new VPAdapter(this);
        viewPager.setAdapter(mAdapter);

    }

    /**
     * Builds a request from the logged-in user's id and the given status; the only status passed
     * in this class is 4.
     */
    private void getOrderList(int billStatus) {
        BillStatusRequest billStatusRequest = new BillStatusRequest();
        billStatusRequest.setUserId(Integer.valueOf(UserDao.getInstance().getLoginUser().userId));
        billStatusRequest.setBillStatus(billStatus);
        SystemApi.orderApiServer().getBillList(billStatusRequest).compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<Order>>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<Order> orders) {
                        if (orders != null) {
                            // Results go to page 0, the page that made the request, whichever page
                            // is current when the response arrives.
                            CustomRecyclerView customRecyclerView = views.get(0).findViewById(R.id.my_res_rc);
                            // Page 0 must already have been instantiated, because its adapter is
                            // only set in instantiateItem.
                            OderListAdapter oderListAdapter = (OderListAdapter) customRecyclerView.getRecyclerView().getAdapter();
                            oderListAdapter.setData(orders);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        Logger.e(msg);
                    }
                });
    }

    /**
     * Only selecting page 0 triggers a reload; selecting page 1 does nothing.
     */
    private void changeData(int position) {
        List<Order> list = new ArrayList<Order>();


        if (position == 0) {
            getOrderList(4);
        }
    }

    /**
     * Each instantiation gives the page a new OderListAdapter with no data, so page 0 shows bills
     * only after a later getOrderList response.
     */
    private class VPAdapter extends PagerAdapter {
        private Context mContext;

        public VPAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            CustomRecyclerView customRecyclerView = views.get(position).findViewById(R.id.my_res_rc);
            customRecyclerView.setLayoutManager(new LinearLayoutManager(PayActivity.this));

            OderListAdapter myAdapter = new OderListAdapter(mContext, null);
            customRecyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            myAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Bill types 1 and 2 keep their own value, and type 3 or any other value
                    // becomes 3; for example, type 7 opens the detail screen with type 3.
                    int type = 3;
                    switch (myAdapter.getItem(position).getBillType()) {
                        case 1:
                            type = 1;
                            break;
                        case 2:
                            type = 2;
                            break;
                        case 3:
                            type = 3;
                            break;

                    }
                    // Opens the detail screen with the tapped order's id and the mapped type; the
                    // last argument is null.
                    ActivityManager.startOrderInfoActivity(VPAdapter.this.mContext, myAdapter.getItem(position).getId(), type,null);
                }
            });
            customRecyclerView.setAdapter(myAdapter);

            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }


    /**
     * Keeps its own context for Glide loads and resource lookups in bindData.
     */
    class OderListAdapter extends BaseRecyclerAdapter<Order> {


        private Context mContext;

        public OderListAdapter(Context context, List<Order> data) {
            super(context, data);
            this.mContext = context;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.order_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, Order item) {
            // Types 1 to 3 have names; any other type shows an empty label.
            holder.getTextView(R.id.order_type_tv).setText(getBillName(item.getBillType()));
            if (!TextUtils.isEmpty(item.getReserveDate())) {
                holder.getTextView(R.id.date_tv).setText(item.getReserveDate());
            }

            holder.getTextView(R.id.time_tv).setText(item.getReservateFrom() + "-" + item.getReservateTo());
            holder.getTextView(R.id.size_tv).setText("共" + item.getPersonNum() + "人");
            // With no picture path, the cell shows the icon from getBillImage instead.
            if (TextUtils.isEmpty(item.getPicPath())) {
                Glide.with(mContext).load(getBillImage(item.getBillType())).into(holder.getImageView(R.id.order_type_img));
            } else {
                Glide.with(mContext).load(item.getPicPath()).into(holder.getImageView(R.id.order_type_img));
            }


            // The status label gets its text and style but stays hidden.
            TextView status = holder.getTextView(R.id.right_status_tv);
            status.setText("待支付");
            status.setVisibility(View.GONE);
            status.setTextColor(mContext.getResources().getColor(R.color.text_color));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.verification_tv_bg));

        }
    }

    /**
     * Maps bill types 1, 2 and 3 to their labels and returns an empty string for any other type.
     */
    private String getBillName(int billType) {
        String name = "";
        switch (billType) {
            case 1:
                name = "入园预约";
                break;
            case 2:
                name = "车辆预约";
                break;
            case 3:
                name = "场馆预约";
                break;
        }
        return name;
    }

    /**
     * Returns the same icon for every bill type.
     */
    private int getBillImage(int billType) {
        return R.mipmap.paying_icon;
    }
}
