/*
 * Small static helpers for null-tolerant equality and for JSON parsing through one shared Gson
 * instance.
 */
package com.elnora.ydh.agents.utils.simple;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class SimpleUtils {
    private static final Gson GSON = new Gson();

    /**
     * 判断两个对象是否相等，null与任何值都不相等
     */
    public static boolean isEqual(Object a, Object b) {
        return a != null && a.equals(b);
    }

    /**
     * json转对象，空串或解析失败时返回该类的新实例，不返回null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T result = null;
        try {
            // Example: a null or empty string makes Gson return null, and malformed JSON throws
            // JsonParseException; both paths fall through to the no-argument constructor below.
            result = GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            // 解析失败，返回空实例
        }
        if (result != null) {
            return result;
        }
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
    }
}
