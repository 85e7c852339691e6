package com.belratro.ui.reservation.model;

/**
 * Notice shown on the reservation screen; the page at newsDetailsUrl opens on tap.
 */
public class ReservationInfo {

    private String title;
    private String newsDetailsUrl;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getNewsDetailsUrl() {
        return newsDetailsUrl;
    }

    public int getType() {
        return type;
    }
}
