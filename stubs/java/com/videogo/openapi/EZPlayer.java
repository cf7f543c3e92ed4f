// Stand-in for the Ezviz (EZOpenSDK) Android SDK: EZPlayer (com.videogo, native player; not served). Without the Ezviz cloud, starting live or playback posts the SDK's failure message (103 live, 206 playback) to the handler.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class EZPlayer {

    private static final int MSG_REALPLAY_PLAY_FAIL = 103;
    private static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;

    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder holder;
    private String verifyCode;
    private EZConstants.EZPlaybackRate rate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;
    private boolean sound;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    private boolean fail(int what) {
        if (handler != null) {
            Message msg = Message.obtain(handler, what, new ErrorInfo(EZOpenSDK.ERROR_NO_SERVICE, EZOpenSDK.NO_SERVICE));
            handler.sendMessage(msg);
        }
        return false;
    }

    public boolean startRealPlay() {
        return fail(MSG_REALPLAY_PLAY_FAIL);
    }

    public boolean stopRealPlay() {
        return true;
    }

    public boolean startPlayback(Calendar start, Calendar stop) {
        return fail(MSG_REMOTEPLAYBACK_PLAY_FAIL);
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        return fail(MSG_REMOTEPLAYBACK_PLAY_FAIL);
    }

    public boolean stopPlayback() {
        return true;
    }

    public long getStreamFlow() {
        return 0;
    }

    public int capturePicture(String path) {
        return -1;
    }

    public Bitmap capturePicture() {
        return null;
    }

    public boolean startLocalRecordWithFile(String path) {
        return false;
    }

    public boolean stopLocalRecord() {
        return false;
    }

    public Calendar getOSDTime() {
        return null;
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        this.rate = rate;
        return true;
    }

    public boolean openSound() {
        sound = true;
        return true;
    }

    public boolean closeSound() {
        sound = false;
        return true;
    }

    public void release() {
        handler = null;
        holder = null;
    }
}
