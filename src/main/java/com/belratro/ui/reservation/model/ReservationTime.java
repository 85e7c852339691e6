/*
 * Holds one day's slot data: dayTime, an int status and a list of hour slots. Each hour slot has
 * its own status, from and to values, an id and a selected flag. Neither class implements
 * Serializable, unlike most of the other reservation models.
 */
package com.belratro.ui.reservation.model;

import java.util.List;

public class ReservationTime {

    private String dayTime;
    private int status;
    private List<HourTimeListBean> hourTimeList;

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<HourTimeListBean> getHourTimeList() {
        return hourTimeList;
    }

    public void setHourTimeList(List<HourTimeListBean> hourTimeList) {
        this.hourTimeList = hourTimeList;
    }

    /**
     * Static, so a slot can be created without an enclosing ReservationTime instance.
     */
    public static class HourTimeListBean {

        /**
         * The slot's own int status, kept separate from the day-level status field.
         */
        private int hourstatus;
        private String reservateFrom;
        private String reservateTo;
        private int id;
        /**
         * Defaults to false until setTimeSelect is called.
         */
        private boolean timeSelect;

        public int getHourstatus() {
            return hourstatus;
        }

        public void setHourstatus(int hourstatus) {
            this.hourstatus = hourstatus;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isTimeSelect() {
            return timeSelect;
        }

        public void setTimeSelect(boolean timeSelect) {
            this.timeSelect = timeSelect;
        }
    }
}
