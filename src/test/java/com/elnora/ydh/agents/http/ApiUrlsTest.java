/*
 * Pins the address each ApiUrls builder produces, under Robolectric so the application and its
 * SharedPreferences exist. One test checks that every template places its arguments in the order
 * given. The other checks that logged-in addresses pick up the access token stored under
 * UserSession's names.
 */
package com.elnora.ydh.agents.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.utils.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    @Test
    public void templatesAreFilledInTheirOwnArgumentOrder() {
        assertEquals("https://api.vendor.example/public/customer/getRegisterPrivacyProtocol?dbid=c",
                ApiUrls.getRegisterPrivacyUrl("c"));
        assertEquals("https://oss.vendor.example/termOfService/a", ApiUrls.getTermOfServiceUrl("a"));
        // Only the query endings are compared here; the first argument appears as both dbid and
        // groupDbid.
        assertTrue(ApiUrls.getRegisterThemeUrl("c", "red").endsWith("&dbid=c&groupDbid=c&themeColor=red#!p=registerForm"));
        assertTrue(ApiUrls.getRegisterFormUrl("c", "nick", "sub", "red")
                .endsWith("&dbid=c&groupDbid=c&groupAccount=nick&subDbid=sub&groupType=2&themeColor=red#!p=registerForm"));
        // The verify-code address must end in t followed by digits, so only its shape is checked,
        // not a fixed value.
        assertTrue(ApiUrls.getVerifyCodeUrl().matches("https://sso\\.vendor\\.example/verifyCode\\?t\\d+"));
        assertEquals("https://corp.vendor.example/public/queryAppLoginPageSetting?dbid=c", ApiUrls.getLoginPageSettingUrl("c"));
        assertEquals("https://sso.vendor.example/app/accountList?jwt=j&groupDbid=g&groupType=t&groupAccount=a&limitClient=1&dbid=d",
                ApiUrls.getAccountListUrl("j", "g", "t", "a", "d"));
        // Nine string arguments map one-to-one onto nine query parameters in declaration order, so
        // swapping two arguments at a call site swaps their values without any error.
        assertEquals("https://api.vendor.example/push/create_identify.json?access_token=1&identifyId=2&channelId=3&createTime=4"
                        + "&expiresIn=5&isTest=6&type=7&deviceType=8&appType=9",
                ApiUrls.getCreateIdentifyUrl("1", "2", "3", "4", "5", "6", "7", "8", "9"));
        assertEquals("https://api.vendor.example/user/user_logout.json?access_token=t&identifyId=i", ApiUrls.getLogoutUrl("t", "i"));
        assertEquals("https://api.vendor.example/jiaxin/user?access_token=t", ApiUrls.getUserInfoUrl("t"));
    }

    @Test
    public void loggedInUrlsCarryTheStoredAccessToken() {
        // commit writes synchronously, so the builders called right after already see the token.
        AppApplication.getInstance().getSharedPreferences(UserSession.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(UserSession.KEY_ACCESS_TOKEN, "tok").commit();
        assertEquals("https://file.vendor.example/app/template/list?access_token=tok&category=2&client=1",
                ApiUrls.getTemplateListUrl("2", "1"));
        assertTrue(ApiUrls.getOrderPrintUrl(12L, "N1").startsWith(
                "https://file.vendor.example/app/corp/order/appPrint?access_token=tok&templateId=12&orderNum=N1&"));
        // getAccessToken must return the same stored value the addresses embed.
        assertEquals("tok", ApiUrls.getAccessToken());
    }
}
