package com.belratro.ui.user.model;

/**
 * Body holding the user id and, for payment and refund, the trade number.
 */
public class UserIdRequest {

    private String userId;
    private String nosc_trade_no;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNosc_trade_no(String nosc_trade_no) {
        this.nosc_trade_no = nosc_trade_no;
    }
}
