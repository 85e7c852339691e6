/*
 * Holds the parameters for a booking list lookup: a sport type id, a user id and a date string,
 * with no checks; the int fields stay 0 when not set.
 */
package com.belratro.ui.reservation.model;

public class VenueBookingListRequest {
    private int sportTypesId;
    private int userId;
    private String venueBookDate;

    public int getSportTypesId() {
        return sportTypesId;
    }

    public void setSportTypesId(int sportTypesId) {
        this.sportTypesId = sportTypesId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVenueBookDate() {
        return venueBookDate;
    }

    public void setVenueBookDate(String venueBookDate) {
        this.venueBookDate = venueBookDate;
    }
}
