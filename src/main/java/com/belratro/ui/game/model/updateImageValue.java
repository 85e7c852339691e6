/*
 * Carries a single public int holding a competition creation id.
 */
package com.belratro.ui.game.model;

public class updateImageValue {

    public int competitionCreationId;
}
