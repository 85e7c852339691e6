/*
 * Resets a forgotten password: a verification code is requested for the phone number, four fields
 * are filled in, and the finish button posts an UpdatePassWord. A shared text watcher keeps one
 * flag per field and enables the finish button only when all four hold, while a focus listener
 * shows a toast for the field just left. Requesting a code locks the code label and starts a
 * 60-second countdown driven by mHandler and timerRunable; a failed request or onDestroy cancels
 * it. On success the activity stack is handed to ActivityManager and LoginActivity is started
 * again.
 */
package com.belratro.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belratro.ActivityManager;
import com.belratro.R;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.model.MobVerification;
import com.belratro.ui.login.model.UpdatePassWord;
import com.belratro.util.StringUtil;
import com.belratro.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 找回密码界面
 */
public class PassWordLoseActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * These four flags gate the finish button. Each is written only by the text watcher, for the
     * field whose text changed.
     */
    private boolean isPhone;
    private boolean isVerificationCode;
    private boolean isPwd;
    private boolean isNewPwd;

    private EditText mPhoneEdt;
    private EditText mVerificationEdt;
    private EditText mPwdEdt;
    private EditText mPwdConfirmEdt;
    private TextView verificationTv;
    private Button mFinishBtn;
    private TextView mPhoneTitle;
    /**
     * Created with the activity, so timerRunable runs on the thread that built the screen; its
     * pending posts are cleared in onDestroy and on a failed code request.
     */
    private Handler mHandler = new Handler();
    /**
     * Seconds left on the code countdown; reset to 60 on each request and decremented before
     * display, so the first number shown is 59.
     */
    private int time = 60;

    /**
     * Validates only when a field loses focus, showing a toast for bad input; it never touches the
     * flags or the button, which the text watcher owns.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus){
                return;
            }//有焦点就直接可以返回了
            switch (v.getId()){
                case R.id.phone_edt:
                    String phoneTxt = mPhoneEdt.getText().toString();
                    if (TextUtils.isEmpty(phoneTxt) || !StringUtil.isMobilPhone(phoneTxt)){
                        ToastUtils.showLong(PassWordLoseActivity.this,"请输入正确的手机号");
                    }
                    break;
                // The minimum lengths used here, 4 for the code and 6 for the password, match the
                // text watcher's thresholds.
                case R.id.verification_edt:
                    String verificationCodeTxt = mVerificationEdt.getText().toString();
                    if (TextUtils.isEmpty(verificationCodeTxt) || verificationCodeTxt.length() < 4){
                        ToastUtils.showLong(PassWordLoseActivity.this,"请输入验证码");
                    }
                    break;
                case R.id.pwd_edt:
                    String pwdTxt = mPwdEdt.getText().toString();
                    if (TextUtils.isEmpty(pwdTxt) || pwdTxt.length() < 6){
                        ToastUtils.showLong(PassWordLoseActivity.this,"请输入密码");
                    }
                    break;
                case R.id.pwd_confirm_edt:
                    String pwdTxtOne = mPwdEdt.getText().toString();
                    String pwdTxtTwo = mPwdConfirmEdt.getText().toString();
                    // Compares against the password field's current text, so leaving the confirm
                    // field while the password is still empty reports the confirm field as
                    // missing.
                    if (TextUtils.isEmpty(pwdTxtOne) || TextUtils.isEmpty(pwdTxtTwo) ){
                        ToastUtils.showLong(PassWordLoseActivity.this,"请输入确认密码");
                    }else if (!pwdTxtTwo.equals(pwdTxtOne)){
                        ToastUtils.showLong(PassWordLoseActivity.this,"两次输入的密码不同");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One watcher serves all four fields and tells them apart by their text, so a change made
     * without focus (autofill, restored state) updates the flags too.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fields are told apart by reference: the Editable handed in is compared with each
            // field's own Editable, so two fields holding the same characters still each match
            // only their own branch.
            if (s == mPhoneEdt.getText()){
                //手机号的逻辑
                if (s.length() >= 11){
                    // At 11 characters or more the flag follows isMobilPhone; shorter text always
                    // clears it.
                    if (StringUtil.isMobilPhone(s.toString())){
                        isPhone = true;
                    }else{
                        isPhone = false;
                    }
                }else{
                    isPhone = false;
                }
            }else if (s == mVerificationEdt.getText()){
                //验证码输入 逻辑
                if (s.length() >= 4){
                    // Four or more characters count as a code; the content is not checked.
                    isVerificationCode = true;
                }else{
                    isVerificationCode = false;
                }
            }else if (s == mPwdEdt.getText()){
                //密码输入逻辑
                if(s.length() >= 6){
                    isPwd = true;
                }else{
                    isPwd = false;
                }
                // The confirm field must still match the edited password.
                isNewPwd = s.toString().equals(mPwdConfirmEdt.getText().toString());
            }else if (s == mPwdConfirmEdt.getText()){
                //两次密码逻辑
                if(s.length() >= 6){
                    // The confirm flag needs at least 6 characters and an exact match with a
                    // non-empty password. Example: password abc123 with confirm abc12 gives false
                    // on length; confirm abc123 gives true.
                    String pwdTxt = mPwdEdt.getText().toString();
                    if (!TextUtils.isEmpty(pwdTxt)){
                        if (pwdTxt.equals(s.toString())){
                            isNewPwd = true;
                        }else{
                            isNewPwd = false;
                        }
                    }else{
                        isNewPwd = false;
                    }
                }else{
                    isNewPwd = false;
                }
            }
            updateFinishBtn();
        }
    };

    /**
     * Skips work when the button is already enabled and all four flags hold; otherwise enables it
     * at full opacity or disables it at 0.6. The finish click handler does not re-check the flags,
     * so this enabled state is the only gate applied after the first edit.
     */
    private void updateFinishBtn() {
        boolean enable = mFinishBtn.isEnabled();
        if (isPhone && isNewPwd && isPwd && isVerificationCode && enable){
            return;
        }
        if (isPhone && isNewPwd && isPwd && isVerificationCode){
            mFinishBtn.setEnabled(true);
            mFinishBtn.setAlpha(1);
            return;
        }else{
            mFinishBtn.setEnabled(false);
            mFinishBtn.setAlpha(0.6f);
        }
    }

    /**
     * Each run decrements time, then shows it as two digits or, at zero, restores the label and
     * clears the selected state that blocks new requests; otherwise it reposts itself one second
     * later. Trace: time 10 shows 09, and time 1 becomes 0 and ends the loop, about 60 seconds
     * after the tap.
     */
    private Runnable timerRunable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <=0){
                verificationTv.setText(getString(R.string.get_verification_code));
                verificationTv.setSelected(false);
                return;
            }else if (time < 10){
                verificationTv.setText("0" + time);
            }else{
                verificationTv.setText(String.valueOf(time));
            }
            mHandler.postDelayed(timerRunable,1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable cannot update the label after the activity is
        // gone.
        mHandler.removeCallbacks(timerRunable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_lose);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topbar = findViewById(R.id.topbar);
        topbar.addLeftImageButton(R.mipmap.left_black_back, R.id.qmui_topbar_item_left_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        // The same finish_btn view is looked up again as mFinishBtn in initView.
        findViewById(R.id.finish_btn).setOnClickListener(this);
        verificationTv = findViewById(R.id.verification_tv);
        verificationTv.setOnClickListener(this);
        initView();
    }

    private void initView() {
        mPhoneTitle = findViewById(R.id.phone_title);
        mPhoneEdt = findViewById(R.id.phone_edt);
        mVerificationEdt = findViewById(R.id.verification_edt);
        mPwdEdt = findViewById(R.id.pwd_edt);
        mPwdConfirmEdt = findViewById(R.id.pwd_confirm_edt);
        mFinishBtn = findViewById(R.id.finish_btn);

        // All four fields share one watcher and one focus listener; both branch on which field
        // fired.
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
    public void onClick(View v) {
        switch (v.getId()){
            // Selected means a countdown is running, so taps are ignored until it ends or the
            // request fails.
            case R.id.verification_tv:
                //获取验证码
                if (verificationTv.isSelected()){
                    return;
                }
                String phoneTxt = mPhoneEdt.getText().toString();
                if (TextUtils.isEmpty(phoneTxt) || !StringUtil.isMobilPhone(phoneTxt)){
                    ToastUtils.showLong(PassWordLoseActivity.this,"请输入正确的手机号");
                }else{
                    verificationTv.setSelected(true);
                    // 每次获取都重新开始倒计时
                    time = 60;
                    // The countdown starts before the reply arrives; onError below cancels it.
                    mHandler.postDelayed(timerRunable,1000);
                    MobVerification mobVerification = new MobVerification();
                    mobVerification.setPhoneNumber(mPhoneEdt.getText().toString());
                    SystemApi.loginService().verificationcodesend(mobVerification)
                            .compose(RxHelper.<String>applySchedulers())
                            .subscribe(new RxSubscribe<String>(this) {
                                // Nothing happens on success; the running countdown keeps the
                                // label locked until it reaches zero.
                                @Override
                                protected void onSuccess(String s) {

                                }

                                @Override
                                protected void onError(String message) {
                                    Logger.e("error:"+message);
                                    // Cancels the pending tick and restores the label and selected
                                    // state, so a new code can be requested at once.
                                    mHandler.removeCallbacks(timerRunable);
                                    verificationTv.setText(getString(R.string.get_verification_code));
                                    verificationTv.setSelected(false);
                                    ToastUtils.showShort(PassWordLoseActivity.this,"获取验证码失败请重新获取");
                                }
                            });
                }
                break;
            case R.id.finish_btn:
                // The password is taken from the confirm field, which equals the password field
                // whenever the watcher has enabled the button.
                UpdatePassWord updatePassWord = new UpdatePassWord();
                updatePassWord.setPassword(mPwdConfirmEdt.getText().toString());
                // Long.valueOf throws NumberFormatException if the phone text is not a plain
                // decimal number; the watcher only enables the button after isMobilPhone has
                // accepted that text.
                updatePassWord.setPhoneNumber(Long.valueOf(mPhoneEdt.getText().toString()));
                updatePassWord.setVerificationCode(mVerificationEdt.getText().toString());
                SystemApi.loginService().updatePassword(updatePassWord).compose(RxHelper.<String>applySchedulers())
                        .subscribe(new RxSubscribe<String>(this, R.string.dialog_message_loading) {
                            @Override
                            protected void onSuccess(String s) {
                                // On success ActivityManager is asked to pop its activities and
                                // LoginActivity is started afresh; this activity does not call
                                // finish itself.
                                ActivityManager.getInstance().popAllActivitys();
                                PassWordLoseActivity.this.startActivity(new Intent(PassWordLoseActivity.this,LoginActivity.class));
                            }
                            @Override
                            protected void onError(String message) {
                                // A failed reset only shows the server message; the fields keep
                                // their text for another try.
                                ToastUtils.showShort(PassWordLoseActivity.this,message);
                            }
                        });
                break;
                default:
        }
    }
}
