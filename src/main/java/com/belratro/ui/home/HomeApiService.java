/*
 * Retrofit interface for the home screen's endpoints, each sent as a POST to a path relative to
 * the base URL of the instance SystemApi returns. Every call yields an RxJava Observable whose
 * item is the server's BaseModel wrapper around the payload. Request objects marked @Body are
 * serialized by Retrofit's converter.
 */
package com.belratro.ui.home;

import com.belratro.net.model.BaseModel;
import com.belratro.ui.home.model.IconBean;
import com.belratro.ui.home.model.IconInfoBean;
import com.belratro.ui.home.model.InforMationList;
import com.belratro.ui.home.model.NewInfo;
import com.belratro.ui.home.model.NewInfoListRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApiService {
    /**
     * Takes no body; the response carries the full list of icons shown in the home grid.
     */
    @POST("mobicon/getIconList")
    Observable<BaseModel<List<IconBean>>> getIconList();

    /**
     * Sends the chosen IconBean as the body to fetch that icon's news entries.
     */
    @POST("mobicon/getIconNewsList")
    Observable<BaseModel<List<IconInfoBean>>> getIconInfoList(@Body IconBean icon);

    /**
     * Per HomeFragment, the same request type is sent with different type values, and each caller
     * reads a different list from the result.
     */
    @POST("mobnews/getHomeInfomationList")
    Observable<BaseModel<InforMationList>> getHomeInfomationList(@Body NewInfoListRequest request);

    @POST("mobnews/getNewsDetails")
    Observable<BaseModel<NewInfo>> getNewsDetails(@Body NewInfoListRequest request);
}
