/*
 * Reads the logged-in user's session values from a private SharedPreferences file. Each of() call
 * wraps a fresh lookup of that file, and nothing here writes to it.
 */
package com.elnora.ydh.agents.utils.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户的会话，保存在SharedPreferences中，由登录写入
 */
public class UserSession {
    /**
     * Writers of the session must use these same file and key names, as the tests do, or
     * getAccessToken will not see their value.
     */
    public static final String PREFS_NAME = "user_session";
    public static final String KEY_ACCESS_TOKEN = "access_token";

    private final SharedPreferences preferences;

    private UserSession(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static UserSession of(Context context) {
        return new UserSession(context);
    }

    /**
     * 当前登录用户的access_token，未登录时为null
     */
    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }
}
