/*
 * Holds a page of booking dates: a maxPage count plus a list of VenueBookDatesBean entries, each
 * with a sport type id, the date in two string forms, the weekday and a status. Nothing here fills
 * or checks the values, and venueBookDates stays null until it is set.
 */
package com.belratro.ui.reservation.model;

import java.util.List;

public class VenueBookingTimeList {

    private int maxPage;
    private List<VenueBookDatesBean> venueBookDates;

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public List<VenueBookDatesBean> getVenueBookDates() {
        return venueBookDates;
    }

    public void setVenueBookDates(List<VenueBookDatesBean> venueBookDates) {
        this.venueBookDates = venueBookDates;
    }

    /**
     * Static, so instances need no enclosing VenueBookingTimeList. Unlike VenueBookingDateRequest
     * it does not implement Serializable, so it cannot be put in an Intent as a Serializable
     * extra.
     */
    public static class VenueBookDatesBean {

        /**
         * A String here but an int in VenueBookingDateRequest.
         */
        private String bookStatus;
        private int sportTypesId;
        private String venueBookDate;
        private String venueBookDateStr;
        private String venueBookDayOfWeek;

        public String getBookStatus() {
            return bookStatus;
        }

        public void setBookStatus(String bookStatus) {
            this.bookStatus = bookStatus;
        }

        public int getSportTypesId() {
            return sportTypesId;
        }

        public void setSportTypesId(int sportTypesId) {
            this.sportTypesId = sportTypesId;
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
}
