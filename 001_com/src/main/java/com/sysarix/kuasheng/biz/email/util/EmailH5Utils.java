/*
 * Builds JavaScript snippets and one URL string for a WebView host to run against two web mail
 * sites: search by subject, open the first hit, go to compose, and fill a login form. Builders
 * keep no state. Caller text goes through escapeJs before it is placed in a quoted JS string. The
 * login helper instead starts a work app through the plugin service.
 */
package com.sysarix.kuasheng.biz.email.util;

import android.content.Context;

import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;

public class EmailH5Utils {
    //企业邮箱
    private static final String EMAIL_AUTH_APP_MODULE_ID = "aecac4dd277d4320b0752a530bfe0e30";

    /**
     * 按标题搜索邮件
     * @param mailTitle 标题
     * @return
     */
    public static String queryEmailByTencentEmail(String mailTitle) {
        // The script takes the sid parameter from the current page address, so the page must
        // already carry one; otherwise match returns null and the script stops.
        return String.format("var ks_mail_title = \"%s\";" +
                "var ks_sid = location.href.match(/sid=[^&]*/)[0];" +
                "var ks_search_href = \"https://m.exmail.qq.com/cgi-bin/mail_list?\" + ks_sid + \"&t=mail_list&s=search&page=0&pagesize=10&folderid=all&topmails=0&subject=\" + encodeURIComponent(ks_mail_title);" +
                "location.href = ks_search_href;",escapeJs(mailTitle));
    }


    /**
     * 直接点击搜索结果中的第一封邮件
     * @return
     */
    public static String getEmailDetailByTencentEmail() {
        // The && guard skips the click when the search returned no list item.
        return "document.querySelector('.maillist_listItem a') && document.querySelector('.maillist_listItem a').click()";
    }


    /**
     * 跳转到编写邮件页面
     * @return
     */
    public static String getWriteEmailPageByTencentEmail() {
        return "var ks_sid = location.href.match(/sid=[^&]*/)[0];" +
                "var ks_new_href = location.origin + '/cgi-bin/readtemplate' + '?' + ks_sid + '&t=compose&from=today&loc=today,,,10';" +
                "location.href = ks_new_href";
    }

    /**
     * 直接获取详情页面链接
     * @param itemId
     * @return
     */
    public static String getEmailDetailUrlByOutlook(String itemId) {
        return String.format("https://mail.company.example/owa/?ItemID=%1$s#exvsurl=1&viewmodel=ReadMessageItem",itemId);
    }

    /**
     * 查找新建图标，并点击进入编写邮件页面
     * @return
     */
    public static String getWriteEmailPageByOutlook() {
        // A custom bubbling 'tap' event is built whose gesture.srcEvent reports isTrusted true,
        // then sent to the parent of the plus icon.
        return "var $ks_new = document.querySelector('.ms-Icon--plus').parentElement;" +
                "var $ks_tap = document.createEvent(\"Event\");" +
                "$ks_tap.initEvent('tap', true, true);" +
                "$ks_tap.gesture = {\"srcEvent\":{\"isTrusted\":true}};" +
                "$ks_new.dispatchEvent($ks_tap);";
    }

    /**
     * 账号自动登录
     * @param username
     * @param password
     * @return
     */
    public static String getAutoLoginWebViewJs(String username, String password) {
        // Fills both fields with single-quoted values, then calls the page's own clkLgn function.
        return String.format("document.getElementById(\"username\").value='%s';\n" +
                "document.getElementById(\"password\").value='%s';\n" +
                "clkLgn();",escapeJs(username),escapeJs(password));
    }

    public static void openEmailLoginActivityByModuleID(Context context) {
        IWorkService service = PluginService.getService(IWorkService.class);
        // Without the service nothing happens.
        if (service != null) {
            service.startWorkApp(EMAIL_AUTH_APP_MODULE_ID,null);
        }
    }

    // 转义后可安全放入 JS 字符串字面量
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so escapes added later are not doubled again; a"b becomes
        // a\"b. A null value yields null, which String.format prints as null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("</", "<\\/");
    }

}
