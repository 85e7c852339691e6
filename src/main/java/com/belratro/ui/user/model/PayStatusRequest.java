package com.belratro.ui.user.model;

/**
 * Body that turns password-free payment of one type on or off.
 */
public class PayStatusRequest {

    private int passwordFreeType;
    private int passwordFreeStatus;

    public void setPasswordFreeType(int passwordFreeType) {
        this.passwordFreeType = passwordFreeType;
    }

    public void setPasswordFreeStatus(int passwordFreeStatus) {
        this.passwordFreeStatus = passwordFreeStatus;
    }
}
