/*
 * Holds a reservation for people and vehicles: a date, from and to values, an int userId, a person
 * list, and a car list in which each car has its own person list. The top-level PersonListBean is
 * also the person type that SubmitVenueBookingRequest lists and that CarListAdapter reads for each
 * sub-row, taking certName, cerNo and personPhoneNumber from it. CarListBean declares a second
 * class with the same simple name PersonListBean whose fields have different types, so each
 * reference needs the qualifier that picks the intended class.
 */
package com.belratro.ui.reservation.model;

import java.io.Serializable;
import java.util.List;

public class PersonReservation implements Serializable {

    /**
     * Kept as Strings with no parsing or format check.
     */
    private String reservateDate;
    private String reservateFrom;
    private String reservateTo;
    /**
     * An int here, while CarReservation and RequestVenueBooking keep userId as a String.
     */
    private int userId;
    private List<PersonListBean> personList;
    private List<CarListBean> carList;

    public String getReservateDate() {
        return reservateDate;
    }

    public void setReservateDate(String reservateDate) {
        this.reservateDate = reservateDate;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    public List<PersonListBean> getPersonList() {
        return personList;
    }

    public void setPersonList(List<PersonListBean> personList) {
        this.personList = personList;
    }


    /**
     * Every field defaults to null or 0, and the setters accept any value, including null.
     */
    public static class PersonListBean implements Serializable{

        /**
         * cerNo is a String here but a long in CarListBean.PersonListBean.
         */
        private String cerNo;
        private String certName;
        private int certType;
        private int personType;
        private String qrCodeString;
        private String personPhoneNumber;

        public String getCerNo() {
            return cerNo;
        }

        public void setCerNo(String cerNo) {
            this.cerNo = cerNo;
        }

        public String getCertName() {
            return certName;
        }

        public void setCertName(String certName) {
            this.certName = certName;
        }

        public int getCertType() {
            return certType;
        }

        public void setCertType(int certType) {
            this.certType = certType;
        }

        public int getPersonType() {
            return personType;
        }

        public void setPersonType(int personType) {
            this.personType = personType;
        }

        public String getQrCodeString() {
            return qrCodeString;
        }

        public void setQrCodeString(String qrCodeString) {
            this.qrCodeString = qrCodeString;
        }

        public String getPersonPhoneNumber() {
            return personPhoneNumber;
        }

        public void setPersonPhoneNumber(String personPhoneNumber) {
            this.personPhoneNumber = personPhoneNumber;
        }
    }

    public static class CarListBean implements Serializable{

        private String licensePlatesNum;
        /**
         * Set independently of personList; nothing here keeps it equal to the list's size.
         */
        private int personNum;
        /**
         * A String here, unlike the int vehicleBindId of CarReservation.CarListBean and
         * MobAccompanyVehicleVOSBean.
         */
        private String vehicleBindId;
        private String certNo;
        private int certType;
        private String owner;
        private String bindUserId;
        /**
         * Qualified as PersonReservation.PersonListBean because inside CarListBean the simple name
         * PersonListBean resolves to the nested class below, which has a long cerNo and no phone
         * field.
         */
        private List<PersonReservation.PersonListBean> personList;

        public String getLicensePlatesNum() {
            return licensePlatesNum;
        }

        public void setLicensePlatesNum(String licensePlatesNum) {
            this.licensePlatesNum = licensePlatesNum;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public String getVehicleBindId() {
            return vehicleBindId;
        }

        public void setVehicleBindId(String vehicleBindId) {
            this.vehicleBindId = vehicleBindId;
        }

        public String getBindUserId() {
            return bindUserId;
        }

        public void setBindUserId(String bindUserId) {
            this.bindUserId = bindUserId;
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

        public List<PersonReservation.PersonListBean> getPersonList() {
            return personList;
        }

        public void setPersonList(List<PersonReservation.PersonListBean> personList) {
            this.personList = personList;
        }

        /**
         * Shadows the outer PersonListBean within CarListBean; code outside must name it
         * PersonReservation.CarListBean.PersonListBean.
         */
        public static class PersonListBean implements Serializable{

            private String certName;
            /**
             * As a long it holds only digits, so a value written as 007 reads back as 7.
             */
            private long cerNo;
            private int certType;
            private String qrCodeString;
            /**
             * personType is a String here but an int in the outer PersonListBean.
             */
            private String personType;

            public long getCerNo() {
                return cerNo;
            }

            public void setCerNo(long cerNo) {
                this.cerNo = cerNo;
            }

            public String getCertName() {
                return certName;
            }

            public void setCertName(String certName) {
                this.certName = certName;
            }

            public int getCertType() {
                return certType;
            }

            public void setCertType(int certType) {
                this.certType = certType;
            }

            public String getPersonType() {
                return personType;
            }

            public void setPersonType(String personType) {
                this.personType = personType;
            }

            public String getQrCodeString() {
                return qrCodeString;
            }

            public void setQrCodeString(String qrCodeString) {
                this.qrCodeString = qrCodeString;
            }
        }
    }
}
