package com.belratro.util;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Formats as "yyyy-MM-dd HH:mm", e.g. "2024-03-15 14:30". Callers parse it back with that
     * pattern or with "yyyy-MM-dd", which reads the date and ignores the rest.
     */
    public static String formatDateStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 获取星期, e.g. "周五" for a Friday. The app has no week-name resource, so the names are
     * fixed and res is not read.
     */
    public static String getWeekOfDate(Resources res, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
