/*
 * Runs the inherited face-liveness check and, once it completes successfully, sends the best
 * captured image to one of three server calls chosen by the "type" extra: a face login that
 * requests an OAuth token, a face registration, or a face match that leads to the password-change
 * screen. The activity registers with EventBus in onCreate and unregisters in onDestroy, and close
 * or error events finish it. A successful login posts a LoginTokenEvent with the access token, and
 * a successful registration answers a waiting React Native callback. Failures offer exit or retry,
 * and detection timeouts end the activity with a toast.
 */
package com.torrelia.im.module.business.face;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessNewActivity;
import com.facebook.react.bridge.Callback;
import com.torrelia.im.module.event.ActivityLifecycleHelper;
import com.torrelia.im.module.business.dev.OauthBean;
import com.torrelia.im.module.business.forgetpassword.ChangePasswordActivity;
import com.torrelia.im.module.widget.dialog.BaseType;
import com.torrelia.im.module.widget.dialog.DialogClickListener;
import com.torrelia.im.module.widget.dialog.DialogHelper;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.torrelia.im.reactnative.FaceCollectModule;
import com.torrelia.im.utils.NetworkUtils;

import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.login.manager.LoginSession;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class OfflineFaceLivenessActivity extends FaceLivenessNewActivity {

    /**
     * Holds one of the three constants below, read from the intent in onCreate.
     */
    private int operationType;

    public static final int FACE_LOGIN = 0;
    public static final int FACE_REGISTER = 1;
    public static final int FACE_MODIFY = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // A missing extra gives 0, so the activity defaults to FACE_LOGIN.
        operationType = getIntent().getIntExtra("type", 0);
        // 请求相机权限
        if (!EasyPermissions.hasPermissions(OfflineFaceLivenessActivity.this, Manifest.permission.CAMERA)) {
            // Request code 101 identifies this request in EasyPermissions' result handling.
            EasyPermissions.requestPermissions(OfflineFaceLivenessActivity.this, "请检查相机权限是否打开", 101, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Stores the type under the same "type" key that onCreate reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OfflineFaceLivenessActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        // The parent's handling runs first, and the server calls below go out only when the status
        // is OK and the completion flag is set.
        super.onLivenessCompletion(status, message, base64ImageMap);

        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // The base64 image under bestImage0 is the only image sent, whichever operation runs.
            String bestImage = base64ImageMap.get("bestImage0");
            if (operationType == FACE_LOGIN) {
                mTipsTopView.setText("正在进行人脸对比");
                rotateloading.a();
                String service_code = NetworkUtils.getDeviceId();
                String client_ip = NetworkUtils.getDeviceIp();
                String account = LoginSession.getInstance().account;

                HashMap<String, Object> map = new HashMap<>();
                map.put("account", account);
                map.put("device_id", service_code);
                map.put("device_ip", client_ip);
                map.put("app_id", "YOUR_APP_ID");
                map.put("grant_type", "face");
                map.put("image", bestImage);

                // needAccessToken is false because this call is what obtains a token; account,
                // device id, device ip and the face grant type identify the login.
                RequestBuilder builder = RequestBuilder.getInstance().withDefaults();
                builder.api = "cas.oauth.getToken";
                builder.needAccessToken = false;
                RequestBuilder request = builder.params(map);
                // The response is parsed into an OauthBean, which is why onResponse can cast data
                // directly.
                request.responseType = ResponseType.RESULT_JAVA_BEAN;
                request.beanClass = OauthBean.class;
                request.send(new ResponseCallback() {
                    @Override
                    public void onResponse(Object data, int code, String msg) {
                        mTipsTopView.setText("正在登录");

                        OauthBean model = (OauthBean) data;
                        // The token is handed on as an EventBus event; this activity is not
                        // finished here, and onCloseEvent or onErrorEvent end it.
                        ActivityLifecycleHelper.LoginTokenEvent event = new ActivityLifecycleHelper.LoginTokenEvent();
                        event.accessToken = model.getAccess_token();
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        rotateloading.b();
                        // The dialog can't be cancelled, so the user must choose: the NO button
                        // finishes the activity and any other choice calls resetDetect for another
                        // attempt.
                        DialogHelper.show(
                                OfflineFaceLivenessActivity.this,
                                "温馨提示",
                                msg,
                                "退出",
                                "重试",
                                new DialogClickListener() {
                                    @Override
                                    public void onClick(BaseType type) {
                                        if (type == BaseType.NO) {
                                            finish();
                                        } else {
                                            resetDetect();
                                        }
                                    }
                                }).setCancelable(false);
                    }
                });
            } else if(operationType == FACE_REGISTER){
                mTipsTopView.setText("正在注册人脸");
                rotateloading.a();
                String deviceId = NetworkUtils.getDeviceId();
                HashMap<String, Object> map = new HashMap<>();
                // Registration and matching send the stored access token as a parameter and also
                // set needAccessToken.
                map.put("access_token", RequestBuilder.getAccessToken());
                map.put("device_id", deviceId);
                map.put("image", bestImage);
                RequestBuilder builder = RequestBuilder.getInstance().withDefaults();
                builder.api = "cas.face.register";
                RequestBuilder request = builder.params(map);
                request.responseType = ResponseType.RESULT_STRING;
                request.needAccessToken = true;
                request.send(new ResponseCallback() {
                    @Override
                    public void onResponse(Object data, int code, String msg) {
                        rotateloading.b();
                        ToastUtil.showToast(getApplication(), msg);
                        // The callback saved under Sign is invoked with 0 and then removed, since
                        // a React Native callback may be invoked only once; the activity finishes
                        // even when no callback was waiting.
                        HashMap<String, Callback> map = FaceCollectModule.getCallbackMap();
                        if (map.containsKey("Sign")) {
                            map.get("Sign").invoke(0);
                            map.remove("Sign");
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        rotateloading.b();
                        ToastUtil.showToast(getApplication(), msg);
                        // On failure the message is toasted and detection restarts at once, with
                        // none of the exit choice that the other two flows offer.
                        resetDetect();
                    }
                });
            } else if (operationType == FACE_MODIFY) {
                mTipsTopView.setText("正在进行人脸对比");

                rotateloading.a();
                String deviceId = NetworkUtils.getDeviceId();
                HashMap<String, Object> map = new HashMap<>();
                map.put("access_token", RequestBuilder.getAccessToken());
                map.put("device_id", deviceId);
                map.put("image", bestImage);
                RequestBuilder builder = RequestBuilder.getInstance().withDefaults();
                builder.api = "cas.face.match";
                builder.needAccessToken = true;
                RequestBuilder request = builder.params(map);
                request.responseType = ResponseType.RESULT_STRING;
                request.send(new ResponseCallback() {
                    @Override
                    public void onResponse(Object data, int code, String msg) {
                        rotateloading.b();
                        // A successful match opens the password-change screen and closes this one.
                        ChangePasswordActivity.start(OfflineFaceLivenessActivity.this);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        rotateloading.b();
                        // Offers the same exit-or-retry choice as a failed login.
                        DialogHelper.show(
                                OfflineFaceLivenessActivity.this,
                                "温馨提示",
                                msg,
                                "退出",
                                "重试",
                                new DialogClickListener() {
                                    @Override
                                    public void onClick(BaseType type) {
                                        if (type == BaseType.NO) {
                                            finish();
                                        } else {
                                            resetDetect();
                                        }
                                    }
                                }).setCancelable(false);
                    }
                });
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            Toast.makeText(OfflineFaceLivenessActivity.this, "活体检测采集超时", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Writes the system-wide brightness mode setting; mode is one of the Settings.System
     * brightness mode values.
     */
    public void setBrightnessMode(int mode) {
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);

    }

    /**
     * Switches the system brightness mode to manual, then notifies observers of the brightness
     * setting so they read it again.
     */
    public void stopAutoBrightness() {
        ContentResolver resolver = getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        resolver.notifyChange(uri, null);
    }

    /**
     * ThreadMode.MAIN delivers this and the error event on the main thread, where finish must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(ActivityLifecycleHelper.CloseEvent event) {
        rotateloading.b();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(ActivityLifecycleHelper.ErrorEvent event) {
        rotateloading.b();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
