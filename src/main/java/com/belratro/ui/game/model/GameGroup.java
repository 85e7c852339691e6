package com.belratro.ui.game.model;

/**
 * A competition group (individual or team), listed by UpdateParmtion.
 */
public class GameGroup {

    private int id;
    private String groupName;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }
}
