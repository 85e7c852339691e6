/*
 * Mutable request bean sent as JSON by Gson. The int fields type, idType and sex are primitives,
 * so they are always serialized, as 0 when never set, and cannot be left out the way null Strings
 * are.
 */
package com.belratro.ui.login.model;

/**
 * Profile completion body. After success the same values are copied into the stored UserInfo.
 */
public class UpdateUserInfoRequest {

    /**
     * Has a setter and no getter, unlike the other fields. Gson still writes it to the request by
     * reflection.
     */
    private String id;
    private int type;
    private int idType;
    private String username;
    private String idNumber;
    private String phoneNumber;
    private int sex;

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
