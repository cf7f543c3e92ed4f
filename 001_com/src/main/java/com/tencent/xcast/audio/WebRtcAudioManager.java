/*
 * Probes the device's audio capabilities once at construction and hands them to native code. It
 * then bridges two session objects to the native audio manager. The long-lived session started by
 * initTRAEAudioManager reports device lists, routing results and focus changes. Those reports are
 * turned into numeric device codes (1 earphone, 2 speakerphone, 3 wired headset, 4 bluetooth
 * headset) and forwarded through native calls that carry the stored native handle. A second,
 * per-call session runs a voice-call preprocess handshake that blocks for up to seven seconds.
 * Shared routing state lives in switchState, init_play_dev and the static mDeviceList, so
 * initTRAEAudioManager must run before the service, connect and output-mode methods can do
 * anything beyond returning -1 or 0.
 */
package com.tencent.xcast.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WebRtcAudioManager {
    private static final int BITS_PER_SAMPLE = 16;
    private static final int DEFAULT_FRAME_PER_BUFFER = 256;
    public static final int OUTPUT_MODE_HEADSET = 1;
    public static final int OUTPUT_MODE_SPEAKER = 0;
    private static final String TAG = "WebRtcAudioManager";

    private static final boolean blacklistDeviceForAAudioUsage = true;
    /**
     * Handle of the native counterpart, passed as the last argument of every native call so the
     * native side can find its own object.
     */
    private final long nativeAudioManager;
    private boolean initialized;
    private static boolean useStereoOutput;
    private static boolean useStereoInput;

    /**
     * Used only when the overridden flag below is set; otherwise device detection in
     * WebRtcAudioUtils decides.
     */
    private static boolean blacklistDeviceForOpenSLESUsage = false;
    private static boolean blacklistDeviceForOpenSLESUsageIsOverridden = false;

    private int nativeChannels;
    private int nativeSampleRate;
    
    
    
/**
 * Once called, the override stays in force for the process, because nothing in this class clears
 * the overridden flag.
 */
public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
    blacklistDeviceForOpenSLESUsageIsOverridden = true;
    blacklistDeviceForOpenSLESUsage = enable;
}
    

    /**
     * Static, so it is shared by every instance; holds the last device list reported by the
     * long-lived session and is read by SetAudioOutputMode.
     */
    private static String[] mDeviceList;
	/**
	 * audioManager must be assigned before storeAudioParameters, which queries it for the sample
	 * rate and frames per buffer. storeAudioParameters must also fill the fields before
	 * nativeCacheAudioParameters reads them. The volume logger is created here but only starts in
	 * init.
	 */
	WebRtcAudioManager(long nativeAudioManager){
		Log.d(TAG, "ctor" + WebRtcAudioUtils.getThreadInfo());
        this.nativeAudioManager = nativeAudioManager;
        this.audioManager = (AudioManager) ContextUtils.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		volumeLogger = new VolumeLogger(audioManager);
		storeAudioParameters();
		nativeCacheAudioParameters(sampleRate, outputChannels, inputChannels, hardwareAEC, hardwareAGC,
				hardwareNS, lowLatencyOutput, lowLatencyInput, proAudio, aAudio, outputBufferSize, inputBufferSize,
				nativeAudioManager);
        WebRtcAudioUtils.logAudioState(TAG);
        
	}
	/**
	 * Idempotent: a second call returns true without starting another timer.
	 */
	private boolean init() {
		Log.d(TAG, "init" + WebRtcAudioUtils.getThreadInfo());
		if (initialized) {
			return true;
		}
		Log.d(TAG, "audio mode is: " + WebRtcAudioUtils.modeToString(audioManager.getMode()));
		initialized = true;
		volumeLogger.start();
		return true;
	}
    
	/**
	 * Returns early when init never ran, so the timer is only stopped if it was started.
	 */
	private void dispose() {
		Log.d(TAG, "dispose" + WebRtcAudioUtils.getThreadInfo());
		if (!initialized)
			return;
		volumeLogger.stop();
	}

    private final AudioManager audioManager;
	/**
	 * Only 1 and 2 are stored; any other value is logged and ignored, and 0 is returned in every
	 * case. The stored value is consumed and cleared by startTRAEService.
	 */
	private int InitAudioPlayDev(int init_play_dev){
		if (init_play_dev != 1 && init_play_dev != 2) {
            QLog.w("TRAE", "init_play_dev set failed!!,not correct param:" + init_play_dev);
            return 0;
        }
		this.init_play_dev = init_play_dev;
		QLog.w("TRAE", "init_play_dev set:" + this.init_play_dev);
		return 0;
	}
	/**
	 * sceneMode 1 marks a music scene with no earpiece support, and any other value marks the
	 * reverse. These are static fields on TraeAudioManager, so they affect the whole process, not
	 * just this instance.
	 */
	private int InitSetting(int sceneMode,int init_play_dev){
		if (sceneMode == 1){
			TraeAudioManager.IsMusicScene = true;
			TraeAudioManager.IsEarPhoneSupported = false;
		}else{
			TraeAudioManager.IsMusicScene = false;
			TraeAudioManager.IsEarPhoneSupported = true;
		}
		TraeAudioManager.IsUpdateSceneFlag = true;
		TraeAudioManager.nSceneMode = sceneMode;
		InitAudioPlayDev(init_play_dev);
		QLog.w(TAG, "InitSetting: sceneMode:" + sceneMode + ",init_play_dev:" + init_play_dev);
		return 0;
	}
	private boolean isCommunicationModeEnabled(){
		return audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;
	}
    
	/**
	 * An explicit setBlacklistDeviceForOpenSLESUsage call wins over automatic detection.
	 */
	private boolean isDeviceBlacklistedForOpenSLESUsage(){
		boolean blacklisted = blacklistDeviceForOpenSLESUsageIsOverridden
							?blacklistDeviceForOpenSLESUsage
							:WebRtcAudioUtils.deviceIsBlacklistedForOpenSLESUsage();
		if(blacklisted){
			Log.d(TAG, Build.MODEL + " is blacklisted for OpenSL ES usage!");
		}
        return blacklisted;
        
	}
    
    private int outputChannels;
    private int inputChannels;
    private boolean hardwareAEC;
    private boolean hardwareAGC;
    private boolean hardwareNS;
    private boolean lowLatencyOutput;
    private boolean lowLatencyInput;
    private boolean proAudio;
    private boolean aAudio;
    private int sampleRate;
    private int outputBufferSize;
    private int inputBufferSize;
    
	/**
	 * Capabilities are read once. The stereo flags must therefore be set before construction, and
	 * later changes are not seen by native code. The three hardware effect flags are fixed
	 * constants rather than probed.
	 */
	private void storeAudioParameters(){
		outputChannels = getStereoOutput() ? 2 : 1;
		inputChannels = getStereoInput() ? 2 : 1;
		sampleRate = getNativeOutputSampleRate();
		hardwareAEC = true;
		hardwareAGC = false;
		hardwareNS = true;
		lowLatencyOutput = isLowLatencyOutputSupported();
		lowLatencyInput = isLowLatencyInputSupported();
		proAudio = isProAudioSupported();
		aAudio = isAAudioSupported();
		// Buffer sizes are in frames, not bytes. For example, with no low-latency output, mono at
		// 48000 Hz, and a minimum AudioTrack buffer of 3840 bytes, the result is 3840 / 2 = 1920
		// frames.
		outputBufferSize = lowLatencyOutput ? getLowLatencyOutputFramesPerBuffer()
				: getMinOutputFrameSize(sampleRate, outputChannels);
		inputBufferSize = lowLatencyInput ? getLowLatencyInputFramesPerBuffer()
				: getMinInputFrameSize(sampleRate, inputChannels);
	}  
    
    private native void nativeCacheAudioParameters(int sampleRate, int outputChannels, int inputChannels, boolean hardwareAEC, boolean hardwareAGC, boolean hardwareNS,
            boolean lowLatencyOutput, boolean lowLatencyInput, boolean proAudio, boolean aAudio, int outputBufferSize, int inputBufferSize,
            long nativeAudioManager);
	/**
	 * Logs the ring or voice-call stream volume on a timer thread while the manager is
	 * initialized.
	 */
	private static class VolumeLogger {
		private final AudioManager audioManager;
		private static final String THREAD_NAME = "WebRtcVolumeLevelLoggerThread";
		private static final int TIMER_PERIOD_IN_SECONDS = 30;
		private Timer timer;

		public VolumeLogger(AudioManager audioManager) {
			this.audioManager = audioManager;
		}

		public void start() {
			// A Timer runs its tasks on a thread of its own; the first run happens immediately
			// (delay 0) and then repeats every 30000 ms.
			timer = new Timer(THREAD_NAME);
			// The maximum volumes are read once here and kept by the task, so each run reads only
			// the current volume.
			timer.schedule(new LogVolumeTask(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)),
					0, TIMER_PERIOD_IN_SECONDS * 1000);
		}

		private class LogVolumeTask extends TimerTask {
			private final int maxRingVolume;
			private final int maxVoiceCallVolume;

			LogVolumeTask(int maxRingVolume, int maxVoiceCallVolume) {
				this.maxRingVolume = maxRingVolume;
				this.maxVoiceCallVolume = maxVoiceCallVolume;
			}

			@Override
			public void run() {
				// Logs only in ringtone or in-communication mode; in any other mode a run logs
				// nothing.
				final int mode = audioManager.getMode();
				if (mode == AudioManager.MODE_RINGTONE) {
					Log.d(TAG, "STREAM_RING stream volume: " + audioManager.getStreamVolume(AudioManager.STREAM_RING)
							+ " (max=" + maxRingVolume + ")");
				} else if (mode == AudioManager.MODE_IN_COMMUNICATION) {
					Log.d(TAG, "VOICE_CALL stream volume: "
							+ audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) + " (max="
							+ maxVoiceCallVolume + ")");
				}
			}
		}

		/**
		 * Cancelling ends the timer thread; nulling the field makes repeated stop calls harmless.
		 */
		private void stop() {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}
	}
    
	private final VolumeLogger volumeLogger;

    /**
     * Uses the telephony system feature as the test for an earpiece.
     */
    private boolean hasEarpiece(){
		return ContextUtils.getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_TELEPHONY);
    }


	 private boolean isLowLatencyOutputSupported(){
		 return ContextUtils.getApplicationContext().getPackageManager().hasSystemFeature(
				 PackageManager.FEATURE_AUDIO_LOW_LATENCY);
     }
    public boolean isLowLatencyInputSupported(){
    	// Low-latency input needs API 21 or higher in addition to the low-latency output feature.
    	return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isLowLatencyOutputSupported();
     }
	private boolean isProAudioSupported(){
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& ContextUtils.getApplicationContext().getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_AUDIO_PRO);
     }
    private boolean isAAudioSupported(){
    	// Always reports false, so the aAudio value sent to native code is false.
    	Log.w(TAG, "AAudio support is currently disabled on all devices!");
    	return false;
     }
	/**
	 * Precedence: an emulator gets 8000 Hz, then an explicit default override applies, then the
	 * platform-reported rate.
	 */
	private int getNativeOutputSampleRate(){
		if (WebRtcAudioUtils.runningOnEmulator()) {
            Log.d(TAG, "Running emulator, overriding sample rate to 8 kHz.");
            return 8000;
        }
        if (WebRtcAudioUtils.isDefaultSampleRateOverridden()) {
            Log.d(TAG, "Default sample rate is overriden to "
                    + WebRtcAudioUtils.getDefaultSampleRateHz() + " Hz");
            return WebRtcAudioUtils.getDefaultSampleRateHz();
        }
        int sampleRateHz;
        sampleRateHz = getSampleRateForApiLevel();
        Log.d(TAG, "Sample rate is set to " + sampleRateHz + " Hz");
        return sampleRateHz; 
     }
     @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
     private int getSampleRateForApiLevel(){
    	 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
             return WebRtcAudioUtils.getDefaultSampleRateHz();
           }
    	 
    	 String sampleRateString = this.audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
    	 Log.d(TAG, "getSampleRateForApiLevel:" + sampleRateString);
    	 // A null property falls back to the default rate; a non-numeric string would make
    	 // Integer.parseInt throw NumberFormatException.
    	 return sampleRateString == null ?  WebRtcAudioUtils.getDefaultSampleRateHz() : Integer.parseInt(sampleRateString);
     }
     @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
     private int getLowLatencyOutputFramesPerBuffer(){
    	 // Precondition: throws AssertionError unless low-latency output is supported;
    	 // storeAudioParameters only calls this when lowLatencyOutput is true.
    	 assertTrue(isLowLatencyOutputSupported());
    	 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
    		  return DEFAULT_FRAME_PER_BUFFER;
         }
         String framesPerBuffer =
             audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
         return framesPerBuffer == null ?
             DEFAULT_FRAME_PER_BUFFER : Integer.parseInt(framesPerBuffer);
     }
     /**
      * Converts the platform minimum buffer size from bytes to frames, with 2 bytes per sample.
      * For example, stereo gives 4 bytes per frame.
      */
     private static int getMinOutputFrameSize(int sampleRateInHz,int numChannels){
    	 final int bytesPerFrame = numChannels * (BITS_PER_SAMPLE/8);
    	 final int channelConfig = (numChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO :
             AudioFormat.CHANNEL_OUT_STEREO);
    	 
    	 return AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, 
    			 AudioFormat.ENCODING_PCM_16BIT)/bytesPerFrame;
    	 
     }
     
     /**
      * Input reuses the output frames-per-buffer value, after also checking the API-level
      * condition for input.
      */
     private int getLowLatencyInputFramesPerBuffer(){
    	
    	 assertTrue(isLowLatencyInputSupported());
    	 return getLowLatencyOutputFramesPerBuffer();
     }
     
     private static int getMinInputFrameSize(int sampleRateInHz, int numChannels){
    	 final int bytesPerFrame = numChannels * (BITS_PER_SAMPLE / 8);
    	 final int channelConfig =
    		      (numChannels == 1) ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
    	  	  return AudioRecord.getMinBufferSize(
    	    sampleRateInHz, channelConfig, AudioFormat.ENCODING_PCM_16BIT)/bytesPerFrame;
    	 
     }
     
	/**
	 * Throws whether or not JVM assertions are enabled, unlike the assert statement.
	 */
	private static void assertTrue(boolean condition) {
		if (!condition) {
			throw new AssertionError("Expected condition to be true");
		}
	}
	/**
	 * Static and read once by the constructor, so it only takes effect for managers created after
	 * the call.
	 */
	public static synchronized void setStereoOutput(boolean enable) {
        Log.w(TAG, "Overriding default output behavior: setStereoOutput(" + enable + ')');
        useStereoOutput = enable;
      }
  
  public static synchronized void setStereoInput(boolean enable) {
    Log.w(TAG, "Overriding default input behavior: setStereoInput(" + enable + ')');
    useStereoInput = enable;
  }
  
  public static synchronized boolean getStereoOutput() {
    return useStereoOutput;
  }
  
  public static synchronized boolean getStereoInput() {
    return useStereoInput;
  }

	/**
	 * Long-lived session used for routing; it is separate from _as, which exists only between
	 * call_preprocess and call_postprocess.
	 */
	private TraeAudioSession _asAudioManager = null;
	/**
	 * iStop 0 starts the service before preprocessing; iStop 1 postprocesses before stopping the
	 * service. Any other value does nothing.
	 */
	private void setAudioManagerMode(int nAudioMode, int iStop){
		Log.d(TAG, "setAudioManagerMode, setMode: " + nAudioMode + ", isStop:" + iStop);

		if (iStop == 0) {
            startTRAEService();
            call_preprocess(nAudioMode);
		} else if (iStop == 1) {
            call_postprocess();
            stopTRAEService();
		}

	}

	/**
	 * Current route code: 0 unknown, 1 earphone, 2 speakerphone, 3 wired headset, 4 bluetooth
	 * headset.
	 */
	private int switchState = 0;
	/**
	 * 0 means no preference; 1 or 2 come from InitAudioPlayDev and apply to the next
	 * startTRAEService only.
	 */
	private int init_play_dev = 0;
	private String deviceConnectedName = "";
	/**
	 * During a phone interruption the report is dropped: switchState stays as it was and native
	 * code is not told. initConnectDevice later restores the route from switchState.
	 */
	private void onOutputChanage(final String connectedDev, final String deviceStatusName) {
	    if(TelephoneObserver.getPhoneInterruptFlag() == true){
	        QLog.w(TAG, "phoneInterrupt do nothing, onOutputChanage:" + connectedDev);
	        return;
        }
        QLog.w(TAG, " onOutputChanage:" + connectedDev);
		if(connectedDev.equals("DEVICE_EARPHONE")){
			switchState = 1;
		} else if(connectedDev.equals("DEVICE_SPEAKERPHONE")){
			switchState = 2;
		} else if(connectedDev.equals("DEVICE_WIREDHEADSET")){
			switchState = 3;
		} else if(connectedDev.equals("DEVICE_BLUETOOTHHEADSET")){
			switchState = 4;
			// For bluetooth, the reported device name replaces the stored name when it is
			// non-empty.
			if (!deviceStatusName.equals("")) {
				deviceConnectedName = deviceStatusName;
			}
		} else {
			switchState = 0;
		}

		// For any other route, the stored name becomes the route string itself, but only when a
		// device name was reported. For example, speakerphone with a non-empty name stores
		// "DEVICE_SPEAKERPHONE"; with an empty name the previous name is kept.
		if (switchState != 4) {
			if (!deviceStatusName.equals("")) {
				deviceConnectedName = connectedDev;
			}
		}
		nativeNotifyAudioRouteSwitch(deviceConnectedName, switchState, nativeAudioManager);
	}

	private native void nativeNotifyAudioRouteSwitch(String dev, int state, long nativeAudioManager);

    private static final boolean DEBUG = false;
	/**
	 * Encodes the list as codes separated by semicolons. For example, ["DEVICE_SPEAKERPHONE",
	 * "DEVICE_BLUETOOTHHEADSET", "X"] gives "2;4;" with a count of 2, because unknown entries are
	 * skipped by continue before the count. The count is passed as the native state argument.
	 */
	private void onDeviceListUpdateNotify(String[] devList, final String connectedDev, final String deviceStatusName){
		int iDevCount = 0;
		String sDevList = "";
		for (String term : devList) {
			if ("DEVICE_EARPHONE".equals(term)) {
				sDevList = sDevList + "1;";
			} else if ("DEVICE_SPEAKERPHONE".equals(term)) {
				sDevList = sDevList + "2;";
			} else if ("DEVICE_WIREDHEADSET".equals(term)) {
				sDevList = sDevList + "3;";
			} else if ("DEVICE_BLUETOOTHHEADSET".equals(term)) {
				sDevList = sDevList + "4;";
			} else {
				continue;
			}
			iDevCount++;
		}
		int curDev = 0;
		// Comparing from the literal side tolerates a null connectedDev; an unknown or null value
		// leaves curDev at 0.
		if ("DEVICE_EARPHONE".equals(connectedDev)) {
			curDev = 1;
		} else if ("DEVICE_SPEAKERPHONE".equals(connectedDev)) {
			curDev = 2;
		} else if ("DEVICE_WIREDHEADSET".equals(connectedDev)) {
			curDev = 3;
		} else if ("DEVICE_BLUETOOTHHEADSET".equals(connectedDev)) {
			curDev = 4;
		}
		nativeNotifyDeviceListUpdate(sDevList, deviceStatusName, iDevCount, curDev, nativeAudioManager);
	}
	private native void nativeNotifyDeviceListUpdate(final String devListStr, final String deviceName, int state, int curDev, long nativeAudioManager);

	public int getAudioRouteSwitchState() {
		return switchState;
	}


    private native void nativeSwitchDeviceRes(final String devListStr, int state, int errCode, long nativeAudioManager);
	/**
	 * Does nothing without an application context, and creates the session only once, so repeated
	 * calls reuse the existing one.
	 */
	private void initTRAEAudioManager(){
		Context context = ContextUtils.getApplicationContext();
		if (context != null) {
			TraeAudioManager.init(ContextUtils.getApplicationContext());
			QLog.w(TAG, "initTRAEAudioManager , TraeAudioSession create");
			if (_asAudioManager == null) {
				_asAudioManager = new TraeAudioSession(ContextUtils.getApplicationContext(), new TraeAudioSession.ITraeAudioCallback() {
					@Override
					public void onServiceStateUpdate(boolean ServiceState) {

					}

					@Override
					public void onDeviceListUpdate(String[] devList, String devConnected,String status, String deviceName) {
						// The list is cached before the route update so that SetAudioOutputMode
						// sees the list that matches the current route.
						mDeviceList = devList;
						onOutputChanage(devConnected, deviceName);
						onDeviceListUpdateNotify(devList, devConnected, deviceName);
					}

					@Override
					public void onGetDeviceListRes(final int iResult, String[] devList, String devConnected, String status, String deviceName) {

						mDeviceList = devList;
						onOutputChanage(devConnected, deviceName);
						onDeviceListUpdateNotify(devList, devConnected,deviceName);
					}


					@Override
					public void onVoicecallPreprocessRes(int iResult) {

					}

					@Override
					public void onConnectDeviceRes(int iResult, String deviceName, boolean status) {
					}

					@Override
					public void onSwitchDeviceRes(int errCode, String deviceName ,int iResult) {
						// Arguments are reordered to the native signature: device name, result,
						// then error code.
						nativeSwitchDeviceRes(deviceName, iResult, errCode, nativeAudioManager);
					}

					@Override
					public void onStreamTypeUpdate(int streamtype) {
					}

					@Override
					public void onGetStreamTypeRes(int iResult, int streamtype) {

					}


					@Override
					public void onGetConnectedDeviceRes(int iResult, String connectedMsg) {

					}

					@Override
					public void onGetConnectingDeviceRes(int iResult, final String deviceName) {
					}




					@Override
					public void onAudioRouteSwitchStart(String from, String to) {
					}

					@Override
					public void onAudioRouteSwitchEnd(String to, long duration) {
					}
					
					@Override
					public void onIsDeviceChangabledRes(int iResult, boolean status) {
					}

					@Override
					public void onDeviceChangabledUpdate(boolean status) {
					}
					
					@Override
					public void onRingCompletion(int iResult, String streamtype) {
					}
					
					@Override
					public void onAudioFocusChange(final int focusChange) {
                        nativeNotifyAudioFocusChange(focusChange, nativeAudioManager);
					}
				});
			}
		}
	}

    private native void nativeNotifyAudioFocusChange(int focusChange, long nativeAudioManager);

	/**
	 * _as together with the lock, the condition and _preDone form the preprocess handshake between
	 * the session callback and the thread waiting in call_preprocess.
	 */
	private TraeAudioSession _as = null;
	private ReentrantLock _prelock = new ReentrantLock();
	private Condition _precon = _prelock.newCondition();
	private boolean _preDone = false;
	public int call_preprocess(int trae_mode) {
		if (_as == null) {
			_as = new TraeAudioSession(ContextUtils.getApplicationContext(), new TraeAudioSession.ITraeAudioCallback() {
				@Override
				public void onVoicecallPreprocessRes(int iResult) {
					// Sets the flag and signals under the lock, waking the waiter in
					// call_preprocess before its one-second timeout expires.
					try {
						_prelock.lock();
						_preDone = true;
						QLog.w(TAG, "onVoicecallPreprocessRes signalAll");
						_precon.signalAll();
						_prelock.unlock();
					} catch (Exception ex) {
					}
				}

				@Override
				public void onAudioRouteSwitchEnd(String to, long duration) {

				}

				@Override
				public void onServiceStateUpdate(boolean ServiceState) {

				}

				@Override
				public void onDeviceListUpdate(String[] devList, String devConnected,String status, String deviceName) {

				}

				@Override
				public void onGetDeviceListRes(int iResult, String[] devList, String devConnected,String status, String deviceName) {

				}

				@Override
				public void onSwitchDeviceRes(int errCode, String deviceName ,int iResult) {

				}

				@Override
				public void onAudioRouteSwitchStart(String from, String to) {

				}



				@Override
				public void onConnectDeviceRes(int iResult, String deviceName, boolean status) {
				}

				@Override
				public void onGetStreamTypeRes(int iResult, int streamtype) {
				}


				@Override
				public void onGetConnectedDeviceRes(int iResult, String connectedMsg) {

				}

				@Override
				public void onGetConnectingDeviceRes(int iResult, final String deviceName) {
				}


				
				@Override
				public void onIsDeviceChangabledRes(int iResult, boolean status) {
				}
				
				@Override
				public void onDeviceChangabledUpdate(boolean status) {
				}

				@Override
				public void onStreamTypeUpdate(int streamtype) {
				}
				
				@Override
				public void onRingCompletion(int iResult, String streamtype) {
				}
				
				@Override
				public void onAudioFocusChange(int focusChange) {
				}
            });
        }
		// Cleared before the request, so a result left over from an earlier call cannot end this
		// wait.
		_preDone = false;
        if (_as != null) {
			// The lock is held across the request and the loop, and await releases it while
			// waiting. The callback's flag and signal therefore land either before the loop checks
			// the flag or while the waiter is in await, so the signal is not lost.
			_prelock.lock();
			try {
				_as.voiceCallPreprocess(trae_mode, 0);
				// Wait up to seven seconds for the preprocess result.
				int count = 7;
				// At most seven one-second waits; the loop ends as soon as _preDone is true. For
				// example, a result after 2.5 s ends it during the third wait. The method returns
				// 0 whether or not a result arrived, and an interrupt also ends the wait.
				while (count-- > 0 && !_preDone) {
					_precon.await(1, TimeUnit.SECONDS);
					QLog.w(TAG, "call_preprocess waiting...  as:" + _as);
				}
				QLog.w(TAG, "call_preprocess done!");
			} catch (InterruptedException e) {
			} finally {
				// Unlocking in finally releases the lock even when the wait is interrupted.
				_prelock.unlock();
			}
		}
		return 0;
	}

	/**
	 * Releases the per-call session, so the next call_preprocess builds a new one; the null check
	 * makes repeated calls harmless.
	 */
	public int call_postprocess() {
		if (_as != null) {
			_as.voiceCallPostprocess();
			_as.release();
			_as = null;
			QLog.w(TAG, "call_postprocess done!");
		}
		return 0;
	}
	/**
	 * Speakerphone is listed first when init_play_dev is 1, or when it is 0 and the current route
	 * is earphone (switchState 1); otherwise earphone comes first. init_play_dev is reset so a
	 * preference applies to one start only. Returns -1 when no session exists.
	 */
	private int startTRAEService(){
		String sDevList = "";
		if ((this.init_play_dev == 0 && switchState == 1) || init_play_dev == 1)
		{

			sDevList = "DEVICE_SPEAKERPHONE;DEVICE_EARPHONE;DEVICE_BLUETOOTHHEADSET;DEVICE_WIREDHEADSET;";
		} else {
			sDevList = "DEVICE_EARPHONE;DEVICE_SPEAKERPHONE;DEVICE_BLUETOOTHHEADSET;DEVICE_WIREDHEADSET;";
		}
		this.init_play_dev = 0;
		QLog.w(TAG, "TraeAudioSession startTRAEService: " + _asAudioManager + " deviceConfig:" + sDevList);
		if (_asAudioManager != null) {
			return _asAudioManager.startService(sDevList);
		}
		return -1;
	}

	private int stopTRAEService(){
		QLog.w(TAG, "TraeAudioSession stopTRAEService: " + _asAudioManager);
		if (_asAudioManager != null) {
			return _asAudioManager.stopService();
		}
		return -1;
	}
	
	/**
	 * After a phone interruption, forces the route back to the device recorded in switchState and
	 * clears the flag. It then requests the device list, whose answer arrives through
	 * onGetDeviceListRes.
	 */
	private int initConnectDevice(){
		if (_asAudioManager != null) {
            if(TelephoneObserver.getPhoneInterruptFlag() == true){
                reConnectDevice();
                TelephoneObserver.resetPhoneInterruptFlag();
            }
            _asAudioManager.getDeviceList();
		}
		return 0;
	}

	/**
	 * Code 0 or any unknown code maps to "DEVICE_NONE".
	 */
	private int reConnectDevice(){
		String sDevList = "";
		if(switchState == 1){
			sDevList = "DEVICE_EARPHONE";
		} else if(switchState == 2){
			sDevList = "DEVICE_SPEAKERPHONE";
		} else if(switchState == 3){
			sDevList = "DEVICE_WIREDHEADSET";
		} else if(switchState == 4){
			sDevList = "DEVICE_BLUETOOTHHEADSET";
		} else {
			sDevList = "DEVICE_NONE";
		}
		QLog.w(TAG, "TraeAudioSession reConnectDevice:" + sDevList);
		if (_asAudioManager != null) {
			return _asAudioManager.forceConnectDevice(sDevList);
		}
		return -1;
	}
	/**
	 * TraeAudioManager.uninit runs even when the context is null; in that case only the session
	 * cleanup and flag reset are skipped.
	 */
	private void uninitTRAEAudioManager(){
		if (ContextUtils.getApplicationContext() != null) {
			QLog.w(TAG, "uninitTRAEAudioManager , stopService");
			if (_asAudioManager != null) {
				_asAudioManager.stopService();
				_asAudioManager.release();
				_asAudioManager = null;
			}
			TraeAudioManager.IsUpdateSceneFlag = false;
		}else{
			QLog.w(TAG, "uninitTRAEAudioManager , context null");
		}
		TraeAudioManager.uninit();
	}

	/**
	 * While a wired or bluetooth headset is the route, the request is ignored and 0 is returned.
	 * Mode 1 picks, in order, a wired headset, then bluetooth, then the earpiece, if present in
	 * mDeviceList. For example, [SPEAKERPHONE, BLUETOOTHHEADSET, EARPHONE] connects bluetooth.
	 * Mode 0 connects the speakerphone. Any other mode, or no match, returns -1.
	 */
	private int SetAudioOutputMode(int outputMode){
		if(switchState == 3 || switchState == 4){
			QLog.w("TRAE", "TraeAudioSession SetAudioOutputMode failed!!, bluetooth or wireheadset existed, outputMode: " + outputMode);
			return 0;
		}

		QLog.w("TRAE", "TraeAudioSession SetAudioOutputMode: " + outputMode);
		if(1 == outputMode){
			if (mDeviceList == null || _asAudioManager == null) {
				return -1;
			}
			boolean isBlueToothConnected = false;
			for (int i = 0; i < mDeviceList.length && !isBlueToothConnected; i++) {
				if ("DEVICE_WIREDHEADSET".equals(mDeviceList[i])) {
					_asAudioManager.connectDevice("DEVICE_WIREDHEADSET");
					isBlueToothConnected = true;
					break;
				}
			}

			for (int i = 0; i < mDeviceList.length && !isBlueToothConnected; i++) {
				if ("DEVICE_BLUETOOTHHEADSET".equals(mDeviceList[i])) {
					_asAudioManager.connectDevice("DEVICE_BLUETOOTHHEADSET");
					isBlueToothConnected = true;
					break;
				}
			}

			for (int i = 0; i < mDeviceList.length && !isBlueToothConnected; i++) {
				if ("DEVICE_EARPHONE".equals(mDeviceList[i])) {
					_asAudioManager.connectDevice("DEVICE_EARPHONE");
					isBlueToothConnected = true;
					break;
				}
			}

			if (isBlueToothConnected){
				return 0;
			}
		}else if(outputMode == 0){
			if (_asAudioManager == null) {
				return -1;
			}
			_asAudioManager.connectDevice("DEVICE_SPEAKERPHONE");
			return 0;
		}
		return -1;
	}

	/**
	 * Uses the same codes as switchState. An unknown code is logged but still returns 0; only a
	 * missing session returns -1.
	 */
	private int ConnectDevice(int device){
		if (_asAudioManager == null) {
			QLog.e("TRAE", "[ERROR] TraeAudioSession ConnectDevice failed!!, _asAudioManager is null");
			return -1;
		}
		switch (device){
		case 1:
			_asAudioManager.connectDevice("DEVICE_EARPHONE");
			break;
		case 2:
			_asAudioManager.connectDevice("DEVICE_SPEAKERPHONE");
			break;
		case 3:
			_asAudioManager.connectDevice("DEVICE_WIREDHEADSET");
			break;
		case 4:
			_asAudioManager.connectDevice("DEVICE_BLUETOOTHHEADSET");
			break;
		default:
			QLog.e("TRAE", "[ERROR] TraeAudioSession ConnectDevice failed!!, device error param: " + device);
			break;
		}
		return 0;
	}
}
