/*
 * Read-only flags parsed by Gson; each switch is an int that is 0 when missing from the JSON.
 */
package com.belratro.ui.user.model;

/**
 * Password-free payment switches; 1 is on.
 */
public class PayStatusBean {

    private int alipayPasswordFree;
    private int weChatPasswordFree;

    public int getAlipayPasswordFree() {
        return alipayPasswordFree;
    }

    public int getWeChatPasswordFree() {
        return weChatPasswordFree;
    }
}
