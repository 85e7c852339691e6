package com.belratro.ui.user.model;

/**
 * Body of the version query (mobuser/setting); it has no members.
 */
public class UpdateBean {
}
