package com.belratro.ui.user.model;

/**
 * Answer of the avatar upload: the stored image path.
 */
public class HeaderRequest {

    private String avatarPath;

    public String getAvatarPath() {
        return avatarPath;
    }
}
