/*
 * Adds navigation and role checks to a push message inherited from PushSo. Every check parses the
 * custom_content JSON string into a PushCustomContentVo and delegates to the method of the same
 * name there. Nothing is cached, so each call parses again. Several checks on one message repeat
 * the parse.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

public class PushVo extends PushSo {
    /**
     * This matches the Serializable version field that the class gets through its PushSo parent.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The role is read from the parsed custom content, not from a field of this object.
     */
    public boolean isAgent() {
        return getCustomContentNotNull().isAgent();
    }

    /**
     * A new object is built from getCustom_content() on each call. Edits to the returned object
     * are never written back to the JSON string.
     */
    public PushCustomContentVo getCustomContentNotNull() {
        return SimpleUtils.fromJson(getCustom_content(), PushCustomContentVo.class);
    }

    /**
     * 是否跳到订单列表
     */
    public boolean isToOrderList() {
        return getCustomContentNotNull().isToOrderList();
    }

    /**
     * 是否跳到订单详情
     */
    public boolean isToOrderDetail() {
        return getCustomContentNotNull().isToOrderDetail();
    }

    /**
     * 是否跳到退货单列表
     */
    public boolean isToBackOrderList() {
        return getCustomContentNotNull().isToBackOrderList();
    }

    /**
     * 是否跳到退货单详情
     */
    public boolean isToBackOrderDetail() {
        return getCustomContentNotNull().isToBackOrderDetail();
    }

    /**
     * 进货款是否已通过
     */
    public boolean isCorpTofundsOk() {
        // The funds checks here are split into corp-side and agent-side targets, and each one is
        // decided by the parsed content object.
        return getCustomContentNotNull().isCorpTofundsOk();
    }

    /**
     * 是否是进货款账号收支
     */
    public boolean isCorpToFundsAccount() {
        return getCustomContentNotNull().isCorpToFundsAccount();
    }

    /**
     * 是否是进货款详情
     */
    public boolean isAgentToFundsDetail() {
        return getCustomContentNotNull().isAgentToFundsDetail();
    }

    /**
     * 是否是进货款申请
     */
    public boolean isAgentToFunds() {
        return getCustomContentNotNull().isAgentToFunds();
    }

    /**
     * 是否跳到公司反馈回复
     */
    public boolean isCorpToFeedbackAnswer() {
        return getCustomContentNotNull().isCorpToFeedbackAnswer();
    }

    /**
     * 是否跳到意见反馈
     */
    public boolean isToFeedback() {
        return getCustomContentNotNull().isToFeedback();
    }

    /**
     * 跳转到自身意见反馈
     */
    public boolean isSystemToFeedback() {
        // This differs from isToFeedback. The decision between the two is made entirely by
        // PushCustomContentVo.
        return getCustomContentNotNull().isSystemToFeedback();
    }

    /**
     * 是否跳到公告
     */
    public boolean isToNotice() {
        return getCustomContentNotNull().isToNotice();
    }

    /**
     * 是否跳到系统消息
     */
    public boolean isSystemNotice() {
        return getCustomContentNotNull().isSystemNotice();
    }
}
