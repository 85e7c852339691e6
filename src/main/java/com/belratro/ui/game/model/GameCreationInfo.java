package com.belratro.ui.game.model;

import java.util.List;

/**
 * One page of creations. The callers read the public fields directly; there are no accessors.
 */
public class GameCreationInfo {

    public int pageNum;
    public int pages;
    public boolean hasNextPage;
    public List<GameCreation> creationList;
}
