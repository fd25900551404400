/*
 * Defines seven push-message type codes and one predicate per code, so callers can branch on a
 * message type without comparing raw numbers. Each predicate hands the boxed Integer and one
 * constant to SimpleUtils.isEqual, so no unboxing happens here.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

public class MessageType {
    /**
     * Codes run from 1 to 7 with no repeats. A new type needs a value not used above, and a
     * matching predicate if callers must test for it.
     */
    public static final int ORDER_MESSAGE = 1;//订单消息
    public static final int NOTICE = 2;//公告通知
    public static final int SYSTEM_NOTICE = 3;//系统消息
    public static final int FEEDBACK_REPLY = 4;//反馈回复
    public static final int CORP_FEEDBACK_REPLY = 5;//公司反馈回复
    public static final int RETAILER_FEEDBACK_REPLY = 6;//零售商反馈回复
    public static final int PAYMENT_MESSAGE = 7;//进货款信息

    /**
     * 是否是公告通知
     */
    public static boolean isMessageNotice(Integer type) {
        return SimpleUtils.isEqual(type, NOTICE);
    }

    /**
     * 是否是订单消息
     */
    public static boolean isMessageOrderMessage(Integer type) {
        return SimpleUtils.isEqual(type, ORDER_MESSAGE);
    }

    /**
     * 是否是系统通知
     */
    public static boolean isMessageSystemNotice(Integer type) {
        return SimpleUtils.isEqual(type, SYSTEM_NOTICE);
    }

    /**
     * 是否是反馈回复
     */
    public static boolean isMessageFeedbackReply(Integer type) {
        return SimpleUtils.isEqual(type, FEEDBACK_REPLY);
    }

    /**
     * 是否是零售商反馈回复
     */
    public static boolean isMessageRetailerFeedback(Integer type) {
        // This tests RETAILER_FEEDBACK_REPLY (6), not FEEDBACK_REPLY (4) or CORP_FEEDBACK_REPLY
        // (5), so the three feedback kinds stay separate.
        return SimpleUtils.isEqual(type, RETAILER_FEEDBACK_REPLY);
    }

    /**
     * 是否是公司反馈回复
     */
    public static boolean isMessageCorpFeedbackReply(Integer type) {
        return SimpleUtils.isEqual(type, CORP_FEEDBACK_REPLY);
    }

    /**
     * 是否是进货款消息
     */
    public static boolean isMessagePaymentMessage(Integer type) {
        return SimpleUtils.isEqual(type, PAYMENT_MESSAGE);
    }
}
