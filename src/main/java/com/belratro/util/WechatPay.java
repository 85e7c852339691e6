package com.belratro.util;

/**
 * 微信支付. OrderInfoActivity only declares a field of this type and never uses it; the payment
 * itself is made there through the WeChat SDK, so this class holds nothing.
 */
public class WechatPay {
}
