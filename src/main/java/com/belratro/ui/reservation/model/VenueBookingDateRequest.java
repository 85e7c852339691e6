/*
 * Carries the query for one bookable date: sport type and sub-type ids, the date in two string
 * forms, the weekday and a booking status. It is a plain bean with getters and setters and no
 * checks. It implements Serializable and every field is a primitive or a String, so it can travel
 * in an Intent or Bundle extra.
 */
package com.belratro.ui.reservation.model;

import java.io.Serializable;

public class VenueBookingDateRequest implements Serializable {
    /**
     * Held as an int here, while VenueBookingTimeList.VenueBookDatesBean holds bookStatus as a
     * String, so copying between them needs a conversion.
     */
    private int bookStatus;
    private int sportTypesId;
    private int subSportTypesId;
    private String venueBookDate;
    private String venueBookDateStr;
    private String venueBookDayOfWeek;

    public int getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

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

    public String getVenueBookDate() {
        return venueBookDate;
    }

    public void setVenueBookDate(String venueBookDate) {
        this.venueBookDate = venueBookDate;
    }

    public String getVenueBookDateStr() {
        return venueBookDateStr;
    }

    public void setVenueBookDateStr(String venueBookDateStr) {
        this.venueBookDateStr = venueBookDateStr;
    }

    public String getVenueBookDayOfWeek() {
        return venueBookDayOfWeek;
    }

    public void setVenueBookDayOfWeek(String venueBookDayOfWeek) {
        this.venueBookDayOfWeek = venueBookDayOfWeek;
    }
}
