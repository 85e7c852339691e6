/*
 * Holds one sport type with plain accessors: an int id, sportNameEn, sportNameZh, sportTypeUrl and
 * status.
 */
package com.belratro.ui.reservation.model;

public class SportType {

    private int id;
    private String sportNameEn;
    private String sportNameZh;
    private String sportTypeUrl;
    /**
     * status is a String here, so it must be compared with equals rather than ==, unlike the int
     * status fields of ReservationTime.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSportNameEn() {
        return sportNameEn;
    }

    public void setSportNameEn(String sportNameEn) {
        this.sportNameEn = sportNameEn;
    }

    public String getSportNameZh() {
        return sportNameZh;
    }

    public void setSportNameZh(String sportNameZh) {
        this.sportNameZh = sportNameZh;
    }

    public String getSportTypeUrl() {
        return sportTypeUrl;
    }

    public void setSportTypeUrl(String sportTypeUrl) {
        this.sportTypeUrl = sportTypeUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
