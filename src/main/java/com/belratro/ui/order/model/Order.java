/*
 * Bill summary shown in the order list. OrderFragment reads its fields for each row and uses id
 * and billType to open the detail screen.
 */
package com.belratro.ui.order.model;

public class Order {

    /**
     * Status 1 makes the list row show the pay label; other values hide it.
     */
    private int billStatus;
    /**
     * 1, 2 and 3 are labelled park-entry, vehicle and venue reservations; the tap handler maps 1
     * and 2 to the person and car detail types.
     */
    private int billType;
    private int id;
    private int personNum;
    private String iconUrl;
    private String iconMiniUrl;
    private String picPath;
    private String reserveDate;
    /**
     * Start and end of the reserved time, joined with a dash for display.
     */
    private String reservateFrom;
    private String reservateTo;

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconMiniUrl() {
        return iconMiniUrl;
    }

    public void setIconMiniUrl(String iconMiniUrl) {
        this.iconMiniUrl = iconMiniUrl;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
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
}
