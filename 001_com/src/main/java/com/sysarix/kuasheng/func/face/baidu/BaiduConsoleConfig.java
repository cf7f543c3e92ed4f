package com.sysarix.kuasheng.func.face.baidu;

/**
 * Face quality and liveness thresholds as set in the Baidu console (the SDK's default values).
 * faceLiveType: 0 colour liveness, 1 action liveness, 2 silent liveness.
 */
public class BaiduConsoleConfig {
    private float blur = 0.5f;
    private float illumination = 40f;
    private float maxIllumination = 220f;
    private float leftEyeOcclu = 0.8f;
    private float rightEyeOcclu = 0.8f;
    private float noseOcclu = 0.8f;
    private float mouthOcclu = 0.8f;
    private float leftCheekOcclu = 0.8f;
    private float rightCheekOcclu = 0.8f;
    private float chinOcclu = 0.8f;
    private int pitch = 20;
    private int yaw = 18;
    private int roll = 20;
    private int faceLiveType = 0;
    private float liveScore = 0.8f;
    private int faceActionNum = 3;

    public float getBlur() {
        return blur;
    }

    public float getIllumination() {
        return illumination;
    }

    public float getMaxIllumination() {
        return maxIllumination;
    }

    public float getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public float getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public float getNoseOcclu() {
        return noseOcclu;
    }

    public float getMouthOcclu() {
        return mouthOcclu;
    }

    public float getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public float getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public float getChinOcclu() {
        return chinOcclu;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }

    public int getFaceLiveType() {
        return faceLiveType;
    }

    public float getLiveScore() {
        return liveScore;
    }

    public int getFaceActionNum() {
        return faceActionNum;
    }
}
