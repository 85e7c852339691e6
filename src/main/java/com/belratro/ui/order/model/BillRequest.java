package com.belratro.ui.order.model;

/**
 * Body of the bill list call.
 */
public class BillRequest {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
