package com.sysarix.kuasheng.biz.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.h5.core.JsApi;
import com.sysarix.kuasheng.biz.h5.js.JsSdkInterface;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * P07 jobs 7 and 9: a web app opened by its URL runs in the web-app container, and the page's
 * bridge calls (window.kyeAndroid.callAction with a "ksjsbridge://dispatch/" message) are answered
 * through window.ks.rpcCallback. Under Robolectric the page runs no script, so the test makes the
 * call the page's script makes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppTest {

    private static final String URL = "https://apps.example/leave/index.html";

    /**
     * Logs in on the login screen, opens the web app by URL as the app does, and returns the
     * container's page view. (The home screen the login opens is not entered here.)
     */
    private static ShadowWebView openWebApp(Activity[] screen) throws Exception {
        Activity login = Start.launch("/module_login/LoginActivity");
        ((EditText) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_et_account)).setText("100001");
        ((CheckBox) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_cb_protocol)).setChecked(true);
        login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_account_tv_operation).performClick();
        CoreUi.settleUntil(() -> login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_pwd_et_password).isShown());
        ((EditText) login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_pwd_et_password)).setText("Ks123456");
        login.findViewById(com.sysarix.kuasheng.biz.login.R.id.state_pwd_tv_operation).performClick();
        CoreUi.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(login).peekNextStartedActivity() != null);
        while (shadowOf(login).getNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the home screen
        }
        // The user has let the app read and write storage (web apps keep their packages there).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PluginService.getService(IWorkService.class).startWorkAppByUrl(login, URL, null, null, null, null);
        screen[0] = Start.follow(login);
        CoreUi.settleUntil(() -> page(screen[0]) != null);
        return shadowOf(page(screen[0]));
    }

    private static WebView page(Activity screen) {
        WebAppFragment fragment = (WebAppFragment) ((WebAppContainerActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment == null || fragment.getWebView() == null ? null : (WebView) fragment.getWebView().getView();
    }

    /** What the page's script does: window.kyeAndroid.callAction(message); returns the answer. */
    private static JSONObject call(ShadowWebView page, String method, String params) throws Exception {
        String message = JsApi.KS_JS_BRIDGE + "{\"method\":\"" + method + "\",\"params\":" + JSON.toJSONString(params) + ",\"ID\":\"41\"}";
        String before = page.getLastEvaluatedJavascript();
        ((JsSdkInterface) page.getJavascriptInterface("kyeAndroid")).callAction(message);
        CoreUi.settleUntil(() -> page.getLastEvaluatedJavascript() != null
                && !page.getLastEvaluatedJavascript().equals(before)
                && page.getLastEvaluatedJavascript().contains("rpcCallback({"));
        String js = page.getLastEvaluatedJavascript();
        String json = js.substring(js.indexOf("rpcCallback(") + "rpcCallback(".length(), js.lastIndexOf(')'));
        return JSONObject.parseObject(json);
    }

    @Test
    public void aWebAppOpenedByUrlLoadsThatUrlInTheContainer() throws Exception {
        Activity[] screen = new Activity[1];
        ShadowWebView page = openWebApp(screen);
        assertEquals(WebAppContainerActivity0.class, screen[0].getClass());
        assertEquals(URL, page.getLastLoadedUrl());
    }

    @Test
    public void getUserInfoAnswersWithTheLoggedInUser() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        JSONObject answer = call(page, "getUserInfo", "{}");
        assertEquals("41", answer.getString("ID"));
        assertEquals(0, answer.getIntValue("code"));
        JSONObject user = answer.getJSONObject("data").getJSONObject("userInfo");
        assertEquals("100001", user.getString("employeeNumber"));
        assertEquals("张伟", user.getString("name"));
    }

    @Test
    public void anUnknownActionIsAnsweredAsNotSupported() throws Exception {
        ShadowWebView page = openWebApp(new Activity[1]);
        JSONObject answer = call(page, "launchRocket", "{}");
        assertEquals("41", answer.getString("ID"));
        assertEquals(-1, answer.getIntValue("code"));
        assertEquals("不支持该方法：launchRocket", answer.getString("msg"));
    }
}
