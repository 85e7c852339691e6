/*
 * Lets the logged-in user bind a vehicle by entering a plate number, an owner name and an ID
 * number, then posts them to the server and returns the bound vehicle to the caller. Text watchers
 * on the plate and name fields keep validity flags, and updateBtn turns those flags into the save
 * button's alpha. The save click checks the same flags again before it builds a CarBind, so the
 * alpha is only a visual hint and does not block the click. On success the activity finishes with
 * result code 2 and the CarInfo extra.
 */
package com.belratro.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.order.model.OrderDetails;
import com.belratro.ui.user.model.CarBind;
import com.belratro.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 车辆绑定
 */
public class CarBindActivity extends AppCompatActivity {

    private EditText mCarNumberEdt;
    private Button mSaveBtn;
    private EditText userNameEdt;
    private EditText mUserIdEdt;
    /**
     * Intent extra key whose int value only changes the title: 0, or no extra at all, shows the
     * bind title, and any other value shows the add-vehicle title.
     */
    public final static String REQUESTTYPE = "codType";

    private int requestType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_bind);
        QMUIStatusBarHelper.translucent(this);
        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.left_white_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CarBindActivity.this.finish();
                    }
                });

        requestType = getIntent().getIntExtra(REQUESTTYPE,0);
        String title = (requestType == 0)?"车辆绑定":"新增车辆";
        topBar.setTitle(title).setTextColor(ContextCompat.getColor(CarBindActivity.this, R.color.white));
        initView();
    }

    private void initView() {
        mCarNumberEdt =  findViewById(R.id.car_number_edt);
        mSaveBtn = findViewById(R.id.save_btn);
        userNameEdt = findViewById(R.id.user_name_edt);
        mUserIdEdt = findViewById(R.id.user_id_edt);

        mCarNumberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and re-checks the whole text, so the flag follows the
                // current contents and not just the last keystroke.
                if(isCarNo(editable.toString())) {
                    carNumber = true;
                }else  {
                    carNumber = false;
                }
                updateBtn();
            }
        });

        userNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text counts, even a single space.
                if(editable.length() > 0) {
                    userName = true;
                }else  {
                    userName = false;
                }
                updateBtn();
            }
        });



        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are checked again because the alpha does not disable the button; with
                // both fields invalid, only the plate message shows.
                if(!carNumber) {
                    ToastUtils.showLong(CarBindActivity.this,"车牌号错误");
                    return;
                }

                if(!userName) {
                    ToastUtils.showLong(CarBindActivity.this,"请输入所有人姓名");
                    return;
                }
                final CarBind carBind = new CarBind();
                carBind.setBindUserId(UserDao.getInstance().getLoginUser().userId + "");
                carBind.setLicenseNumber(mCarNumberEdt.getText().toString());
                // Certificate type is fixed at 1, and the number from mUserIdEdt is sent as typed,
                // with no format check in this class.
                carBind.setCertType(1);
                carBind.setCertNo(mUserIdEdt.getText().toString());
                carBind.setOwner(userNameEdt.getText().toString());

                SystemApi.userApiServer().vehicleBinding(carBind)
                        .compose(RxHelper.applySchedulers())
                        .subscribe(new RxSubscribe<OrderDetails.CarListBean>(getBaseContext()) {
                            @Override
                            protected void onSuccess(OrderDetails.CarListBean boundCar) {
                                ToastUtils.showLong(CarBindActivity.this,"绑定成功");

                                // Copies the server id onto the local CarBind; on a null response
                                // the caller still gets the object, just without that id.
                                if(boundCar != null) {
                                    carBind.setId(boundCar.getVehicleBindId());

                                }

                                    Intent inten = new Intent();
                                    inten.putExtra("CarInfo",carBind);
                                    // CarStatusActivity reloads its list on result code 2;
                                    // setResult must come before finish for the result to reach
                                    // the caller.
                                    CarBindActivity.this.setResult(2,inten);
                                    finish();

                            }

                            @Override
                            protected void onError(String error) {
                                ToastUtils.showLong(CarBindActivity.this,error);
                            }
                        });
            }
        });
    }

    private boolean carNumber;
    private boolean userName;
    private boolean userId;
    /**
     * Remembers the alpha last set, so setAlpha runs only when the state flips and not on every
     * keystroke.
     */
    private boolean saveBtnOpaque = false;

    /**
     * Full opacity needs all three flags; otherwise the button drops to 0.6 alpha, but only if it
     * was last set opaque.
     */
    private void updateBtn() {
        if(carNumber&& userId&&userName) {
            if(!saveBtnOpaque) {
                saveBtnOpaque = true;
                mSaveBtn.setAlpha(1.0f);
            }
        } else if(saveBtnOpaque){
            saveBtnOpaque = false;
            mSaveBtn.setAlpha(0.6f);
        }
    }


    /**
     * Needs a full match of exactly seven characters: a listed character or capital letter, a
     * capital letter, four letters or digits, then a letter, digit or listed suffix character. The
     * lookahead before each middle character rejects four capitals in a row from there. "京A12345"
     * passes, while "京AABCD1" fails because the lookahead at the third character sees "ABCD".
     * Lowercase input fails, and the pattern is compiled again on each call.
     */
    public static boolean isCarNo(String carNo) {
        String regex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}(?:(?![A-Z]{4})[A-Z0-9]){4}[A-Z0-9挂学警港澳]{1}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(carNo);
        return matcher.matches() ? true : false;
    }
}
