/*
 * Treats null, empty and whitespace-only strings as empty.
 */
package com.torbetro.mall.utils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || "".equals(text.trim());
    }
}
