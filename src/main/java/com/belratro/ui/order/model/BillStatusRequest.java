package com.belratro.ui.order.model;

/**
 * Body of the bill list call filtered by status. userId is sent as a number here.
 */
public class BillStatusRequest {

    private Integer userId;
    private int billStatus;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }
}
