/*
 * Plain data holder pairing an integer id with a certificate URL string, each exposed through a
 * getter and setter.
 */
package com.belratro.ui.game.model;

public class GameGert {
    private String awardCertUrl;
    private int id;

    public String getAwardCertUrl() {
        return awardCertUrl;
    }

    public void setAwardCertUrl(String awardCertUrl) {
        this.awardCertUrl = awardCertUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
