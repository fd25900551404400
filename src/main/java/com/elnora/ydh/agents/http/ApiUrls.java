/*
 * Builds the app's request URLs by joining fixed service hosts with path templates. Most getters
 * fill a template's %s placeholders in order through String.format, so argument order must match
 * placeholder order. Some getters read the current access token from UserSession for the running
 * AppApplication at call time, so the result depends on the session state at that moment.
 * Arguments go into the URL as given, without URL encoding.
 */
package com.elnora.ydh.agents.http;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.utils.session.UserSession;

import java.util.Date;

public class ApiUrls {
    /**
     * Every derived constant below is concatenated from these hosts when the class is initialised,
     * so changing a host changes every URL built from it.
     */
    private static final String AGENT_BASE_URL = "https://agent.vendor.example";
    private static final String CORP_BASE_URL = "https://corp.vendor.example";
    private static final String FILE_BASE_URL = "https://file.vendor.example";
    /**
     * The URL ends in "?t" with no "=", and getVerifyCodeUrl appends the epoch milliseconds
     * directly after it.
     */
    private static final String VERIFY_CODE_URL = "https://sso.vendor.example/verifyCode?t";
    private static final String SSO_BASE_URL = "https://sso.vendor.example";
    private static final String API_BASE_URL = "https://api.vendor.example";
    /**
     * The URL ends in a slash, and getTermOfServiceUrl appends the type string directly after it.
     */
    private static final String TERM_OF_SERVICE_URL = "https://oss.vendor.example/termOfService/";
    private static final String LOGIN_PAGE_SETTING_URL = CORP_BASE_URL + "/public/queryAppLoginPageSetting?dbid=%s";
    /**
     * There are three placeholders: dbid, groupDbid and themeColor. The "#!p=registerForm"
     * fragment stays literal after formatting.
     */
    private static final String REGISTER_THEME_URL = CORP_BASE_URL + "/alert/customer/customer?platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&themeColor=%s#!p=registerForm";
    /**
     * There are six placeholders, in the order dbid, groupDbid, groupAccount, subDbid, groupType,
     * themeColor.
     */
    private static final String REGISTER_FORM_URL = CORP_BASE_URL + "/alert/customer/customer?platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&groupAccount=%s&subDbid=%s&groupType=%s&themeColor=%s#!p=registerForm";
    public static final String TEMPLATE_LIST_URL = FILE_BASE_URL + "/app/template/list?access_token=%s&category=%s&client=%s";
    /**
     * Only the token, templateId and orderNum vary. Category, client, print view and sort order
     * are fixed in the query.
     */
    public static final String ORDER_PRINT_URL = FILE_BASE_URL + "/app/corp/order/appPrint?access_token=%s&templateId=%s&orderNum=%s&category=1&client=1&isPrintView=true&order=asc&orderBy=1";
    private static final String ACCOUNT_LIST_URL = SSO_BASE_URL + "/app/accountList?jwt=%s&groupDbid=%s&groupType=%s&groupAccount=%s&limitClient=1&dbid=%s";
    /**
     * The nine placeholders follow the parameter order of getCreateIdentifyUrl exactly.
     */
    private static final String CREATE_IDENTIFY_URL = API_BASE_URL + "/push/create_identify.json?access_token=%s&identifyId=%s&channelId=%s&createTime=%s&expiresIn=%s&isTest=%s&type=%s&deviceType=%s&appType=%s";
    public static final String LOGOUT_URL = API_BASE_URL + "/user/user_logout.json?access_token=%s&identifyId=%s";
    public static final String USER_INFO_URL = API_BASE_URL + "/jiaxin/user?access_token=%s";

    /**
     * These two are hash fragments, not full URLs. Each takes jtype, then jid.
     */
    public static final String HOME_PAGE_FORMAT = "#!page=Home&source=pushMsg&jtype=%s&jid=%s";
    public static final String NOTICE_TRANSFER_FORMAT = "#/noticeTransfer?source=pushMsg&jtype=%s&jid=%s";
    public static final String TOKEN_URL = SSO_BASE_URL + "/v2/app/token";
    public static final String UPGRADE_VERSION_URL = API_BASE_URL + "/public/upgrade-version?platform=Android&versionCode=%s&applicationType=%s&instanceId=%s";
    public static final String REGISTER_PRIVACY_URL = API_BASE_URL + "/public/customer/getRegisterPrivacyProtocol?dbid=%s";
    public static final String AGENT_APP_URL = AGENT_BASE_URL + "/app/index.html";
    public static final String CORP_APP_URL = CORP_BASE_URL + "/app/index.html";
    /**
     * The URL ends in "themeColor=", so a caller concatenates the colour value directly after it.
     */
    public static final String FORGET_PASSWORD_URL = SSO_BASE_URL + "/forgetpwd/index?themeColor=";
    public static final String AGENT_APP_TYPE = "ydh-agent";
    /**
     * getRegisterFormUrl puts this value into the groupType slot.
     */
    public static final String GROUP_TYPE = "2";
    public static final String STRING_3 = "3";

