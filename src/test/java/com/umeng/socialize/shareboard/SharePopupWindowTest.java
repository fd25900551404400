/*
 * Shows SharePopupWindow boards on a live Robolectric activity and checks them by the views they
 * contain: default sizes and colours, items per row by mode and orientation, hidden empty bars and
 * the config report logged under UMStats. show() builds each board and anchors it at the bottom of
 * the decor view. text() and find() locate views by their visible text, and the click tests record
 * listener calls into events in the order they arrive.
 */
package com.umeng.socialize.shareboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharePopupWindowTest {
    /**
     * Two items per platform, the second labelled with a _2 suffix, so a row holds more than one
     * item for each platform and a search for QQ also meets QQ_2.
     */
    private static final List<ShareItem> ITEMS = new ArrayList<ShareItem>();

    static {
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            ITEMS.add(new ShareItem(media.name(), media));
            ITEMS.add(new ShareItem(media.name() + "_2", media));
        }
    }

    private Activity activity;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        // setup() takes the activity to the resumed state, so its decor view can anchor a popup.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void defaultBoardShowsTheConfig() {
        SharePopupWindow window = show(null);
        // Text sizes are in sp, so 20 sp becomes 20 times scaledDensity in pixels.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        TextView title = text(window, "选择要分享到的平台");
        assertEquals(20 * density, title.getTextSize(), 0.01);
        assertEquals(Color.parseColor("#E9EFF2"), title.getCurrentTextColor());
        assertEquals(16 * density, text(window, "QQ_2").getTextSize(), 0.01);
        assertEquals(Color.WHITE, text(window, "取消分享").getCurrentTextColor());
        assertEquals(Color.parseColor("#575A5C"), ((ColorDrawable) window.getContentView().getBackground()).getColor());
        assertEquals(4, ((ViewGroup) text(window, "QQ").getParent()).getChildCount());
        // Index 0 is the first board this test showed, since Robolectric clears ShadowLog between
        // tests.
        assertEquals("board config 2;0", ShadowLog.getLogsForTag("UMStats").get(0).msg);
    }

    @Test
    public void itemsPerRowFollowModeAndOrientation() {
        assertEquals(3, itemsInFirstRow(new ShareBoardConfig().setMode(ShareBoardConfig.MODE_GRID)));
        // Boards built after this line see a landscape configuration: 6 items per row by default
        // and 5 in grid mode.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(6, itemsInFirstRow(new ShareBoardConfig()));
        assertEquals(5, itemsInFirstRow(new ShareBoardConfig().setMode(ShareBoardConfig.MODE_GRID)));
    }

    @Test
    public void hiddenBarsAndOtherLayoutsAreReported() {
        // Empty title and cancel texts must remove those bars, not show them blank.
        SharePopupWindow window = show(new ShareBoardConfig().setTitleText("").setCancelText("")
                .setLayoutStyle(ShareBoardConfig.LAYOUT_SINGLE).setMode(ShareBoardConfig.MODE_GRID));
        assertTrue(find(window, "选择要分享到的平台").isEmpty());
        assertTrue(find(window, "取消分享").isEmpty());
        show(new ShareBoardConfig().setLayoutStyle(ShareBoardConfig.LAYOUT_DOUBLE));
        assertEquals("board config 1;1", ShadowLog.getLogsForTag("UMStats").get(0).msg);
        assertEquals("board config 3;0", ShadowLog.getLogsForTag("UMStats").get(1).msg);
    }

    @Test
    public void itemClickCallsTheShareListenerOnly() {
        // The board from recording() has a dismiss listener, yet a click on an item must close the
        // board without calling it, so events ends up holding the share click alone.
        SharePopupWindow window = show(recording());
        window.setShareListener(new ShareBoardlistener() {
            @Override
            public void onClick(ShareItem item, SHARE_MEDIA media) {
                events.add(item.getLabel() + ":" + media);
            }
        });
        text(window, "QZONE").performClick();
        assertEquals(Arrays.asList("QZONE:QZONE"), events);
        assertFalse(window.isShowing());
    }

    @Test
    public void cancelOrBackdropDismissesAndTellsTheConfig() {
        SharePopupWindow window = show(recording());
        text(window, "取消分享").performClick();
        assertFalse(window.isShowing());
        window = show(recording());
        // A click on the content view itself, outside any item, counts as the backdrop click.
        window.getContentView().performClick();
        assertFalse(window.isShowing());
        // Each of the two dismissals calls the config's listener exactly once.
        assertEquals(Arrays.asList("dismissed", "dismissed"), events);
    }

    private ShareBoardConfig recording() {
        return new ShareBoardConfig().setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                events.add("dismissed");
            }
        });
    }

    private SharePopupWindow show(ShareBoardConfig config) {
        SharePopupWindow window = new SharePopupWindow(activity, ITEMS, config);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window;
    }

    private int itemsInFirstRow(ShareBoardConfig config) {
        // The parent of the QQ label is taken as its row, so the count is that row's children.
        return ((ViewGroup) text(show(config), "QQ").getParent()).getChildCount();
    }

    /**
     * findViewsWithText matches any text that contains the query, ignoring case, so the loop keeps
     * only the view whose text is exactly equal; a search for QQ does not return QQ_2.
     */
    private static TextView text(PopupWindow window, String text) {
        for (View view : find(window, text)) {
            if (((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
        }
        throw new AssertionError("not on the board: " + text);
    }

    private static ArrayList<View> find(PopupWindow window, String text) {
        ArrayList<View> found = new ArrayList<View>();
        window.getContentView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
