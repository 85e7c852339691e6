package com.belratro.ui.game.model;

import java.io.Serializable;

/**
 * One creation of a competition, shown in the vote grid and passed whole to the works screen
 * as a Serializable extra.
 */
public class GameCreation implements Serializable {

    private int id;
    private String creationOwnerName;
    private String groupName;
    private String creationPicUrl;
    private String creationInternetUrl;
    private int voteNumber;

    public int getId() {
        return id;
    }

    public String getCreationOwnerName() {
        return creationOwnerName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCreationPicUrl() {
        return creationPicUrl;
    }

    public String getCreationInternetUrl() {
        return creationInternetUrl;
    }

    public int getVoteNumber() {
        return voteNumber;
    }
}
