// Stand-in for the media engine's TRAE audio session com.tencent.xcast.audio.TraeAudioSession (native audio
// engine, not served): routes the call's audio through the platform AudioManager (speaker, earpiece, wired or
// Bluetooth headset), lists the devices the AudioManager reports, and answers through the callback.
package com.tencent.xcast.audio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public class TraeAudioSession {
    public interface ITraeAudioCallback {
        void onServiceStateUpdate(boolean on);

        void onDeviceListUpdate(String[] devList, String devConnected, String status, String deviceName);

        void onGetDeviceListRes(int result, String[] devList, String devConnected, String status, String deviceName);

        void onVoicecallPreprocessRes(int result);

        void onConnectDeviceRes(int result, String deviceName, boolean status);

        void onSwitchDeviceRes(int errCode, String deviceName, int result);

        void onStreamTypeUpdate(int streamType);

        void onGetStreamTypeRes(int result, int streamType);

        void onGetConnectedDeviceRes(int result, String connected);

        void onGetConnectingDeviceRes(int result, String deviceName);

        void onAudioRouteSwitchStart(String from, String to);

        void onAudioRouteSwitchEnd(String to, long duration);

        void onIsDeviceChangabledRes(int result, boolean status);

        void onDeviceChangabledUpdate(boolean status);

        void onRingCompletion(int result, String streamType);

        void onAudioFocusChange(int focusChange);
    }

    private static final String SPEAKER = "DEVICE_SPEAKERPHONE";
    private static final String EARPHONE = "DEVICE_EARPHONE";
    private static final String WIRED = "DEVICE_WIREDHEADSET";
    private static final String BLUETOOTH = "DEVICE_BLUETOOTHHEADSET";

    private final Context context;
    private final AudioManager audioManager;
    private ITraeAudioCallback callback;
    private String[] preferred = new String[0];
    private String connected = "";
    private boolean serviceOn;
    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        ITraeAudioCallback cb = callback;
        if (cb != null) cb.onAudioFocusChange(change);
    };

    public TraeAudioSession(Context context, ITraeAudioCallback callback) {
        this.context = context;
        this.callback = callback;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Starts routing; {@code devConfig} lists the devices by preference, separated by ';'. */
    public int startService(String devConfig) {
        preferred = devConfig.split(";");
        serviceOn = true;
        if (callback != null) callback.onServiceStateUpdate(true);
        for (String dev : preferred) {
            if (available().contains(dev)) {
                return connectDevice(dev);
            }
        }
        return 0;
    }

    public int stopService() {
        if (!serviceOn) return -1;
        serviceOn = false;
        connected = "";
        if (callback != null) callback.onServiceStateUpdate(false);
        return 0;
    }

    public int getDeviceList() {
        List<String> devs = available();
        if (callback != null) callback.onGetDeviceListRes(0, devs.toArray(new String[0]), connected, "", "");
        return 0;
    }

    public int connectDevice(String dev) {
        if (!available().contains(dev)) {
            if (callback != null) callback.onConnectDeviceRes(-1, dev, false);
            return -1;
        }
        String from = connected;
        if (callback != null) callback.onAudioRouteSwitchStart(from, dev);
        long start = System.currentTimeMillis();
        audioManager.setSpeakerphoneOn(SPEAKER.equals(dev));
        if (BLUETOOTH.equals(dev)) {
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else if (BLUETOOTH.equals(from)) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        connected = dev;
        if (callback != null) {
            callback.onAudioRouteSwitchEnd(dev, System.currentTimeMillis() - start);
            callback.onConnectDeviceRes(0, dev, true);
            callback.onDeviceListUpdate(available().toArray(new String[0]), dev, "", "");
        }
        return 0;
    }

    public int forceConnectDevice(String dev) {
        return connectDevice(dev);
    }

    public int voiceCallPreprocess(int mode, int streamType) {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        if (callback != null) callback.onVoicecallPreprocessRes(0);
        return 0;
    }

    public int voiceCallPostprocess() {
        audioManager.abandonAudioFocus(focusListener);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        return 0;
    }

    public void release() {
        callback = null;
    }

    /** The devices present: the speaker; the earpiece on a phone, unless the scene excludes it; the headsets connected. */
    private List<String> available() {
        List<String> devs = new ArrayList<>();
        devs.add(SPEAKER);
        if (TraeAudioManager.IsEarPhoneSupported
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            devs.add(EARPHONE);
        }
        for (AudioDeviceInfo d : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int t = d.getType();
            if ((t == AudioDeviceInfo.TYPE_WIRED_HEADSET || t == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) && !devs.contains(WIRED)) {
                devs.add(WIRED);
            } else if (t == AudioDeviceInfo.TYPE_BLUETOOTH_SCO && !devs.contains(BLUETOOTH)) {
                devs.add(BLUETOOTH);
            }
        }
        return devs;
    }
}
