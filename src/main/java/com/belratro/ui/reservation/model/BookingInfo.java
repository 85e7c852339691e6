package com.belratro.ui.reservation.model;

/**
 * Answer of the venue booking call: the new bill and the trade number to pay it with.
 */
public class BookingInfo {

    private int billId;
    private String userId;
    private String noscTradeNo;

    public int getBillId() {
        return billId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNoscTradeNo() {
        return noscTradeNo;
    }
}
