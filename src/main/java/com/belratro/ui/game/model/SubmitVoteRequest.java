/*
 * Public fields naming a string user id and an int creation id.
 */
package com.belratro.ui.game.model;

public class SubmitVoteRequest {
    public String userId;
    public int creationId;
}
