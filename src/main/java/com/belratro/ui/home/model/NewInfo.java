package com.belratro.ui.home.model;

/**
 * Answer of the news details call, which no screen makes; it has no members.
 */
public class NewInfo {
}
