/*
 * Request body that names a bill by bookId, with deviceType and an optional refund reason;
 * OrderApiServer posts it for bill details and cancellation. Its fields are public and also have
 * getters and setters.
 */
package com.belratro.ui.order.model;

public class BillIdRequest {
    public int bookId;
    public int deviceType;
    public String refundReasonText;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getRefundReasonText() {
        return refundReasonText;
    }

    public void setRefundReasonText(String refundReasonText) {
        this.refundReasonText = refundReasonText;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
