package com.sysarix.kuasheng.biz.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.func.face.ui.FaceCheckDetectHmsActivity;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The account security centre opens from its route with its rows; a password is changed there; a bound device is unbound. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Test
    public void securityCentreShowsItsRows() throws Exception {
        SignedIn.as("100001");
        Activity centre = Start.launch("/biz_security/AccountSecurityActivity");
        assertEquals(AccountSecurityActivity.class, centre.getClass());
        List<String> rows = CoreUi.texts(centre);
        assertTrue(rows.toString(), rows.containsAll(List.of("人脸识别", "修改密码", "设备解绑", "绑定邮箱")));
    }

    @Test
    public void aWrongOldPasswordIsToldAndARightOneChangesItAndLogsOut() throws Exception {
        CoreUi.logIn("100001");
        Activity centre = Start.launch("/biz_security/AccountSecurityActivity");
        assertTrue(CoreUi.tap(centre.getWindow().getDecorView(), "修改密码"));
        Activity change = CoreUi.next(centre);

        enter(change, "Ks000000", "Ks654321");
        TextView told = change.findViewById(R.id.oldPwdCheckDes);
        assertTrue(CoreUi.settleUntil(told::isShown));
        assertEquals("旧密码错误", told.getText().toString());
        assertTrue(PluginService.getService(IUserService.class).isLogin());

        enter(change, "Ks123456", "Ks654321");
        assertTrue(CoreUi.settleUntil(() -> !PluginService.getService(IUserService.class).isLogin()));
    }

    @Test
    public void aBoundDeviceIsUnboundAfterAFaceCheck() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset(); // the password test may have changed the password
        JsonObject binding = new JsonObject();
        binding.addProperty("employeeNumber", "100001");
        binding.addProperty("deviceId", "old-phone-7c1e");
        binding.addProperty("temp", false);
        gateway.list("deviceBindings").add(binding);
        gateway.employee("100001").addProperty("faceImage", "FACE-100001"); // the face registered before
        CoreUi.logIn("100001");
        Activity centre = Start.launch("/biz_security/AccountSecurityActivity");
        assertTrue(CoreUi.tap(centre.getWindow().getDecorView(), "设备解绑"));
        Activity devices = CoreUi.next(centre);
        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(devices).contains("常用设备1")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(CoreUi.tap(devices.getWindow().getDecorView(), "刷脸解绑"));
        FaceCheckDetectHmsActivity face = (FaceCheckDetectHmsActivity) CoreUi.next(devices);
        face.onDetectCompletion("FACE-100001"); // the camera's best face frame
        assertTrue(CoreUi.settleUntil(() -> gateway.filter("deviceBindings", "employeeNumber", "100001").isEmpty()));
        assertTrue(CoreUi.settleUntil(face::isFinishing));
    }

    private static void enter(Activity change, String old, String password) {
        ((EditText) change.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.et_password)).setText(password);
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText(password);
        change.findViewById(R.id.commiteTv).performClick();
    }
}
