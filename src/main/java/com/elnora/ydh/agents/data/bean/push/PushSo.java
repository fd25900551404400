/*
 * Serializable push message whose only data is the raw custom-content JSON string, exposed
 * read-only.
 */
package com.elnora.ydh.agents.data.bean.push;

import java.io.Serializable;

/**
 * 推送消息
 */
public class PushSo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String custom_content;//自定义内容json

    public String getCustom_content() {
        return custom_content;
    }
}
