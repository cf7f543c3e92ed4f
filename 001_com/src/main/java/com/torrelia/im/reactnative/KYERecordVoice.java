/*
 * Bridges voice recording and playback between React Native and the native IM screens.
 * recordeVoice and recordeVoiceV2 store the JS callback in mCallback, set a shared voice-mode flag
 * and open the audio-send screen with request code 1004. onActivityResult later parses the
 * recorded message's attachment and answers through that stored callback with either an encoded
 * value or the raw path, depending on the flag. playVoice copies the given source into the voice
 * cache and plays it through the shared AudioPlayer, while playVoiceV2 hands the path to
 * MediaPlayerUtils. Both playback paths put the callback's hashCode in a shared pending set, so
 * whichever event fires first invokes the callback exactly once.
 */
package com.torrelia.im.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.torrelia.im.core.BusInfoHolder;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.publicmodel.RecordModel;
import com.torrelia.im.utils.AudioPlayer;
import com.torrelia.im.utils.FileEncoder;
import com.torrelia.im.utils.StoragePaths;
import com.torrelia.im.utils.media.MediaPlayerUtils;
import com.sysarix.lib.util.LogUtil;
import com.sysarix.lib.util.StringUtils;
import com.sysarix.lib.util.ToastUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.session.activity.AudioSendActivity;

import java.io.File;
import java.io.IOException;

/**
 * 语音插件
 */
public class KYERecordVoice extends ReactContextBaseJavaModule implements ActivityEventListener {

  private static final String TAG = KYERecordVoice.class.getSimpleName();
  private ReactApplicationContext mReactContext;
  /**
   * Holds the callback from the latest recording request; onActivityResult answers through it, so
   * a second request made before the result arrives replaces the first.
   */
  private Callback mCallback;
  /**
   * Shared player instance, used only by playVoiceV2 and stopVoice.
   */
  private MediaPlayerUtils mMediaPlayerUtils;

  public KYERecordVoice(ReactApplicationContext reactContext) {
    super(reactContext);
    mReactContext = reactContext;
    // This registration routes the audio-send screen's result back to onActivityResult.
    mReactContext.addActivityEventListener(this);
    mMediaPlayerUtils = MediaPlayerUtils.getInstance();
  }

  @Override
  public String getName() {
    return "KYERecordVoice";
  }

  @ReactMethod
  public void recordeVoice(Callback callback) {
    // onActivityResult reads this flag: false makes the result come back as FileEncoder.encode's
    // output instead of the raw path.
    VoiceModeHolder.getInstance().setVoiceMode(false);
    try {
      mCallback = callback;
      String id = AccountHelper.getAccountId();
      Activity activity = mReactContext.getCurrentActivity();
      if (activity != null) {
        // If no activity is in front, nothing opens and the callback is never invoked. 1004 must
        // match the request code checked in onActivityResult.
        AudioSendActivity.start(activity, id, SessionTypeEnum.P2P, 1004);
      }
    } catch (Exception e) {
      // Only an exception thrown while starting the screen is reported here, with its message as
      // the single argument.
      callback.invoke(e.getMessage());
    }
  }

  @ReactMethod
  public void recordeVoiceV2(Callback callback) {
    // True makes onActivityResult return the recording's raw path instead of the encoded value.
    VoiceModeHolder.getInstance().setVoiceMode(true);
    try {
      mCallback = callback;
      String id = AccountHelper.getAccountId();
      Activity activity = mReactContext.getCurrentActivity();
      if (activity != null) {
        AudioSendActivity.start(activity, id, SessionTypeEnum.P2P, 1004);
      }
    } catch (Exception e) {
      callback.invoke(e.getMessage());
    }
  }

  /**
   * Does nothing on the native side.
   */
  @ReactMethod
  public void deleteVoice() {

  }

