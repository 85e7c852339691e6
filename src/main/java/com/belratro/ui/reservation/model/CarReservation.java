/*
 * Holds a reservation made for vehicles: a date, a from value, a to value, a user id, and a list
 * of cars. Each car has its plate, a person count, a bind id and its own person list. Every class
 * here implements Serializable, because Java serialization needs each object reachable through
 * carList and personList to be serializable and otherwise throws NotSerializableException.
 */
package com.belratro.ui.reservation.model;

import java.io.Serializable;
import java.util.List;

public class CarReservation implements Serializable {

    /**
     * The date and the from and to times are kept as Strings with no format check, so whatever
     * text is set is carried as is.
     */
    private String reservateDate;

    private String reservateFrom;

    private String reservateTo;

    /**
     * userId is a String here but an int in PersonReservation.
     */
    private String userId;

    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class CarListBean implements Serializable{

        private String licensePlatesNum;
        /**
         * Stored on its own and not derived from personList, so nothing here keeps it equal to the
         * list's size.
         */
        private int personNum;
        /**
         * An int here, while PersonReservation.CarListBean keeps vehicleBindId as a String.
         */
        private int vehicleBindId;
        private List<PersonListBean> personList;

        public String getLicensePlatesNum() {
            return licensePlatesNum;
        }

        public void setLicensePlatesNum(String licensePlatesNum) {
            this.licensePlatesNum = licensePlatesNum;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }

        public void setPersonList(List<PersonListBean> personList) {
            this.personList = personList;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public int getVehicleBindId() {
            return vehicleBindId;
        }

        public void setVehicleBindId(int vehicleBindId) {
            this.vehicleBindId = vehicleBindId;
        }

        /**
         * Unlike PersonReservation.PersonListBean, this person type has no phone, QR string or
         * person type field.
         */
        public static class PersonListBean implements Serializable{

            private String certName;
            private String cerNo;
            private int certType;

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
        }
    }


}
