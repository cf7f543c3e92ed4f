/*
 * Wraps the Baidu face SDK to run a liveness check and report its result to an observer as a JSON
 * string. init starts the SDK, and its callback sets the shared isInit flag and completes any
 * emitters queued by waitInit. startFaceLiveness first pushes quality and liveness thresholds to
 * the SDK, then waits on waitInit before starting face collection, so it may be called before init
 * has finished. Each result goes through handleResult, which serializes a BaiduResult for the
 * observer, except on a user cancel, when no value is sent.
 */
package com.sysarix.kuasheng.func.face.baidu;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.baidu.idl.face.api.manager.LogicServiceManager;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.util.NetworkUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 百度人脸模块
 */
public class BaiduFaceManager {

    private static final String TAG = "BaiduFaceManager";
    /**
     * Result code for the user leaving the check; handleResult sends the observer nothing for it.
     */
    private static final int PROCESS_CANCEL_CODE = -102;

    /**
     * Set by the init callback whatever its resultCode is; waitInit reads it to decide whether to
     * complete at once.
     */
    private static boolean isInit;
    /**
     * Emitters subscribed before init completed; the init callback completes each one with true
     * and then removes it.
     */
    private static List<SingleEmitter> initSingle = new ArrayList<>();

    public static void init(Context context) {
        KyLog.i(TAG, "version:" + FaceSDKManager.getVersion());
        try {
            // An exception from this call is caught and logged below, not rethrown to the caller.
            LogicServiceManager.getInstance().init(context, BaiduFaceConfig.licenseID,
                    BaiduFaceConfig.licenseFileName, (resultCode, resultMsg) -> {
                        KyLog.it(TAG, "init callback, resultCode:" + resultCode + ",resultMsg:" + resultMsg);
                        // The flag is set before draining, so a waitInit subscribed from now on
                        // completes at once instead of queueing.
                        isInit = true;
                        // 初始化完成后通知所有等待中的订阅者
                        Iterator<SingleEmitter> iterator = initSingle.iterator();
                        // Removing through the iterator empties the list while walking it without
                        // a ConcurrentModificationException.
                        while (iterator.hasNext()) {
                            iterator.next().onSuccess(true);
                            iterator.remove();
                        }
                    });
        } catch (Exception e) {
            KyLog.et(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Single.create is lazy, so the emitter is added to initSingle only when subscribed, not when
     * this method returns.
     */
    private static Single<Object> waitInit() {
        if (isInit) {
            return Single.create(emitter -> emitter.onSuccess(true));
        } else {
            return Single.create(emitter -> initSingle.add(emitter));
        }
    }

    public static void startFaceLiveness(Context context, Observer<String> livenessObserver) {
        try {
            // Thresholds are pushed before waiting, so they are in place before face collection
            // starts; any exception here is caught inside setFaceQualityConfig.
            setFaceQualityConfig();
            waitInit().subscribe((aBoolean, throwable) -> {
                // On an error nothing is started and the observer receives no value.
                if (throwable == null) {
                    LogicServiceManager.getInstance().startFaceCollect(context, (resultCode, map) -> {
                        handleResult(context, resultCode, map, livenessObserver);
                    });
                }
            });
        } catch (Exception e) {
            KyLog.et(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Turns an SDK collect result into BaiduResult JSON for the observer. Example: resultCode 0
     * with the network up gives code 0 plus score, device id, sKey and data; resultCode 5 gives
     * code 5 with only the code set here.
     */
    @SuppressWarnings("unchecked")
    private static void handleResult(Context context, int resultCode, Map<String, Object> map,
                                     Observer<String> livenessObserver) {
        KyLog.it(TAG, "handleResult：" + resultCode);
        // A user cancel (-102) sends nothing, so the observer may never be called for that
        // attempt.
        if (resultCode == PROCESS_CANCEL_CODE) { // 用户主动退出活体检测流程

        } else {
            BaiduResult baiduResult = new BaiduResult();
            // The network is checked before resultCode, so even a successful check reports 10000
            // when the device is offline.
            if (!NetworkUtils.isAvailable(context)) { // 无网络
                KyLog.it(TAG, "handleResult 无网络");
                baiduResult.setCode(10000);// 网络错误
                livenessObserver.onChanged(GsonUtils.toJson(baiduResult));
                return;
            }
            if (resultCode == 0) { // 活体检测成功，map里包含了活体检测的结果信息
                try {
                    String xDeviceId = (String) map.get("xDeviceId");
                    JSONObject jsonData = (JSONObject) map.get("data");
                    // Takes the inner "data" string of the JSON object, or leaves data null when
                    // the map holds no such object.
                    String data = jsonData != null ? jsonData.optString("data") : null;
                    // The cast unboxes the value; a missing or non-Float entry throws and is
                    // reported below as code -1.
                    float resultScore = (float) map.get("resultScore");
                    String sKey = (String) map.get("sKey");
                    baiduResult.setCode(0);// 活体检测成功
                    baiduResult.setResultScore(resultScore);
                    baiduResult.setxDeviceId(xDeviceId);
                    baiduResult.setsKey(sKey);
                    baiduResult.setData(data);
                    livenessObserver.onChanged(GsonUtils.toJson(baiduResult));
                } catch (Exception e) {
                    KyLog.et(TAG, Log.getStackTraceString(e));
                    baiduResult.setCode(-1);// 解析异常
                    livenessObserver.onChanged(GsonUtils.toJson(baiduResult));
                }
            } else { // 活体检测失败
                baiduResult.setCode(resultCode);
                livenessObserver.onChanged(GsonUtils.toJson(baiduResult));
            }
        }
    }

    /**
     * 设置人脸质量检测参数
     */
    private static BaiduConsoleConfig setFaceQualityConfig() {
        // Returns the console config it read, or null if building it threw before the assignment.
        BaiduConsoleConfig configLiveness = null;
        try {
            // 获取SDK控制台配置对象，并进行数据配置
            configLiveness = new BaiduConsoleConfig();
            FaceLiveConfig config = new FaceLiveConfig();
            config.setShowResultView(false); // 配置sdk进行活体检测，后是否显示结果页面
            config.setIsShowTimeoutDialog(true);// 活体超时是否显示dialog
            //--------------------------------------模糊度
            config.setBlurnessValue(configLiveness.getBlur());
            config.setBrightnessValue(configLiveness.getIllumination()); // 光照阈值
            // 亮度最大阈值，超过这个阈值认为过爆
            config.setBrightnessMaxValue(configLiveness.getMaxIllumination());
            //--------------------------------------遮挡阈值
            config.setOcclusionLeftEyeValue(configLiveness.getLeftEyeOcclu());
            config.setOcclusionRightEyeValue(configLiveness.getRightEyeOcclu());
            config.setOcclusionNoseValue(configLiveness.getNoseOcclu());
            config.setOcclusionMouthValue(configLiveness.getMouthOcclu());
            config.setOcclusionLeftContourValue(configLiveness.getLeftCheekOcclu());
            config.setOcclusionRightContourValue(configLiveness.getRightCheekOcclu());
            config.setOcclusionChinValue(configLiveness.getChinOcclu());
            //--------------------------------------人脸姿态角
            config.setHeadPitchValue(configLiveness.getPitch());
            config.setHeadYawValue(configLiveness.getYaw());
            config.setHeadRollValue(configLiveness.getRoll());
            config.setSound(false); // 是否播放活体检测提示音
            config.setEyeClosedValue(1.0f); // 眯眼阈值
            config.setCompressValue(100); // 上传图片的压缩度

            // This later call replaces the true set above, so no timeout dialog is shown.
            config.setIsShowTimeoutDialog(false); // 超时是否弹出提示对话框
            // 10 * 1000 gives 10000 for the action timeout.
            config.setTimeDetectModule(10 * 1000);// 动作超时时间
            // 设置
            setFaceLivenessConfig(configLiveness, config);
        } catch (Exception e) {
            KyLog.et(TAG, Log.getStackTraceString(e));
        }
        return configLiveness;
    }

    /**
     * 设置活体检测类型及参数
     *
     * @param configLiveness 控制台实体数据
     * @param config         设置参数
     */
    private static void setFaceLivenessConfig(BaiduConsoleConfig configLiveness, FaceLiveConfig config) {
        try {
            LivenessValueModel model;
            FaceLivenessType configTemp = null;
            // Type 0 is colour, 1 is action and 2 is silent liveness; only the action type also
            // sets how many random actions are asked for.
            if (configLiveness.getFaceLiveType() == 0) { // 炫彩活体
                configTemp = FaceLivenessType.COLORLIVENESS;
                model = config.getLivenessValueModel(configTemp);
                model.livenessScore = configLiveness.getLiveScore();
            } else if (configLiveness.getFaceLiveType() == 1) { // 动作活体
                configTemp = FaceLivenessType.ACTIONLIVENESS;
                model = config.getLivenessValueModel(configTemp);
                model.actionRandomNumber = configLiveness.getFaceActionNum();
                model.livenessScore = configLiveness.getLiveScore();
            } else if (configLiveness.getFaceLiveType() == 2) { // 静默活体
                configTemp = FaceLivenessType.SILENTLIVENESS;
                model = config.getLivenessValueModel(configTemp);
                model.livenessScore = configLiveness.getLiveScore();
            } else {
                // For any other type, the type and model passed on below are both null.
                model = null;
            }
            config.setFaceLivenessType(configTemp, model);
            // 设置
            FaceLiveManager.getInstance().setFaceConfig(config);

        } catch (Exception e) {
            KyLog.et(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Releases the SDK's logic service; isInit and initSingle are left as they are.
     */
    public static void release() {
        // 释放相关资源
        LogicServiceManager.release();
    }

}
