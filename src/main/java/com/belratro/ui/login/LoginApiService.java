/*
 * Declares the Retrofit endpoints for sign-in, registration, password reset, sending and checking
 * verification codes, code sign-in and profile completion. Each is a POST whose argument is sent
 * as the request body and whose reply arrives as an RxJava Observable of a BaseModel wrapper.
 */
package com.belratro.ui.login;

import com.belratro.net.model.BaseModel;
import com.belratro.ui.login.model.LoginRequest;
import com.belratro.ui.login.model.LoginResponse;
import com.belratro.ui.login.model.MobVerification;
import com.belratro.ui.login.model.RegisterRequest;
import com.belratro.ui.login.model.UpdatePassWord;
import com.belratro.ui.login.model.UpdateUserInfoRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *登录注册相关接口服务
 */
public interface LoginApiService {

    /**
     * Replies with LoginResponse, the same type as verificationcodelogin below; the other calls
     * reply with a String.
     */
    @POST("mobuser/login")
    public Observable<BaseModel<LoginResponse>> login(
            @Body LoginRequest body
    );

    @POST("mobuser/register")
    public Observable<BaseModel<String>> register(
            @Body RegisterRequest body
    );

    /**
     * Takes phone, verification code and new password in UpdatePassWord, as PassWordLoseActivity
     * fills it.
     */
    @POST("mobuser/findPassword")
    public Observable<BaseModel<String>> updatePassword(
            @Body UpdatePassWord body
    );

    /**
     * 发送手机验证码
     */
    @POST("mobsms/verificationcodesend")
    public Observable<BaseModel<String>> verificationcodesend(
            @Body MobVerification body
    );

    /**
     * 完善用户资料
     */
    @POST("mobuser/updateUserInfo")
    public Observable<BaseModel<String>> updateUserInfo(
            @Body UpdateUserInfoRequest body
    );

    /**
     * 校验手机验证码
     */
    @POST("mobsms/verificationcodeverify")
    public Observable<BaseModel<String>> verificationcodeverify(
            @Body MobVerification body //共享同一个bean类
    );

    /**
     * 验证码登录
     */
    @POST("mobuser/verificationcodelogin")
    public Observable<BaseModel<LoginResponse>> verificationcodelogin(
            @Body MobVerification body
    );
}
