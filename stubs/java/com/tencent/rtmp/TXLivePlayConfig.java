// Stand-in for the LiteAV SDK's live play config (com.tencent.rtmp, not served): keeps what it is given.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    private boolean autoAdjustCacheTime = true;
    private float maxAutoAdjustCacheTime = 5f;
    private float minAutoAdjustCacheTime = 1f;

    public void setAutoAdjustCacheTime(boolean value) { autoAdjustCacheTime = value; }
    public boolean isAutoAdjustCacheTime() { return autoAdjustCacheTime; }
    public void setMaxAutoAdjustCacheTime(float seconds) { maxAutoAdjustCacheTime = seconds; }
    public float getMaxAutoAdjustCacheTime() { return maxAutoAdjustCacheTime; }
    public void setMinAutoAdjustCacheTime(float seconds) { minAutoAdjustCacheTime = seconds; }
    public float getMinAutoAdjustCacheTime() { return minAutoAdjustCacheTime; }
}
