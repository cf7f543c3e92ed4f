package com.sysarix.kuasheng.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.home.HomeActivity;
import com.sysarix.kuasheng.biz.guide.ui.GuideActivity;
import com.sysarix.kuasheng.biz.login.ui.LoginActivity;
import com.sysarix.kuasheng.biz.login.ui.LoginFragment;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen as the app opens it: by its route, and from the first-run guide; a device is bound at login (P01 job 11). */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private static final String EMPLOYEE_TYPE = "kuasheng.login2.ksAuthorize.getEmployeeType";

    @Test
    public void routeOpensTheLoginScreenAtTheAccountStep() throws Exception {
        Activity screen = Start.launch("/module_login/LoginActivity");
        assertEquals(LoginActivity.class, screen.getClass());
        LoginFragment form = ((LoginActivity) screen).getLoginFragment();
        assertSame(form, ((LoginActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.include_login_state_account).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.include_login_state_pwd).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.include_login_state_sel_type).getVisibility());
    }

    @Test
    public void emptyEmployeeNumberIsRefused() throws Exception {
        LoginActivity screen = (LoginActivity) Start.launch("/module_login/LoginActivity");
        LoginFragment form = screen.getLoginFragment();
        EditText account = screen.findViewById(R.id.state_account_et_account);
        CheckBox protocol = screen.findViewById(R.id.state_account_cb_protocol);
        View next = screen.findViewById(R.id.state_account_tv_operation);
        int asked = Gateway.shared().calls(EMPLOYEE_TYPE).size();

        account.setText("   ");
        protocol.setChecked(true);
        assertFalse(next.isEnabled());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(asked, Gateway.shared().calls(EMPLOYEE_TYPE).size());
        assertNull(form.getLoginViewModel().getLoginState());
        assertNull(form.getLoginViewModel().getEmployeeId().getValue());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.include_login_state_account).getVisibility());
    }

    @Test
    public void wrongPasswordIsToldAndStaysOnTheLoginScreen() throws Exception {
        LoginActivity screen = (LoginActivity) Start.launch("/module_login/LoginActivity");
        ((EditText) screen.findViewById(R.id.state_account_et_account)).setText("100001");
        ((CheckBox) screen.findViewById(R.id.state_account_cb_protocol)).setChecked(true);
        screen.findViewById(R.id.state_account_tv_operation).performClick();
        CoreUi.settleUntil(() -> screen.findViewById(R.id.state_pwd_et_password).isShown());
        ((EditText) screen.findViewById(R.id.state_pwd_et_password)).setText("Ks000000");
        screen.findViewById(R.id.state_pwd_tv_operation).performClick();

        assertTrue(CoreUi.settleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("密码错误", ((android.widget.TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText().toString());
        assertTrue(screen.findViewById(R.id.state_pwd_et_password).isShown());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rightPasswordOpensHome() throws Exception {
        assertEquals(HomeActivity.class, CoreUi.logIn("100001").getClass());
    }

    @Test
    public void aScannedPcLoginCodeIsConfirmedAndAnExpiredOneIsTold() throws Exception {
        Activity home = CoreUi.logIn("100001");
        JsonObject waiting = new JsonObject();
        waiting.addProperty("lgToken", "pc-7f3a");
        Gateway.shared().list("webLogins").add(waiting); // the PC shows its code
        IImKitService im = PluginService.getService(IImKitService.class);

        im.handleScanResult(home, "{\"lgToken\":\"pc-7f3a\",\"ksType\":\"pc_login\"}");
        Activity confirm = CoreUi.next(home);
        confirm.findViewById(R.id.login_btn).performClick();
        assertTrue(CoreUi.settleUntil(confirm::isFinishing));
        JsonObject answered = Gateway.shared().find("webLogins", "lgToken", "pc-7f3a");
        assertEquals("2", answered.get("status").getAsString());
        assertEquals("100001", answered.get("employeeNumber").getAsString());

        im.handleScanResult(home, "{\"lgToken\":\"pc-old\",\"ksType\":\"pc_login\"}");
        Activity expired = CoreUi.next(home);
        expired.findViewById(R.id.login_btn).performClick();
        assertTrue(CoreUi.settleUntil(() -> expired.findViewById(R.id.relogin_btn).isShown()));
        assertEquals("二维码已失效，请刷新后重新扫码",
                ((TextView) expired.findViewById(R.id.confirm_login_error_text)).getText().toString());
        assertFalse(expired.isFinishing());
    }

    @Test
    public void aNewDeviceIsBoundAfterTheSafetyNoticeAtLogin() throws Exception {
        LoginActivity screen = (LoginActivity) Start.launch("/module_login/LoginActivity");
        ((EditText) screen.findViewById(R.id.state_account_et_account)).setText("100003"); // must bind devices
        ((CheckBox) screen.findViewById(R.id.state_account_cb_protocol)).setChecked(true);
        screen.findViewById(R.id.state_account_tv_operation).performClick();
        assertTrue(CoreUi.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cb_login_bind) != null)); // after the loading one
        Dialog notice = ShadowDialog.getLatestDialog();
        CheckBox bind = notice.findViewById(R.id.cb_login_bind);
        assertTrue(bind.getText().toString(), bind.getText().toString().startsWith("将100003绑定当前"));
        assertFalse(notice.findViewById(R.id.tv_login_bind_confirm).isEnabled()); // until the binding is agreed
        bind.setChecked(true);
        notice.findViewById(R.id.tv_login_bind_confirm).performClick();

        assertTrue(CoreUi.settleUntil(() -> screen.findViewById(R.id.state_sel_type_tv_password_login).isShown()));
        screen.findViewById(R.id.state_sel_type_tv_password_login).performClick();
        ((EditText) screen.findViewById(R.id.state_pwd_et_password)).setText("Ks123456");
        screen.findViewById(R.id.state_pwd_tv_operation).performClick();
        assertEquals(HomeActivity.class, CoreUi.next(screen).getClass());
        JsonObject bound = Gateway.shared().find("deviceBindings", "employeeNumber", "100003");
        assertFalse(bound.get("temp").getAsBoolean());
    }

    @Test
    public void aNewDevicesLoginIsAuthorisedFromTheBoundOneByItsCode() throws Exception {
        Activity home = CoreUi.logIn("100001");
        JsonObject waiting = new JsonObject(); // the new device's login shows its code
        waiting.addProperty("scanVerifyId", "sv-42");
        waiting.addProperty("scanVerifyToken", "t-9");
        waiting.addProperty("employeeNumber", "100001");
        Gateway.shared().list("scanVerifies").add(waiting);

        PluginService.getService(IImKitService.class).handleScanResult(home,
                "kuasheng://login/verify?scanVerifyId=sv-42&scanVerifyToken=t-9&device_id=new-phone");
        Activity verify = CoreUi.next(home);
        TextView authorise = verify.findViewById(R.id.tv_authority);
        authorise.performClick();
        assertTrue(CoreUi.settleUntil(verify::isFinishing));
        assertTrue(Gateway.shared().find("scanVerifies", "scanVerifyId", "sv-42").has("authorizedBy"));

        PluginService.getService(IImKitService.class).handleScanResult(home,
                "kuasheng://login/verify?scanVerifyId=sv-42&scanVerifyToken=t-9&device_id=new-phone");
        Activity again = CoreUi.next(home);
        ((TextView) again.findViewById(R.id.tv_authority)).performClick();
        assertTrue(CoreUi.settleUntil(() -> "重新扫码".contentEquals(((TextView) again.findViewById(R.id.tv_authority)).getText())));
        assertFalse(again.isFinishing());
    }
}
