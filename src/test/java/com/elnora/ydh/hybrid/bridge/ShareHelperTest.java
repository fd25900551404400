/*
 * Drives ShareHelper inside a Robolectric Activity: installed-app checks against shadow packages,
 * direct shares that must start an ACTION_SEND intent, the board opened by shareLink, and a
 * mini-program request. The board is inspected through the application's latest PopupWindow and
 * its label rows. Clicks go to those label views, so the tests also rely on UMActionFrame building
 * one TextView per item inside row layouts.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void installedAppChecksSeeOnlyTheirPackage() {
        // Each check turns true only once its own package is installed, so installing two packages
        // must leave the third check false.
        assertFalse(ShareHelper.isWeixinInstalled(activity));
        install("com.tencent.mm");
        install("com.sina.weibo");
        assertTrue(ShareHelper.isWeixinInstalled(activity));
        assertFalse(ShareHelper.isQqInstalled(activity));
        assertTrue(ShareHelper.isWeiboInstalled(activity));
        install("com.tencent.mobileqq");
        assertTrue(ShareHelper.isQqInstalled(activity));
    }

    @Test
    public void shareToPlatformHandsTheLinkToTheInstalledApp() {
        install("com.tencent.mm");
        // With the target app installed, the share must start one ACTION_SEND intent aimed at that
        // package. The intent carries the link as text, the title, and the image address as the
        // stream extra, and a success toast follows.
        ShareHelper.shareToPlatform(activity, true, "T", "https://img.example/a.png", "https://x.example/p", SHARE_MEDIA.WEIXIN);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("https://x.example/p", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("T", sent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("https://img.example/a.png", sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareToAMissingAppReportsTheError() {
        // With no app installed, no activity may start and the failure toast is shown; a null
        // image address is accepted.
        ShareHelper.shareToPlatform(activity, false, "T", null, "https://x.example/p", SHARE_MEDIA.QQ);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareLinkOpensTheBoardAndAClickShares() {
        // The last argument decides the board's labels: here it must yield exactly two in one row.
        // A scheme-relative image address must come back with https prepended.
        ShareHelper.shareLink(activity, "T", "C", "//img.example/a.png", "https://x.example/p", "4,5");
        assertEquals("[微信, 朋友圈]", platformsOnBoard().toString());
        install("com.tencent.mm");
        // The package is installed only after the board opens and the share still succeeds, so the
        // check happens at click time; the second label in the row is clicked.
        rowOf("朋友圈").getChildAt(1).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("C", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://img.example/a.png", sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // A successful click must also close the board.
        assertFalse(latestBoard().isShowing());

        // Reversing the codes changes both the number and the order of labels in that row.
        ShareHelper.shareLink(activity, "T", "C", null, "https://x.example/p", "5,4");
        assertEquals("[QQ, QQ空间, 微信, 朋友圈]", platformsOnBoard().toString());
    }

    @Test
    public void miniProgramRequestReachesTheWeChatSdk() {
        // In the test environment the send step is expected to fail and log a message starting
        // with sendReq failed; finding that log proves the request reached that step.
        ShareHelper.openWeixinMiniProgram(activity, "gh_123", "pages/index?id=1", 0);
        boolean failed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            failed |= item.msg.startsWith("sendReq failed");
        }
        assertTrue(failed);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers a package with the shadow PackageManager so installed-app checks can see it.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private static PopupWindow latestBoard() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static ViewGroup rowOf(String label) {
        ArrayList<View> found = new ArrayList<View>();
        latestBoard().getContentView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Returns the layout row holding the first view with that text, and throws if the board
        // shows no such label.
        return (ViewGroup) found.get(0).getParent();
    }

    private static List<CharSequence> platformsOnBoard() {
        // Every listing first asserts that the board is still showing.
        assertTrue(latestBoard().isShowing());
        ViewGroup row = rowOf("微信");
        List<CharSequence> labels = new ArrayList<CharSequence>();
        for (int i = 0; i < row.getChildCount(); i++) {
            labels.add(((TextView) row.getChildAt(i)).getText());
        }
        return labels;
    }
}
