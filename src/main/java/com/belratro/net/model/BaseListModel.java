/*
 * Holds an API reply's status code, list payload and message: ifSuccess is true only for code 200,
 * and getMsg falls back to a fixed text when msg is null or empty.
 */
package com.belratro.net.model;

import android.text.TextUtils;

import java.util.List;

/**
 * 接口基本返回数据模型
 */
public class BaseListModel<T> {
    private int code;
    private List<T> data;
    private String msg;

    /**
     * 操作成功
     */
    public boolean ifSuccess() {
        return code == 200 ;
    }

    public List<T> getData() {
        return data;
    }

    public String getMsg() {
        if (TextUtils.isEmpty(msg)) {
            return "未知错误";
        }
        return msg;
    }
}
