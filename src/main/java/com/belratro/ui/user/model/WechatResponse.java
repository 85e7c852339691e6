/*
 * Holds the six string fields of a payment order and returns each one through a getter. Nothing in
 * the class assigns them, since it declares no setter or constructor.
 */
package com.belratro.ui.user.model;

/**
 * WeChat payment order, handed on to the WeChat SDK.
 */
public class WechatResponse {

    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Returned as stored; the class neither builds nor checks the signature.
     */
    public String getPaySign() {
        return paySign;
    }
}
