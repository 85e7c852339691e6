package com.belratro.ui.game.model;

import java.util.List;

/**
 * Upload conditions of a competition: the agreement page and the groups a creation can enter.
 */
public class UpdateParmtion {

    private String agreementUrl;
    private List<GameGroup> individualGroup;
    private List<GameGroup> teamGroup;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public List<GameGroup> getIndividualGroup() {
        return individualGroup;
    }

    public List<GameGroup> getTeamGroup() {
        return teamGroup;
    }
}
