/*
 * Static factory for Retrofit service interfaces. Every accessor calls provideRetrofit, which
 * builds a fresh OkHttpClient and Retrofit, so returned services share no client instance. All of
 * them read the static userToken at request time. A token set through setUserToken therefore
 * applies to services created earlier as well.
 */
package com.belratro.net;

import android.text.TextUtils;

import com.belratro.ui.game.GameApiServer;
import com.belratro.ui.home.HomeApiService;
import com.belratro.ui.login.LoginApiService;
import com.belratro.ui.order.OrderApiServer;
import com.belratro.ui.reservation.ReservationApiServer;
import com.belratro.ui.user.UserApiServer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 请求网络的工具类
 *
 */
public class SystemApi {
    private static String BASE_URL="https://www.app-server.example/api_app/";


    /**
     * In seconds, applied alike to the connect, write and read timeouts.
     */
    public static final int DEFAULT_TIMEOUT = 90;
    /**
     * Empty means no Authorization header is added.
     */
    public static String userToken = "";

    public static void setUserToken(String userToken) {
        SystemApi.userToken = userToken;
    }

    private static Retrofit provideRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // isEmpty treats null the same as an empty token, so the request is
                        // forwarded unchanged.
                        if (TextUtils.isEmpty(userToken)) {
                            return chain.proceed(chain.request().newBuilder()
                                    .build());
                        }
                        // The token is sent as the raw Authorization value, with no scheme prefix
                        // added.
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Authorization", userToken)
                                .build());
                    }
                })
                .build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("belratro.base_url", BASE_URL))
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }


    /**
     * 获取apiService对象
     */
    public static SystemApiService provideService() {

        // Each call builds a new client and Retrofit, so callers may keep the returned service
        // rather than calling again.
        return provideRetrofit().create(SystemApiService.class);
    }

    public static LoginApiService loginService() {
        return provideRetrofit().create(LoginApiService.class);
    }

    public static HomeApiService homeApiService() {
        return provideRetrofit().create(HomeApiService.class);
    }

    public static ReservationApiServer reservationApiServer() {
        return provideRetrofit().create(ReservationApiServer.class);
    }

    public static OrderApiServer orderApiServer() {
        return provideRetrofit().create(OrderApiServer.class);
    }

    public static GameApiServer gameApiServer() {
        return provideRetrofit().create(GameApiServer.class);
    }

    public static UserApiServer userApiServer() {
        return provideRetrofit().create(UserApiServer.class);
    }
}
