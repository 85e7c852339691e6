package com.belratro.ui.user.model;

/**
 * Body of the version query, which no screen makes; it has no members.
 */
public class UpdateBean {
}
