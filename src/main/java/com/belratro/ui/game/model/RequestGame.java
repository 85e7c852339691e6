/*
 * Public fields naming an item id plus page number and size.
 */
package com.belratro.ui.game.model;

public class RequestGame {

    public int itemId;
    public int pageNum;
    public int pageSize;
}
