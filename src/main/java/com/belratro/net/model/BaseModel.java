/*
 * Holds an API reply's status code, single payload and message: ifSuccess is true only for code
 * 200, isTokenTimeOut only for 4001, and getMsg falls back to a fixed text on a null or empty msg.
 */
package com.belratro.net.model;

import android.text.TextUtils;

/**
 * 接口基本返回数据模型
 */
public class BaseModel<T> {
    private int code;
    private T data;
    private String msg;

    /**
     * 操作成功
     */
    public boolean ifSuccess() {
        return code == 200 ;
    }

    public boolean isTokenTimeOut(){
        return code == 4001;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        if (TextUtils.isEmpty(msg)) {
            return "未知错误";
        }
        return msg;
    }
}
