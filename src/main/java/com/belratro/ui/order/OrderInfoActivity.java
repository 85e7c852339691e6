/*
 * Shows one reservation bill (entry, vehicle or venue) and lets the user submit, pay for or cancel
 * it. onCreate registers with EventBus and then calls initView, which takes one of three sources.
 * A SubmitVenueBookingRequest extra is a new venue booking, a PersonReservation extra is a new
 * entry booking, and otherwise an existing bill is fetched from the server by billId. After that,
 * setUiType adjusts titles and buttons by the ORDERTYPE extra. A tap on res_btn goes to plain
 * submission, balance payment, wechatPay, aliPay or billCancel, depending on which source is set,
 * on isCancel and on type. Payment results arrive asynchronously: WeChat through the EventBus
 * handler onWePay, Alipay through a worker thread that posts to mHandler. All of these callbacks
 * share sumCost, balance, mAliBooking, mBookingInfo and orderTimeOut.
 */
package com.belratro.ui.order;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.gms.maps.model.LatLng;
import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.order.model.AliPayResponse;
import com.belratro.ui.order.model.BillIdRequest;
import com.belratro.ui.order.model.OrderDetails;
import com.belratro.ui.reservation.ReservationUserActivity;
import com.belratro.ui.reservation.model.AllowAccountPayReposn;
import com.belratro.ui.reservation.model.AllowAccountPayRequest;
import com.belratro.ui.reservation.model.BillIdBean;
import com.belratro.ui.reservation.model.BookingInfo;
import com.belratro.ui.reservation.model.NoticRequest;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.reservation.model.VenueBookingList;
import com.belratro.ui.user.model.UserIdRequest;
import com.belratro.ui.user.model.WechatRequest;
import com.belratro.ui.user.model.WechatResponse;
import com.belratro.util.AuthResult;
import com.belratro.util.DateUtil;
import com.belratro.util.PayResult;
import com.belratro.util.PhoneUtils;
import com.belratro.util.ToastUtils;
import com.belratro.util.WechatPay;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.belratro.view.shadow.ShadowLinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for a single bill; it also handles clicks on the route link, the add-companion link and
 * the main action button through onClick.
 */
public class OrderInfoActivity extends AppCompatActivity implements View.OnClickListener {
    // 预约单类型
    public static final String ORDERTYPE = "ordertype";
    // 个人预约
    public static final int ORDER_PERSON = 1;
    // 车辆预约
    public static final int ORDER_CAR = 2;
    // 场地预约
    public static final int ORDER_VENUE = 3;
    // 取消预约
    public static final int ORDER_REFUND = 4;
    // ordrerId
    public static final String ORDER_ID = "order_id";
    // 场馆预约信息
    public static final String ORDER_VENUE_INFO = "order_info";
    // 个人预约信息
    public static final String PERSONVENUE = "personvenue";

    /**
     * Lists the people on the bill; it is filled from whichever of the three sources initView
     * uses.
     */
    private PersonAdapter personAdapter;
    private TextView mVenueTv;
    private View mTimeLayout;
    private View mAliLayout;
    private View mWechatLayout;
    private TextView mResSiteTv;
    private TextView mResTimeTv;
    private View mCarItemLayout;
    private View mPersonLayout;
    private QMUISpanTouchFixTextView mSelectNoticeTv;
    private RecyclerView mCarList;
    /**
     * Taken from the ORDERTYPE extra in setUiType. swtichBillStatus may later reset it to
     * ORDER_PERSON, which moves the main button into the cancellation branch of onClick.
     */
    private int type;
    private QMUITopBar mTopBar;
    private LinearLayout mCancelTypeLayout;
    private TextView mCancelTypeTv;
    private View mNoticeLayout;
    private EditText mCancelEdt;
    private TextView mCarUserNameTv;
    private ViewGroup mOrderUserLayout;
    private ShadowLinearLayout mPayLayout;
    private ShadowLinearLayout mCostLayout;
    private View mOrderLayout;
    private TextView mCancelTimeTv;
    private RecyclerView personRecyceView;
    private TextView mCostTv;
    private CheckBox mWechatCb;
    private CheckBox mAliCb;
    private CheckBox mUnionCb; // 银联
    private View mCancelRequest;
    private TextView mPayTypeTv;
    private Button mResBtn;
    private TextView mOrderNumberTv;
    private LinearLayout mInvoiceLayout;
    private LinearLayout mCancelLayout;
    private RecyclerView mSiteRecycView;
    private TextView mInTimeTv;
    private View mAddUserTv;
    private TextView mResNameTv;
    private View mCarTitle;
    private TextView mOrderTimeTv;
    private CheckBox mNoticCh;
    private View mBalanceLayout;
    private TextView mBanlaceTv;
    private View mBanlaceLayout;
    /**
     * One of four mutually exclusive payment checkboxes; it is only reachable when the server
     * allows account payment.
     */
    private CheckBox balanceCb;

    /**
     * Read from the "cancle" extra. When true, the main button only closes the screen and
     * swtichBillStatus hides the button and the cancel form.
     */
    private boolean isCancel; // 是否已取消
    /**
     * Set when the venue rule id is 2. The cost is then the sum of period prices times the number
     * of people, and onActivityResult recomputes it after the companion list changes.
     */
    private boolean isSumSites;
    /**
     * Comes from the ORDER_ID extra and defaults to 0. It is the bill to fetch when no booking
     * extra is present; for a new venue booking the value 1 selects on-site payment instead.
     */
    private int billId;

