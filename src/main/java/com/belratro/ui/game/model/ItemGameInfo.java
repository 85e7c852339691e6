/*
 * Data holder for one competition item: its title, description, notice and picture URLs,
 * registration count, time windows for registration, voting and results, and a set of state flags.
 * It is filled and read only through getters and setters, with no logic of its own. The time
 * fields are plain strings that nothing here parses or checks, so their format is whatever the
 * producer supplies. Some accessors are aliases: two differently named getter and setter pairs
 * read and write the same registration-time fields.
 */
package com.belratro.ui.game.model;

public class ItemGameInfo {
    private int id;
    private String title;
    private String status;
    /**
     * Online state is an int, not a boolean; this class gives no meaning to its values.
     */
    private int isOnline;
    private String itemDesc;
    private String noticeUrl;
    private String noticeDescription;
    private String picUrl;
    private int registerNum;
    private String registTimeBegin;
    private String registTimeEnd;
    private String resultTime;
    /**
     * Numeric item status, kept apart from the string status field; setting one never changes the
     * other.
     */
    private int itemStatus;
    /**
     * These four flags are stored as given; nothing here derives them from the time strings, so
     * whoever sets them must keep them consistent with the vote and registration windows.
     */
    private boolean isBeginRegister;
    private boolean isBeginVote;
    private String voteTimeBegin;
    private String voteTimeEnd;
    private boolean isJudging;
    private boolean isShowResult;
    private String resultUrl;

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

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(int registerNum) {
        this.registerNum = registerNum;
    }

    /**
     * Alias of getRegistTimeBegin: both read registTimeBegin, so a value set through either setter
     * is returned by both getters.
     */
    public String getRegisterTimeBegin() {
        return registTimeBegin;
    }

    public void setRegisterTimeBegin(String registTimeBegin) {
        this.registTimeBegin = registTimeBegin;
    }

    /**
     * Alias of getRegistTimeEnd; both pairs share registTimeEnd.
     */
    public String getRegisterTimeEnd() {
        return registTimeEnd;
    }

    public void setRegisterTimeEnd(String registTimeEnd) {
        this.registTimeEnd = registTimeEnd;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoteTimeBegin() {
        return voteTimeBegin;
    }

    public void setVoteTimeBegin(String voteTimeBegin) {
        this.voteTimeBegin = voteTimeBegin;
    }

    public String getVoteTimeEnd() {
        return voteTimeEnd;
    }

    public void setVoteTimeEnd(String voteTimeEnd) {
        this.voteTimeEnd = voteTimeEnd;
    }

    public String getNoticeDescription() {
        return noticeDescription;
    }

    public void setNoticeDescription(String noticeDescription) {
        this.noticeDescription = noticeDescription;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * Second accessor name for registTimeBegin, equal to getRegisterTimeBegin.
     */
    public String getRegistTimeBegin() {
        return registTimeBegin;
    }

    public void setRegistTimeBegin(String registTimeBegin) {
        this.registTimeBegin = registTimeBegin;
    }

    /**
     * Second accessor name for registTimeEnd, equal to getRegisterTimeEnd.
     */
    public String getRegistTimeEnd() {
        return registTimeEnd;
    }

    public void setRegistTimeEnd(String registTimeEnd) {
        this.registTimeEnd = registTimeEnd;
    }

    /**
     * Boolean accessors drop the "is" prefix from the field names, so isBeginRegister() returns
     * the field isBeginRegister and setBeginRegister writes it.
     */
    public boolean isBeginRegister() {
        return isBeginRegister;
    }

    public void setBeginRegister(boolean beginRegister) {
        isBeginRegister = beginRegister;
    }

    public boolean isBeginVote() {
        return isBeginVote;
    }

    public void setBeginVote(boolean beginVote) {
        isBeginVote = beginVote;
    }

    public boolean isJudging() {
        return isJudging;
    }

    public void setJudging(boolean judging) {
        isJudging = judging;
    }

    public boolean isShowResult() {
        return isShowResult;
    }

    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }
}
