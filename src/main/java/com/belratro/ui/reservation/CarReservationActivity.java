/*
 * Runs a booking screen that loads bookable days for reservation type 1, lets the user pick a day
 * and a time slot, and keeps a list of people that starts with the logged-in user plus a list of
 * accompanying cars. On submit it checks the choices and passes a filled PersonReservation to the
 * order info screen. The day grid's selected index decides what the time grid shows, and both
 * adapters' selected indexes are read again at submit time. People and cars are edited in other
 * activities started for results 1, 2 and 3, and onActivityResult writes the returned lists back
 * into personRequest or the adapters.
 */
package com.belratro.ui.reservation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.order.OrderInfoActivity;
import com.belratro.ui.reservation.model.NoticRequest;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.ReservationTime;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.util.DateUtil;
import com.belratro.util.ToastUtils;
import com.belratro.view.recyclerview.BaseRecyclerAdapter;
import com.belratro.view.recyclerview.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for the add-person view, the add-car view and the submit button, and
 * onClick tells them apart by view id.
 */
public class CarReservationActivity extends AppCompatActivity implements View.OnClickListener {
    private View mAddUsers;
    private RecyclerView persionList;
    private TextView mNameCar;
    private TextView mPhoneNumber;
    private RecyclerView mDateRc;
    private RecyclerView mTimeRc;
    /**
     * Day grid adapter, whose selected index picks which day's hour slots the time grid shows and
     * which day is submitted.
     */
    private CarReservationTimeAdapter mDateadapter;
    /**
     * Time slot adapter, whose selected index gives the submitted from and to times.
     */
    private ReservationTimeAdapter timeAdapter;
    private CheckBox mCheckbox;
    private TextView mSelectNoticeTv;
    private Button mResBtn;

