/*
 * Stand-in for Umeng's share SDK (no registry serves it): only the members this project calls.
 * The platform's own app takes the link through an ACTION_SEND intent addressed to its package.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareItem;
import com.umeng.socialize.shareboard.SharePopupWindow;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    public static final String WEIXIN_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    /**
     * Hands the link to the platform's app, or reports why it can't.
     */
    public void share() {
        callback.onStart(platform);
        String pkg = platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ? WEIXIN_PACKAGE : QQ_PACKAGE;
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(pkg).setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, media.getTitle())
                .putExtra(Intent.EXTRA_SUBJECT, media.getDescription())
                .putExtra(Intent.EXTRA_TEXT, media.getUrl())
                .putExtra(Intent.EXTRA_STREAM, media.getThumb().toUri());
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            callback.onError(platform, new IllegalStateException(pkg + " is not installed", e));
            return;
        }
        // In this stub, onResult fires as soon as startActivity returns, and onCancel is never
        // called. The Umeng SDK reports onResult or onCancel only once the platform's app answers.
        callback.onResult(platform);
    }

    /**
     * Shows the share board over the display list; a click shares to that platform.
     */
    public void open() {
        List<ShareItem> items = new ArrayList<ShareItem>();
        for (SHARE_MEDIA media : displayList) {
            items.add(new ShareItem(label(media), media));
        }
        SharePopupWindow window = new SharePopupWindow(activity, items);
        window.setShareListener(new ShareBoardlistener() {
            @Override
            public void onClick(ShareItem item, SHARE_MEDIA media) {
                setPlatform(media).share();
            }
        });
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            default:
                return "QQ空间";
        }
    }
}
