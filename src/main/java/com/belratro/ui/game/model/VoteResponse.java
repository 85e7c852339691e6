/*
 * Public string voteNumber; creationId is private with no accessor.
 */
package com.belratro.ui.game.model;

public class VoteResponse {
    public String voteNumber;
    private String creationId;
}
