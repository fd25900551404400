/*
 * Null-safe emptiness check for strings; a string of spaces counts as non-empty.
 */
package com.elnora.ydh.agents.utils.simple;

public class StringUtils {

    /**
     * null或空串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
