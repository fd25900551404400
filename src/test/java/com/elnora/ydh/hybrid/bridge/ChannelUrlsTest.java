/*
 * Checks that a channel key from the channel map yields its registration values, and that those
 * values land in the register-form address as groupAccount and subDbid. An unknown key must give
 * null.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;
import com.elnora.ydh.agents.http.ApiUrls;

import org.junit.Test;

public class ChannelUrlsTest {

    @Test
    public void channelKeyGivesItsRegistrationValues() {
        RegisterUrlVo vo = ChannelUrls.getChannels().get("UMENG_HUAWEI_CHANNEL");
        assertEquals("612100100010100001", vo.getCustomerSysSubDbid());
        assertEquals("huaweisc", vo.getNickname());
        assertTrue(ApiUrls.getRegisterFormUrl("c", vo.getNickname(), vo.getCustomerSysSubDbid(), "red")
                .contains("&groupAccount=huaweisc&subDbid=612100100010100001&"));
    }

    @Test
    public void unknownChannelGivesNull() {
        // Callers must therefore handle null for any channel that is not listed.
        assertNull(ChannelUrls.getChannels().get("UMENG_NO_SUCH_CHANNEL"));
    }
}
