/*
 * Builds a map from channel key strings to RegisterUrlVo values on the first request, each value
 * made from two strings, and returns that same cached map on every later call.
 */
package com.elnora.ydh.hybrid.bridge;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;

import java.util.HashMap;

public class ChannelUrls {
    /**
     * Package-private and null until getChannels first runs. Afterwards it holds the one map
     * handed to all callers, so an entry a caller adds or removes is seen by every later caller.
     */
    static HashMap<String, RegisterUrlVo> channels = null;

    public static HashMap<String, RegisterUrlVo> getChannels() {
        // The map is filled only on the first call; a lookup with a key not put below returns null
        // from the HashMap.
        if (channels == null) {
            channels = new HashMap<String, RegisterUrlVo>();
            channels.put("UMENG_360_CHANNEL", new RegisterUrlVo("601100100010100001", "360sc"));
            channels.put("UMENG_ANZHI_CHANNEL", new RegisterUrlVo("602100100010100001", "anzhisc"));
            channels.put("UMENG_APPTAOBAO_CHANNEL", new RegisterUrlVo("605100100010100001", "TAOBAOsc"));
            channels.put("UMENG_APPXIAOMI_CHANNEL", new RegisterUrlVo("606100100010100001", "xiaomisc"));
            channels.put("UMENG_ASBAIDU_CHANNEL", new RegisterUrlVo("607100100010100001", "baidusc"));
            // The second argument here is a single space rather than an empty string.
            channels.put("UMENG_BRAND_CHANNEL", new RegisterUrlVo("608100100010100001", " "));
            channels.put("UMENG_DEVELOPMENT_CHANNEL", new RegisterUrlVo("609100100010100001", "DEVELOPMENT"));
            channels.put("UMENG_DINGHUO123_CHANNEL", new RegisterUrlVo("610100100010100001", "dinghuo123"));
            channels.put("UMENG_HUAWEI_CHANNEL", new RegisterUrlVo("612100100010100001", "huaweisc"));
            channels.put("UMENG_MEIZU_CHANNEL", new RegisterUrlVo("613100100010100001", "meizusc"));
            channels.put("UMENG_MYAPP_CHANNEL", new RegisterUrlVo("614100100010100001", "myappsc"));
            channels.put("UMENG_TEST_CHANNEL", new RegisterUrlVo("615100100010100001", "test"));
            channels.put("UMENG_SIMULATION_CHANNEL", new RegisterUrlVo("617100100010100001", "moni"));
            channels.put("UMENG_SUNMI_CHANNEL", new RegisterUrlVo("618100100010100001", "shangmisc"));
            channels.put("UMENG_OPPO_CHANNEL", new RegisterUrlVo("619100100010100001", "OPPOsc"));
            channels.put("UMENG_VIVO_CHANNEL", new RegisterUrlVo("620100100010100001", "VIVOsc"));
            channels.put("UMENG_LENOVO_CHANNEL", new RegisterUrlVo("621100100010100001", "lianxiangsc"));
            // Every key in this block is distinct, so each put adds its own entry; reusing a key
            // would silently replace the earlier value.
            channels.put("UMENG_MYAPP_AD_CHANNEL", new RegisterUrlVo("614100100010100002", "myapp_ad"));
        }
        return channels;
    }
}
