/*
 * Shows the share panel as a popup window. The constructor builds a UMActionFrame from the share
 * list and a config (a default one if null is passed), sets the items per row for the current
 * orientation, and reports the chosen mode and layout. Dismissal flows from the frame to this
 * popup and then to any dismiss listener stored in the config. setShareListener places a wrapper
 * in that same config, so it must be called after construction.
 */
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.StatsUtils;

import java.util.List;

/**用户弹出一个分享面板(PopupWindow)
 *
 */
public class SharePopupWindow extends PopupWindow {

    private ShareBoardConfig config;

    public SharePopupWindow(Context context, List<ShareItem> shareList) {
        this(context, shareList, null);
    }

    public SharePopupWindow(Context context, List<ShareItem> shareList,
                            ShareBoardConfig config) {

        super(context);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The orientation is read only once, here. Rotating the device later does not change
        // itemsPerRow through this class.
        boolean isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (config == null) {
            config = new ShareBoardConfig();
        }
        this.config = config;

        // This runs before the frame receives the config, so the per-row count is already set when
        // the frame gets it.
        config.updateItemsPerRow(isLand);

        UMActionFrame actionFrame = new UMActionFrame(context);
        actionFrame.setConfig(shareList, config);
        actionFrame.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // When the frame asks to close, the popup dismisses itself, which triggers the listener
        // installed below.
        actionFrame.setDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                SharePopupWindow.this.dismiss();
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The config's listener is looked up at dismiss time, so a setDismissListener call
                // made on the config after construction still takes effect.
                OnDismissListener lis = null;
                if (SharePopupWindow.this.config != null) {
                    lis = SharePopupWindow.this.config.getDismissListener();
                }

                if (lis != null) {
                    lis.onDismiss();
                }
            }
        });

        this.setContentView(actionFrame);
        this.setFocusable(true);

        reportConfig(context, config);
    }

    /**
     * 上报面板配置
     */
    private void reportConfig(Context context, ShareBoardConfig config) {
        // The report string is "layout;shape". Shape is "0" for list mode and "1" otherwise. With
        // the defaults (DOUBLE, sub-style 5, LIST) it is "2;0". DOUBLE with sub-style 0 gives "3".
        if (context != null && config != null) {
            String shapeType = null;
            String layoutType = null;

            if (config.mode == ShareBoardConfig.MODE_LIST) {
                shapeType = "0";
            } else {
                shapeType = "1";
            }

            if (config.layoutStyle == ShareBoardConfig.LAYOUT_NONE) {
                layoutType = "0";
            } else if (config.layoutStyle == ShareBoardConfig.LAYOUT_SINGLE) {
                layoutType = "1";
            } else if (config.layoutStyle == ShareBoardConfig.LAYOUT_DOUBLE){
                if (config.layoutSubStyle != 0) {
                    layoutType = "2";
                } else {
                    layoutType = "3";
                }
            }

            if (!TextUtils.isEmpty(shapeType) || !TextUtils.isEmpty(layoutType)) {
                String report = layoutType + ";" + shapeType;
                StatsUtils.reportBoardConfig(context, report);
            }
        }
    }

    /**
     * On a share click, the wrapper first removes the popup's own dismiss listener. As a result,
     * the config's dismiss listener is not called, and only the caller's onClick runs after the
     * popup closes.
     */
    public void setShareListener(final ShareBoardlistener listener) {
        // The constructor always assigns a config, so this check passes for any constructed
        // window.
        if (this.config != null) {
            ShareBoardlistener wrapper = new ShareBoardlistener() {
                @Override
                public void onClick(ShareItem item, SHARE_MEDIA media) {
                    SharePopupWindow.this.setOnDismissListener(null);
                    SharePopupWindow.this.dismiss();
                    if (listener != null) {
                        listener.onClick(item, media);
                    }
                }
            };
            this.config.setShareListener(wrapper);
        }
    }
}
