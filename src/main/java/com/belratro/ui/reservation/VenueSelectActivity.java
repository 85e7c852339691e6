/*
 * Shows the venues open for one sport on one date, lets the user pick time slots, and turns the
 * picks into a booking request. onCreate reads the sport, date and sub-type index from the intent.
 * initView then fetches the venue list and builds one tab and one VenueDateFragment per venue
 * inside a ViewPager. Those fragments report picks back through addPrices, removePrices and
 * onIsNeedPay, which keep two paired lists, a running price total and a pay flag. The next button
 * turns that state into a SubmitVenueBookingRequest, opens the vehicle-edit screen or the
 * order-info screen, and finishes this screen.
 */
package com.belratro.ui.reservation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.base.BaseFragment;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.order.OrderInfoActivity;
import com.belratro.ui.order.model.OrderDetails;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.RequestVenueBooking;
import com.belratro.ui.reservation.model.Sport;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.reservation.model.VenueBookingDateRequest;
import com.belratro.ui.reservation.model.VenueBookingList;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.util.ToastUtils;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.belratro.widget.FragmentPagerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with every VenueDateFragment it creates, so slot picks in any venue tab land in
 * this activity's shared lists and total.
 */
public class VenueSelectActivity extends AppCompatActivity implements View.OnClickListener, VenueDateFragment.onSelectPrices {
    private VenueBookingDateRequest mDate;
    private Sport mSport;
    private VenueAdapter venueAdapter;
    private SiteAdapter siteAdapter;
    private TimePricAdapter timAdapter;
    private QMUITabSegment mTabSegment;
    private ViewPager viewPager;
    private List<VenueDateFragment> fragments = new ArrayList<>();
    /**
     * Chosen time slots, kept index-aligned with sitesBeans: entry i here was picked on the site
     * at entry i there.
     */
    private List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> priceDate = new ArrayList<>();
    private List<VenueBookingList.SitesBean> sitesBeans = new ArrayList<>();
    /**
     * Running total of the chosen slot prices; slots on sites whose getNoNeedPay() is 1 are left
     * out of it.
     */
    private double sumPrice;
    private TextView mSumPriceTv;
    private View mPriceTitle;
    private TextView mTabTitleTv;
    private CheckBox mCarCheck;
    private TextView mNextBtn;
    private int bookRule;
    private int subTypeIndex;
    /**
     * 1 when every chosen site reports getNoNeedPay() other than 0 (or when a fragment reports 1),
     * else 0; it is passed on to the next screen.
     */
    private int noNeedPay;
    private String venenName;
    /**
     * Set in the venue loop of onSuccess, so after the loop these hold the last venue in the
     * response; the tab-title click uses them.
     */
    private int venenId;
    private boolean hasPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_info);
        QMUIStatusBarHelper.translucent(this);
        QMUITopBar mTopBar = findViewById(R.id.topbar);
        mSport = (Sport) getIntent().getSerializableExtra("sport");
        mDate = (VenueBookingDateRequest) getIntent().getSerializableExtra("date");
        subTypeIndex = getIntent().getIntExtra("item", 0);
        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle("场馆预约").setTextColor(ContextCompat.getColor(this, R.color.white));
        initView();
    }

    private void initView() {
        mTabSegment = findViewById(R.id.tabsegment);
        viewPager = findViewById(R.id.contentViewPager);
        mSumPriceTv = findViewById(R.id.sum_price_tv);
        mPriceTitle = findViewById(R.id.price_title);
        mTabTitleTv = findViewById(R.id.title_tab_tv);
        mCarCheck = findViewById(R.id.checkbox);
        venueAdapter = new VenueAdapter(this, null);
        siteAdapter = new SiteAdapter(this, null);
        timAdapter = new TimePricAdapter(this, null);
        mNextBtn = findViewById(R.id.next_btn);
        mNextBtn.setOnClickListener(this);
        venueAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                venueAdapter.setItemSelected(position);
            }
        });
        siteAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                siteAdapter.setItemSelected(position);
            }
        });
        timAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                VenueBookingList.SitesBean.TimePeriodAndPricesBean item = timAdapter.getItem(position);
                // Each time slot toggles its own flag, so several slots can be selected at once,
                // unlike the single-selection venue and site adapters.
                item.setSelected(!item.isSelected());
                timAdapter.notifyDataSetChanged();
            }
        });
        QMUITabBuilder builder = mTabSegment.tabBuilder().setGravity(Gravity.CENTER);
        builder.setDynamicChangeIconColor(true);

        builder.setColor(getResources().getColor(R.color.text_color), getResources().getColor(R.color.select_color));


        findViewById(R.id.tab_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the notice screen with the stored venue name and a map image URL built
                // from the stored venue id.
                ActivityManager.startNoticeActivity(VenueSelectActivity.this, venenName, 1, "https://www.sportsvenue.example/mob_icons/venue_map/" + venenId + ".png");
            }
        });
        // subTypeIndex defaults to 0 when the intent has no "item" extra, and it indexes the sub sport
        // types directly.
        if (mSport != null && mDate != null) {
            // The chosen sub type's booking rule is kept here and sent later as the site booking
            // rule id in onClick.
            bookRule = mSport.getSubSportTypes().get(subTypeIndex).getBookRule();
            RequestVenueBooking request = new RequestVenueBooking();
            request.setSportTypesId(mDate.getSportTypesId());
            request.setSubSportTypesId(mDate.getSubSportTypesId());
            request.setUserId(UserDao.getInstance().getLoginUser().userId);
            request.setVenueBookDate(mDate.getVenueBookDate());
            // Asks for the venue list for the intent's sport, sub type and date and the logged-in
            // user; results arrive on the scheduler chosen by RxHelper.applySchedulers, with the
            // loading dialog shown meanwhile.
            SystemApi.reservationApiServer().venueBookinglist(request).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<List<VenueBookingList>>(this, R.string.dialog_message_loading) {
                @Override
                protected void onSuccess(List<VenueBookingList> venueBookingLists) {
                    // Converts 20dp to pixels and sizes the indicator icon to a square of that
                    // size before it is handed to the tab indicator.
                    int size = QMUIDisplayHelper.dp2px(VenueSelectActivity.this, 20);
                    Drawable indicatorIcon = ContextCompat.getDrawable(VenueSelectActivity.this, R.mipmap.address_icon);
                    indicatorIcon.setBounds(0, 0, size, size);
                    if (venueBookingLists != null && venueBookingLists.size() > 0) {
                        venueBookingLists.get(0).getSites();
                        mTabSegment.setIndicator(new QMUITabIndicator(indicatorIcon, true, true));
                        // For each venue this adds a tab titled with its name and a fragment built
                        // from that venue, so tab i and fragment i always refer to the same venue.
                        for (int i = 0; i < venueBookingLists.size(); i++) {
                            venenId = venueBookingLists.get(i).getId();
                            venenName = venueBookingLists.get(i).getVenueName();
                            QMUITab tab = builder
                                    .setText(venueBookingLists.get(i).getVenueName())
                                    .build(VenueSelectActivity.this);
                            mTabSegment.addTab(tab);
                            mTabTitleTv.setText(venueBookingLists.get(i).getVenueName());
                            VenueDateFragment fragment = new VenueDateFragment(venueBookingLists.get(i));
                            fragment.setSelectPrices(VenueSelectActivity.this);
                            fragments.add(fragment);
                        }
                        // The adapter is set only after the loop, so getCount sees the full
                        // fragment list from the start.
                        viewPager.setAdapter(new VPAdapter(getSupportFragmentManager()));

                    }
                    // Runs even when the list is empty or null; then the segment is bound to a
                    // pager with no adapter set here.
                    mTabSegment.setupWithViewPager(viewPager, false);
                    mTabSegment.selectTab(0);

                }

                @Override
                protected void onError(String message) {

                }
            });
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_btn) {
            // With no slot picked the user gets a toast and nothing is built, which also keeps the
            // priceDate.get(0) and sitesBeans.get(0) calls below from running on empty lists.
            if (priceDate.size() == 0) {
                ToastUtils.showShort(this, "请选择场地");
                return;
            }
            SubmitVenueBookingRequest request = new SubmitVenueBookingRequest();
            request.setMobAccompanyVehicleVOS(new ArrayList<>());
            request.setMobVenuePersonReserveVOS(new ArrayList<>());
            // The same subTypeIndex that chose bookRule in initView picks the sub sport type here.
            Sport.SubSportTypesBean bean = mSport.getSubSportTypes().get(subTypeIndex);
            List<OrderDetails.SiteDetailsBean> siteDetails = new ArrayList<>();
                request.setMobVenuePersonReserveVOS(new ArrayList<>());
                // Builds one site-detail row per chosen slot, pairing slot i with site i. For
                // example, two picks give two rows, each with the booking date, that slot's from
                // and to times, the sub type name, and the matching site's name.
                for (int i = 0; i < priceDate.size(); i++) {
                    OrderDetails.SiteDetailsBean siteDetailsBean = new OrderDetails.SiteDetailsBean();
                    siteDetailsBean.setSiteDate(mDate.getVenueBookDate());
                    siteDetailsBean.setReservateFrom(priceDate.get(i).getTimeFrom());
                    siteDetailsBean.setReservateTo(priceDate.get(i).getTimeTo());
                    siteDetailsBean.setVenueName(bean.getSubName());
                    siteDetailsBean.setSiteName(sitesBeans.get(i).getSiteName());
                    siteDetails.add(siteDetailsBean);
                }
                // Only one person is added: the logged-in user, with person type 1, phone number,
                // name and ID details taken from the stored user info.
                PersonReservation.PersonListBean person = new PersonReservation.PersonListBean();
                UserInfo userInfo = UserDao.getInstance().getLoginUser().userInfo;
                person.setPersonPhoneNumber(String.valueOf(userInfo.getPhoneNumber()));
                person.setCertName(userInfo.getUsername());
                person.setCertType(userInfo.getIdType());
                person.setPersonType(1);
                person.setCerNo(userInfo.getIdNumber());
                request.getMobVenuePersonReserveVOS().add(person);

            request.setSiteDetails(siteDetails);
            request.setMobTimePeriodAndPriceVOS(priceDate);
            // The member type comes from the first chosen slot and the venue id from the first
            // chosen site; later picks do not change these two values.
            request.setVenueMemberTypeId(priceDate.get(0).getVenueMemberTypeId());
            request.setSiteBookRuleId(bookRule);
            request.setVenueId(sitesBeans.get(0).getVenueId());
            request.setSportTypesId(mSport.getId());
            request.setSubSportTypesId(bean.getId());
            request.setUserId(Integer.valueOf(UserDao.getInstance().getLoginUser().userId));
            request.setVenueBookDate(mDate.getVenueBookDate());
            // With the vehicle box checked, the request goes to the vehicle-edit screen; otherwise
            // it goes to order info as a venue order. Both paths finish this activity.
            if (mCarCheck.isChecked()) {
                ActivityManager.startCarEditActivity(this, request, noNeedPay);
                finish();
                return;
            }
            ActivityManager.startOrderInfoActivity(this, noNeedPay, OrderInfoActivity.ORDER_VENUE, request);
            finish();

        }
    }

    @Override
    public synchronized void addPrices(VenueBookingList.SitesBean.TimePeriodAndPricesBean price, VenueBookingList.SitesBean sitesBean) {
        // The site is appended before the slot, and both lists grow by one each call, which keeps
        // the pairing that removePrices and onClick rely on.
        sitesBeans.add(sitesBean);
        // Free sites add nothing. For a paid slot, a total of 35.5 is shown as "35.50" by the
        // "#0.00" pattern; a total of 0 or below shows "0.00".
        if (sitesBean.getNoNeedPay() != 1) {
            sumPrice += price.getPrice();
            if (sumPrice > 0) {
                mSumPriceTv.setText(new DecimalFormat("#0.00").format(sumPrice));
            } else {
                mSumPriceTv.setText("0.00");
            }
        }
        // Stamps the slot with its site id before storing it, so the slot list sent as
        // mobTimePeriodAndPriceVOS says which site each slot belongs to.
        price.setSiteId(sitesBean.getId());
        priceDate.add(price);
        // Full opacity marks the next button as active; removePrices dims it back to 0.6 once the
        // last pick is gone.
        mNextBtn.setAlpha(1);
        boolean needPay = true;
        // One site with getNoNeedPay() equal to 0 among the picks is enough to make the booking
        // paid and stop the scan.
        for (int i = 0; i < sitesBeans.size(); i++) {
            if (sitesBeans.get(i).getNoNeedPay() == 0) {
                noNeedPay = 0;
                needPay = false;
                break;
            }
        }
        // Reached only when no chosen site reported 0: the total is replaced by the fixed on-site
        // label and the price heading is hidden.
        if (needPay) {
            noNeedPay = 1;
            mSumPriceTv.setText("现场支付");
            mSumPriceTv.setTextSize(QMUIDisplayHelper.sp2px(this, 5));
            mPriceTitle.setVisibility(View.INVISIBLE);
        }


    }


    @Override
    public synchronized void removePrices(VenueBookingList.SitesBean.TimePeriodAndPricesBean price, VenueBookingList.SitesBean sitesBean) {
        // The slot's position in priceDate is used for both lists because they are index-aligned;
        // removing the same index from each keeps them paired.
        int index = priceDate.indexOf(price);
        sitesBeans.remove(index);
        if (sitesBean.getNoNeedPay() != 1) {
            // The price is subtracted only while the total is above 0, and the result is shown
            // through the "#0.00" pattern, so 55.5 minus 20 shows "35.50".
            if (sumPrice > 0) {
                sumPrice -= price.getPrice();
                mSumPriceTv.setText(new DecimalFormat("#0.00").format(sumPrice));
            } else {
                mSumPriceTv.setText("0.00");
            }
        }
        // Removed after the price step so both lists drop the same pairing.
        priceDate.remove(index);
        if (priceDate.size() == 0) {
            mNextBtn.setAlpha(0.6f);
        }
        // Same scan as in addPrices, run over the remaining sites so the pay flag follows the
        // current picks.
        boolean needPay = true;
        for (int i = 0; i < sitesBeans.size(); i++) {
            if (sitesBeans.get(i).getNoNeedPay() == 0) {
                needPay = false;
                noNeedPay = 0;
                break;
            }
        }
        if (needPay) {
            noNeedPay = 1;
            mSumPriceTv.setText("现场支付");
            mSumPriceTv.setTextSize(QMUIDisplayHelper.sp2px(this, 5));
            mPriceTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onIsNeedPay(int noNeedPay) {
        // Stores the flag reported by a fragment; only the value 1 changes the display, and a
        // later addPrices or removePrices scan can overwrite it.
        this.noNeedPay = noNeedPay;
        if (noNeedPay == 1) {
            mSumPriceTv.setText("现场支付");
            mSumPriceTv.setTextSize(QMUIDisplayHelper.sp2px(this, 5));
            mPriceTitle.setVisibility(View.INVISIBLE);
        }
    }

    class VenueAdapter extends BaseRecyclerAdapter<VenueBookingList> {

        private Context mContext;
        /**
         * Index of the highlighted item; it starts at 0 so the first item is highlighted, and -1
         * would mean none.
         */
        public int selectItem = 0;

        public VenueAdapter(Context context, List<VenueBookingList> list) {
            super(context, list);
            mContext = context;
        }

        /**
         * 设置选中
         *
         * @param position
         */
        public void setItemSelected(int position) {
            // Rebinds the whole list so the old item loses its highlight and the new one gains it.
            this.selectItem = position;
            notifyDataSetChanged();
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.adapter_item_reservation_time;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, VenueBookingList item) {
            TextView textView = holder.getTextView(R.id.time_tv);
            textView.setText(item.getVenueName());
            // Only the item at selectItem gets the selected background and white text; the others
            // are reset, which matters because recycled holders keep their earlier styling.
            if (selectItem != -1 && selectItem == position) {
                textView.setBackgroundResource(R.drawable.time_selectd);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.time_normal_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color));

            }

        }
    }

    class SiteAdapter extends BaseRecyclerAdapter<VenueBookingList.SitesBean> {

        private Context mContext;
        /**
         * Same single-selection rule as in VenueAdapter, applied to sites.
         */
        public int selectItem = 0;

        public SiteAdapter(Context context, List<VenueBookingList.SitesBean> list) {
            super(context, list);
            mContext = context;
        }

        /**
         * 设置选中
         *
         * @param position
         */
        public void setItemSelected(int position) {
            this.selectItem = position;
            notifyDataSetChanged();
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.adapter_item_reservation_time;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, VenueBookingList.SitesBean item) {
            TextView textView = holder.getTextView(R.id.time_tv);
            textView.setText(item.getSiteName());
            if (selectItem != -1 && selectItem == position) {
                textView.setBackgroundResource(R.drawable.time_selectd);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.time_normal_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color));

            }

        }
    }

    class TimePricAdapter extends BaseRecyclerAdapter<VenueBookingList.SitesBean.TimePeriodAndPricesBean> {

        private Context mContext;

        public TimePricAdapter(Context context, List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> list) {
            super(context, list);
            mContext = context;
        }


        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.adapter_item_reservation_time;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, VenueBookingList.SitesBean.TimePeriodAndPricesBean item) {
            TextView textView = holder.getTextView(R.id.time_tv);
            // The label has two lines: the time range, such as "09:00-10:00", and the slot's price
            // on the second line.
            textView.setText(item.getTimeFrom() + "-" + item.getTimeTo() + "\n" + item.getPrice());
            if (item.isSelected()) {
                textView.setBackgroundResource(R.drawable.time_selectd);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.time_normal_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color));

            }

        }
    }

    /**
     * Adds horizontal gaps for a three-column grid based on each item's layout position.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int spaces) {
            this.space = spaces;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            // Position modulo 3 gives the column; for example, position 4 gives column 1, the
            // middle column, which gets space on both sides.
            int column = position % 3;
            if (column == 0) {
//每行第一个
                outRect.right = space;
            } else if (column == 2) {
//每行第三个
                outRect.left = space;
            } else {
                //每行第二个
                outRect.right = space;
                outRect.left = space;
            }


        }

    }

    private class VPAdapter extends FragmentPagerAdapter {

        public VPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment createFragment(int i) {
            // Returns the fragment already built in onSuccess instead of creating a new one, so
            // the same fragment instance stays registered for price callbacks.
            VenueDateFragment fragment = fragments.get(i);
            Log.i("tag", "item:" + fragment.hashCode());
            return fragment;
        }

        @Override
        public int getCount() {
            // Matches the number of venue tabs added, because both come from the same loop.
            return fragments.size();
        }
    }
}
