package com.belratro.ui.user.model;

import com.belratro.ui.reservation.model.SubmitVenueBookingRequest;

/**
 * Body of the WeChat payment order: the trade number, the amount, and for a new booking the
 * booking itself.
 */
public class WechatRequest {

    private String outTradeNo;
    private double total;
    private SubmitVenueBookingRequest venueReservation;

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setVenueReservation(SubmitVenueBookingRequest venueReservation) {
        this.venueReservation = venueReservation;
    }
}
