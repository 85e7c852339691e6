/*
 * Holds one news entry parsed from JSON. Fields are only ever filled by Gson reflection, since the
 * class has getters and no setters.
 */
package com.belratro.ui.home.model;

/**
 * News entry listed under a home screen icon.
 */
public class IconInfoBean {

    private String title;
    private String newsDate;
    private String mobilePicUrl;
    private String newsDetailsUrl;

    public String getTitle() {
        return title;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getMobilePicUrl() {
        return mobilePicUrl;
    }

    public String getNewsDetailsUrl() {
        return newsDetailsUrl;
    }
}
