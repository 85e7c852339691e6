/*
 * Contact bean filled from JSON or through its setters and sent back as a request body. The user
 * id may be given as a String or an Integer, and both setters keep it as text.
 */
package com.belratro.ui.user.model;

/**
 * A stored contact of the user.
 */
public class ContactsPerson {

    /**
     * Getter only, so the id comes only from parsed JSON.
     */
    private int id;
    private String contactName;
    private String contactCertNo;
    private int contactCertType;
    private String contactPhoneNumber;
    /**
     * Callers pass the user id as a String or as an Integer; both are kept as text.
     */
    private String mobUserId;

    public int getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactCertNo() {
        return contactCertNo;
    }

    public void setContactCertNo(String contactCertNo) {
        this.contactCertNo = contactCertNo;
    }

    public int getContactCertType() {
        return contactCertType;
    }

    public void setContactCertType(int contactCertType) {
        this.contactCertType = contactCertType;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    /**
     * Calling setMobUserId(null) with a bare null does not compile, because it matches both
     * overloads; the caller must cast to String or Integer.
     */
    public void setMobUserId(String mobUserId) {
        this.mobUserId = mobUserId;
    }

    public void setMobUserId(Integer mobUserId) {
        // For example, 42 is stored as "42", while a null Integer stays null rather than becoming
        // "null", so Gson leaves the field out.
        this.mobUserId = mobUserId == null ? null : String.valueOf(mobUserId);
    }
}
