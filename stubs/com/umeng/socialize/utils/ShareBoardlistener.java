/*
 * Stand-in for Umeng's share SDK (no registry serves it): only the members this project calls.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareItem;

public interface ShareBoardlistener {
    void onClick(ShareItem item, SHARE_MEDIA media);
}
