/*
 * Holds two ints, reservationType and venueId, both 0 until set; the fields are public, so they
 * can also be written directly without the setters.
 */
package com.belratro.ui.reservation.model;

public class NoticRequest {
    public int reservationType;
    public int venueId;

    public int getReservationType() {
        return reservationType;
    }

    public void setReservationType(int reservationType) {
        this.reservationType = reservationType;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }
}
