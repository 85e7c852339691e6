/*
 * LiteOrm entity for the user_info table, read from the login answer and changed in place. Setters
 * exist only for the fields the app edits locally, so the object can be saved again after a
 * profile or avatar change.
 */
package com.belratro.ui.user.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * Profile of the logged-in user. Stored as LoginResponse's one-to-one mapping in user_info,
 * keyed by id.
 */
@Table("user_info")
public class UserInfo {

    /**
     * With BY_MYSELF, LiteOrm does not generate the key, so id must already be set before saving.
     * There is no setter, so it can only come from the parsed data.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    private String username;
    private String phoneNumber;
    private int idType;
    private String idNumber;
    private int type;
    private int sex;
    /**
     * Getter only, and UpdateUserInfoRequest has no matching field, so birth keeps its parsed
     * value.
     */
    private String birth;
    /**
     * Has a setter, so a new avatar path can be written in place and the row saved again under the
     * same id.
     */
    private String avatarPath;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
