/*
 * Declares the competition endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method sends a POST to its relative path. The returned RxJava
 * Observable emits the reply parsed into a BaseModel whose payload type is the method's generic
 * argument. Methods taking a request object send it as the @Body through the configured converter,
 * and methods with no parameter send no body. The two @Multipart uploads carry one file part plus
 * text fields, each wrapped in a RequestBody and named by its @Part value, so callers build those
 * parts themselves. Nothing is sent until the Observable is subscribed.
 */
package com.belratro.ui.game;

import com.belratro.net.model.BaseModel;
import com.belratro.ui.game.model.GameCreationInfo;
import com.belratro.ui.game.model.GameGert;
import com.belratro.ui.game.model.GameGroup;
import com.belratro.ui.game.model.ItemGame;
import com.belratro.ui.game.model.ItemGameInfo;
import com.belratro.ui.game.model.MyCreationList;
import com.belratro.ui.game.model.RequestGame;
import com.belratro.ui.game.model.SubmitRequest;
import com.belratro.ui.game.model.SubmitVoteRequest;
import com.belratro.ui.game.model.UpdateParmtion;
import com.belratro.ui.game.model.VoteResponse;
import com.belratro.ui.game.model.updateImageValue;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface GameApiServer {

    //赛事列表
    @POST("competition/itemList")
    Observable<BaseModel<List<ItemGame>>> getCompetition();

    /**
     * Sends the chosen item's id in RequestGame; GameItemInfoActivity fills itemId from the
     * ItemGame passed in its intent.
     */
    @POST("competition/itemDetails")
    Observable<BaseModel<ItemGameInfo>> getItemDetails(@Body RequestGame requestGame);

    @POST("competition/getMatchInformation")
    Observable<BaseModel<UpdateParmtion>> getMatchInformation(@Body RequestGame requestGame);

    @POST("competition/getGroupList")
    Observable<BaseModel<List<GameGroup>>> getGroupList(@Body RequestGame requestGame);
//证书列表
    @POST("competition/certList")
    Observable<BaseModel<List<GameGert>>> cerList();


    @POST("competition/submitComplaint")
    Observable<BaseModel<String>> submitComplaint(@Body SubmitRequest submitRequest);

    @POST("competition/submitVote")
    Observable<BaseModel<VoteResponse>> submitVote(@Body SubmitVoteRequest submitVoteRequest);

    //创作列表
    @POST("competition/creationList")
    Observable<BaseModel<GameCreationInfo>> creationList(@Body RequestGame requestGame);

    @POST("competition/myCreationList")
    Observable<BaseModel<List<MyCreationList>>> myCreationList();

//图片创作上传
    @Multipart
    @POST("competition/registerCreationPic")
    Observable<BaseModel<updateImageValue>> registerCreationPic(@Part MultipartBody.Part file,
                                                           @Part("creationName") RequestBody creationName,
                                                           @Part("groupId") RequestBody groupId,
                                                           @Part("itemId") RequestBody itemId,
                                                           @Part("userId") RequestBody userId
    );
//  视频创作上传
    @Multipart
    @POST("competition/registerCreationVideo")
    Observable<BaseModel<String>> registerCreation(@Part MultipartBody.Part file,
                                                           @Part("userId") RequestBody userId,
                                                           @Part("creationId") RequestBody creationId
    );
}