  /**
   * 播放录音
   */
  @ReactMethod
  public void playVoice(String audioInputPath, Callback callback) {
    // 以 hashCode 记录待回调的 callback，保证只回调一次
    BusInfoHolder.getInstance().getPendingCallbacks().add(callback.hashCode());

    // 停止音频播放，及资源释放
    if (AudioPlayer.getInstance().getMediaPlayer().isPlaying()) {
      // Ends any earlier playback on the shared player before the new source is fetched.
      AudioPlayer.getInstance().stop();
    }
    // Resetting returns the player to idle, so playVoiceFile can call setDataSource on it later.
    AudioPlayer.getInstance().reset();

    // 语音缓存目录
    String voiceDirectory = StoragePaths.getVoiceDirectory();

    // 音频解码
    if (StringUtils.isEmpty(audioInputPath)) {
      // Every exit path checks for the hashCode and removes it before invoking, so the JS callback
      // receives 1 at most once, even when several paths reach it.
      if (BusInfoHolder.getInstance().getPendingCallbacks().contains(callback.hashCode())) {
        BusInfoHolder.getInstance().getPendingCallbacks().remove(callback.hashCode());
        callback.invoke(1);
      }

      ToastUtils.show(KyeApplication.getInstance(), "语音无法播放");
      return;
    }
    // The cache file name is the hash of the input path, so the same input always maps to the same
    // file in the voice directory.
    String name = HashUtil.hash(audioInputPath);
    File targetFile = new File(voiceDirectory, name);
    // Any old copy is removed so the download below writes a fresh file.
    if (targetFile.exists()) {
      targetFile.delete();
    }
    File sourceFile = new File(voiceDirectory, name);
    // On failure the callback still receives 1, the same value used on success, and the user also
    // sees a toast.
    boolean success = FileEncoder.download(sourceFile, audioInputPath);
    if (!success) {
      if (BusInfoHolder.getInstance().getPendingCallbacks().contains(callback.hashCode())) {
        BusInfoHolder.getInstance().getPendingCallbacks().remove(callback.hashCode());
        callback.invoke(1);
      }

      ToastUtils.show(KyeApplication.getInstance(), "语音无法播放");
      return;
    }
    playVoiceFile(sourceFile, callback);
  }

  /**
   * 播放语音
   */
  private void playVoiceFile(final File audio, final Callback callback) {
    try {
      final AudioPlayer audioPlayer = AudioPlayer.getInstance();
      final String audioInputPath = audio.getAbsolutePath();
      if (audioPlayer.getMediaPlayer() != null) {
        // Playing the file that is already playing acts as a toggle: the current AudioPlayer
        // callback's onStop runs and playback stops, and no new playback starts.
        if (audioPlayer.getMediaPlayer().isPlaying()
            && audioPlayer.getCurrentPath().equals(audioInputPath)) {
          if (audioPlayer.getCallback() != null) {
            audioPlayer.getCallback().onStop();
          }
          audioPlayer.getMediaPlayer().stop();
        } else {
          // Otherwise the player is marked active, takes the new path and is prepared again from
          // idle.
          audioPlayer.setActive(true);
          audioPlayer.setCurrentPath(audioInputPath);
          if (audioPlayer.getMediaPlayer() != null) {
            if (audioPlayer.getMediaPlayer().isPlaying()) {
              audioPlayer.getMediaPlayer().stop();
            }
            audioPlayer.getMediaPlayer().reset();
            try {
              audioPlayer.getMediaPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
              audioPlayer.getMediaPlayer().setDataSource(audioInputPath);
              // AudioPlayer receives the prepared event once prepareAsync finishes; this call
              // returns before the audio is ready.
              audioPlayer.getMediaPlayer().setOnPreparedListener(audioPlayer);
              audioPlayer.getMediaPlayer().prepareAsync();
            } catch (IOException t) {
              LogUtil.error(t);
              // A cached file that cannot be used as a data source is deleted, then the exception
              // is rethrown to the outer catch, which answers the callback.
              File cacheFile = new File(audioInputPath);
              if (cacheFile.exists()) {
                cacheFile.delete();
              }
              throw t;
            }
          }
        }
      }

      // The callback is set on every call that reaches this point, including the toggle-stop
      // branch, so AudioPlayer then notifies this call's JS callback. Stop, completion and error
      // each answer 1, and only the first of them invokes the callback.
      audioPlayer.setCallback(new AudioPlayer.PlaybackCallback() {

        @Override
        public void onStop() {
          LogUtil.debug(TAG, "onStop");
          if (BusInfoHolder.getInstance().getPendingCallbacks().contains(callback.hashCode())) {
            BusInfoHolder.getInstance().getPendingCallbacks().remove(callback.hashCode());
            callback.invoke(1);
          }
        }

        @Override
        public void onCompletion() {
          LogUtil.debug(TAG, "onCompletion");
          if (BusInfoHolder.getInstance().getPendingCallbacks().contains(callback.hashCode())) {
            BusInfoHolder.getInstance().getPendingCallbacks().remove(callback.hashCode());
            callback.invoke(1);
          }
        }

        @Override
        public void onError() {
          LogUtil.debug(TAG, "onError");
          if (BusInfoHolder.getInstance().getPendingCallbacks().contains(callback.hashCode())) {
            BusInfoHolder.getInstance().getPendingCallbacks().remove(callback.hashCode());
            callback.invoke(1);
          }
        }
      });
    } catch (IOException e) {
      e.printStackTrace();
      if (BusInfoHolder.getInstance().getPendingCallbacks().contains(callback.hashCode())) {
        BusInfoHolder.getInstance().getPendingCallbacks().remove(callback.hashCode());
        callback.invoke(1);
      }
    }
  }


