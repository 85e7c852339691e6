package com.belratro.ui.user.model;

/**
 * A released app version from the version query; UpdateAppUtil compares it with the installed one.
 */
public class VersionInfo {

    private int versionCode;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
