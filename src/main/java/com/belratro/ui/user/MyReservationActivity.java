/*
 * Shows the logged-in user's reservations as three swipeable pages, each a list of orders fetched
 * from the server for one bill status. Tabs are bound to a ViewPager whose adapter attaches one of
 * three pre-inflated list views per page and gives it a new list adapter each time it is attached.
 * Selecting a page maps its index to bill status index + 1 and fetches that list again, and the
 * response fills the list adapter of the page that asked for it. Rows show type name, date, time
 * range, party size and icon, a status badge on the second and third pages, and a pay prompt for
 * bill status 1.
 */
package com.belratro.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.belratro.util.DateUtil;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.CustomRecyclerView;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的预约
 */
public class MyReservationActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private QMUITabSegment mTabSegment;

    private List<Order> localOders = new ArrayList<>();

    /**
     * Three page views, kept here for the life of the activity. destroyItem only detaches them, so
     * a page that comes back reuses the same view and whatever decoration it already has.
     */
    private List<View> views = new ArrayList<>();
    private View mVpView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_reservation);

        QMUIStatusBarHelper.translucent(this);  //状态栏
        initTab();
    }

    private void initTab() {
        QMUITopBar mTopBar = findViewById(R.id.topbar);
        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle("我的预约").setTextColor(ContextCompat.getColor(this, R.color.white));

        mTabSegment = findViewById(R.id.tabsegment);

        // All three pages inflate the same list layout without a parent, so each is found later by
        // the same R.id.my_res_rc id inside its own view.
        views.add(LayoutInflater.from(MyReservationActivity.this).inflate(R.layout.custom_recyclerview, null));
        views.add(LayoutInflater.from(MyReservationActivity.this).inflate(R.layout.custom_recyclerview, null));
        views.add(LayoutInflater.from(MyReservationActivity.this).inflate(R.layout.custom_recyclerview, null));
        viewPager = findViewById(R.id.contentViewPager);

        QMUITabBuilder tabBuilder = mTabSegment.tabBuilder()
                .setGravity(Gravity.CENTER);
        tabBuilder.setDynamicChangeIconColor(true);
        tabBuilder.setColor(getResources().getColor(R.color.text_color), getResources().getColor(R.color.select_color));

        // Tabs are added by hand below rather than taken from the pager adapter, so the order of
        // tab1 to tab3 must match the order of the views list.
        mTabSegment.setupWithViewPager(viewPager, false);

        // The same builder is reused, and only the text changes between builds, so all three tabs
        // share the gravity and colours set above.
        QMUITab tab1 = tabBuilder.setText("未使用").build(this);
        QMUITab tab2 = tabBuilder.setText("已取消").build(this);
        QMUITab tab3 = tabBuilder.setText("已完成").build(this);

        mTabSegment.addTab(tab1);
        mTabSegment.addTab(tab2);
        mTabSegment.addTab(tab3);


        mTabSegment.selectTab(0);

        // The first page is loaded here directly because selecting tab 0 at start-up is not a page
        // change. Filling it needs the page's list adapter, which exists only after the ViewPager
        // has instantiated page 0.
        getOrderList(1);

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


        // The adapter is set after the tabs and listener are in place. Page views and their list
        // adapters are created lazily by instantiateItem when the pager lays out.
        mAdapter = new VPAdapter(this);
        viewPager.setAdapter(mAdapter);

    }

    /**
     * Builds the request from the logged-in user's id, which is parsed to an Integer and throws if
     * it is not numeric, together with the given bill status, then runs the call through the
     * shared scheduler transform. RxSubscribe is given the loading string, and failures are only
     * logged, so the list keeps its previous rows.
     */
    private void getOrderList(int billStatus) {

        BillStatusRequest billStatusRequest = new BillStatusRequest();
        billStatusRequest.setUserId(Integer.valueOf(UserDao.getInstance().getLoginUser().userId));
        billStatusRequest.setBillStatus(billStatus);
        SystemApi.orderApiServer().getBillList(billStatusRequest)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<Order>>(MyReservationActivity.this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<Order> data) {
                        if (data != null) {
                            // The list is taken from the page that asked for it, not from whichever
                            // page is current when the response arrives. Tab index p holds the
                            // orders of bill status p + 1.
                            CustomRecyclerView mVpView = views.get(billStatus - 1).findViewById(R.id.my_res_rc);
                            RecyclerView recyclerView = mVpView.getRecyclerView();
                            OderListAdapter adapter = ((OderListAdapter) recyclerView.getAdapter());
                            // setData replaces the page's rows with the response. A null response
                            // leaves the old rows in place.
                            adapter.setData(data);
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        Logger.e(msg);
                    }
                });
    }


    /**
     * Maps page index to bill status: 0 to 1, 1 to 2, 2 to 3. Any other index matches no case and
     * sends no request. Each swipe fetches again, so returning to a page reloads it.
     */
    private void changeData(int position) {


        List<Order> oders = new ArrayList<>();
        switch (position) {
            case 0:
                getOrderList(1);
                break;
            case 1:
                getOrderList(2);
                break;
            case 2:
                getOrderList(3);
                break;
        }


    }

    /**
     * Assigned once in initTab and only used as the pager's adapter.
     */
    private VPAdapter mAdapter;


    /**
     * Pages are the views in the shared list, and each view is its own key object, which
     * isViewFromObject checks by identity.
     */
    private class VPAdapter extends PagerAdapter {

        private Context mContext;

        public VPAdapter(Context context) {
            mContext = context;
        }

        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            CustomRecyclerView mVpView = views.get(position).findViewById(R.id.my_res_rc);
            mVpView.setLayoutManager(new LinearLayoutManager(MyReservationActivity.this));
            //创建适配器
            final OderListAdapter myAdapter = new OderListAdapter(mContext, null, position);
            //添加分割线
            // A page that is created again keeps the divider it was given the first time.
            if (mVpView.getRecyclerView().getItemDecorationCount() == 0)
                mVpView.getRecyclerView().addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

            myAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Maps the tapped order's bill type to the detail screen's type: 1 stays 1, 2
                    // stays 2, and every other value, including 0 or unknown types, becomes 3.
                    int type = 0;
                    switch (myAdapter.getItem(position).getBillType()) {
                        case 1:
                            type = 1;
                            break;
                        case 2:
                            type = 2;
                            break;
                        default:
                            type = 3;
                            break;
                    }
                    ActivityManager.startOrderInfoActivity(mContext, myAdapter.getItem(position).getId(), type,null);
                }
            });


            //设置适配器
            mVpView.setAdapter(myAdapter);
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }


    /**
     * Row adapter for one page. type is the page index (0, 1 or 2), and it decides whether the
     * status badge is updated in bindData.
     */
    class OderListAdapter extends BaseRecyclerAdapter<Order> {
        private int type;

        public OderListAdapter(Context context, List<Order> list, int type) {
            super(context, list);
            mContext = context;
            this.type = type;
        }

        private Context mContext;

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.order_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, final int position, Order item) {
            final Order order = item;

            // getBillName returns an empty string for bill types other than 1 to 3, so such rows
            // show no type name.
            holder.getTextView(R.id.order_type_tv).setText(getBillName(order.getBillType()));

            if (!TextUtils.isEmpty(order.getReserveDate())) {
                holder.getTextView(R.id.date_tv).setText(order.getReserveDate());
            } else {
                // Rows are recycled, so an empty date must clear the text, or the previous order's
                // date would stay.
                holder.getTextView(R.id.date_tv).setText("");
            }
            holder.getTextView(R.id.time_tv).setText(order.getReservateFrom() + "-" + order.getReservateTo());

            // Party size is wrapped in the count words, so a person number of 4 shows as 共4人.
            holder.getTextView(R.id.size_tv).setText("共" + order.getPersonNum() + "人");

            if (!TextUtils.isEmpty(order.getIconMiniUrl())) {
                // A remote icon falls back to the default order image if loading fails, and the
                // same image is used when no URL is given, so every row gets an icon.
                Glide.with(mContext).load(order.getIconMiniUrl()).error(R.mipmap.user_order).into(holder.getImageView(R.id.order_type_img));
            } else {
                Glide.with(mContext).load(R.mipmap.user_order).into(holder.getImageView(R.id.order_type_img));
            }
            ImageView order_status = holder.getImageView(R.id.img_order_type);
            // Page 0 never touches the status badge. Pages 1 and 2 show one only for bill type 3,
            // and hide it for other types, since rows are reused.
            switch (type) {
                case 0:
                    break;
                case 1:
                case 2:
                    if (order.getBillType() == 3) {
                        if (order.getBillStatus() == 9) {
                            order_status.setVisibility(View.VISIBLE);
                            order_status.setBackgroundResource(R.mipmap.not_checked);
                        } else if (order.getBillStatus() == 10) {
                            order_status.setVisibility(View.VISIBLE);
                            order_status.setBackgroundResource(R.mipmap.checked);
                        } else if (order.getBillStatus() == 11) {
                            order_status.setVisibility(View.VISIBLE);
                            order_status.setBackgroundResource(R.mipmap.reservation_finished);
                        } else if (order.getBillStatus() == 8) {
                            order_status.setVisibility(View.VISIBLE);
                            order_status.setBackgroundResource(R.mipmap.refuse_balance);
                        } else if (order.getBillStatus() == 6) {
                            order_status.setVisibility(View.VISIBLE);
                            order_status.setBackgroundResource(R.mipmap.checkeding);
                        } else if (order.getBillStatus() == 2) {
                            // Bill status 2 shows the not-checked badge only once the slot has
                            // ended. The reserve date and the end time are joined into one
                            // yyyy-MM-dd HH:mm string, and the current time is formatted by
                            // DateUtil and parsed with the same pattern, so the comparison is to
                            // the minute. If either string fails to parse, the badge is hidden.
                            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            try {
                                Date slotEnd = dfs.parse(order.getReserveDate() + " " + order.getReservateTo());
                                Date now = dfs.parse(DateUtil.formatDateStr(System.currentTimeMillis()));
                                if (slotEnd.before(now)) {
                                    order_status.setVisibility(View.VISIBLE);
                                    order_status.setBackgroundResource(R.mipmap.not_checked);
                                } else {
                                    order_status.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                order_status.setVisibility(View.GONE);
                            }
                        } else if (order.getBillStatus() == 7) {
                            order_status.setVisibility(View.VISIBLE);
                            order_status.setBackgroundResource(R.mipmap.balance_finish);
                        } else {
                            // Unlisted statuses of bill type 3 use INVISIBLE, which keeps the
                            // badge's space in the row, while other bill types use GONE, which
                            // removes it.
                            order_status.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        order_status.setVisibility(View.GONE);
                    }
                    break;

            }
            TextView right_status_tv = holder.getTextView(R.id.right_status_tv);
            // The pay prompt depends only on bill status 1, whatever the page or bill type, and it
            // is hidden otherwise so that recycled rows do not keep it.
            if (order.getBillStatus() == 1) {
                right_status_tv.setVisibility(View.VISIBLE);
                right_status_tv.setText("去支付");
            } else {
                right_status_tv.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Picks an icon resource by bill type: 1 the order image, 2 the car icon, and any other value
     * the venue icon.
     */
    private int getBillImage(int billType) {
        switch (billType) {
            case 1:
                return R.mipmap.user_order;
            case 2:
                return R.mipmap.car_icon;
            default:
                return R.mipmap.venue_icon;
        }
    }

    /**
     * Returns the display name for bill types 1 to 3, and an empty string for any other value.
     */
    private String getBillName(int type) {
        switch (type) {
            case 1:
                return "入园预约";
            case 2:
                return "车辆预约";
            case 3:
                return "场馆预约";
        }
        return "";
    }

}
