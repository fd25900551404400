/*
 * Holds the account type and jump-page code from a push message's custom content and answers
 * yes/no questions about them. Each jump method compares jtype with one code constant through
 * SimpleUtils.isEqual, so a given code makes at most one of them true, and a missing jtype makes
 * all of them false. isAgent hands the account check to AccountType instead of comparing here.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

/**
 * 推送的custom_content：账号类型及跳转页面jtype
 */
public class PushCustomContentVo {
    /**
     * Codes 1 to 13, each matched by exactly one is… method below, so a new target page needs both
     * a new constant and a new method.
     */
    public static final int TO_ORDER_LIST = 1;//订单列表
    public static final int TO_ORDER_DETAIL = 2;//订单详情
    public static final int TO_BACK_ORDER_LIST = 3;//退货单列表
    public static final int TO_BACK_ORDER_DETAIL = 4;//退货单详情
    public static final int CORP_TO_FUNDS_OK = 5;//进货款已通过
    public static final int CORP_TO_FUNDS_ACCOUNT = 6;//进货款账号收支
    public static final int AGENT_TO_FUNDS_DETAIL = 7;//进货款详情
    public static final int AGENT_TO_FUNDS = 8;//进货款申请
    public static final int CORP_TO_FEEDBACK_ANSWER = 9;//公司反馈回复
    public static final int TO_FEEDBACK = 10;//意见反馈
    public static final int SYSTEM_TO_FEEDBACK = 11;//自身意见反馈
    public static final int TO_NOTICE = 12;//公告
    public static final int SYSTEM_NOTICE = 13;//系统消息

    /**
     * Boxed Integers so an unset value stays null rather than 0; a null jtype matches no code
     * because isEqual returns false whenever its first argument is null.
     */
    private Integer accountType;//账号类型
    private Integer jtype;//跳转页面

    /**
     * 是否是代理商账号
     */
    public boolean isAgent() {
        return AccountType.isAgent(accountType);
    }

    /**
     * 是否跳到订单列表
     */
    public boolean isToOrderList() {
        // Example: jtype 1 makes this true and every other jump method false; jtype null makes
        // this false, since jtype is passed first to isEqual.
        return SimpleUtils.isEqual(jtype, TO_ORDER_LIST);
    }

    /**
     * 是否跳到订单详情
     */
    public boolean isToOrderDetail() {
        return SimpleUtils.isEqual(jtype, TO_ORDER_DETAIL);
    }

    /**
     * 是否跳到退货单列表
     */
    public boolean isToBackOrderList() {
        return SimpleUtils.isEqual(jtype, TO_BACK_ORDER_LIST);
    }

    /**
     * 是否跳到退货单详情
     */
    public boolean isToBackOrderDetail() {
        return SimpleUtils.isEqual(jtype, TO_BACK_ORDER_DETAIL);
    }

    /**
     * 进货款是否已通过
     */
    public boolean isCorpTofundsOk() {
        return SimpleUtils.isEqual(jtype, CORP_TO_FUNDS_OK);
    }

    /**
     * 是否是进货款账号收支
     */
    public boolean isCorpToFundsAccount() {
        return SimpleUtils.isEqual(jtype, CORP_TO_FUNDS_ACCOUNT);
    }

    /**
     * 是否是进货款详情
     */
    public boolean isAgentToFundsDetail() {
        return SimpleUtils.isEqual(jtype, AGENT_TO_FUNDS_DETAIL);
    }

    /**
     * 是否是进货款申请
     */
    public boolean isAgentToFunds() {
        return SimpleUtils.isEqual(jtype, AGENT_TO_FUNDS);
    }

    /**
     * 是否跳到公司反馈回复
     */
    public boolean isCorpToFeedbackAnswer() {
        return SimpleUtils.isEqual(jtype, CORP_TO_FEEDBACK_ANSWER);
    }

    /**
     * 是否跳到意见反馈
     */
    public boolean isToFeedback() {
        return SimpleUtils.isEqual(jtype, TO_FEEDBACK);
    }

    /**
     * 跳转到自身意见反馈
     */
    public boolean isSystemToFeedback() {
        return SimpleUtils.isEqual(jtype, SYSTEM_TO_FEEDBACK);
    }

    /**
     * 是否跳到公告
     */
    public boolean isToNotice() {
        return SimpleUtils.isEqual(jtype, TO_NOTICE);
    }

    /**
     * 是否跳到系统消息
     */
    public boolean isSystemNotice() {
        return SimpleUtils.isEqual(jtype, SYSTEM_NOTICE);
    }
}
