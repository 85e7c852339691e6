package com.belratro.ui.login.model;

/**
 * Lost-password body: the new password, checked by the SMS code. phoneNumber is a Long.
 */
public class UpdatePassWord {

    private Long phoneNumber;
    private String password;
    private String verificationCode;

    public void setPhoneNumber(Long phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