  @ReactMethod
  public void playVoiceV2(String path, final Callback callback) {
    // Uses the same pending-set registration as playVoice, so only the first of completion or
    // error answers.
    BusInfoHolder.getInstance().getPendingCallbacks().add(callback.hashCode());
    playVoiceFile(path, callback);
  }

  private void playVoiceFile(String filePath, final Callback callback) {
    // Falls back to the activity kept by the application when React has none in front.
    Activity currentActivity = getCurrentActivity();
    if (currentActivity == null) {
      currentActivity = KyeApplication.getInstance().getmActivity();
    }
    // onPlayerTime only logs. JavaScript hears only completion or error, and each is reported as
    // 1.
    mMediaPlayerUtils.play(currentActivity, filePath, new MediaPlayerUtils.MediaPlayerListener() {
      @Override
      public void onPlayerTime(int time) {
        LogUtil.debug(TAG, "onMediaPlayerTime " + time);
      }

      @Override
      public void onPlayerComplete() {
        LogUtil.debug(TAG, "onMediaPlayerOk");
        if (BusInfoHolder.getInstance().getPendingCallbacks().contains(callback.hashCode())) {
          BusInfoHolder.getInstance().getPendingCallbacks().remove(callback.hashCode());
          callback.invoke(1);
        }
      }

      @Override
      public void onPlayerError() {
        LogUtil.debug(TAG, "onMediaPlayerError");
        if (BusInfoHolder.getInstance().getPendingCallbacks().contains(callback.hashCode())) {
          BusInfoHolder.getInstance().getPendingCallbacks().remove(callback.hashCode());
          callback.invoke(1);
        }
      }
    });
  }

  @ReactMethod
  public void stopVoice() {
    // Stops only the MediaPlayerUtils player used by playVoiceV2, not the AudioPlayer used by
    // playVoice.
    mMediaPlayerUtils.stop();
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    // Cancelled results and other request codes are ignored, and mCallback is not invoked.
    if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        // The recording comes back as a serialized IMMessage. Its attachment JSON is parsed into
        // RecordModel to get the duration and path.
        IMMessage msg = (IMMessage) data.getSerializableExtra("message");
        MsgAttachment attachment = msg.getAttachment();
        Gson gson = new Gson();
        String json = attachment.toJson(false);
        RecordModel audio = gson.fromJson(json, RecordModel.class);
        // The cast applies before the division, so milliseconds are truncated to whole seconds:
        // 1500 gives 1 and 800 gives 0. A result of 0 is reported as 1, so JS never receives a
        // zero length.
        int time = (int) audio.getDur() / 1000;
        if (!VoiceModeHolder.getInstance().isVoiceMode()) {
          String path = audio.getPath();
          // The callback receives FileEncoder.encode's result for the path, followed by the length
          // in seconds.
          String fileName = FileEncoder.encode(path);
          mCallback.invoke(fileName, time == 0 ? 1 : time);
        } else {
          String path = audio.getPath();
          // The callback receives the recording's path as stored in the attachment, followed by
          // the length in seconds.
          mCallback.invoke(path, time == 0 ? 1 : time);
        }
      }
    }
  }

  @Override
  public void onNewIntent(Intent intent) {

  }
}
