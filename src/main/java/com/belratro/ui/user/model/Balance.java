package com.belratro.ui.user.model;

/**
 * An account balance entry with its title.
 */
public class Balance {

    private String title;
    private double balance;

    public String getTitle() {
        return title;
    }

    public double getBalance() {
        return balance;
    }
}