    /**
     * 获取注册隐私声明url
     *
     * @param corpDbid 公司id
     * @return api_url
     */
    public static String getRegisterPrivacyUrl(String corpDbid) {
        // String.format renders a null corpDbid as the text "null" in the URL.
        return String.format(REGISTER_PRIVACY_URL, corpDbid);
    }

    /**
     * 获取隐私声明的标题对应的url
     *
     * @param type 服务协议标题对应的类型
     * @return api_url
     */
    public static String getTermOfServiceUrl(String type) {
        return TERM_OF_SERVICE_URL + type;
    }

    /**
     * 获取注册主题url
     *
     * @param themeColor 设置显示的主题颜色
     */
    public static String getRegisterThemeUrl(String corpDbId, String themeColor) {
        // corpDbId fills both dbid and groupDbid. For example, "100" and "blue" give
        // "...&dbid=100&groupDbid=100&themeColor=blue#!p=registerForm".
        return String.format(REGISTER_THEME_URL, corpDbId, corpDbId, themeColor);
    }

    /**
     * 获取注册表单url
     *
     * @param nickname           账号昵称 accountNickName
     * @param customerSysSubDbid 子账号id
     * @param themeColor         设置显示的主题颜色
     */
    public static String getRegisterFormUrl(String corpDbId, String nickname, String customerSysSubDbid, String themeColor) {
        // The nickname fills groupAccount and customerSysSubDbid fills subDbid. GROUP_TYPE "2" is
        // always used as groupType.
        return String.format(REGISTER_FORM_URL, corpDbId, corpDbId, nickname, customerSysSubDbid, GROUP_TYPE, themeColor);
    }

    /**
     * 获取图形码的地址
     */
    public static String getVerifyCodeUrl() {
        // Date.getTime() supplies the current epoch milliseconds, so each call gives a different
        // URL.
        return VERIFY_CODE_URL + new Date().getTime();
    }

    /**
     * 查询登录页面设置
     *
     * @param corpDbid 公司id
     * @return console_url
     */
    public static String getLoginPageSettingUrl(String corpDbid) {
        return String.format(LOGIN_PAGE_SETTING_URL, corpDbid);
    }

    /**
     * 获取账号操作地址(带参数)
     *
     * @param jwt          Jwtoken
     * @param groupDbid    公司
     * @param groupType    团队类型
     * @param groupAccount 账号
     * @param dbid         账号表的用户dbid
     * @return 地址
     */
    public static String getAccountListUrl(String jwt, String groupDbid, String groupType, String groupAccount, String dbid) {
        return String.format(ACCOUNT_LIST_URL, jwt, groupDbid, groupType, groupAccount, dbid);
    }

    public static String getTemplateListUrl(String category, String client) {
        // The token is read fresh on every call, so the URL reflects whoever is logged in at that
        // moment.
        return String.format(TEMPLATE_LIST_URL, getAccessToken(), category, client);
    }

    public static String getOrderPrintUrl(Long templateId, String orderNum) {
        // %s formats the Long with toString, and a null templateId becomes the text "null".
        return String.format(ORDER_PRINT_URL, getAccessToken(), templateId, orderNum);
    }

    public static String getCreateIdentifyUrl(String accessToken, String identifyId, String channelId, String createTime,
                                              String expiresIn, String isTest, String type, String deviceType, String appType) {
        // The arguments are passed in the same order as the nine placeholders in
        // CREATE_IDENTIFY_URL, so reordering either side mixes the fields up.
        return String.format(CREATE_IDENTIFY_URL, accessToken, identifyId, channelId, createTime, expiresIn, isTest,
                type, deviceType, appType);
    }

    public static String getAccessToken() {
        // The token comes from the session tied to the application instance, not from any
        // caller-supplied context.
        return UserSession.of(AppApplication.getInstance()).getAccessToken();
    }

    public static String getLogoutUrl(String accessToken, String identifyId) {
        return String.format(LOGOUT_URL, accessToken, identifyId);
    }

    public static String getUserInfoUrl(String accessToken) {
        return String.format(USER_INFO_URL, accessToken);
    }
}
