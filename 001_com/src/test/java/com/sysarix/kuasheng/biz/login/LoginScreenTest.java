package com.sysarix.kuasheng.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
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
import com.sysarix.kuasheng.biz.login.ui.LoginFaceVerifyActivity;
import com.sysarix.kuasheng.biz.login.ui.LoginFragment;
import com.sysarix.kuasheng.common.kit.util.ViewUtils;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.module.api.IImKitService;
import com.sysarix.kuasheng.router.PluginService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The login screen as the app opens it: by its route, and from the first-run guide; a device is bound at login;
 * an SMS code and the face log in; a forgotten password is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private static final String EMPLOYEE_TYPE = "kuasheng.login2.ksAuthorize.getEmployeeType";

    /** The login screen's choice of login modes for the employee, past the device binding notice if he must bind. */
    private static LoginActivity loginModes(LoginActivity screen, String employeeNumber) throws Exception {
        ((EditText) screen.findViewById(R.id.state_account_et_account)).setText(employeeNumber);
        ((CheckBox) screen.findViewById(R.id.state_account_cb_protocol)).setChecked(true);
        screen.findViewById(R.id.state_account_tv_operation).performClick();
        View modes = screen.findViewById(R.id.include_login_state_sel_type);
        assertTrue(CoreUi.settleUntil(() -> modes.isShown() || CoreUi.dialogWith(R.id.cb_login_bind) != null));
        Dialog notice = CoreUi.dialogWith(R.id.cb_login_bind);
        if (notice != null) {
            ((CheckBox) notice.findViewById(R.id.cb_login_bind)).setChecked(true);
            notice.findViewById(R.id.tv_login_bind_confirm).performClick();
            assertTrue(CoreUi.settleUntil(modes::isShown));
        }
        return screen;
    }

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
        LoginActivity screen = loginModes((LoginActivity) Start.launch("/module_login/LoginActivity"), "100001");
        screen.findViewById(R.id.state_sel_type_tv_password_login).performClick();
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

    @Test
    public void anSmsCodeLogsInAndAWrongOneIsToldAtTheCodeEntry() throws Exception {
        Gateway.shared().reset(); // 100003 binds this device at his first login
        LoginActivity screen = loginModes((LoginActivity) Start.launch("/module_login/LoginActivity"), "100003");
        screen.findViewById(R.id.state_sel_type_tv_sms_code_login).performClick();
        assertTrue(CoreUi.settleUntil(() -> screen.findViewById(R.id.state_sms_tv_sms_code_send).isShown()));
        screen.findViewById(R.id.state_sms_tv_sms_code_send).performClick();
        EditText code = screen.findViewById(R.id.v_codeInvisibleInputView);
        assertTrue(CoreUi.settleUntil(code::isShown));
        String sent = Gateway.shared().smsCode("100003");

        code.setText(sent.equals("1234") ? "4321" : "1234");
        assertTrue(CoreUi.settleUntil(() -> "验证码错误".equals(CoreUi.toast())));
        assertTrue(code.isShown());
        code.setText(sent);
        assertEquals(HomeActivity.class, CoreUi.next(screen).getClass());
        Gateway.shared().reset();
    }

    @Test
    public void faceLoginShowsTheFailedCheckWhenTheFaceSdkRefusesItsLicence() throws Exception {
        Gateway.shared().reset();
        LoginActivity screen = loginModes((LoginActivity) Start.launch("/module_login/LoginActivity"), "100003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L); // an earlier test's face tap
        screen.findViewById(R.id.state_sel_type_tv_face_login).performClick();

        Activity verify = CoreUi.next(screen);
        assertEquals(LoginFaceVerifyActivity.class, verify.getClass());
        assertEquals("身份核验失败", ((TextView) verify.findViewById(R.id.text_err_message)).getText().toString());
        assertTrue(verify.findViewById(R.id.btn_recollect).isShown());
        assertTrue(Gateway.shared().calls("kuasheng.login2.ksAuthorize.login").isEmpty());
        Gateway.shared().reset();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset();
        LoginActivity login = loginModes((LoginActivity) Start.launch("/module_login/LoginActivity"), "100002");
        login.findViewById(R.id.state_sel_type_tv_forget_password).performClick();
        Activity forget = CoreUi.next(login);
        assertEquals("100002", ((EditText) forget.findViewById(R.id.et_job_code)).getText().toString());
        ((EditText) forget.findViewById(R.id.et_id)).setText("11010519900307282X");
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000002");
        forget.findViewById(R.id.count_down_time).performClick();
        assertTrue(CoreUi.settleUntil(() -> "验证码已发送".equals(CoreUi.toast())));
        String sent = gateway.find("passwordResets", "account", "100002").get("code").getAsString();

        EditText code = forget.findViewById(R.id.et_auth_code);
        code.setText(sent.equals("1234") ? "4321" : "1234");
        forget.findViewById(R.id.nextTv).performClick();
        assertTrue(CoreUi.settleUntil(() -> "验证码错误".equals(CoreUi.toast())));
        assertFalse(forget.isFinishing());
        code.setText(sent);
        forget.findViewById(R.id.nextTv).performClick();
        Activity reset = CoreUi.next(forget);
        reset.findViewById(R.id.et_password).requestFocus();
        ((EditText) reset.findViewById(R.id.et_password)).setText("Ks654321!");
        reset.findViewById(R.id.et_confirm_password).requestFocus(); // on to the confirmation: nothing is sent yet
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CoreUi.toast(), "请再次输入新密码".equals(CoreUi.toast())); // no reset on leaving the field
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("Ks654321!");
        reset.findViewById(R.id.commiteTv).performClick();
        assertTrue(CoreUi.settleUntil(() -> { // the screen shows the change for 2 s, then opens the login
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return reset.isFinishing();
        }));
        assertEquals(1, gateway.calls("cas.oauth.resetForgetPasswordNew").size()); // the button's reset only

        LoginActivity again = loginModes((LoginActivity) CoreUi.next(reset), "100002");
        again.findViewById(R.id.state_sel_type_tv_password_login).performClick();
        ((EditText) again.findViewById(R.id.state_pwd_et_password)).setText("Ks654321!");
        again.findViewById(R.id.state_pwd_tv_operation).performClick();
        assertEquals(HomeActivity.class, CoreUi.next(again).getClass());
        gateway.reset(); // the other tests log 100002 in with the seed's password
    }
}
