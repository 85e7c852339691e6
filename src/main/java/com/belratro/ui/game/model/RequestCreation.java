/*
 * Holds a user id, a nullable competition item id, a file string and a string group id, all
 * private with no accessors.
 */
package com.belratro.ui.game.model;

public class RequestCreation {
    private int userId;
    private Integer competitionItemId;
    private String creationFile;
    private String groupId;
}