    private PersonReservation mPerson;
    /**
     * Pending venue booking passed in by the caller. When it is non-null, the screen submits it
     * rather than loading a bill, and the payment methods fill in its pay type and trade number.
     */
    private SubmitVenueBookingRequest requestVenue;
    private CarListAdapter mCarAdapter;
    /**
     * Bill loaded from the server. When it is set, aliPay and wechatPay pay that bill with its
     * existing pay id instead of submitting a new booking.
     */
    private OrderDetails orderInfo;
    /**
     * Booking created by the Alipay path. Keeping it lets a retried Alipay payment reuse the
     * booking without submitting again; wechatPay clears it.
     */
    private BookingInfo mAliBooking;
    /**
     * Booking created by the WeChat path. Its presence stops wechatPay from submitting again and
     * tells onWePay which bill to reopen; aliPay clears it.
     */
    private BookingInfo mBookingInfo;
    private ProgressDialog dialogPay;
    private WechatPay wechatPay;
    /**
     * Receives the pay id of a fetched bill.
     */
    private String noscId = "";
    /**
     * Day of access as yyyy-MM-dd text. The QR-code click handlers compare it with today; it stays
     * null until a source supplies it.
     */
    private String date;
    /**
     * When true, tapping a person does nothing. It is set by the start-time checks on a fetched
     * bill and by statuses 4, 5, 7 and unknown statuses.
     */
    private boolean orderTimeOut; // 是否过期
    /**
     * Amount to pay. For a new venue booking it is built from period prices; for a fetched bill it
     * is taken from getCost. It is compared with balance and sent as the WeChat total, and values
     * of zero or less stop both payment paths.
     */
    private double sumCost = 0;
    private double siteCost = 0;
    /**
     * Account balance reported by allowAccountPay; it stays 0 unless the server allows account
     * payment.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        QMUIStatusBarHelper.translucent(this);
        // initView must run first because setUiType changes views that initView looks up.
        initView();
        setUiType();
    }

    private void initView() {
        mCancelEdt = findViewById(R.id.cancel_edt);
        mCancelRequest = findViewById(R.id.cancel_request_layout);
        mBalanceLayout = findViewById(R.id.balance_layout);
        mResNameTv = findViewById(R.id.res_name_tv);
        mCarUserNameTv = findViewById(R.id.car_user_name_tv);
        mOrderUserLayout = findViewById(R.id.item_user_layout);
        personRecyceView = findViewById(R.id.person_rs);
        mSiteRecycView = findViewById(R.id.site_list);
        mCarItemLayout = findViewById(R.id.item_car_layout);
        mBanlaceTv = findViewById(R.id.balance_tv);
        mBanlaceLayout = findViewById(R.id.balances_layout);
        mAddUserTv = findViewById(R.id.add_user_tv);
        mVenueTv = findViewById(R.id.venue_tv);
        mResSiteTv = findViewById(R.id.res_site_tv);
        mResTimeTv = findViewById(R.id.res_time_tv);
        mPayTypeTv = findViewById(R.id.pay_type_tv);
        mOrderNumberTv = findViewById(R.id.order_number_tv);
        mInvoiceLayout = findViewById(R.id.invoice_layout);
        mCancelLayout = findViewById(R.id.cancel_layout);
        mCancelTimeTv = findViewById(R.id.cancel_time_tv);
        mCancelTypeLayout = findViewById(R.id.cancel_type_layout);
        mCancelTypeTv = findViewById(R.id.cancel_type_tv);
        mCostLayout = findViewById(R.id.cost_layout);
        mCostTv = findViewById(R.id.cost_tv);
        mPayLayout = findViewById(R.id.pay_layout);
        mWechatCb = findViewById(R.id.wechat_cb);
        mWechatLayout = findViewById(R.id.wechat_layout);
        mAliCb = findViewById(R.id.ali_cb);
        mAliLayout = findViewById(R.id.ali_layout);
        mUnionCb = findViewById(R.id.union_cb);
        balanceCb = findViewById(R.id.balance_cb);
        mSelectNoticeTv = findViewById(R.id.select_notice_tv);
        mOrderLayout = findViewById(R.id.order_layout);
        mNoticeLayout = findViewById(R.id.notice_layout);
        mResBtn = findViewById(R.id.res_btn);
        mCarList = findViewById(R.id.car_rs);
        mTimeLayout = findViewById(R.id.time_layout);
        mInTimeTv = findViewById(R.id.in_time_tv);
        mPersonLayout = findViewById(R.id.item_person_layout);
        mCarTitle = findViewById(R.id.car_info_tv);
        mOrderTimeTv = findViewById(R.id.order_time_tv);
        mNoticCh = findViewById(R.id.checkbox_notic);
        // A missing extra gives 0, which is neither the on-site marker 1 nor, presumably, a real
        // bill id.
        billId = getIntent().getIntExtra(ORDER_ID, 0);
        isCancel = getIntent().getBooleanExtra("cancle", false);
        findViewById(R.id.venue_tv).setOnClickListener(this);
        mResBtn.setOnClickListener(this);
        // The vehicle list's own vertical scrolling is turned off, so it never scrolls by itself
        // inside the page.
        mCarList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCancelEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only dims the button while the cancellation reason is empty; the button
                // stays clickable, and onClick checks the reason again before cancelling.
                if (editable.length() > 0) {
                    mResBtn.setAlpha(1.0f);
                } else {
                    mResBtn.setAlpha(0.6f);
                }
            }
        });
        // The adapters start with no data and are filled by setData once a source is known,
        // including inside the asynchronous bill callback.
        SiteAdapter siteAdapter = new SiteAdapter(this, null);
        mSiteRecycView.setLayoutManager(new LinearLayoutManager(this));
        mSiteRecycView.setAdapter(siteAdapter);
        mCarAdapter = new CarListAdapter(this, null);
        mCarList.setAdapter(mCarAdapter);
        personRecyceView.setLayoutManager(new LinearLayoutManager(this));
        personAdapter = new PersonAdapter(this, null);
        personAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Checks run in this order: an expired bill ignores the tap, a future day of
                // access shows a reminder, and a missing QR string shows a retry-later notice.
                // Only when all three pass does the QR screen open.
                PersonReservation.PersonListBean personListBean = personAdapter.getItem(position);
                String url = personListBean.getQrCodeString();
                if (orderTimeOut) {
                    return;
                }
                // The pattern keeps only the day, so the whole day of access and any later day
                // pass. For example, if date is a day after today, currentDate.before(mineDate) is
                // true and the reminder is shown.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // If date is still null or cannot be parsed, parse throws, the catch logs it,
                    // and the date gate is skipped rather than blocking the tap.
                    Date mineDate = format.parse(date); // 需要通行日期
                    String bDate = DateUtil.formatDateStr(System.currentTimeMillis());
                    Date currentDate = format.parse(bDate); // 当前时间
                    if (currentDate.before(mineDate)) { // 未到符合条件的时间
                        showDialog("请您在" + date + "打开二维码进入园区");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(url)) {
                    showDialog("二维码五分钟后生成，请稍后再试");
                    return;
                }
                ActivityManager.startQRCodeActivity(OrderInfoActivity.this, url);
            }
        });
        mPerson = (PersonReservation) getIntent().getSerializableExtra(PERSONVENUE);
        personRecyceView.setAdapter(personAdapter);
        mTopBar = findViewById(R.id.topbar);
        // 微信
        mWechatCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking any of the four payment boxes unchecks the other three, which makes
                // them act like radio buttons. Those unchecks call the other listeners with false,
                // and those listeners do nothing, so there is no loop. Unchecking leaves no method
                // selected.
                if (isChecked) {
                    mUnionCb.setChecked(false);
                    mAliCb.setChecked(false);
                    balanceCb.setChecked(false);
                }
            }
        });
        // 银联
        mUnionCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mWechatCb.setChecked(false);
                    mAliCb.setChecked(false);
                    balanceCb.setChecked(false);
                }
            }
        });
        mAliCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mUnionCb.setChecked(false);
                    mWechatCb.setChecked(false);
                    balanceCb.setChecked(false);
                }
            }
        });
        balanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mUnionCb.setChecked(false);
                    mWechatCb.setChecked(false);
                    mAliCb.setChecked(false);
                }
            }
        });
        // 预约须知
        NoticRequest request = new NoticRequest();
        // Characters 5 to 11 (end exclusive) cover the bracketed title: the five characters before
        // 《 take indices 0 to 4, and 》 sits at index 10.
        SpannableString spannableString = new SpannableString("请详细阅读《预约须知》，勾选即代表同意");
        // 预约规则
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // type is read when the link is tapped, so it reflects setUiType and any later
                // change made by swtichBillStatus.
                ActivityManager.startNoticeActivity(OrderInfoActivity.this, "预约须知", type, null);
            }
        };
        spannableString.setSpan(span, 5, 11, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        request.setReservationType(1);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mSelectNoticeTv.setMovementMethod(LinkMovementMethod.getInstance());
        mSelectNoticeTv.setText(spannableString, TextView.BufferType.SPANNABLE);
        requestVenue = (SubmitVenueBookingRequest) getIntent().getSerializableExtra(ORDER_VENUE_INFO);

        mAddUserTv.setOnClickListener(this);
        // First source: a new venue booking that has not yet been submitted. The button,
        // add-companion link and person list are shown, and the booker's name comes from the
        // logged-in user.
        if (requestVenue != null) {
            mResBtn.setVisibility(View.VISIBLE);
            mAddUserTv.setVisibility(View.VISIBLE);
            mPersonLayout.setVisibility(View.VISIBLE);
            date = requestVenue.getVenueBookDate();
            mResNameTv.setText(UserDao.getInstance().getLoginUser().userInfo.getUsername());
            // All of the remaining venue setup (sites, people, cost and payment options) sits
            // inside this vehicle-list check. A request whose vehicle list is null therefore shows
            // none of them.
            if (requestVenue.getMobAccompanyVehicleVOS() != null) {
                // 车辆
                List<OrderDetails.CarListBean> mList = new ArrayList<>();
                // Each vehicle of the request is copied into an OrderDetails.CarListBean so that
                // CarListAdapter can show new and fetched bills alike. The person count falls back
                // to 0 when a vehicle has no person list.
                for (int i = 0; i < requestVenue.getMobAccompanyVehicleVOS().size(); i++) {
                    SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean vehicleBean = requestVenue.getMobAccompanyVehicleVOS().get(i);
                    OrderDetails.CarListBean bean = new OrderDetails.CarListBean();
                    bean.setLicensePlatesNum(vehicleBean.getLicenseNumber());
                    bean.setVehicleBindId(vehicleBean.getVehicleBindId());
                    bean.setPersonList(vehicleBean.getPersonList());
                    bean.setPersonNum(vehicleBean.getPersonList() == null ? 0 : vehicleBean.getPersonList().size());
                    mList.add(bean);
                }
                mCarAdapter.setData(mList);
                if (mList.size() > 0) {
                    mCarItemLayout.setVisibility(View.VISIBLE);
                }
                if (requestVenue != null) {
                    siteAdapter.setData(requestVenue.getSiteDetails());
                }
                if (requestVenue.getMobVenuePersonReserveVOS() != null) {
                    personAdapter.setData(requestVenue.getMobVenuePersonReserveVOS());
                }

                // Adds the price of every selected time period onto sumCost, which starts at 0.
                // For example, periods priced 50 and 30 give 80.
                for (int i = 0; i < requestVenue.getMobTimePeriodAndPriceVOS().size(); i++) {
                    VenueBookingList.SitesBean.TimePeriodAndPricesBean siteBean = requestVenue.getMobTimePeriodAndPriceVOS().get(i);
                    sumCost += siteBean.getPrice();
                }
                // With rule id 2, the period total is charged per person. In the example, 80 with
                // 3 people gives 240, shown as "￥240.00". A total of 0 leaves the cost text as it
                // was.
                if (requestVenue.getSiteBookRuleId() == 2) {
                    isSumSites = true;
                    sumCost = sumCost * requestVenue.getMobVenuePersonReserveVOS().size();
                    if (sumCost > 0.0) {

                        mCostTv.setText("￥" + new DecimalFormat("#0.00")
                                .format(sumCost));
                    }
                } else {
                    if (sumCost > 0.0) {
                        mCostTv.setText("￥" + new DecimalFormat("#0.00").format(sumCost));
                    }
                }
                // billId 1 marks on-site payment. The button reads "预约" (reserve) and the cost and
                // balance rows are hidden, because onClick submits without any payment step.
                if (billId == 1) {
                    mResBtn.setText("预约");
                    mResBtn.setAlpha(1.0f);
                    mCostTv.setText("现场支付");
                    mBanlaceLayout.setVisibility(View.GONE);
                    mCostLayout.setVisibility(View.GONE);
                } else {
                    // 判断显示余额
                    mCostLayout.setVisibility(View.VISIBLE);
                    mBanlaceLayout.setVisibility(View.VISIBLE);
                    mNoticeLayout.setVisibility(View.VISIBLE);
                    mPayLayout.setVisibility(View.VISIBLE);
                    mResBtn.setText("支付");
                }
                if (billId != 1) {
                    // Asks the server whether this site and sport type can be paid from the
                    // account. It uses the site of the first time period, so the period list must
                    // not be empty.
                    AllowAccountPayRequest allowRequest = new AllowAccountPayRequest();
                    allowRequest.setSitId(requestVenue.getMobTimePeriodAndPriceVOS().get(0).getSiteId());
                    allowRequest.setSubSportTypeId(requestVenue.getSubSportTypesId());
                    allowRequest.setUserId(UserDao.getInstance().getLoginUser().userId);
                    SystemApi.reservationApiServer().allowAccountPay(allowRequest).compose(RxHelper.applySchedulers())
                            .subscribe(new RxSubscribe<AllowAccountPayReposn>(this, R.string.dialog_message_loading) {
                                @Override
                                protected void onSuccess(AllowAccountPayReposn mData) {
                                    // Only a flag value of 1 enables account payment. The balance
                                    // is shown and the WeChat and Alipay rows are hidden; any
                                    // other answer, or an error, hides the balances_layout row.
                                    if (mData != null && mData.getAllowAccountPay() == 1) {
                                        balance = mData.getBalance();
                                        mBanlaceTv.setText(new DecimalFormat("#0.00").format(balance));
                                        mBalanceLayout.setVisibility(View.VISIBLE);
                                        mWechatLayout.setVisibility(View.GONE);
                                        mAliLayout.setVisibility(View.GONE);
                                    } else {
                                        mBanlaceLayout.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                protected void onError(String msg) {
                                    mBanlaceLayout.setVisibility(View.GONE);
                                }
                            });
                }
            }
        } else if (mPerson != null) {
            mResBtn.setVisibility(View.VISIBLE);
            mResNameTv.setText(UserDao.getInstance().getLoginUser().userInfo.getUsername());
            if (mPerson.getPersonList().size() > 0) {
                mPersonLayout.setVisibility(View.VISIBLE);
                personAdapter.setData(mPerson.getPersonList());
            }
            mInTimeTv.setText(mPerson.getReservateDate() + "  " + mPerson.getReservateFrom() + "-" + mPerson.getReservateTo());
            if (mPerson.getCarList().size() > 0) {
                mCarItemLayout.setVisibility(View.VISIBLE);
                List<OrderDetails.CarListBean> mList = new ArrayList<>();
                for (int i = 0; i < mPerson.getCarList().size(); i++) {
                    PersonReservation.CarListBean listBean = mPerson.getCarList().get(i);
                    OrderDetails.CarListBean bean = new OrderDetails.CarListBean();
                    bean.setLicensePlatesNum(listBean.getLicensePlatesNum());
                    // The bind id arrives as text and is parsed with Integer.valueOf, so text that
                    // is not a number throws NumberFormatException here.
                    bean.setVehicleBindId(Integer.valueOf(listBean.getVehicleBindId()));
                    bean.setPersonList(listBean.getPersonList());
                    bean.setPersonNum(listBean.getPersonNum());
                    mList.add(bean);
                }
                mCarAdapter.setData(mList);
            }
        } else {
            // Third source: load an existing bill by billId. Device type 2 is sent with every bill
            // request on this screen.
            BillIdRequest billIdRequest = new BillIdRequest();
            billIdRequest.setDeviceType(2);
            billIdRequest.setBookId(billId);
            SystemApi.orderApiServer().getBillDetails(billIdRequest).compose(RxHelper.applySchedulers())
                    .subscribe(new RxSubscribe<OrderDetails>(this, R.string.dialog_message_loading) {
                        // On failure, the page keeps the layout it started with.
                        @Override
                        protected void onError(String msg) {

                        }

                        @Override
                        protected void onSuccess(OrderDetails mData) {
                            date = mData.getReserveDate();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            if (mData != null) {
                                orderInfo = mData;
                                mResNameTv.setText(mData.getName());
                                mResTimeTv.setText(mData.getReserveDate() + "  " + mData.getReservateFrom() + "-" + mData.getReservateTo());
                                mInTimeTv.setText(mData.getReserveDate() + "  " + mData.getReservateFrom() + "-" + mData.getReservateTo());
                                // Only for bill type 1, the bill is marked expired when its start
                                // (date plus the from-time, parsed as yyyy-MM-dd HH:mm) is earlier
                                // than now. A parse failure is logged and leaves orderTimeOut
                                // unchanged.
                                if (orderInfo.getBillType() == 1) { // 判断单据是否已过期
                                    try {
                                        Date orderDate = sdf.parse(mData.getReserveDate() + " " + mData.getReservateFrom());
                                        Date curDate = sdf.parse(DateUtil.formatDateStr(System.currentTimeMillis()));
                                        if (orderDate.before(curDate)) { // 单据已过期
                                            orderTimeOut = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (mData.getCarList() != null && mData.getCarList().size() > 0) {
                                mCarItemLayout.setVisibility(View.VISIBLE);
                                mCarAdapter.setData(mData.getCarList());
                            }
                            // A bill with no people also hides the payment section.
                            if (mData.getPersonList() != null && mData.getPersonList().size() > 0) {
                                mPersonLayout.setVisibility(View.VISIBLE);
                                personAdapter.setData(mData.getPersonList());
                            } else {
                                mPayLayout.setVisibility(View.GONE);
                            }
                            if (mData.getBillStatus() == 5 || mData.getBillStatus() == 6) {
                                mResBtn.setVisibility(View.GONE);
                            }

                            if (mData.getSiteDetails() != null) {
                                siteAdapter.setData(mData.getSiteDetails());
                            }
                            // Payment details switch on the order section and set sumCost from the
                            // bill. Without them sumCost stays 0, and both payment methods then
                            // stop with the "amount too small" message.
                            if (mData.getPayDetails() != null) {
                                mOrderLayout.setVisibility(View.VISIBLE);
                                mOrderTimeTv.setText(mData.getPayDetails().getPayTime()); // 下单时间
                                // 1 : 支付宝, 2 : 微信, 3 : 银联, 4 : 余额
                                if (mData.getPayDetails().getPayType() == 2) {
                                    mPayTypeTv.setText("微信支付");
                                    mAliLayout.setVisibility(View.GONE);
                                    mWechatCb.setChecked(true);
                                } else if (mData.getPayDetails().getPayType() == 1) {
                                    mPayTypeTv.setText("支付宝支付");
                                    mWechatLayout.setVisibility(View.GONE);
                                    mAliCb.setChecked(true);
                                } else if (mData.getPayDetails().getPayType() == 4) {
                                    mPayTypeTv.setText("余额支付");
                                    mWechatCb.setVisibility(View.GONE);
                                    mAliCb.setVisibility(View.GONE);
                                } else if (mData.getPayDetails().getPayType() == 3) {
                                    mPayTypeTv.setText("银联支付");
                                }
                                noscId = mData.getPayDetails().getPayId();
                                mOrderNumberTv.setText(mData.getPayDetails().getPayId()); // 订单号
                                sumCost = mData.getCost();
                                if (mData.getSiteDetails() != null && mData.getSiteDetails().size() > 0) {
                                    // 判断订单是否已经过期
                                    for (int i = 0; i < mData.getSiteDetails().size(); i++) {
                                        OrderDetails.SiteDetailsBean bean = mData.getSiteDetails().get(i);
                                        try {
                                            Date orderDate = sdf.parse(bean.getSiteDate() + " " + bean.getReservateFrom());
                                            Date currDate = sdf.parse(DateUtil.formatDateStr(System.currentTimeMillis()));
                                            if (orderDate.before(currDate)) { // 单据已过期
                                                orderTimeOut = true;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The cost row is shown as soon as one site has noNeedPay
                                    // equal to 0. When every site is free, both the cost row and
                                    // the pay-type row are hidden.
                                    boolean needPay = false;
                                    for (int i = 0; i < mData.getSiteDetails().size(); i++) {
                                        OrderDetails.SiteDetailsBean bean = mData.getSiteDetails().get(i);
                                        if (bean.getNoNeedPay() == 0) {
                                            needPay = true;
                                            break;
                                        }
                                    }
                                    if (needPay) {
                                        mCostLayout.setVisibility(View.VISIBLE);
                                        if (mData.getCost() > 0.0) {
                                            mCostTv.setText("￥" + new DecimalFormat("#0.00").format(mData.getCost()));
                                        }
                                    } else {
                                        mCostLayout.setVisibility(View.GONE);
                                        findViewById(R.id.pay_type_layout).setVisibility(View.GONE);
                                    }
                                } else {
                                    mCostLayout.setVisibility(View.VISIBLE);
                                    if (mData.getCost() > 0.0) {
                                        mCostTv.setText("￥" + new DecimalFormat("#0.00").format(mData.getCost()));
                                    }
                                }
                            }
                            // Runs last so that the visibility chosen for the bill status
                            // overrides what the code above set.
                            swtichBillStatus(mData.getBillStatus());
                        }
                    });
        }
    }

    private void setUiType() {
        String titleText;
        // Without the extra, the screen behaves as an entry (person) reservation.
        type = getIntent().getIntExtra(ORDERTYPE, ORDER_PERSON);
        switch (type) {
            // Venue bills hide the single time row, because each site row in the site list carries
            // its own date and times.
            case ORDER_VENUE:
                mTimeLayout.setVisibility(View.GONE);
                findViewById(R.id.venue_layout).setVisibility(View.VISIBLE);
                if (isCancel) {
                    mResBtn.setVisibility(View.GONE);
                    mCancelRequest.setVisibility(View.GONE);
                }
                titleText = "约单详情";
                break;
            case ORDER_CAR:
                mPersonLayout.setVisibility(View.GONE);
                mCarTitle.setVisibility(View.VISIBLE);
                if (!isCancel) {
                    mResBtn.setText("确定");
                } else {
                    orderCancel();
                }
                mResBtn.setAlpha(1.0f);
                titleText = "车辆预约";
                break;
            case ORDER_PERSON:
                mPersonLayout.setVisibility(View.VISIBLE);
                mCarTitle.setVisibility(View.GONE);

                if (!isCancel) {
                    mResBtn.setText("确定");
                    mCancelRequest.setVisibility(View.GONE);
                } else {
                    mResBtn.setText("取消");
                }
                mResBtn.setAlpha(1.0f);
                titleText = "入园预约";
                break;
            default:
                titleText = "约单详情";
                break;
        }
        // The top-bar back button closes this screen with finish.
        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle(titleText).setTextColor(ContextCompat.getColor(this, R.color.white));

        // 预约规则
        mNoticCh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Like the reason watcher, this only changes the button's opacity. onClick checks
                // mNoticCh itself before any payment or cancellation.
                if (isChecked) {
                    mResBtn.setAlpha(1.0f);
                } else {
                    mResBtn.setAlpha(0.6f);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the current companion list to the picker, wrapped in a vehicle bean, under
            // request code 1. The edited list comes back in onActivityResult. requestVenue must be
            // set, which holds because this link is only shown in the venue branch of initView.
            case R.id.add_user_tv: // 添加随行人员
                Intent intent = new Intent(this, ReservationUserActivity.class);
                SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean mBean = new SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean();
                mBean.setPersonList(requestVenue.getMobVenuePersonReserveVOS());
                intent.putExtra("intent_carperson", mBean);
                startActivityForResult(intent, 1);
                break;
            // Branches are tried in order: a cancelled bill just closes, a new entry booking is
            // submitted, a new venue booking is submitted or paid, vehicle and entry bills are
            // cancelled, and any remaining bill is paid.
            case R.id.res_btn:
                if (isCancel) { // 订单已经取消
                    finish();
                } else {
                    if (mPerson != null) {
                        // On success the screen reopens for the returned bill id as an entry
                        // reservation, and this instance finishes.
                        SystemApi.reservationApiServer().submitReservationByPerson(mPerson).compose(RxHelper.applySchedulers())
                                .subscribe(new RxSubscribe<BillIdBean>(this, R.string.dialog_message_loading) {
                                    @Override
                                    protected void onError(String msg) {
                                        ToastUtils.showLong(OrderInfoActivity.this, msg);
                                    }

                                    @Override
                                    protected void onSuccess(BillIdBean mData) {
                                        ActivityManager.startOrderInfoActivity(OrderInfoActivity.this, mData.getBillId(), ORDER_PERSON, true, null);
                                        finish();
                                    }
                                });
                        return;
                    }
                    if (requestVenue != null) { // 场地预约
                        // A venue booking needs at least one person before it can be submitted by
                        // any path.
                        if (requestVenue.getMobVenuePersonReserveVOS().size() == 0) { // 判断是否添加预约人员
                            ToastUtils.showLong(this, "请添加随行人员");
                            return;
                        }
                        // 现场支付直接提交订单
                        if (billId == 1) {
                            SystemApi.reservationApiServer().submitVenueBooking(requestVenue).compose(RxHelper.applySchedulers())
                                    .subscribe(new RxSubscribe<BookingInfo>(this, R.string.dialog_message_loading) {
                                        @Override
                                        protected void onError(String msg) {
                                            ToastUtils.showShort(OrderInfoActivity.this, msg);
                                        }

                                        @Override
                                        protected void onSuccess(BookingInfo mData) {
                                            if (mData != null) {
                                                ActivityManager.startOrderInfoActivity(OrderInfoActivity.this, mData.getBillId(), ORDER_VENUE, true, null);
                                                finish();
                                            }
                                        }
                                    });
                            return;
                        }
                        // Checks run in this order: the notice box, then a method among balance,
                        // WeChat or Alipay, then sufficient balance. A union-only selection fails
                        // the method check. For example, a balance of 50 against a sumCost of 80
                        // is refused.
                        if (!mNoticCh.isChecked()) {
                            ToastUtils.showShort(this, "请阅读预约须知");
                            return;
                        }
                        if (!(balanceCb.isChecked() || mWechatCb.isChecked() || mAliCb.isChecked())) {
                            ToastUtils.showShort(this, "请选择支付类型");
                            return;
                        }
                        if (balanceCb.isChecked() && balance < sumCost) { // 余额不足
                            ToastUtils.showShort(this, "余额不足");
                            return;
                        }
                        if (mWechatCb.isChecked()) { // 微信支付
                            wechatPay();
                            return;
                        }
                        if (mAliCb.isChecked()) { // 支付宝支付
                            aliPay();
                            return;
                        }
                        if (balanceCb.isChecked()) {
                            // Pay type 4 is the balance code listed in initView. The booking is
                            // submitted straight away, because the server takes the money from the
                            // account.
                            requestVenue.setPayType(4);
                            SystemApi.reservationApiServer().submitVenueBooking(requestVenue).compose(RxHelper.applySchedulers())
                                    .subscribe(new RxSubscribe<BookingInfo>(this, R.string.dialog_message_loading) {
                                        @Override
                                        protected void onError(String msg) {
                                            ToastUtils.showShort(OrderInfoActivity.this, msg);
                                        }

                                        @Override
                                        protected void onSuccess(BookingInfo bookingInfo) {
                                            if (bookingInfo != null) {
                                                ActivityManager.startOrderInfoActivity(OrderInfoActivity.this, bookingInfo.getBillId(), ORDER_VENUE, true, null);
                                                finish();
                                            }
                                        }
                                    });
                        }
                        return;
                    }
                    // Vehicle and entry bills, including those that swtichBillStatus moved to
                    // ORDER_PERSON, cancel the loaded bill. The reason is checked before the
                    // notice box.
                    if (type == ORDER_CAR || type == ORDER_PERSON) {
                        BillIdRequest request = new BillIdRequest();
                        request.setBookId(billId);
                        request.setDeviceType(2);
                        request.setRefundReasonText(mCancelEdt.getText().toString());
                        if (TextUtils.isEmpty(request.refundReasonText)) {
                            ToastUtils.showShort(this, "请输入取消原因");
                            return;
                        }
                        if (!mNoticCh.isChecked()) {
                            ToastUtils.showShort(this, "请阅读预约须知");
                            return;
                        }
                        SystemApi.orderApiServer().billCancel(request).compose(RxHelper.applySchedulers())
                                .subscribe(new RxSubscribe<String>(this, R.string.dialog_message_loading) {
                                    @Override
                                    protected void onError(String msg) {
                                        ToastUtils.showShort(OrderInfoActivity.this, msg);
                                    }

                                    @Override
                                    protected void onSuccess(String mData) {
                                        ToastUtils.showShort(OrderInfoActivity.this, "取消成功");
                                        finish();
                                    }
                                });
                    } else {
                        // Any other fetched bill is paid through wechatPay or aliPay after the
                        // same checks used for a new venue booking.
                        if (!mNoticCh.isChecked()) {
                            ToastUtils.showShort(this, "请阅读预约须知");
                            return;
                        }
                        if (!(balanceCb.isChecked() || mWechatCb.isChecked() || mAliCb.isChecked())) {
                            ToastUtils.showShort(this, "请选择支付类型");
                            return;
                        }
                        if (balanceCb.isChecked() && balance < sumCost) { // 余额不足
                            ToastUtils.showShort(this, "余额不足");
                            return;
                        }
                        if (mWechatCb.isChecked()) { // 微信支付
                            wechatPay();
                            return;
                        }
                        if (mAliCb.isChecked()) { // 支付宝支付
                            aliPay();
                            return;
                        }
                    }
                }
                break;
            case R.id.venue_tv:
                // Builds a driving-route URI between two fixed coordinate pairs for the Baidu Map
                // app. If no installed app handles the scheme, startActivity throws
                // ActivityNotFoundException and the user is asked to install it.
                try {
                    // 用百度地图规划驾车路线
                    LatLng origin = new LatLng(39.940387, 116.29446);
                    LatLng destination = new LatLng(39.87397, 116.529025);
                    String uri = String.format("baidumap://map/direction?origin=%s,%s&destination=%s,%s&mode=driving&src=com.belratro",
                            origin.latitude, origin.longitude, destination.latitude, destination.longitude);
                    Intent startRouteIntent = new Intent();
                    startRouteIntent.setData(Uri.parse(uri));
                    startActivity(startRouteIntent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort(this, "请安装百度地图");
                }
                break;
        }
    }

    private void aliPay() {
        // Both the app-installed check and the positive-amount check must pass before any booking
        // is submitted.
        if (!PhoneUtils.checkAliPayInstalled(this)) {
            ToastUtils.showLong(this, "支付宝未安装！");
            return;
        }
        if (sumCost <= 0.0) {
            ToastUtils.showLong(this, "对不起！金额太小，不能支付");
            return;
        }
        UserIdRequest request = new UserIdRequest();
        if (requestVenue != null) {
            // Pay type 1 is the Alipay code. A new trade number is made when none exists or when a
            // WeChat booking was made before, so the two methods never share one. The number is
            // the current millis followed by a three-digit value from 100 to 999; for example,
            // millis ending in 1234 and a draw of 567 end in "1234567".
            requestVenue.setPayType(1);
            if (TextUtils.isEmpty(requestVenue.getNoscTradeNo()) || mBookingInfo != null) {
                requestVenue.setNoscTradeNo(String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt(900) + 100));
            }
            // Forgets any WeChat booking, so a later switch back to WeChat submits a fresh
            // booking.
            mBookingInfo = null;
            // On a repeated Alipay attempt, the existing booking's user and trade number are
            // reused.
            if (mAliBooking != null) {
                request.setUserId(mAliBooking.getUserId());
                request.setNosc_trade_no(mAliBooking.getNoscTradeNo());
            }
        } else if (orderInfo != null) {
            // A fetched bill is paid under its existing pay id, which needs getPayDetails to be
            // non-null.
            request.setUserId(UserDao.getInstance().getLoginUser().userInfo.getId());
            request.setNosc_trade_no(orderInfo.getPayDetails().getPayId());
        }
        // On the first Alipay attempt for a new booking, the chain is: submit the booking, store
        // it in mAliBooking, ask the server for an order string, then hand that string to the SDK.
        // In every other case only the order string is requested.
        if (mAliBooking == null && orderInfo == null) {
            SystemApi.reservationApiServer().submitVenueBooking(requestVenue).compose(RxHelper.applySchedulers())
                    .subscribe(new RxSubscribe<BookingInfo>(this, R.string.dialog_message_loading) {
                        @Override
                        protected void onError(String msg) {
                            ToastUtils.showShort(OrderInfoActivity.this, msg);
                        }

                        @Override
                        protected void onSuccess(BookingInfo bookingInfo) {
                            if (bookingInfo != null) {
                                mAliBooking = bookingInfo;
                                UserIdRequest request = new UserIdRequest();
                                request.setUserId(mAliBooking.getUserId());
                                request.setNosc_trade_no(mAliBooking.getNoscTradeNo());
                                SystemApi.userApiServer().aliPay(request).compose(RxHelper.applySchedulers())
                                        .subscribe(new RxSubscribe<AliPayResponse>(OrderInfoActivity.this, R.string.dialog_message_loading) {
                                            @Override
                                            protected void onError(String msg) {
                                                ToastUtils.showShort(OrderInfoActivity.this, msg);
                                            }

                                            @Override
                                            protected void onSuccess(AliPayResponse mData) {
                                                if (mData != null) {
                                                    aliPay(mData.orderString);
                                                }
                                            }
                                        });
                            }
                        }
                    });
        } else {
            SystemApi.userApiServer().aliPay(request).compose(RxHelper.applySchedulers())
                    .subscribe(new RxSubscribe<AliPayResponse>(this, R.string.dialog_message_loading) {
                        @Override
                        protected void onError(String msg) {
                            ToastUtils.showShort(OrderInfoActivity.this, msg);
                        }

                        @Override
                        protected void onSuccess(AliPayResponse mData) {
                            if (mData != null) {
                                aliPay(mData.orderString);
                            }
                        }
                    });
        }
    }

    /**
     * Mirrors aliPay with the WeChat SDK. The API object must be created to check that the app is
     * installed, and it is captured by the callbacks that send the payment request.
     */
    private void wechatPay() {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showLong(this, "微信未安装！");
            return;
        }
        if (sumCost <= 0) {
            ToastUtils.showLong(this, "对不起！金额太小，不能支付");
            return;
        }
        WechatRequest request = new WechatRequest();
        if (requestVenue != null) {
            // Pay type 2 is the WeChat code. The trade number is regenerated with the same
            // millis-plus-three-digits scheme when none exists or after an Alipay booking, and
            // mAliBooking is cleared so that Alipay submits again later.
            requestVenue.setPayType(2);
            if (TextUtils.isEmpty(requestVenue.getNoscTradeNo()) || mAliBooking != null) {
                requestVenue.setNoscTradeNo(String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt(900) + 100));
            }
            mAliBooking = null;
            request.setOutTradeNo(requestVenue.getNoscTradeNo());
            request.setTotal(sumCost);
            request.setVenueReservation(requestVenue);
        } else if (orderInfo != null) {
            request.setOutTradeNo(orderInfo.getPayDetails().getPayId());
            request.setTotal(sumCost);
        }
        // On the first WeChat attempt for a new booking, the booking is submitted and kept in
        // mBookingInfo before the prepay request is sent. Once mBookingInfo is set, or for a
        // fetched bill, only the prepay request below is made.
        if (mBookingInfo == null && orderInfo == null) {
            SystemApi.reservationApiServer().submitVenueBooking(requestVenue).compose(RxHelper.applySchedulers())
                    .subscribe(new RxSubscribe<BookingInfo>(this, R.string.dialog_message_loading) {
                        @Override
                        protected void onError(String msg) {
                            ToastUtils.showShort(OrderInfoActivity.this, msg);
                        }

                        @Override
                        protected void onSuccess(BookingInfo bookingInfo) {
                            if (bookingInfo != null) {
                                mBookingInfo = bookingInfo;
                                WechatRequest wechatRequest = new WechatRequest();
                                wechatRequest.setOutTradeNo(requestVenue.getNoscTradeNo());
                                wechatRequest.setTotal(sumCost);
                                wechatRequest.setVenueReservation(requestVenue);
                                SystemApi.userApiServer().wechatPay(wechatRequest).compose(RxHelper.applySchedulers())
                                        .subscribe(new RxSubscribe<WechatResponse>(OrderInfoActivity.this, R.string.dialog_message_loading) {
                                            @Override
                                            protected void onError(String msg) {
                                                ToastUtils.showShort(OrderInfoActivity.this, msg);
                                            }

                                            @Override
                                            protected void onSuccess(WechatResponse response) {
                                                // The signed fields come from the server.
                                                // "Sign=WXPay" is the fixed package value used by
                                                // WeChat app payment. The app is registered with the
                                                // returned app id before sendReq, and the outcome
                                                // arrives through onWePay.
                                                PayReq req = new PayReq();
                                                req.appId = response.getAppid();
                                                req.partnerId = response.getPartnerid();
                                                req.prepayId = response.getPrepay_id();
                                                req.nonceStr = response.getNonceStr();
                                                req.timeStamp = response.getTimeStamp();
                                                req.packageValue = "Sign=WXPay";
                                                req.sign = response.getPaySign();
                                                msgApi.registerApp(response.getAppid());
                                                msgApi.sendReq(req);
                                            }
                                        });
                            }
                        }
                    });
            return;
        }
        // Prepay for a fetched bill, or a repeated attempt on an already submitted booking, using
        // the request built above.
        SystemApi.userApiServer().wechatPay(request).compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<WechatResponse>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onError(String msg) {
                        ToastUtils.showShort(OrderInfoActivity.this, msg);
                    }

                    @Override
                    protected void onSuccess(WechatResponse mData) {
                        PayReq req = new PayReq();
                        req.appId = mData.getAppid();
                        req.partnerId = mData.getPartnerid();
                        req.prepayId = mData.getPrepay_id();
                        req.nonceStr = mData.getNonceStr();
                        req.timeStamp = mData.getTimeStamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = mData.getPaySign();
                        msgApi.registerApp(mData.getAppid());
                        msgApi.sendReq(req);
                    }
                });
    }

    private void orderPay() {
        mOrderLayout.setVisibility(View.GONE);
    }

    /**
     * Handles WeChat responses posted on EventBus, running on the main thread. Success requires
     * the pay command type and errCode 0; any other response shows the retry message. After
     * success, a booking made here reopens the screen for its bill, and every success finishes
     * this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWePay(BaseResp baseResp) {
        if (baseResp != null) {
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == 0) {
                if (mBookingInfo != null && requestVenue != null) {
                    ActivityManager.startOrderInfoActivity(this, mBookingInfo.getBillId(), ORDER_VENUE, true, null);
                    finish();
                } else if (orderInfo != null) {
                    finish();
                } else {
                    finish();
                }
            } else {
                ToastUtils.showLong(this, "支付失败请重新支付");
            }
        }
        if (dialogPay != null && dialogPay.isShowing()) {
            dialogPay.cancel();
        }
    }

    /**
     * Accepts any non-null result without checking the request or result code. It expects a
     * "person" extra and replaces the companions of the pending venue booking.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean mBean = (SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean) data.getSerializableExtra("person");
            requestVenue.setMobVenuePersonReserveVOS(mBean.getPersonList());
            personAdapter.setData(mBean.getPersonList());
            // Recomputes the per-person cost. For example, periods of 50 and 30 with 2 people
            // become 160, shown as "￥160.00".
            if (isSumSites) {
                sumCost = 0;
                for (int i = 0; i < requestVenue.getMobTimePeriodAndPriceVOS().size(); i++) {
                    VenueBookingList.SitesBean.TimePeriodAndPricesBean siteBean = requestVenue.getMobTimePeriodAndPriceVOS().get(i);
                    sumCost += siteBean.getPrice();
                }
                sumCost = sumCost * requestVenue.getMobVenuePersonReserveVOS().size();
                if (sumCost > 0.0) {
                    mCostTv.setText("￥" + new DecimalFormat("#0.00").format(sumCost));
                }
            }
        }
    }

    /**
     * Binds a name and phone number for each person. The QR icon is hidden for new bookings, so
     * only fetched bills show it.
     */
    class PersonAdapter extends BaseRecyclerAdapter<PersonReservation.PersonListBean> {

        public PersonAdapter(Context mContext, List<PersonReservation.PersonListBean> mList) {
            super(mContext, mList);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, PersonReservation.PersonListBean item) {
            holder.getTextView(R.id.name_tv).setText(item.getCertName());
            holder.getTextView(R.id.person_id_tv).setText(item.getPersonPhoneNumber());
            if (requestVenue != null || mPerson != null) {
                holder.getView(R.id.img_qr_person).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.order_person_item;
        }
    }

    /**
     * One row per booked site, showing venue, site and the date with its time range.
     */
    class SiteAdapter extends BaseRecyclerAdapter<OrderDetails.SiteDetailsBean> {
        public SiteAdapter(Context mContext, List<OrderDetails.SiteDetailsBean> mList) {
            super(mContext, mList);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, OrderDetails.SiteDetailsBean item) {
            holder.getTextView(R.id.res_site_tv).setText(item.getVenueName());
            holder.getTextView(R.id.res_address_tv).setText(item.getSiteName());
            String time = item.getSiteDate() + "  " + item.getReservateFrom() + "-" + item.getReservateTo();
            holder.getTextView(R.id.res_site_time_tv).setText(time);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.order_site_layout;
        }
    }

    /**
     * Each vehicle row shows the plate and person count, then adds one inflated view per passenger
     * to root_view.
     */
    class CarListAdapter extends BaseRecyclerAdapter<OrderDetails.CarListBean> {
        private Context mContext;

        public CarListAdapter(Context mContext, List<OrderDetails.CarListBean> mList) {
            super(mContext, mList);
            this.mContext = mContext;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, OrderDetails.CarListBean mData) {
            if (mData == null) { // 车辆未绑定
                return;
            }
            ViewGroup userLayout = (ViewGroup) holder.getView(R.id.root_view);
            // Holders are recycled, so the passenger views from an earlier bind are removed first;
            // otherwise rows would build up.
            userLayout.removeAllViews();
            // Any exception while filling the plate or count is swallowed, so the passenger rows
            // below are still built. A missing plate is shown as the literal text "null".
            try {
                TextView carNumTv = holder.getTextView(R.id.car_number_my_tv);
                if (mData.getLicensePlatesNum() != null) { // 车牌号
                    carNumTv.setText(mData.getLicensePlatesNum());
                } else {
                    carNumTv.setText("null");
                }
                holder.getTextView(R.id.car_person_tv).setText(mData.getPersonNum() + "人");
            } catch (Exception e) {
            }
            if (mData.getPersonList() != null) {
                for (int i = 0; i < mData.getPersonList().size(); i++) {
                    View personView = LayoutInflater.from(mContext).inflate(R.layout.user_qr_item_layout, null);
                    TextView personNameTv = personView.findViewById(R.id.car_user_name_tv);
                    TextView personIdTv = personView.findViewById(R.id.car_user_id_tv);
                    View qrView = personView.findViewById(R.id.qr_code_img);
                    if (requestVenue != null) {
                        qrView.setVisibility(View.GONE);
                    }
                    personIdTv.setText(mData.getPersonList().get(i).getPersonPhoneNumber());
                    personNameTv.setText(mData.getPersonList().get(i).getCertName());
                    // The person bean is stored as the view's tag so that the shared click handler
                    // can read it back.
                    personView.setTag(mData.getPersonList().get(i));
                    personView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Applies the same checks as the person list, in the same order:
                            // expiry ends the tap, a future day shows a reminder, and an empty QR
                            // string shows the retry notice.
                            PersonReservation.PersonListBean personListBean = (PersonReservation.PersonListBean) v.getTag();
                            if (orderTimeOut) {
                                return;
                            }
                            String url = personListBean.getQrCodeString();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date mineDate = format.parse(date); // 需要通行日期
                                String bDate = DateUtil.formatDateStr(System.currentTimeMillis());
                                Date currentDate = format.parse(bDate); // 当前时间
                                if (currentDate.before(mineDate)) { // 未到符合条件的时间
                                    showDialog("请您在" + date + "打开二维码进入园区");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (TextUtils.isEmpty(url)) {
                                showDialog("二维码五分钟后生成，请稍后再试");
                                return;
                            }
                            ActivityManager.startQRCodeActivity(mContext, url);
                        }
                    });
                    userLayout.addView(personView);
                }
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.order_car_list_item;
        }
    }

    /**
     * what-codes used to tell Alipay SDK results apart in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * passed back to the main thread through mHandler. The second argument asks the SDK to show
     * its loading indicator.
     */
    private void aliPay(final String info) {
        if (TextUtils.isEmpty(info)) {
            ToastUtils.showLong(this, "支付信息错误");
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderInfoActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created together with the activity on the main thread, so messages are handled there, where
     * toasts and starting activities can run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 对于支付结果，请依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(OrderInfoActivity.this, "支付成功");
                        // mAliBooking exists only when this screen submitted a new booking. Paying
                        // a fetched bill just finishes without reopening.
                        if (mAliBooking != null) {
                            ActivityManager.startOrderInfoActivity(OrderInfoActivity.this, mAliBooking.getBillId(), ORDER_VENUE, true, null);
                        }
                        finish(); //页面跳转
                    } else {
                        ToastUtils.showShort(OrderInfoActivity.this, "支付失败" + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showShort(OrderInfoActivity.this, "支付成功");
                        ActivityManager.startOrderInfoActivity(OrderInfoActivity.this, mAliBooking.getBillId(), ORDER_VENUE, true, null);
                        finish(); //页面跳转
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort(OrderInfoActivity.this, "支付失败" + authResult);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so that a finished screen no longer receives
        // WeChat results.
        EventBus.getDefault().unregister(this);
    }

    // 无下划线的可点击文字
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //去掉下划线
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    // 取消状态
    private void orderCancel() {
        mResBtn.setText("取消");
        mCancelRequest.setVisibility(View.VISIBLE);
        mNoticeLayout.setVisibility(View.VISIBLE);
        NoticRequest request = new NoticRequest();
        SpannableString spannableString = new SpannableString("请详细阅读《退款须知》，勾选即代表同意");
        //退款须知
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                int venueId = -1;
                if (requestVenue != null) {
                    venueId = requestVenue.getVenueId();
                }
                ActivityManager.startNoticeActivity(OrderInfoActivity.this, "退款须知", 8, null, venueId);
            }
        };
        // Same 5-to-11 range as the reservation notice, because the prefix before 《 has the same
        // five characters.
        spannableString.setSpan(span, 5, 11, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        request.setReservationType(1);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSelectNoticeTv.setMovementMethod(LinkMovementMethod.getInstance());
        mSelectNoticeTv.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Hides the action button, invoice, payment section and notice for a refunded bill.
     */
    private void orderRefund() { //退款已取消
        mResBtn.setVisibility(View.GONE);
        mInvoiceLayout.setVisibility(View.GONE);
        mPayLayout.setVisibility(View.GONE);
        mNoticeLayout.setVisibility(View.GONE);
    }

    /**
     * Hides every action and cancellation element for a finished bill.
     */
    private void orderFinish() {
        mPayLayout.setVisibility(View.GONE);
        mNoticeLayout.setVisibility(View.GONE);
        mCancelTypeLayout.setVisibility(View.GONE);
        mCancelLayout.setVisibility(View.GONE);
        mResBtn.setVisibility(View.GONE);
    }

    /**
     * Adjusts visibility by the numeric bill status. Statuses 2 and 3 force type to ORDER_PERSON
     * so that the button takes the cancellation branch of onClick; status 2 offers this only while
     * the bill is not expired. Statuses 4, 5, 7 and any unknown value set orderTimeOut, which
     * blocks opening QR codes.
     */
    private void swtichBillStatus(int status) {
        switch (status) {
            case 1:
                mNoticeLayout.setVisibility(View.VISIBLE);
                mPayLayout.setVisibility(View.VISIBLE);
                mResBtn.setText("支付");
                mResBtn.setVisibility(View.VISIBLE);
                mCostLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (isCancel) { // 已取消，不显示取消按钮
                    mCancelRequest.setVisibility(View.GONE);
                    mCancelLayout.setVisibility(View.GONE);
                    mResBtn.setVisibility(View.GONE);
                } else {
                    if (!orderTimeOut) {
                        mCancelLayout.setVisibility(View.GONE);
                        type = ORDER_PERSON;
                        orderCancel();
                        mResBtn.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                mCancelLayout.setVisibility(View.GONE);
                type = ORDER_PERSON;
                orderCancel();
                mPayLayout.setVisibility(View.GONE);
                mResBtn.setVisibility(View.VISIBLE);
                break;
            case 4:
                mCancelLayout.setVisibility(View.VISIBLE);
                mResBtn.setVisibility(View.GONE);
                orderTimeOut = true;
                break;
            case 5:
                mCancelRequest.setVisibility(View.GONE);
                mCancelLayout.setVisibility(View.VISIBLE);
                mResBtn.setVisibility(View.GONE);
                orderTimeOut = true;
                break;
            case 6: // 审核中
                mCancelRequest.setVisibility(View.GONE);
                mCancelTypeLayout.setVisibility(View.VISIBLE);
                mCancelTypeTv.setText("审核中");
                mResBtn.setVisibility(View.GONE);
                break;
            case 7: // 已退款
                mCancelTypeLayout.setVisibility(View.VISIBLE);
                mCancelTypeTv.setText("已退款");
                mResBtn.setVisibility(View.GONE);
                orderTimeOut = true;
                break;
            default:
                mInvoiceLayout.setVisibility(View.GONE);
                mResBtn.setVisibility(View.GONE);
                orderTimeOut = true;
                break;
        }
        // A cancelled bill overrides every status case and never shows the action button or the
        // cancel form.
        if (isCancel) {
            mResBtn.setVisibility(View.GONE);
            mCancelRequest.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a notice titled "提示" (notice) whose single button "已知晓" (understood) closes it; both
     * QR-code click handlers use it.
     */
    private void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage(msg)
                .setNegativeButton("已知晓", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
