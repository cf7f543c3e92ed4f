package com.sysarix.baselib.facedetector;

/**
 * Settings of the face detecting preview.
 */
public class DetectConfig {
    /** 0 back camera, 1 front camera. */
    public int CameraType = 1;
    /** Whether frames are searched for faces at all. */
    public boolean EnableFaceDetect = true;
    /** Least time in ms between two searched frames. */
    public int MinDetectTime = 100;
    /** Longest time in ms one detection round may take (kept for callers; this view has no timed rounds). */
    public int MaxDetectTime = 2000;
    /** Scale applied to a frame before it is searched (smaller is faster). */
    public float Simple = 1f;
    /** Stop the preview after IdleSleepOptionJudgeTime ms without a face. */
    public boolean EnableIdleSleepOption = false;
    public int IdleSleepOptionJudgeTime = 60 * 1000;
}
