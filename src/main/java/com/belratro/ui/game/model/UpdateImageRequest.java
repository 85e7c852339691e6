/*
 * Request data for uploading a creation image: user, group, competition item, the file string, a
 * creation name and an individual-or-team marker. Values move only through getters and setters.
 * Here groupId is an int, while RequestCreation holds it as a String.
 */
package com.belratro.ui.game.model;

public class UpdateImageRequest {
    private String userId;
    private int groupId;
    private int competitionItemId;
    private String creationFile;
    private String creationName;
    /**
     * A string with no values or checks defined here; callers choose what it holds.
     */
    private String individualTeam;

    public int getCompetitionItemId() {
        return competitionItemId;
    }

    public void setCompetitionItemId(int competitionItemId) {
        this.competitionItemId = competitionItemId;
    }

    public String getCreationFile() {
        return creationFile;
    }

    public void setCreationFile(String creationFile) {
        this.creationFile = creationFile;
    }

    public String getCreationName() {
        return creationName;
    }

    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getIndividualTeam() {
        return individualTeam;
    }

    public void setIndividualTeam(String individualTeam) {
        this.individualTeam = individualTeam;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
