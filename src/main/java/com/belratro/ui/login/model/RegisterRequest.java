package com.belratro.ui.login.model;

/**
 * Register body. phoneNumber is a Long here, a String in LoginRequest.
 */
public class RegisterRequest {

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
