/*
 * Data holder for one entry in a user's creation list: the creation's own id and its link, the
 * group name, the picture and title, the registration window, an item status and an int play flag.
 * Values go in and out only through getters and setters. Several accessor names share one field:
 * getStatus and getItemStatus both read itemStatus, and the Register and Regist time accessors
 * both use the same two strings.
 */
package com.belratro.ui.game.model;

public class MyCreationList {
    private String creationInternetUrl;
    private String groupName;
    private int id;
    private int isOnline;
    private String picUrl;
    private String title;
    /**
     * Kept separately from id; the two ids are never derived from each other here.
     */
    private int creationId;
    private String registTimeBegin;
    private String registTimeEnd;
    private int itemStatus;
    /**
     * An int flag, not a boolean; this class gives no meaning to its values.
     */
    private int isCanPlay;
    public String getCreationInternetUrl() {
        return creationInternetUrl;
    }

    public void setCreationInternetUrl(String creationInternetUrl) {
        this.creationInternetUrl = creationInternetUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Alias of getRegistTimeBegin; both read and write registTimeBegin.
     */
    public String getRegisterTimeBegin() {
        return registTimeBegin;
    }

    public void setRegisterTimeBegin(String registTimeBegin) {
        this.registTimeBegin = registTimeBegin;
    }

    /**
     * Alias of getRegistTimeEnd over the shared registTimeEnd field.
     */
    public String getRegisterTimeEnd() {
        return registTimeEnd;
    }

    public void setRegisterTimeEnd(String registTimeEnd) {
        this.registTimeEnd = registTimeEnd;
    }

    /**
     * Returns itemStatus, the same field as getItemStatus, so setStatus and setItemStatus
     * overwrite each other.
     */
    public int getStatus() {
        return itemStatus;
    }

    public void setStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCreationId() {
        return creationId;
    }

    public String getRegistTimeBegin() {
        return registTimeBegin;
    }

    public void setRegistTimeBegin(String registTimeBegin) {
        this.registTimeBegin = registTimeBegin;
    }

    public String getRegistTimeEnd() {
        return registTimeEnd;
    }

    public void setRegistTimeEnd(String registTimeEnd) {
        this.registTimeEnd = registTimeEnd;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getIsCanPlay() {
        return isCanPlay;
    }

    public void setIsCanPlay(int isCanPlay) {
        this.isCanPlay = isCanPlay;
    }

    /**
     * Setter for creationId, paired with getCreationId further up.
     */
    public void setCreationId(int creationId) {
        this.creationId = creationId;
    }
}
