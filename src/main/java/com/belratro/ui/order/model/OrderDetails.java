/*
 * Read-only bill details built by Gson, with three nested bean types for vehicles, sites and
 * payment. Person entries reuse PersonReservation.PersonListBean, so a change there also changes
 * how this JSON is read. OrderDetails itself is not Serializable; only SiteDetailsBean can be put
 * into an intent extra.
 */
package com.belratro.ui.order.model;

import com.belratro.ui.reservation.model.PersonReservation;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one bill: its persons, vehicles and sites, the cost, and the payment once made.
 */
public class OrderDetails {

    /**
     * Dates and times stay as the server's strings; nothing here parses them.
     */
    private String name;
    private String reserveDate;
    private String reservateFrom;
    private String reservateTo;
    private int billType;
    private int billStatus;
    private double cost;
    /**
     * Null, not empty, when the JSON has no personList key; the same holds for carList and
     * siteDetails, so callers must check before iterating.
     */
    private List<PersonReservation.PersonListBean> personList;
    private List<CarListBean> carList;
    private List<SiteDetailsBean> siteDetails;
    /**
     * Null while the bill has no payment record.
     */
    private PayDetailsBean payDetails;

    public String getName() {
        return name;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public String getReservateFrom() {
        return reservateFrom;
    }

    public String getReservateTo() {
        return reservateTo;
    }

    public int getBillType() {
        return billType;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public double getCost() {
        return cost;
    }

    public List<PersonReservation.PersonListBean> getPersonList() {
        return personList;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    public List<SiteDetailsBean> getSiteDetails() {
        return siteDetails;
    }

    public PayDetailsBean getPayDetails() {
        return payDetails;
    }

    /**
     * A vehicle of the bill with the persons in it; also the answer of the vehicle binding call.
     */
    public static class CarListBean {

        private String licensePlatesNum;
        /**
         * Unlike OrderDetails, every field of this bean has a setter, so the app can also build
         * one by hand.
         */
        private int vehicleBindId;
        /**
         * Stored apart from personList; nothing here keeps it equal to the list's size.
         */
        private int personNum;
        private List<PersonReservation.PersonListBean> personList;

        public String getLicensePlatesNum() {
            return licensePlatesNum;
        }

        public void setLicensePlatesNum(String licensePlatesNum) {
            this.licensePlatesNum = licensePlatesNum;
        }

        public int getVehicleBindId() {
            return vehicleBindId;
        }

        public void setVehicleBindId(int vehicleBindId) {
            this.vehicleBindId = vehicleBindId;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public List<PersonReservation.PersonListBean> getPersonList() {
            return personList;
        }

        public void setPersonList(List<PersonReservation.PersonListBean> personList) {
            this.personList = personList;
        }
    }

    /**
     * A booked site and time span. Serializable, as it rides in SubmitVenueBookingRequest extras.
     */
    public static class SiteDetailsBean implements Serializable {

        /**
         * Each field except noNeedPay has a setter, so a bean assembled by the app keeps noNeedPay
         * at 0 unless Gson filled it.
         */
        private String siteDate;
        private String reservateFrom;
        private String reservateTo;
        private String venueName;
        private String siteName;
        /**
         * Java serialization copies this with the other fields when the bean travels as an extra.
         */
        private int noNeedPay;

        public String getSiteDate() {
            return siteDate;
        }

        public void setSiteDate(String siteDate) {
            this.siteDate = siteDate;
        }

        public String getReservateFrom() {
            return reservateFrom;
        }

        public void setReservateFrom(String reservateFrom) {
            this.reservateFrom = reservateFrom;
        }

        public String getReservateTo() {
            return reservateTo;
        }

        public void setReservateTo(String reservateTo) {
            this.reservateTo = reservateTo;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public int getNoNeedPay() {
            return noNeedPay;
        }
    }

    /**
     * Payment of the bill: payType 1 Alipay, 2 WeChat, 3 UnionPay, 4 balance; payId is the
     * trade number.
     */
    public static class PayDetailsBean {

        /**
         * No setters in this bean; the values come only from the parsed response.
         */
        private String payId;
        private String payTime;
        private int payType;

        public String getPayId() {
            return payId;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }
    }
}
