/*
 * Public fields: a creation id, a string user id and complaint text.
 */
package com.belratro.ui.game.model;

public class SubmitRequest {
    public int creationId;
    public String userId;
    public String complainText;
}
