package com.belratro.util;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtil {
    /**
     * Eleven digits, the first one 1, e.g. 13812345678.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为大陆手机号. Null is not a number.
     */
    public static boolean isMobilPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
