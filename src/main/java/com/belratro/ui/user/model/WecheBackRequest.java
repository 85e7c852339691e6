package com.belratro.ui.user.model;

/**
 * Body of the WeChat refund call, which no screen makes; it has no members.
 */
public class WecheBackRequest {
}
