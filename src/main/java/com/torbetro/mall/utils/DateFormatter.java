package com.torbetro.mall.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /** Formats a post's createTime (epoch milliseconds) as "yyyy-MM-dd HH:mm". */
    public static String format(long createTime) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(createTime));
    }
}
