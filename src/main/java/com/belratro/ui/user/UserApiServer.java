/*
 * Declares the HTTP endpoints of the user area as a Retrofit interface. Every method is a POST to
 * a path relative to the service's base URL and returns an RxJava Observable of BaseModel wrapping
 * the payload type. Callers in this document get the service through SystemApi.userApiServer(),
 * compose RxHelper.applySchedulers() and subscribe with an RxSubscribe typed to that payload. Most
 * methods send a model object as the JSON request body; the two multipart methods send a file part
 * together with a userId text part.
 */
package com.belratro.ui.user;

import com.belratro.net.model.BaseModel;
import com.belratro.ui.order.model.AliPayResponse;
import com.belratro.ui.order.model.OrderDetails;
import com.belratro.ui.reservation.model.SportTypeRequest;
import com.belratro.ui.user.model.Balance;
import com.belratro.ui.user.model.CarBind;
import com.belratro.ui.user.model.ContactsPerson;
import com.belratro.ui.user.model.HeaderRequest;
import com.belratro.ui.user.model.PayStatusBean;
import com.belratro.ui.user.model.PayStatusRequest;
import com.belratro.ui.user.model.UpdateBean;
import com.belratro.ui.user.model.UserIdRequest;
import com.belratro.ui.user.model.UserInfo;
import com.belratro.ui.user.model.VersionInfo;
import com.belratro.ui.user.model.WechatRequest;
import com.belratro.ui.user.model.WechatResponse;
import com.belratro.ui.user.model.WecheBackRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * For update, UserFragment.uploadImg builds both the file part and the userId RequestBody.
 * getStatusPasswordFreePay takes a plain String as its whole body rather than a model.
 * submitPasswordFree takes the PayStatusRequest that PaySettingActivity fills with a status and a
 * type.
 */
public interface UserApiServer {

    //添加人脸
    @Multipart
    @POST("mobuser/addFace")
    Observable<BaseModel<Object>> addFace(@Part MultipartBody.Part part, @Part("userId") RequestBody requestBody);



    //修改头像
    @Multipart
    @POST("mobavatar/update")
    Observable<BaseModel<HeaderRequest>> update(@Part MultipartBody.Part part, @Part("userId") RequestBody requestBody);


    //支付宝充值
    @POST("alipay/appalipay")
    Observable<BaseModel<AliPayResponse>> aliPay(@Body UserIdRequest userIdRequest);

    //微信支付
    @POST("marketing/appPayAndroid")
    Observable<BaseModel<WechatResponse>> wechatPay(@Body WechatRequest wechatRequest);

    //版本更新信息
    @POST("mobuser/setting")
    Observable<BaseModel<List<VersionInfo>>> getVersionName(@Body UpdateBean updateBean);

    //查询用户信息
    @POST("mobuser/getUserInfo")
    Observable<BaseModel<UserInfo>> getUserInfo(@Body SportTypeRequest typeRequest);


    //查询联系人
    @POST("mobcontacts/queryContacts")
    Observable<BaseModel<List<ContactsPerson>>> queryContacts(@Body UserIdRequest userIdRequest);

    //添加联系人
    @POST("mobcontacts/addContacts")
    Observable<BaseModel<String>> addContacts(@Body ContactsPerson contactsPerson);

    //删除联系人
    @POST("mobcontacts/deleteContacts")
    Observable<BaseModel<String>> deleteContacts(@Body ContactsPerson contactsPerson);

    //支付宝退款
    @POST("alipay/tradeRefund")
    Observable<BaseModel<String>> alitradeRefund(@Body UserIdRequest userIdRequest);

    //微信退款
    @POST("wxpay/tradeRefund")
    Observable<BaseModel<String>> wechatTradeRefund(@Body WecheBackRequest wecheBackRequest);

    //查询车辆信息
    @POST("mobvehicle/queryBindVehicleInfo")
    Observable<BaseModel<List<CarBind>>> queryBindVehicleInfo(@Body SportTypeRequest sportTypeRequest);

    //查询账户余额
    @POST("mobuser/accountBalance")
    Observable<BaseModel<List<Balance>>> accountBalance(@Body UserIdRequest userIdRequest);

    //绑定车辆
    @POST("mobvehicle/vehicleBinding")
    Observable<BaseModel<OrderDetails.CarListBean>> vehicleBinding(@Body CarBind carBind);

    //解绑车辆
    @POST("mobvehicle/vehicleUnbundling")
    Observable<BaseModel<String>> vehicleUnbundling(@Body CarBind carBind);

    //免密支付状态
    @POST("mobBills/getStatusPasswordFreePay")
    Observable<BaseModel<PayStatusBean>> getStatusPasswordFreePay(@Body String userId);

    //提交免密支付状态
    @POST("mobBills/submitPasswordFree")
    Observable<BaseModel<String>> submitPasswordFree(@Body PayStatusRequest payStatusRequest);
}
