/*
 * Lets the user pick vehicles, and the accompanying people for each vehicle, for a booking request
 * that is either passed in or created empty. onCreate puts the request's vehicle list into the
 * adapter, then fetches the user's bound vehicles and merges them in. Tapping a row's add action
 * opens a popup whose confirm callback writes the chosen people back into that row, and a newly
 * bound vehicle comes back through onActivityResult. Saving keeps only the selected vehicles and
 * then either returns them as the result or opens the order info screen.
 */
package com.belratro.ui.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.order.OrderInfoActivity;
import com.belratro.ui.reservation.adapter.CarListAdapter;
import com.belratro.ui.reservation.model.PersonReservation;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;
import com.belratro.ui.user.CarBindActivity;
import com.belratro.ui.user.model.CarBind;
import com.belratro.widget.CarUserPopupWindow;
import com.belratro.widget.SimpleDividerItemDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class CarInfoEditActivity extends AppCompatActivity implements View.OnClickListener {
    private QMUITopBar mTopBar;
    private RecyclerView mRescyclerView;
    private CarListAdapter adapter;
    private SubmitVenueBookingRequest request;
    private CarUserPopupWindow mPopWindow;

    /**
     * Adapter position of the row whose people are being edited; showPop's callback writes back to
     * this position.
     */
    private int selectItem;
    /**
     * Row bean handed to the popup as its starting selection.
     */
    private SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean mSelectCarBind;
    public static final String CAR_TYPE="car_type";
    /**
     * Read from the CAR_TYPE extra. 1 means the screen returns its selection to the caller and
     * re-marks vehicles already in the passed request; any other value continues to the order info
     * screen.
     */
    private int type;
    /**
     * Read from the needPay extra and passed on as the second argument of startOrderInfoActivity
     * when saving.
     */
    private int noNeedPay;
    private View rootView;
    private Button pushBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info_edite);
        QMUIStatusBarHelper.translucent(this);
        mRescyclerView = findViewById(R.id.car_list_rc);
        // Vertical scrolling and nested scrolling are switched off, so the list does not scroll by
        // itself.
        mRescyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRescyclerView.setNestedScrollingEnabled(false);
        mRescyclerView.setHasTransientState(true);
        mRescyclerView.setFocusable(false);
        mRescyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        rootView=findViewById(R.id.content_layout);
        findViewById(R.id.add_car_tv).setOnClickListener(this);
        noNeedPay=getIntent().getIntExtra("needPay", 0);

        type= getIntent().getIntExtra(CAR_TYPE, 0);
        pushBtn = findViewById(R.id.save_btn);

        pushBtn.setOnClickListener(this);
        mTopBar = findViewById(R.id.topbar);
        mTopBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back).
                setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        mTopBar.setTitle("车辆信息").setTextColor(ContextCompat.getColor(this, R.color.white));
        if (type == 1) {
            pushBtn.setText("确定");
        }
        // A missing booking extra gives an empty request. A null vehicle list is replaced, so the
        // adapter and the later add calls always get a list.
        request = (SubmitVenueBookingRequest) getIntent().getSerializableExtra("booking");
        if(request==null){
            request=new SubmitVenueBookingRequest();
        }
        if(request.getMobAccompanyVehicleVOS()==null){
            request.setMobAccompanyVehicleVOS(new ArrayList<>());
        }
        adapter = new CarListAdapter(this, request.getMobAccompanyVehicleVOS());
        // The adapter's add action records the row and opens the people popup for it.
        adapter.setListener(new CarListAdapter.onAddClickListener() {
            @Override
            public void onItemAdd(SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean bean, int position) {
                selectItem = position;
                mSelectCarBind = adapter.getItem(selectItem);
                showPop();
            }
        });
        mRescyclerView.setAdapter(adapter);

        // Fetches the vehicles bound to the logged-in user; onError does nothing, so a failed
        // fetch leaves only the passed-in vehicles.
        SportTypeRequest sportTypeRequest = new SportTypeRequest();
        sportTypeRequest.userId = UserDao.getInstance().getLoginUser().userId;
        SystemApi.userApiServer().queryBindVehicleInfo(sportTypeRequest)
                .compose(RxHelper.applySchedulers())
                .subscribe(new RxSubscribe<List<CarBind>>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(List<CarBind> data) {
                        // Merges by vehicleBindId. With type 1 and a request holding bind id 7,
                        // bound vehicle 7 marks that entry selected and is not added again, while
                        // bound vehicle 9 is appended. With other types nothing is matched, so
                        // every bound vehicle is appended.
                        for(int i=0;i<data.size();i++){
                            boolean isSelected=false;
                            CarBind bean=data.get(i);
                            if(type==1){
                                for(int j=0;j<request.getMobAccompanyVehicleVOS().size();j++){
                                    SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean beanChild=request.getMobAccompanyVehicleVOS().get(j);
                                    if(beanChild.getVehicleBindId()==bean.getId()){
                                        isSelected=true;
                                        beanChild.setItemSelected(true);
                                        break;
                                    }
                                }
                            }
                            if(!isSelected) {
                                SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean vehicleBean = new SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean();
                                vehicleBean.setLicenseNumber(bean.getLicenseNumber());
                                vehicleBean.setBindUserId(bean.getBindUserId());
                                vehicleBean.setVehicleBindId(bean.getId());
                                vehicleBean.setCertNo(bean.getCertNo());
                                vehicleBean.setCertType(bean.getCertType());
                                vehicleBean.setOwner(bean.getOwner());
                                vehicleBean.setPersonList(new ArrayList<>());
                                // A new entry starts with one person built from the owner's
                                // certificate data and the logged-in user's phone number, which
                                // the concatenation turns into a string.
                                PersonReservation.PersonListBean personListBean = new PersonReservation.PersonListBean();
                                personListBean.setCerNo(bean.getCertNo());
                                personListBean.setCertType(bean.getCertType());
                                personListBean.setCertName(bean.getOwner());
                                personListBean.setPersonPhoneNumber(UserDao.getInstance().getLoginUser().userInfo.getPhoneNumber() + "");
                                vehicleBean.getPersonList().add(personListBean);
                                request.getMobAccompanyVehicleVOS().add(vehicleBean);
                            }
                        }
                        // Refreshes the adapter once, after the whole merge.
                        adapter.setData(request.getMobAccompanyVehicleVOS());
                    }

                    @Override
                    protected void onError(String message) {
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the vehicle binding screen started by add_car_tv. Its result
        // becomes a new row that holds only the licence and bind ids and has an empty person list.
        if (requestCode == 2 && data != null) {
            CarBind bean = (CarBind) data.getSerializableExtra("CarInfo");
            if (bean != null) {
                SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean vehicleBean = new  SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean();
                vehicleBean.setLicenseNumber(bean.getLicenseNumber());
                vehicleBean.setBindUserId(bean.getBindUserId());
                vehicleBean.setVehicleBindId(bean.getId());
                vehicleBean.setPersonList(new ArrayList<>());
                request.getMobAccompanyVehicleVOS().add(vehicleBean);
                adapter.setData(request.getMobAccompanyVehicleVOS());
            }
        } else if (data != null) {
          SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean  bean = (SubmitVenueBookingRequest.MobAccompanyVehicleVOSBean) data.getSerializableExtra("person");
            if (mPopWindow != null) {
                mPopWindow.setSelectCarBind(bean);
            }
        }
    }


    /**
     * Each call builds a new popup for mSelectCarBind. Its confirm button dismisses it, copies the
     * popup's person list into the row at selectItem, and refreshes only that row.
     */
    private void showPop() {
        mPopWindow = new CarUserPopupWindow(this, mSelectCarBind, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                adapter.getData().get(selectItem).setPersonList(mPopWindow.getSelectCarBind().getPersonList());
                adapter.notifyItemChanged(selectItem);
            }
        });
        // Anchored below the top bar with an 80 pixel x offset.
        mPopWindow.showAsDropDown(mTopBar, 80, 0, 0);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                // The request's vehicle list is rebuilt from only the selected adapter rows, so
                // unselected bound vehicles are left out.
                request.setMobAccompanyVehicleVOS(new ArrayList<>());
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isItemSelected()) {
                        request.getMobAccompanyVehicleVOS().add(adapter.getData().get(i));
                    }
                }
                // Type 1 returns the request under CarInfo with result code 1, the type value.
                // Otherwise the order info screen opens as a venue order with the request.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("CarInfo", request);
                    setResult(type, intent);
                    finish();
                }else{
                    ActivityManager.startOrderInfoActivity(this,noNeedPay, OrderInfoActivity.ORDER_VENUE, request);
                    finish();
                }

                break;

            case R.id.add_car_tv:
                Intent intent = new Intent(this, CarBindActivity.class);
                // codType 2 is passed to the binding screen, and its result comes back with
                // request code 2.
                intent.putExtra("codType", 2);
                startActivityForResult(intent, 2);
                break;
        }
    }
}
