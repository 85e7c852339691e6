/*
 * Holds a venue booking query with plain accessors: sportTypesId and subSportTypesId as ints, and
 * userId and venueBookDate as Strings.
 */
package com.belratro.ui.reservation.model;

public class RequestVenueBooking {

    private int sportTypesId;
    private int subSportTypesId;
    private String userId;
    /**
     * No date format is checked; the text is carried exactly as it was set.
     */
    private String venueBookDate;

    public int getSportTypesId() {
        return sportTypesId;
    }

    public void setSportTypesId(int sportTypesId) {
        this.sportTypesId = sportTypesId;
    }

    public int getSubSportTypesId() {
        return subSportTypesId;
    }

    public void setSubSportTypesId(int subSportTypesId) {
        this.subSportTypesId = subSportTypesId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVenueBookDate() {
        return venueBookDate;
    }

    public void setVenueBookDate(String venueBookDate) {
        this.venueBookDate = venueBookDate;
    }
}
