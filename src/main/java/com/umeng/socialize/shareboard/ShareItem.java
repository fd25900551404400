/*
 * Immutable pairing of a board label with the share-platform value handed to the listener when
 * that label is clicked.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 面板上的一个分享平台
 */
public class ShareItem {
    private final String label;
    private final SHARE_MEDIA media;

    public ShareItem(String label, SHARE_MEDIA media) {
        this.label = label;
        this.media = media;
    }

    public String getLabel() {
        return label;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }
}
