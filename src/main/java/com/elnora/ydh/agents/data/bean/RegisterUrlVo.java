/*
 * Immutable holder for a sub-account id and an account nickname; both are set once by the
 * constructor and afterwards only read.
 */
package com.elnora.ydh.agents.data.bean;

/**
 * 渠道注册参数
 */
public class RegisterUrlVo {
    private final String customerSysSubDbid;//子账号id
    private final String nickname;//账号昵称

    public RegisterUrlVo(String customerSysSubDbid, String nickname) {
        this.customerSysSubDbid = customerSysSubDbid;
        this.nickname = nickname;
    }

    public String getCustomerSysSubDbid() {
        return customerSysSubDbid;
    }

    public String getNickname() {
        return nickname;
    }
}
