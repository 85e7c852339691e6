package com.belratro.ui.login.model;

/**
 * Body of the SMS code requests (register and lost password).
 */
public class MobVerification {

    private String phoneNumber;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
