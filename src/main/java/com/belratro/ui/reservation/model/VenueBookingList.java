package com.belratro.ui.reservation.model;

import java.io.Serializable;
import java.util.List;

/**
 * A venue of a sub type with its sites and their bookable time slots for one date.
 */
public class VenueBookingList {

    private int id;
    private String venueName;
    private List<SitesBean> sites;

    public int getId() {
        return id;
    }

    public String getVenueName() {
        return venueName;
    }

    public List<SitesBean> getSites() {
        return sites;
    }

    /**
     * A site of the venue. noNeedPay 1: free or paid on site, booked by places left; 0: paid online.
     */
    public static class SitesBean {

        private int id;
        private String siteName;
        private int orderNum;
        private int noNeedPay;
        private int venueId;
        private List<TimePeriodAndPricesBean> timePeriodAndPrices;

        public int getId() {
            return id;
        }

        public String getSiteName() {
            return siteName;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public int getNoNeedPay() {
            return noNeedPay;
        }

        public int getVenueId() {
            return venueId;
        }

        public List<TimePeriodAndPricesBean> getTimePeriodAndPrices() {
            return timePeriodAndPrices;
        }

        public void setTimePeriodAndPrices(List<TimePeriodAndPricesBean> timePeriodAndPrices) {
            this.timePeriodAndPrices = timePeriodAndPrices;
        }

        /**
         * A time slot (HH:mm) of a site. selected and newAdd are screen state kept on the bean;
         * siteId is set by the app. Serializable, as it rides in SubmitVenueBookingRequest extras.
         */
        public static class TimePeriodAndPricesBean implements Serializable {

            private String timeFrom;
            private String timeTo;
            private double price;
            private int isBooked;
            private int leftNum;
            private Long venueMemberTypeId;
            private int siteId;
            private boolean selected;
            private boolean newAdd;

            public String getTimeFrom() {
                return timeFrom;
            }

            public void setTimeFrom(String timeFrom) {
                this.timeFrom = timeFrom;
            }

            public String getTimeTo() {
                return timeTo;
            }

            public void setTimeTo(String timeTo) {
                this.timeTo = timeTo;
            }

            public double getPrice() {
                return price;
            }

            public int getIsBooked() {
                return isBooked;
            }

            public int getLeftNum() {
                return leftNum;
            }

            public Long getVenueMemberTypeId() {
                return venueMemberTypeId;
            }

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isNewAdd() {
                return newAdd;
            }

            public void setNewAdd(boolean newAdd) {
                this.newAdd = newAdd;
            }
        }
    }
}
