/*
 * Runs a phone-number sign-up screen. Four text fields feed one shared watcher that sets one
 * validity flag per field, and updateNextBtn enables the next button only when all four flags
 * hold. Tapping the code label asks the server for a verification code and starts a 60-second
 * countdown on the Handler; the label's selected state locks out repeat requests while the
 * countdown runs. When a field loses focus and its content is too short or malformed, a toast is
 * shown. The next button registers, then logs in with the same phone and password, stores the user
 * and token, and opens the user-info screen.
 */
package com.belratro.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.model.LoginRequest;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.login.model.MobVerification;
import com.belratro.ui.login.model.RegisterRequest;
import com.belratro.util.StringUtil;
import com.belratro.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mPhoneTitle;
    private EditText mPhoneEdt;
    private EditText mVerificationEdt;
    private TextView mVerificationTv;
    private EditText mPwdEdt;
    private EditText mPwdConfirmEdt;
    private Button mNextBtn;
    private ImageView mBackImg;

    /**
     * Points to the same view as mVerificationTv, since both are looked up by
     * R.id.verification_tv; the countdown and the click handling use this reference.
     */
    private TextView verificationTv;
    /**
     * Built while the activity is constructed, so it posts to the main thread and its runnables
     * may touch views; onDestroy removes any pending tick.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left in the countdown; reset to 60 on each accepted code request and lowered by one
     * on each tick.
     */
    private int time = 60;

    /**
     * Validity flags, one per field. Only mTextWatcher writes them and updateNextBtn reads them;
     * all start false.
     */
    private boolean isPhone;
    private boolean isVerificationCode;
    private boolean isPwd;
    private boolean isNewPwd;

    /**
     * Each run decrements first, so after a tap shows "60" the label reads 59, 58 and so on, one
     * per second. Values under 10 are zero-padded (9 shows "09"). At 0 the label gets its prompt
     * text back and is deselected, and no further tick is posted.
     */
    private Runnable timerRunable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                verificationTv.setText(getString(R.string.get_verification_code));
                verificationTv.setSelected(false);
                return;
            }
            if (time < 10) {
                verificationTv.setText("0" + time);
            } else {
                verificationTv.setText(String.valueOf(time));
            }
            // The countdown goes on only through this self-repost; removing the callback stops it.
            mHandler.postDelayed(timerRunable, 1000);
        }
    };
    /**
     * Checks a field only when it loses focus, so the user is warned after leaving a field, not
     * while typing. It never changes the flags or the button.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                return;
            }
            switch (view.getId()) {
                case R.id.phone_edt:
                    String phone = mPhoneEdt.getText().toString();
                    if ((TextUtils.isEmpty(phone) || !StringUtil.isMobilPhone(phone))) {
                        ToastUtils.showLong(RegisterActivity.this, R.string.phone_number_error);
                    }
                    break;
                case R.id.verification_edt:
                    String code = mVerificationEdt.getText().toString();
                    // Uses the same 4-character minimum that the watcher uses for
                    // isVerificationCode.
                    if ((TextUtils.isEmpty(code) || code.length() < 4)) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入验证码");
                    }
                    break;
                case R.id.pwd_edt:
                    String pwd = mPwdEdt.getText().toString();
                    // Uses the same 6-character minimum that the watcher uses for isPwd.
                    if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入密码");
                    }
                    break;
                case R.id.pwd_confirm_edt:
                    String pwd1 = mPwdEdt.getText().toString();
                    String pwd2 = mPwdConfirmEdt.getText().toString();
                    // A toast appears if either field is empty; the two are compared only once
                    // both have text.
                    if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入确认密码");
                    } else {
                        if (!pwd2.equals(pwd1)) {
                            ToastUtils.showLong(RegisterActivity.this, "两次输入的密码不同");
                        }
                    }
                    break;
            }
        }
    };
    /**
     * One watcher is shared by all four fields. afterTextChanged does not say which field changed,
     * so the field whose text it is is taken as the source, with or without focus.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable == mPhoneEdt.getText()) {
                // Input shorter than 11 characters is rejected without calling
                // StringUtil.isMobilPhone; only longer input gets the format check.
                if (editable.length() >= 11) {
                    if (StringUtil.isMobilPhone(editable.toString())) {
                        isPhone = true;
                    } else {
                        isPhone = false;
                    }
                } else {
                    isPhone = false;
                }
            } else if (editable == mVerificationEdt.getText()) {
                if (editable.length() >= 4) {
                    isVerificationCode = true;
                } else {
                    isVerificationCode = false;
                }
            } else if (editable == mPwdEdt.getText()) {
                if (editable.length() >= 6) {
                    isPwd = true;
                } else {
                    isPwd = false;
                }
                // The confirm field must still match the edited password.
                isNewPwd = editable.toString().equals(mPwdConfirmEdt.getText().toString());
            } else if (editable == mPwdConfirmEdt.getText()) {
                // The confirm field counts only at 6 or more characters and only when it equals a
                // non-empty password field.
                if (editable.length() >= 6) {
                    String pwd1 = mPwdEdt.getText().toString();
                    if (!TextUtils.isEmpty(pwd1) && pwd1.equals(editable.toString())) {
                        isNewPwd = true;
                    } else {
                        isNewPwd = false;
                    }
                } else {
                    isNewPwd = false;
                }
            }
            // Runs after every edit to any field, so the button always follows the current flags.
            updateNextBtn();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar mTopbar = findViewById(R.id.topbar);
        mTopbar.addLeftImageButton(R.mipmap.left_black_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Clicks on the next button and on the code label both go to onClick.
        findViewById(R.id.next_btn).setOnClickListener(this);
        verificationTv = findViewById(R.id.verification_tv);
        verificationTv.setOnClickListener(this);
        // Called after setContentView so that findViewById can resolve the layout's views.
        initView();
    }


    private void initView() {
        mPhoneTitle = findViewById(R.id.phone_title);
        mPhoneEdt = findViewById(R.id.phone_edt);
        mVerificationEdt = findViewById(R.id.verification_edt);
        mVerificationTv = findViewById(R.id.verification_tv);
        mPwdEdt = findViewById(R.id.pwd_edt);
        mPwdConfirmEdt = findViewById(R.id.pwd_confirm_edt);
        mNextBtn = findViewById(R.id.next_btn);
        // Each field shares one watcher and one focus listener, and both dispatch on which field
        // they were given.
        mPhoneEdt.addTextChangedListener(mTextWatcher);
        mVerificationEdt.addTextChangedListener(mTextWatcher);
        mPwdEdt.addTextChangedListener(mTextWatcher);
        mPwdConfirmEdt.addTextChangedListener(mTextWatcher);
        mPhoneEdt.setOnFocusChangeListener(onFocusChangeListener);
        mVerificationEdt.setOnFocusChangeListener(onFocusChangeListener);
        mPwdEdt.setOnFocusChangeListener(onFocusChangeListener);
        mPwdConfirmEdt.setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending countdown tick so the runnable does not touch views after destruction.
        mHandler.removeCallbacks(timerRunable);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                regist();
                break;
            case R.id.verification_tv:
                // A selected label means a countdown is running, so the tap is ignored.
                if (verificationTv.isSelected()) {
                    return;
                }
                String phone = mPhoneEdt.getText().toString();
                if (TextUtils.isEmpty(phone) || !StringUtil.isMobilPhone(phone)) {
                    ToastUtils.showLong(RegisterActivity.this, R.string.phone_number_error);
                    return;
                }
                // The lock and the countdown start before the request is sent, so a second tap
                // during the network call is already ignored.
                verificationTv.setSelected(true);
                time = 60;
                verificationTv.setText(String.valueOf(time));
                mHandler.postDelayed(timerRunable, 1000);
                MobVerification mobVerification = new MobVerification();
                mobVerification.setPhoneNumber(mPhoneEdt.getText().toString());
                SystemApi.loginService().verificationcodesend(mobVerification).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<String>(this, R.string.dialog_message_loading) {
                    // On success the countdown simply keeps running until it ends by itself.
                    @Override
                    protected void onSuccess(String o) {

                    }

                    @Override
                    protected void onError(String message) {
                        // Stops the countdown and unlocks the label so the user can ask for a code
                        // again.
                        Logger.e("error:" + message);
                        mHandler.removeCallbacks(timerRunable);
                        verificationTv.setText(getString(R.string.get_verification_code));
                        verificationTv.setSelected(false);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The first check returns early, leaving the button as it is, when it is already enabled and
     * all flags hold. Otherwise the button is enabled at full opacity when every flag holds, or
     * disabled and dimmed to 0.6.
     */
    private void updateNextBtn() {
        boolean enable = mNextBtn.isEnabled();
        if (isPhone && isNewPwd && isPwd && isVerificationCode && enable) {
            return;
        }
        if (isPhone && isNewPwd && isPwd && isVerificationCode) {
            mNextBtn.setEnabled(true);
            mNextBtn.setAlpha(1.0f);
        } else {
            mNextBtn.setEnabled(false);
            mNextBtn.setAlpha(0.6f);
        }
    }

    /**
     * Sends the phone number parsed as a Long, the confirm field as the password, and the code. On
     * success it logs in with the same values; on failure it only shows the server's message.
     */
    private void regist() {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setPassword(mPwdConfirmEdt.getText().toString());
        // Long.valueOf throws NumberFormatException for text that is not a decimal number.
        registerRequest.setPhoneNumber(Long.valueOf(mPhoneEdt.getText().toString()));
        registerRequest.setVerificationCode(mVerificationEdt.getText().toString());
        SystemApi.loginService().register(registerRequest).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<String>(this, R.string.dialog_message_loading) {
            @Override
            protected void onSuccess(String o) {
                // Logs in straight after registering, using the confirm-field text, which the
                // button rules require to equal the password field.
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.password = mPwdConfirmEdt.getText().toString();
                loginRequest.phoneNumber = mPhoneEdt.getText().toString();
                SystemApi.loginService().login(loginRequest).compose(RxHelper.applySchedulers()).subscribe(new RxSubscribe<LoginResponse>(RegisterActivity.this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(LoginResponse loginResponse) {
                        if (loginResponse == null) {
                            return;
                        }
                        // The stored user is read back, and a null result stops here with a toast
                        // instead of continuing.
                        UserDao.getInstance().saveUser(loginResponse);
                        if (UserDao.getInstance().getLoginUser() == null) {
                            ToastUtils.showLong(RegisterActivity.this, "操作异常，请重新登录");
                            return;
                        }
                        // The token goes to SystemApi and the next screen opens with argument 0
                        // only after the user is stored; finish then closes this screen.
                        SystemApi.setUserToken(loginResponse.token);
                        ActivityManager.startConfirmUserInfoActivity(RegisterActivity.this, 0);
                        finish();
                    }

                    @Override
                    protected void onError(String message) {
                        verificationTv.setText(getString(R.string.get_verification_code));
                        verificationTv.setSelected(false);
                        mHandler.removeCallbacks(timerRunable);
                        ToastUtils.showLong(RegisterActivity.this, message);
                    }
                });
            }

            @Override
            protected void onError(String message) {
                ToastUtils.showLong(RegisterActivity.this, message);
            }
        });
    }
}
