package com.belratro.ui.reservation.model;

/**
 * Answer of the entry reservation calls: the id of the new bill.
 */
public class BillIdBean {

    private int billId;

    public int getBillId() {
        return billId;
    }
}
