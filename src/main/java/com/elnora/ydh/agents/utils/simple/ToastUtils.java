/*
 * Shows toasts through the application object held by AppApplication, so callers need no Context
 * but depend on its onCreate having already run.
 */
package com.elnora.ydh.agents.utils.simple;

import android.widget.Toast;

import com.elnora.ydh.agents.app.AppApplication;

public class ToastUtils {

    /**
     * 立即显示长提示
     */
    public static void showLongNow(String text) {
        Toast.makeText(AppApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * 立即显示短提示
     */
    public static void showShortNow(String text) {
        Toast.makeText(AppApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
