/*
 * OkHttp interceptor that fills in headers a request lacks: a JSON Content-Type by default, and a
 * token header once a token has been set. It then tags the request and passes it down the chain.
 * The token is per-instance state, written by setToken and read on each intercept.
 */
package com.belratro.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器 设置统一的header
 */
public class HeaderInterceptor implements Interceptor {
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_EXTRY = "encryEnable";
    private static final String HEADER_USERID = "userid";
    private static final String HEADER_TOKEN = "token";
    private static final String HEADER_APPID = "appid";
    private static final String HEADER_APPSECRET = "appsecret";

    private String token = "";
    private String RequestTAG = "nomarlRequest";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        HttpUrl newBaseUrl = httpUrl.newBuilder()
                .build();

        Request.Builder builder = request.newBuilder();
        // Added only when absent, so a caller-supplied Content-Type, for example multipart, wins
        // over the ACCEPT_JSON default.
        if (request.header(HEADER_CONTENT_TYPE) == null) {
            builder.addHeader(HEADER_CONTENT_TYPE, Accept.ACCEPT_JSON.getValue())
                    .url(newBaseUrl)
                    .build();
        }

        // Skipped when the request already has a token header or the stored token is null or
        // empty, since TextUtils.isEmpty covers both.
        if (request.header(HEADER_TOKEN) == null && !TextUtils.isEmpty(getToken())) {
            builder.addHeader(HEADER_TOKEN, getToken());
        }
        // Every request leaving this interceptor carries the same tag string, whatever branch was
        // taken above.
        request = builder
                .tag(RequestTAG)
                .build();
        return chain.proceed(request);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Pairs each content kind with its header value string; getValue returns that string.
     */
    public enum Accept {

        ACCEPT_JSON("application/json;charset=utf-8"),
        ACCEPT_TEXT("application/text;charset=utf-8"),
        ACCEPT_FORM("application/x-www-form-urlencoded;charset=utf-8"),
        ACCEPT_MULTIPART_FORM("multipart/form-data"),
        ACCEPT_STREAM("application/octet-stream"),
        ACCEPT_IMG("image/jpeg");

        private String value;

        Accept(String name) {
            this.value = name;
        }

        public String getValue() {
            return value;
        }
    }
}
