/*
 * Stand-in for Umeng's share SDK (no registry serves it): only the members this project calls.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four platforms here; Umeng's enum lists many more, SINA among them.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
