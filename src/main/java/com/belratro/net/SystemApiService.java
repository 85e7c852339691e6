/*
 * Retrofit interface with one form-encoded POST, authUserName. Its map entries become form fields,
 * and the reply is parsed as BaseModel<Boolean> and emitted through an Observable.
 */
package com.belratro.net;

import com.belratro.net.model.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 网络请求
 *
 */
public interface SystemApiService {
    @POST("authUserName")
    @FormUrlEncoded
    Observable<BaseModel<Boolean>> authUserName(@FieldMap Map<String, String> map);

}
