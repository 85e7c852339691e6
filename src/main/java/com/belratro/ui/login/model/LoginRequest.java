/*
 * Carries a login call's phone number and password as public string fields.
 */
package com.belratro.ui.login.model;

public class LoginRequest {

    public String password;
    public String phoneNumber;

}