    /**
     * Read once in onCreate. initView checks it for null, but initListener and the submit path
     * dereference it, so a logged-in user is a precondition.
     */
    private UserInfo mUserInfo;
    /**
     * Builds up the booking. The person list exists from initListener on, the car list is rebuilt
     * on each submit, and the date, slot and user id are set just before the hand-off.
     */
    private PersonReservation personRequest;
    private UserListAdapter mUserAdapter;
    private RecyclerView carList;
    private CarListAdapter carAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initListener uses views that initView finds, and getData's callback
        // fills adapters that initListener creates, so it has to run last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_reservation);
        QMUIStatusBarHelper.translucent(this);
        mUserInfo = UserDao.getInstance().getLoginUser().userInfo;
        initView();
        initListener();
        getData();
    }

    private void initView() {
        mNameCar = findViewById(R.id.name_car);
        mPhoneNumber = findViewById(R.id.phone_number);
        mDateRc = findViewById(R.id.date_rc);
        mTimeRc = findViewById(R.id.time_rc);
        mCheckbox = findViewById(R.id.checkbox);
        mSelectNoticeTv = findViewById(R.id.select_notice_tv);
        mResBtn = findViewById(R.id.res_btn);
        mAddUsers = findViewById(R.id.add_users);
        mAddUsers.setOnClickListener(this);
        findViewById(R.id.add_car_tv).setOnClickListener(this);
        carList = findViewById(R.id.car_rs);
        persionList  = findViewById(R.id.persion_rs);
        QMUITopBar mTopBar = findViewById(R.id.topbar);
        mTopBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopBar.setTitle("入园预约").setTextColor(ContextCompat.getColor(this, R.color.white));
        if (mUserInfo != null && mUserInfo.getUsername() != null) {
            mNameCar.setText(mUserInfo.getUsername());
        }
        if (mUserInfo != null && mUserInfo.getPhoneNumber() != null) {
            mPhoneNumber.setText(String.valueOf(mUserInfo.getPhoneNumber()));
        }
        // Only changes the button's opacity, 1.0 when checked and 0.6 when not. The button stays
        // clickable, and onClick refuses to submit while the box is unchecked.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mResBtn.setAlpha(1.0f);
                } else {
                    mResBtn.setAlpha(0.6f);
                }
            }
        });
    }


    private void initListener() {
        SpannableString spannableString = new SpannableString("请详细阅读《预约须知》，勾选即代表同意");
        // Indexes 5 to 10 (end 11 exclusive) cover the bracketed notice title inside the prompt
        // text. Tapping that span opens the notice screen, and the same range is colored orange on
        // the next line.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityManager.startNoticeActivity(CarReservationActivity.this,"预约须知",1,null);
            }
        }, 5, 11, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mSelectNoticeTv.setMovementMethod(LinkMovementMethod.getInstance());
        mSelectNoticeTv.setText(spannableString, TextView.BufferType.SPANNABLE);

        mResBtn.setOnClickListener(this);

        // Four columns with vertical scrolling turned off, as on the other three lists.
        // SpacesItemDecoration works out columns as position modulo 4.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mDateRc.addItemDecoration(new SpacesItemDecoration(QMUIDisplayHelper.dpToPx(5)));
        mDateRc.setLayoutManager(gridLayoutManager);
        // Starts with no data. getData fills it once the days arrive.
        mDateadapter = new CarReservationTimeAdapter(this, null);
        mDateadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks do nothing while the selection is -1. Clicking the day that is already
                // selected is also ignored, so the time grid is replaced only when the day really
                // changes.
                if (mDateadapter.getSelectItem() == -1) return;
                if (position != mDateadapter.getSelectItem()) {
                    mDateadapter.setItemSelected(position);
                    timeAdapter.setData(mDateadapter.getItem(position).getHourTimeList());
                }
            }
        });
        mDateRc.setAdapter(mDateadapter);

        // Starts empty and is filled with the hour slot list of whichever day is selected.
        timeAdapter = new ReservationTimeAdapter(this, null);
        timeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                timeAdapter.setItemSelected(position);
            }
        });
        mTimeRc.addItemDecoration(new SpacesItemDecoration(QMUIDisplayHelper.dpToPx(5)));
        mTimeRc.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTimeRc.setAdapter(timeAdapter);

        // The logged-in user becomes the only entry at first. The person adapter is given this
        // same list object, so entries removed there come out of the list object it was given.
        personRequest = new PersonReservation();
        personRequest.setPersonList(new ArrayList<>());
        personRequest.setCarList(new ArrayList<>());
        PersonReservation.PersonListBean personBean = new PersonReservation.PersonListBean();
        personBean.setPersonPhoneNumber(String.valueOf(mUserInfo.getPhoneNumber()));
        personBean.setCertName(mUserInfo.getUsername());
        personBean.setCertType(mUserInfo.getIdType());
        personBean.setPersonType(mUserInfo.getType());
        personBean.setCerNo(mUserInfo.getIdNumber());
        personRequest.getPersonList().add(personBean);

        mUserAdapter = new UserListAdapter(this, personRequest.getPersonList());
        persionList.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        persionList.setAdapter(mUserAdapter);

        // Starts with no data. The car editor's result (request 2) supplies the list.
        carAdapter = new CarListAdapter(this, null);
        carList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        carList.setAdapter(carAdapter);
    }


    /**
     * 获取预约时间
     */
    private void getData() {
        // Asks for bookable days with reservation type 1. RxSubscribe is given the loading message
        // to show while the request runs.
        NoticRequest reservationRequest = new NoticRequest();
        reservationRequest.setReservationType(1);
        SystemApi.reservationApiServer().getReservationTime(reservationRequest)
                .compose(RxHelper.<List<ReservationTime>>applySchedulers())
                .subscribe(new RxSubscribe<List<ReservationTime>>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<ReservationTime> reservationTimes) {
                        if (reservationTimes != null) {
                            // Selects the first day with status 1 and stops there. For statuses 0,
                            // 1, 1 index 1 is chosen. If no day has status 1, the index keeps its
                            // earlier value, which starts at 0.
                            for (int i = 0; i < reservationTimes.size(); i++) {
                                if (reservationTimes.get(i).getStatus() == 1) {
                                    mDateadapter.setItemSelected(i);
                                    break;
                                }
                            }
                            // setItemSelected runs before setData and both refresh the grid. The
                            // index refers to positions in reservationTimes, and the time grid shows
                            // the selected day's slots.
                            mDateadapter.setData(reservationTimes);

                            // Guards the lookup, since getting the selected index from an empty
                            // list would throw.
                            if (reservationTimes.size() > 0) {
                                timeAdapter.setData(reservationTimes.get(mDateadapter.getSelectItem()).getHourTimeList());
                            }
                        }
                    }

                    // Failures are ignored, so both grids keep what they showed before, which is
                    // nothing on the first load.
                    @Override
                    protected void onError(String message) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_users:
                // Sends the whole personRequest so the picker starts from the current people. The
                // returned list comes back under request code 1.
                Intent intent = new Intent(this,ReservationUserActivity.class);
                intent.putExtra("intent_person",personRequest);
                intent.putExtra("type",3);
                startActivityForResult(intent,1);
                break;
            case R.id.add_car_tv:
                // Wraps the current cars in a SubmitVenueBookingRequest so the editor starts from
                // them. Its result comes back under request code 2.
                SubmitVenueBookingRequest submitVenueBookingRequest = new SubmitVenueBookingRequest();
                submitVenueBookingRequest.setMobAccompanyVehicleVOS(carAdapter.getData());
                Intent carIntent = new Intent(this,CarInfoEditActivity.class);
                carIntent.putExtra("car_type",1);
                carIntent.putExtra("booking",submitVenueBookingRequest);
                startActivityForResult(carIntent,2);
                break;
            case R.id.res_btn:
                // Checks happen in this order: a day is selected, the notice box is checked, then
                // the slot has not already ended. Each failed check stops the submit.
                if (mDateadapter.getSelectItem() == -1)
                    return;
                if (!mCheckbox.isChecked()) {
                    ToastUtils.showShort(this, "请阅读预约详情");
                    return;
                }
                // The end of the chosen slot, not its start, is compared with the current time at
                // minute precision. A 09:00-10:00 slot on today's day can still be booked until
                // 10:00. The current time must format into text this same pattern can parse, or
                // the catch below rejects the booking.
                SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date submitDate = smf.parse(mDateadapter.getItem(mDateadapter.getSelectItem()).getDayTime()
                            +" "+timeAdapter.getItem(timeAdapter.getSelectItem()).getReservateTo());
                    Date currentTime =smf.parse(DateUtil.formatDateStr(System.currentTimeMillis()));
                    if (submitDate.before(currentTime)){
                        ToastUtils.showShort(this, "请预约有效时间");
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort(this, "请预约有效时间");
                    return;
                }

                // rebuild the car list so repeated submits don't duplicate entries
                personRequest.getCarList().clear();
                // Copies each car bean the adapter holds into the request's car format. The
                // license number goes into licensePlatesNum and the bind id is turned into a
                // String.
                for (int i=0;i< carAdapter.getData().size();i++){
                    SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean bean = carAdapter.getData().get(i);
                    PersonReservation.CarListBean car = new PersonReservation.CarListBean();
                    car.setOwner(bean.getOwner());
                    car.setCertType(bean.getCertType());
                    car.setCertNo(bean.getCertNo());
                    car.setVehicleBindId(String.valueOf(bean.getVehicleBindId()));
                    car.setBindUserId(bean.getBindUserId());
                    // The headcount is one more than the listed passengers, so 2 passengers give
                    // 3, and a car without a passenger list gives 1.
                    car.setPersonNum((bean.getPersonList() == null ? 0 : bean.getPersonList().size())+1);
                    car.setPersonList(bean.getPersonList());

                    car.setLicensePlatesNum(bean.getLicenseNumber());
                    personRequest.getCarList().add(car);
                }

                // Date and slot are read from the adapters' selections only after the checks above
                // have passed.
                personRequest.setReservateDate(mDateadapter.getItem(mDateadapter.getSelectItem()).getDayTime());
                personRequest.setReservateFrom(timeAdapter.getItem(timeAdapter.getSelectItem()).getReservateFrom());
                personRequest.setReservateTo(timeAdapter.getItem(timeAdapter.getSelectItem()).getReservateTo());
                // Integer.valueOf throws if the user id text is not a whole number.
                personRequest.setUserId(Integer.valueOf(mUserInfo.getId()));

                // Passes the finished personRequest to the order info screen as a person order,
                // and this screen stays open underneath.
                ActivityManager.startOrderInfoActivity(this,0,OrderInfoActivity.ORDER_PERSON,false,personRequest);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are not checked, so a non-null result Intent alone lets each branch run.
        // Request 1 replaces the people list in both the request and its adapter.
        if(requestCode == 1 && data != null){
            PersonReservation personReservation = (PersonReservation) data.getSerializableExtra("person");
            if(personReservation != null){
                personRequest.setPersonList(personReservation.getPersonList());
                mUserAdapter.setData(personReservation.getPersonList());
            }
        }
        // The returned car list replaces the adapter's data as a whole, and then the whole list is
        // redrawn.
        if(requestCode == 2 && data != null){
            SubmitVenueBookingRequest bookingRequest = (SubmitVenueBookingRequest) data.getSerializableExtra("CarInfo");
            carAdapter.setData(bookingRequest.getMobAccompanyVehicleVOS());
            carAdapter.notifyDataSetChanged();
        }
        // The returned reservateDate holds a license number, not a date. It is set that way when
        // the per-car passenger editor is opened, and updateItem uses it to find the car.
        if(requestCode == 3 && data != null){
            PersonReservation personReservation = (PersonReservation) data.getSerializableExtra("person");
            if(personReservation != null){
                carAdapter.updateItem(personReservation.getReservateDate(),personReservation.getPersonList());
            }
        }
    }


    /**
     * Shows each person's name and "id number/phone" text, with a delete control on every row.
     */
    class UserListAdapter extends BaseRecyclerAdapter<PersonReservation.PersonListBean> {

        public UserListAdapter(Context context, List<PersonReservation.PersonListBean> data) {
            super(context, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.user_info_layout;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, final int position, final PersonReservation.PersonListBean item) {
            holder.getTextView(R.id.name_car).setText(item.getCertName());
            holder.getTextView(R.id.phone_number).setText(item.getCerNo()+"/"+item.getPersonPhoneNumber());
            View deleteView = holder.getView(R.id.delet_tv);
            // The tag stores the position at bind time. Removing an entry refreshes every row, so
            // the remaining rows get their shifted positions as tags again.
            deleteView.setTag(position);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int postion = (int)view.getTag();
                    getData().remove(postion);
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Time slot grid. selectItem starts at 0, so the first slot is highlighted until another one
     * is tapped.
     */
    class ReservationTimeAdapter extends BaseRecyclerAdapter<ReservationTime.HourTimeListBean> {

        public int selectItem = 0;
        private Context mContext;

        public ReservationTimeAdapter(Context context, List<ReservationTime.HourTimeListBean> data) {
            super(context, data);
            mContext = context;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.adapter_item_reservation_time;
        }

        /**
         * Stores the index without a bounds check and redraws every row, so the old highlight is
         * cleared.
         */
        public void setItemSelected(int position) {
            selectItem = position;
            notifyDataSetChanged();
        }

        public int getSelectItem() {
            return selectItem;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, ReservationTime.HourTimeListBean item) {
            TextView timeTv = holder.getTextView(R.id.time_tv);
            timeTv.setText(item.getReservateFrom()+"-"+item.getReservateTo());
            // A row is drawn as selected only when its position equals selectItem. An index of -1
            // highlights nothing.
            if (selectItem != -1 && selectItem == position) {
                timeTv.setBackgroundResource(R.drawable.time_selectd);
                timeTv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                timeTv.setBackgroundResource(R.drawable.time_normal_bg);
                timeTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
    }


    /**
     * Day grid, where each row shows month/day and weekday for one ReservationTime.
     */
    class CarReservationTimeAdapter extends BaseRecyclerAdapter<ReservationTime>{

        public int selectItem = 0;
        private Context mContext;
        public CarReservationTimeAdapter(Context context, List<ReservationTime> data) {
            super(context, data);
            mContext = context;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.car_res_item_layout;
        }

        public void setItemSelected(int position) {
            selectItem = position;
            notifyDataSetChanged();
        }

        public int getSelectItem() {
            return selectItem;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, ReservationTime item) {
            TextView resultTv = holder.getTextView(R.id.car_res_tv);
            TextView dateTv = holder.getTextView(R.id.car_date_tv);
            TextView weekTv = holder.getTextView(R.id.car_time_tv);
            // Both branches set an empty label, so status does not change this text.
            if (item.getStatus() == 1) {
                resultTv.setText("");
            } else {
                resultTv.setText("");
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // Calendar.MONTH counts from zero, so one is added. A dayTime in month 3 on day 5 is
            // shown as "3/5". If parsing fails, the date and weekday texts are not set and keep
            // whatever the reused row last showed.
            try {
                Calendar calendar=Calendar.getInstance();
                Date day = formatter.parse(item.getDayTime());
                calendar.setTime(day);
                dateTv.setText((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH));
                weekTv.setText(DateUtil.getWeekOfDate(mContext.getResources(),day));
            }catch (ParseException e){
                e.printStackTrace();
            }

            // The selected day gets the highlighted top and bottom backgrounds with white text.
            // Other days use the normal backgrounds, with the status label in the checked color.
            if (selectItem != -1 && selectItem == position) {
                holder.getView(R.id.top_layout).setBackgroundResource(R.drawable.car_res_selected_top);
                dateTv.setTextColor(mContext.getResources().getColor(R.color.white));
                weekTv.setTextColor(mContext.getResources().getColor(R.color.white));
                resultTv.setTextColor(mContext.getResources().getColor(R.color.white));
                resultTv.setBackgroundResource(R.drawable.car_res_selected_bottom);
            } else {
                holder.getView(R.id.top_layout).setBackgroundResource(R.drawable.car_res_select_top_normal);
                dateTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                weekTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                resultTv.setTextColor(mContext.getResources().getColor(R.color.checked_color));
                resultTv.setBackgroundResource(R.drawable.car_res_select_bottom_normal);
            }
        }
    }

    /**
     * Lists the accompanying cars with their plate, passenger count, delete control and passenger
     * editor launcher.
     */
    class CarListAdapter extends BaseRecyclerAdapter<SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean>{

        private Context mContext;
        public CarListAdapter(Context context, List<SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean> data) {
            super(context, data);
            mContext = context;
        }

        /**
         * Replaces the passenger list of the first car whose license number equals licenseNumber. Later
         * duplicates and unmatched numbers are left unchanged. licenseNumber must be non-null, since
         * equals is called on it.
         */
        private void updateItem(String licenseNumber,List<PersonReservation.PersonListBean> personList){
            for (int i=0;i<getData().size();i++){
                if(licenseNumber.equals(getItem(i).getLicenseNumber())){
                    getData().get(i).setPersonList(personList);
                    // Hands the index and the changed item to the base adapter's two-argument
                    // updateItem overload so that row is refreshed.
                    updateItem(i,getItem(i));
                    break;
                }
            }
        }


        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.car_list_layout;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, final int position, final SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean item) {
            holder.getTextView(R.id.car_number_tv).setText(item.getLicenseNumber());
            // With a passenger list the count is its size. Without one it is shown as 1.
            if (item.getPersonList()!=null){
                holder.getTextView(R.id.user_count_tv).setText(item.getPersonList().size()+"人");
            }else{
                holder.getTextView(R.id.user_count_tv).setText("1人");
            }
            View deleteView = holder.getView(R.id.delet_car_tv);
            // Same tag-based delete as the person list: the stored bind position is removed, then
            // every row is redrawn.
            deleteView.setTag(position);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int postion = (int)view.getTag();
                    getData().remove(postion);
                    notifyDataSetChanged();
                }
            });
            holder.getView(R.id.person_change_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the car's license number in reservateDate so the result under request 3
                    // can be matched back to this car. The car's current passengers go along as
                    // the starting list.
                    PersonReservation personReservation = new PersonReservation();
                    personReservation.setReservateDate(item.getLicenseNumber());
                    personReservation.setPersonList(item.getPersonList());
                    Intent intent = new Intent(mContext,ReservationUserActivity.class);
                    intent.putExtra("intent_person",personReservation);
                    intent.putExtra("type",3);
                    // Called on the enclosing activity, so the result arrives in its
                    // onActivityResult under code 3.
                    startActivityForResult(intent,3);
                }
            });
        }
    }

    /**
     * Adds spacing between cells laid out in four columns. The first column gets only a right
     * margin, the fourth only a left margin, and the middle two get both.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // The column is the position modulo 4. Position 6 gives column 2, a middle column with
            // margins on both sides.
            int column = parent.getChildLayoutPosition(view) % 4;
            if (column == 0) {   //每行第1个只留右边距
                outRect.right = space;
            } else if (column == 3) {    //每行第4个只留左边距
                outRect.left = space;
            } else {    //中间的左右都留边距
                outRect.right = space;
                outRect.left = space;
            }
        }
    }
}
