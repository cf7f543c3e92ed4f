// Stand-in for the Baidu face liveness SDK (com.baidu.idl, not served): liveness and quality settings.
package com.baidu.idl.facelive.api.entity;

import java.util.EnumMap;

public class FaceLiveConfig {
    private final EnumMap<FaceLivenessType, LivenessValueModel> models = new EnumMap<>(FaceLivenessType.class);
    public boolean showResultView;
    public boolean showTimeoutDialog;
    public float blurness, brightness, brightnessMax;
    public float occlusionLeftEye, occlusionRightEye, occlusionNose, occlusionMouth;
    public float occlusionLeftContour, occlusionRightContour, occlusionChin;
    public int headPitch, headYaw, headRoll;
    public boolean sound;
    public float eyeClosed;
    public int compress;
    public long timeDetectModule;
    public FaceLivenessType livenessType;

    public void setShowResultView(boolean v) { showResultView = v; }
    public void setIsShowTimeoutDialog(boolean v) { showTimeoutDialog = v; }
    public void setBlurnessValue(float v) { blurness = v; }
    public void setBrightnessValue(float v) { brightness = v; }
    public void setBrightnessMaxValue(float v) { brightnessMax = v; }
    public void setOcclusionLeftEyeValue(float v) { occlusionLeftEye = v; }
    public void setOcclusionRightEyeValue(float v) { occlusionRightEye = v; }
    public void setOcclusionNoseValue(float v) { occlusionNose = v; }
    public void setOcclusionMouthValue(float v) { occlusionMouth = v; }
    public void setOcclusionLeftContourValue(float v) { occlusionLeftContour = v; }
    public void setOcclusionRightContourValue(float v) { occlusionRightContour = v; }
    public void setOcclusionChinValue(float v) { occlusionChin = v; }
    public void setHeadPitchValue(int v) { headPitch = v; }
    public void setHeadYawValue(int v) { headYaw = v; }
    public void setHeadRollValue(int v) { headRoll = v; }
    public void setSound(boolean v) { sound = v; }
    public void setEyeClosedValue(float v) { eyeClosed = v; }
    public void setCompressValue(int v) { compress = v; }
    public void setTimeDetectModule(long v) { timeDetectModule = v; }

    public LivenessValueModel getLivenessValueModel(FaceLivenessType type) {
        LivenessValueModel model = models.get(type);
        if (model == null) {
            model = new LivenessValueModel();
            models.put(type, model);
        }
        return model;
    }

    public void setFaceLivenessType(FaceLivenessType type, LivenessValueModel model) {
        livenessType = type;
        if (type != null && model != null) {
            models.put(type, model);
        }
    }
}
