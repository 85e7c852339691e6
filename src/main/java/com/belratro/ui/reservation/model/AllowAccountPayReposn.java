/*
 * Holds two reply values with plain accessors: allowAccountPay as an int and balance as a double,
 * both 0 until set.
 */
package com.belratro.ui.reservation.model;

public class AllowAccountPayReposn {

    private int allowAccountPay;
    private double balance;

    public int getAllowAccountPay() {
        return allowAccountPay;
    }

    public void setAllowAccountPay(int allowAccountPay) {
        this.allowAccountPay = allowAccountPay;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
