/*
 * Holds three request values with plain accessors: sitId and subSportTypeId as ints that default
 * to 0, and userId as a String that stays null until set.
 */
package com.belratro.ui.reservation.model;

public class AllowAccountPayRequest {
    private int sitId;
    private int subSportTypeId;
    private String userId;

    public int getSitId() {
        return sitId;
    }

    public void setSitId(int sitId) {
        this.sitId = sitId;
    }

    public int getSubSportTypeId() {
        return subSportTypeId;
    }

    public void setSubSportTypeId(int subSportTypeId) {
        this.subSportTypeId = subSportTypeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
