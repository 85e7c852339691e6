package com.belratro.ui.game.model;

import java.io.Serializable;

/**
 * Competition item of the game list. It travels whole to the following screens as a
 * Serializable extra, and colorCode (hex without "#") tints them.
 */
public class ItemGame implements Serializable {

    private int id;
    private String title;
    private String picUrl;
    private String colorCode;
    private int status;
    private int isOnline;
    /**
     * JSON name registTimeBegin, as in ItemGameInfo, behind the getter getRegisterTimeBegin.
     */
    private String registTimeBegin;
    private String registTimeEnd;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getColorCode() {
        return colorCode;
    }

    public int getStatus() {
        return status;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getRegisterTimeBegin() {
        return registTimeBegin;
    }

    public String getRegisterTimeEnd() {
        return registTimeEnd;
    }
}
