/*
 * Mutable vehicle bean with a getter and setter for every field, so it can be filled from JSON or
 * by hand. Because it travels as a Serializable extra, any field added here must also be
 * serializable, or writing the extra throws.
 */
package com.belratro.ui.user.model;

import java.io.Serializable;

/**
 * A vehicle bound to the user, passed back to the booking screen as a Serializable extra.
 */
public class CarBind implements Serializable {

    /**
     * Stays 0 when the JSON lacks it or when the bean is built without setId.
     */
    private int id;
    private String bindUserId;
    private String licenseNumber;
    private int certType;
    private String certNo;
    private String owner;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(String bindUserId) {
        this.bindUserId = bindUserId;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
