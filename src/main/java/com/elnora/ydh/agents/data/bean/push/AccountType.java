/*
 * Defines the two account-type codes, plus predicates that test a boxed Integer against each code
 * through SimpleUtils.isEqual.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

public class AccountType {
    public static final int CORP = 1;//公司账号
    public static final int AGENT = 2;//代理商账号

    /**
     * 是否是企业账号
     */
    public static boolean isCorp(Integer type) {
        return SimpleUtils.isEqual(type, CORP);
    }

    /**
     * 是否是代理商账号
     */
    public static boolean isAgent(Integer type) {
        return SimpleUtils.isEqual(type, AGENT);
    }
}
