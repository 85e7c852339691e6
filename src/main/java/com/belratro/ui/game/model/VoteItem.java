/*
 * Empty class that only marks itself Serializable; it has no fields.
 */
package com.belratro.ui.game.model;

import java.io.Serializable;

public class VoteItem implements Serializable {
}
