package com.sysarix.kuasheng.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.util.Base64;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.login.ui.face.FaceRegisterApplyActivity;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.func.face.ui.FaceCheckDetectHmsActivity;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Register my face from the security centre, the server refusing a face, and a request to register again. */
@RunWith(RobolectricTestRunner.class)
public class FaceRegisterTest {

    /** The camera's best face frames (Base64, as the face screen hands them on). */
    private static final String FACE = Base64.encodeToString("face-of-100001".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    private static final String NEW_FACE = Base64.encodeToString("new-face-of-100001".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

    /** Logs in, taps 人脸识别 in the security centre and waits for the face screen to show its button. */
    private static Activity faceRegistration(String button) throws Exception {
        CoreUi.logIn("100001");
        Activity centre = Start.launch("/biz_security/AccountSecurityActivity");
        assertTrue(CoreUi.tap(centre.getWindow().getDecorView(), "人脸识别"));
        Activity register = CoreUi.next(centre);
        assertTrue(CoreUi.texts(register).toString(), CoreUi.settleUntil(() -> CoreUi.texts(register).contains(button)));
        return register;
    }

    /** Taps the button and returns the face check screen it opens. */
    private static FaceCheckDetectHmsActivity capture(Activity register, String button) throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap")).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(CoreUi.tap(register.getWindow().getDecorView(), button));
        return (FaceCheckDetectHmsActivity) CoreUi.next(register);
    }

    @Test
    public void aFaceCapturedFromTheSecurityCentreIsRegistered() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset();
        Activity register = faceRegistration("去采集");
        FaceCheckDetectHmsActivity face = capture(register, "去采集");
        face.onDetectCompletion(FACE);
        assertTrue(CoreUi.settleUntil(face::isFinishing));
        shadowOf(register).receiveResult(face.getIntent(), shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(register).contains("人脸信息已采集")));
        assertTrue(CoreUi.texts(register).contains("申请重新采集"));
        assertEquals(FACE, gateway.employee("100001").get("faceImage").getAsString());
    }

    @Test
    public void aFaceAnotherEmployeeRegisteredIsRefusedAndTheScreenSaysWhy() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset();
        gateway.employee("100002").addProperty("faceImage", FACE);
        Activity register = faceRegistration("去采集");
        FaceCheckDetectHmsActivity face = capture(register, "去采集");
        face.onDetectCompletion(FACE);

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(face).contains("该人脸已被其他账号采集")));
        assertTrue(CoreUi.texts(face).containsAll(java.util.List.of("采集失败", "再试一次")));
        assertFalse(face.isFinishing());
        assertFalse(gateway.employee("100001").has("faceImage"));
    }

    @Test
    public void aRequestToRegisterAgainIsKeptAndShownAsUnderReview() throws Exception {
        Gateway gateway = Gateway.shared();
        gateway.reset();
        gateway.employee("100001").addProperty("faceImage", FACE);
        Activity register = faceRegistration("申请重新采集");
        FaceCheckDetectHmsActivity face = capture(register, "申请重新采集");
        face.onDetectCompletion(NEW_FACE);
        assertTrue(CoreUi.settleUntil(face::isFinishing));
        Activity apply = CoreUi.next(register);
        assertEquals(FaceRegisterApplyActivity.class, apply.getClass());

        ((EditText) apply.findViewById(R.id.et_register_face_apply)).setText("换了发型");
        apply.findViewById(R.id.tv_register_face_apply).performClick();
        assertTrue(CoreUi.settleUntil(apply::isFinishing));
        shadowOf(register).receiveResult(apply.getIntent(), shadowOf(apply).getResultCode(), null);

        assertTrue(CoreUi.settleUntil(() -> CoreUi.texts(register).contains("重新采集申请已提交")));
        JsonObject request = gateway.snapshot("faceRegisterFollows").get(0).getAsJsonObject();
        assertEquals("换了发型", request.get("applyReason").getAsString());
        assertEquals(NEW_FACE, request.get("faceImg").getAsString());
        assertEquals(FACE, gateway.employee("100001").get("faceImage").getAsString());
    }
}
