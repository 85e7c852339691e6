/*
 * Shows the phone-and-password sign-in screen, or goes straight to the main screen when UserDao
 * already holds a user. Two text watchers keep one flag per field and fade the login button until
 * both are set. login() checks the permission flag and both field flags, then posts a
 * LoginRequest. A successful reply is saved through UserDao, read back, and its token handed to
 * SystemApi. If the stored user lacks userInfo, a second request fetches it and saves it into the
 * stored user; either path then opens the info-completion screen or MainActivity, chosen by
 * needComplInfo, and finishes this activity.
 */
package com.belratro.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belratro.ActivityManager;
import com.belratro.AppApplication;
import com.belratro.MainActivity;
import com.belratro.R;
import com.belratro.dao.UserDao;
import com.belratro.net.RxHelper;
import com.belratro.net.RxSubscribe;
import com.belratro.net.SystemApi;
import com.belratro.ui.login.model.LoginRequest;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.util.StringUtil;
import com.belratro.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener{

    private EditText phoneEdt;
    private EditText passwordEdt;
    private Button mLoginBtn;
    /**
     * True only while the phone field holds a number StringUtil.isMobilPhone accepts; read by
     * updateLoginBtn and login.
     */
    private boolean isPhoneEnable = false;
    /**
     * True while the password field is non-empty; a single character is enough.
     */
    private boolean isPwdEnable = false;
    /**
     * Starts false and is set only by the permission callbacks, so login stays blocked until
     * havePermission has fired.
     */
    private boolean isPermissionHave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Returning before setContentView leaves every view field null, so nothing below may run
        // on this path.
        if (UserDao.getInstance().hasLoginUser()) {//本地用户不为空就进主界面 不用再登录
            ActivityManager.startMainActivity(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        // Makes the status bar translucent over white, then switches to dark status-bar icons so
        // they stay visible on it.
        QMUIStatusBarHelper.translucent(LoginActivity.this, ContextCompat.getColor(LoginActivity.this, R.color.white));
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The button is never disabled here; updateLoginBtn only changes its alpha, so taps always
        // reach login().
        mLoginBtn = findViewById(R.id.login_btn);
        mLoginBtn.setOnClickListener(this);
        findViewById(R.id.register_tv).setOnClickListener(this);
        findViewById(R.id.pwd_lose).setOnClickListener(this);

        phoneEdt = findViewById(R.id.phone_edt);
        passwordEdt = findViewById(R.id.pwd_edt);
        // Starts the phone flag as true only for a valid number already in the field; the text
        // watcher below resets it on each edit.
        if (StringUtil.isMobilPhone(phoneEdt.getText().toString())){
            isPhoneEnable = true;
        }
        //监听的非空处理
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below 11 characters the flag is cleared; at 11 or more, a number isMobilPhone
                // accepts sets it, while a rejected one only shows a toast. For example, typing
                // the 11th digit of a valid number sets the flag and brings the button to full
                // opacity if a password is present.
                if (s.length() >= 11){
                    if(!StringUtil.isMobilPhone(s.toString())){
                        ToastUtils.showLong(LoginActivity.this,"请输入正确的手机号");
                    }else{
                        isPhoneEnable = true;
                    }
                }else{
                    isPhoneEnable = false;
                }
                updateLoginBtn();
            }
        });
        passwordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty password sets the flag; no length or content rule is applied.
                if (s.length() >= 1){
                    isPwdEnable = true;
                }else{
                    isPwdEnable = false;
                }
                updateLoginBtn();
            }
        });

        // Asked once at startup so the flag is normally set before the first tap; login() asks
        // again if it is still false.
        requestPermission();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_tv:
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                break;
            case R.id.pwd_lose:
                startActivity(new Intent(LoginActivity.this,PassWordLoseActivity.class));
                break;
            case R.id.login_btn:
                login();
                break;
                default:
        }
    }

    /**
     * 按钮是否可以点击
     */
    private void updateLoginBtn() {
        // Full opacity only when both flags hold, otherwise 0.6. Only the look changes, so login()
        // repeats the checks itself.
        if(isPhoneEnable && isPwdEnable){
            mLoginBtn.setAlpha(1);
        }else{
            mLoginBtn.setAlpha(0.6f);
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Without the permission flag the request is made again and this tap does nothing more;
        // the user has to tap again once it is granted.
        if(!isPermissionHave){
            requestPermission();
            return;
        }
        if(!isPhoneEnable){
            ToastUtils.showShort(this,"请输入账号");
            return;
        }
        if(!isPwdEnable){
            ToastUtils.showShort(this,"请输入密码");
            return;
        }
        // Field text goes into the request as typed, without trimming.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.password = passwordEdt.getText().toString();
        loginRequest.phoneNumber = phoneEdt.getText().toString();
        // RxHelper.applySchedulers is composed in before subscribing; the subscriber receives this
        // activity and the dialog_message_loading string, and the two callbacks below receive the
        // result or an error message.
        SystemApi.loginService().login(loginRequest).compose(RxHelper.<LoginResponse>applySchedulers())
                .subscribe(new RxSubscribe<LoginResponse>(this, R.string.dialog_message_loading) {
                    @Override
                    protected void onSuccess(final LoginResponse loginResponse) {
                        // A null body ends the flow silently: nothing is saved and the screen
                        // stays open.
                        if (loginResponse == null) {
                            return;
                        }
                        // The saved user is read back from UserDao and that copy is checked, so a
                        // save that did not persist shows a toast instead of moving on.
                        UserDao.getInstance().saveUser(loginResponse);
                        LoginResponse user= UserDao.getInstance().getLoginUser();
                        if (user == null){   //保存完成后再读取一次
                            ToastUtils.showLong(LoginActivity.this,"操作异常，请重新登录");
                            return;
                        }
                        // The token comes from the network reply, not the stored copy, and is set
                        // before either branch runs.
                        SystemApi.setUserToken(loginResponse.token);
                        if(user.userInfo == null){  //没有就去网络取
                            // A SportTypeRequest is reused only to carry the stored userId to
                            // getUserInfo.
                            SportTypeRequest request = new SportTypeRequest();
                            request.userId = user.userId;
                            SystemApi.userApiServer().getUserInfo(
                                    request
                            ).compose(RxHelper.<UserInfo>applySchedulers())
                                    .subscribe(new RxSubscribe<UserInfo>(AppApplication.getContext()) {
                                        @Override
                                        protected void onSuccess(UserInfo userInfoResponse) {
                                            if (userInfoResponse != null){
                                                // The stored user is re-read here, and the fetched
                                                // info is attached and saved back, so the stored
                                                // record gains userInfo before navigation.
                                                LoginResponse user = UserDao.getInstance().getLoginUser();
                                                user.userInfo = userInfoResponse;
                                                UserDao.getInstance().saveUser(user);
                                                // needComplInfo equal to 1 opens the completion
                                                // screen with argument 0; any other value goes to
                                                // MainActivity. A null info reply shows a toast and
                                                // keeps this screen.
                                                if(loginResponse.needComplInfo == 1){
                                                    ActivityManager.startConfirmUserInfoActivity(LoginActivity.this,0);
                                                    finish();
                                                    //完善信息界面
                                                }else{
                                                    SystemApi.setUserToken(loginResponse.token);
                                                    startActivity(new Intent(LoginActivity.this,MainActivity.class));
                                                    finish();
                                                }
                                            }else {
                                                ToastUtils.showLong(LoginActivity.this,"操作异常，请重新登录");
                                            }
                                        }

                                        @Override
                                        protected void onError(String message) {
                                            // Errors from the user-info call only show the
                                            // message; the login data saved earlier stays in
                                            // UserDao.
                                            ToastUtils.showLong(LoginActivity.this,message);
                                        }
                                    });
                        }else {            //有用户信息的话就不用更新本地了
                            SystemApi.setUserToken(loginResponse.token);
                            // Same routing as the fetch branch, without another save.
                            if(loginResponse.needComplInfo == 1){
                                ActivityManager.startConfirmUserInfoActivity(LoginActivity.this,0);
                                finish();
                                //完善信息界面
                            }else{
                                startActivity(new Intent(LoginActivity.this,MainActivity.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        // Login errors only show the message; nothing is saved.
                        ToastUtils.showLong(LoginActivity.this,message);
                    }
                });
    }

    /**
     * 权限
     */
    private void requestPermission(){
        // Asks PermissonUtil for INTERNET and ACCESS_WIFI_STATE; the outcome is kept only in
        // isPermissionHave, which the two callbacks set to true or false.
        PermissonUtil.checkPermission(this, new PermissionListener() {
            @Override
            public void havePermission() {
                isPermissionHave = true;
            }

            @Override
            public void requestPermissionFail() {
                isPermissionHave = false;
            }
        }, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE);
    }

}
