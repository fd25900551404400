/*
 * Stand-in for Umeng's share SDK (no registry serves it): only the members this project calls.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.util.Log;

public class StatsUtils {
    public static final String TAG = "UMStats";

    /**
     * Umeng's usage report of the board's config: logged here, nothing is sent.
     */
    public static void reportBoardConfig(Context context, String report) {
        Log.i(TAG, "board config " + report);
    }
}
