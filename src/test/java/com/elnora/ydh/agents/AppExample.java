/*
 * Runnable walk-through that prints the application class and shares a link from a bare Activity
 * through ShareHelper. It then prints every label in the board row that contains a given label. It
 * asserts nothing; results only go to standard output.
 */
package com.elnora.ydh.agents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.hybrid.bridge.ShareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The start: Robolectric creates the app from the manifest, a page shares a link through the board.
 * Run with: mvn -B test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void shareALink() {
        System.out.println("app: " + AppApplication.getInstance().getClass().getName());
        // setup drives the Activity through create, start and resume, so it can host the popup
        // window.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper.shareLink(page, "订货", "分享内容", null, "https://agent.vendor.example/app/index.html", "");

        // The board is read back as the application's latest PopupWindow; found.get(0) throws if
        // no view carries the searched label.
        View board = shadowOf(AppApplication.getInstance()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<View>();
        board.findViewsWithText(found, "微信", View.FIND_VIEWS_WITH_TEXT);
        ViewGroup row = (ViewGroup) found.get(0).getParent();
        StringBuilder platforms = new StringBuilder("board:");
        for (int i = 0; i < row.getChildCount(); i++) {
            platforms.append(' ').append(((TextView) row.getChildAt(i)).getText());
        }
        System.out.println(platforms);
    }
}
