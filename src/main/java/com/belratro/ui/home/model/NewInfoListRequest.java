/*
 * Carries one integer, newType, which stays 0 until setNewType is called.
 */
package com.belratro.ui.home.model;

public class NewInfoListRequest {

    private int newType;

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }
}
