package com.belratro.ui.home.model;

import java.io.Serializable;

/**
 * Home screen icon. The same bean is the request body of the icon news list, so iconId is
 * copied from id before it is sent.
 */
public class IconBean implements Serializable {

    private int id;
    private int iconId;
    private String iconName;
    private String iconUrl;

    public int getId() {
        return id;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
