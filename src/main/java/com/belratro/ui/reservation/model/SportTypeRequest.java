package com.belratro.ui.reservation.model;

/**
 * Body holding only the user id. Callers set the public field or use the setter.
 */
public class SportTypeRequest {

    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
