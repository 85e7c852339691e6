/*
 * Gathers the values of a venue booking submission: rule, pay, sport, user and venue ids, a trade
 * number, the booking date, a member type id, and four lists. The lists hold accompanying
 * vehicles, persons, chosen time periods with prices, and site details. The vehicle list holds
 * MobAccompanyVehicleVOSBean elements, the type CarListAdapter binds, toggles and deletes from, so
 * edits made through the adapter show up here when the same list object is set. PriceDate and
 * EntouragesBean are further Serializable holders with their own accessors.
 */
package com.belratro.ui.reservation.model;

import com.belratro.ui.order.model.OrderDetails;

import java.io.Serializable;
import java.util.List;

public class SubmitVenueBookingRequest implements Serializable {

    private int siteBookRuleId;
    /**
     * An int code; no range is checked here.
     */
    private int payType;
    private int sportTypesId;
    private int subSportTypesId;
    /**
     * An int here, while RequestVenueBooking and AllowAccountPayRequest carry userId as a String.
     */
    private int userId;
    /**
     * A String that stays null until set.
     */
    private String noscTradeNo;
    private String venueBookDate;
    private int venueId;
    /**
     * A boxed Long, so it can be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long venueMemberTypeId;
    private List<MobAccompanyVehicleVOSBean> mobAccompanyVehicleVOS;
    /**
     * Uses the top-level PersonReservation.PersonListBean, the variant with a String cerNo and a
     * phone number.
     */
    private List<PersonReservation.PersonListBean> mobVenuePersonReserveVOS;
    /**
     * Java serialization of this request also needs the element classes of this list and of
     * siteDetails to be Serializable, along with the list implementations themselves.
     */
    private List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> mobTimePeriodAndPriceVOS;
    private List<OrderDetails.SiteDetailsBean> siteDetails;

    public int getSiteBookRuleId() {
        return siteBookRuleId;
    }

    public void setSiteBookRuleId(int siteBookRuleId) {
        this.siteBookRuleId = siteBookRuleId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNoscTradeNo() {
        return noscTradeNo;
    }

    public void setNoscTradeNo(String noscTradeNo) {
        this.noscTradeNo = noscTradeNo;
    }

    public String getVenueBookDate() {
        return venueBookDate;
    }

    public void setVenueBookDate(String venueBookDate) {
        this.venueBookDate = venueBookDate;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public Long getVenueMemberTypeId() {
        return venueMemberTypeId;
    }

    public void setVenueMemberTypeId(Long venueMemberTypeId) {
        this.venueMemberTypeId = venueMemberTypeId;
    }

    public List<MobAccompanyVehicleVOSBean> getMobAccompanyVehicleVOS() {
        return mobAccompanyVehicleVOS;
    }

    public void setMobAccompanyVehicleVOS(List<MobAccompanyVehicleVOSBean> mobAccompanyVehicleVOS) {
        this.mobAccompanyVehicleVOS = mobAccompanyVehicleVOS;
    }

    public List<PersonReservation.PersonListBean> getMobVenuePersonReserveVOS() {
        return mobVenuePersonReserveVOS;
    }

    public void setMobVenuePersonReserveVOS(List<PersonReservation.PersonListBean> mobVenuePersonReserveVOS) {
        this.mobVenuePersonReserveVOS = mobVenuePersonReserveVOS;
    }

    public List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> getMobTimePeriodAndPriceVOS() {
        return mobTimePeriodAndPriceVOS;
    }

    public void setMobTimePeriodAndPriceVOS(List<VenueBookingList.SitesBean.TimePeriodAndPricesBean> mobTimePeriodAndPriceVOS) {
        this.mobTimePeriodAndPriceVOS = mobTimePeriodAndPriceVOS;
    }

    public List<OrderDetails.SiteDetailsBean> getSiteDetails() {
        return siteDetails;
    }

    public void setSiteDetails(List<OrderDetails.SiteDetailsBean> siteDetails) {
        this.siteDetails = siteDetails;
    }


    /**
     * The price is an int, while timeForm, timeTo and unit are Strings; none of them is parsed
     * here.
     */
    public static class PriceDate implements Serializable {
        private int price;
        private String timeForm;
        private String timeTo;
        private String unit;
        /**
         * Boxed like the outer venueMemberTypeId, so it can also be null.
         */
        private Long venueMemberTypeId;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getTimeForm() {
            return timeForm;
        }

        public void setTimeForm(String timeForm) {
            this.timeForm = timeForm;
        }

        public String getTimeTo() {
            return timeTo;
        }

        public void setTimeTo(String timeTo) {
            this.timeTo = timeTo;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public Long getVenueMemberTypeId() {
            return venueMemberTypeId;
        }

        public void setVenueMemberTypeId(Long venueMemberTypeId) {
            this.venueMemberTypeId = venueMemberTypeId;
        }
    }

    /**
     * One accompanying vehicle as CarListAdapter shows it. The adapter reads licenseNumber and
     * personList, writes itemSelected from its checkbox, and removes persons by index.
     */
    public static class MobAccompanyVehicleVOSBean implements Serializable {

        private String bindUserId;
        private String certNo;
        private int certType;
        private String licenseNumber;
        private String owner;
        /**
         * An int here, while PersonReservation.CarListBean keeps vehicleBindId as a String.
         */
        private int vehicleBindId;
        /**
         * CarListAdapter inflates one sub-row per element and its delete button removes entries
         * from this list in place; a null list shows no rows.
         */
        private List<PersonReservation.PersonListBean> personList;
        /**
         * Not transient, so the selection goes with the bean through Java serialization; it
         * defaults to false.
         */
        private boolean itemSelected;

        public String getBindUserId() {
            return bindUserId;
        }

        public void setBindUserId(String bindUserId) {
            this.bindUserId = bindUserId;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public int getVehicleBindId() {
            return vehicleBindId;
        }

        public void setVehicleBindId(int vehicleBindId) {
            this.vehicleBindId = vehicleBindId;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public int getCertType() {
            return certType;
        }

        public void setCertType(int certType) {
            this.certType = certType;
        }

        public boolean isItemSelected() {
            return itemSelected;
        }

        public void setItemSelected(boolean itemSelected) {
            this.itemSelected = itemSelected;
        }

        public List<PersonReservation.PersonListBean> getPersonList() {
            return personList;
        }

        public void setPersonList(List<PersonReservation.PersonListBean> personList) {
            this.personList = personList;
        }
    }

    /**
     * Another person record, with field names unlike those of PersonListBean: name, idNumber,
     * idType, an int entourageType and a long phoneNumber.
     */
    public static class EntouragesBean implements Serializable {
        private int entourageType;
        private String idNumber;
        private int idType;
        private String name;
        /**
         * As a long it holds digits only, so a leading 0 or a plus sign can't be kept, and 0123
         * reads back as 123.
         */
        private long phoneNumber;

        public int getEntourageType() {
            return entourageType;
        }

        public void setEntourageType(int entourageType) {
            this.entourageType = entourageType;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public int getIdType() {
            return idType;
        }

        public void setIdType(int idType) {
            this.idType = idType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(long phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
