/*
 * Wraps one shared speech recognizer behind a lazily built singleton, feeding it either microphone
 * audio or caller-supplied bytes and passing the recognized text to a listener. initXFYun
 * registers the app id with SpeechUtility. The recognizer itself is created in the constructor,
 * and the setup methods create it again whenever a stop or release has cleared it. Each session
 * clears mIatResults, sets recognizer parameters and starts listening, then either lets the
 * microphone feed the recognizer or writes bytes itself. CustomRecognizerListener and the dialog
 * listener merge partial results by their sn field and forward the joined text. Stopping destroys
 * the recognizer: at once for audio streams, after DELAY_MILLIS for voice input.
 */
package com.torrelia.xfyun.app;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.torrelia.xfyun.speech.util.FucUtil;
import com.torrelia.xfyun.speech.util.JsonParser;
import com.torrelia.xfyun.utils.XfyunNativeKeys;
import com.torrelia.xfyun.widget.SimpleDialog;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class XFYunManager {
  /**
   * Delay before stopVoice destroys the recognizer; the 2000 ms gives a following startVoice a
   * window to cancel that pending teardown.
   */
  public static final int DELAY_MILLIS = 2000;
  private static final String TAG = "XFYunManager";
  /**
   * Volatile, so the double-checked locking in getInstance never hands another thread a partly
   * built instance.
   */
  private static volatile XFYunManager sInstance;
  private SpeechRecognizer mIat;
  private SimpleDialog mSimpleDialog;
  private Context mContext;
  /**
   * Set only after createUtility returns without throwing, so a failed attempt leaves it false and
   * a later initXFYun call tries again.
   */
  public static boolean sInit;
  private VoiceListener mVoiceListener;
  private TranslateListener mTranslateListener;
  /**
   * Bound to the main looper, so the delayed teardown posted by stopVoice runs on the main thread.
   */
  private Handler mHandler;

  //用HashMap存储听写结果
  HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

  /**
   * Instance field initializers run before this body, so mInitListener already exists when
   * initData passes it to the recognizer.
   */
  private XFYunManager(Context context) {
    if (context != null) {
      mContext = context.getApplicationContext();
    }
    initData();
  }

  private void initData() {
    //初始化识别无UI识别对象
    mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
    mHandler = new Handler(mContext.getMainLooper());
  }

  /**
   * The context is used only on the first call; later calls return the existing instance whatever
   * context they pass, and the instance keeps the application context.
   */
  public static XFYunManager getInstance(Context context) {
    if (sInstance == null) {
      synchronized (XFYunManager.class) {
        if (sInstance == null) {
          sInstance = new XFYunManager(context.getApplicationContext());
        }
      }
    }
    return sInstance;
  }

  public static void initXFYun(Context context) {
    if (sInit) {
      return;
    }
    try {
      // 设置应用appid
      SpeechUtility.createUtility(context.getApplicationContext(), "appid=" + XfyunNativeKeys.getXFAppId());
      sInit = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化语音识别监听器。
   */
  private InitListener mInitListener = new InitListener() {
    // A non-zero code is reported to the voice listener only when one is set; code 0 is only
    // logged.
    @Override
    public void onInit(int code) {
      KyLog.d("mInitListener", "SpeechRecognizer init() code = " + code, true);
      if (code != 0) {
        KyLog.d(TAG, "初始化失败，错误码：" + code + "，请点击网址https://www.xfyun.cn/document/error-code查询解决方案", true);
        if (mVoiceListener != null) {
          mVoiceListener.onError("init error-code:" + code);
        }
      }
    }
  };

  /**
   * 听写UI监听器
   */
  private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
    // Used only on the dialog path of startVoice; the text passed on is the whole accumulated
    // result so far, not just this piece, and isLast is ignored.
    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
      KyLog.e(TAG, "xfyun onResult:" + results.getResultString(), true);
      String result = printResult(results);
      if (mVoiceListener != null) {
        mVoiceListener.onSuccess(result);
      }
    }

    /**
     * 识别回调错误.
     */
    @Override
    public void onError(SpeechError error) {
      // Shows the error as a long toast on the application context, then gives the voice listener
      // a fixed message instead of the SDK description.
      KyLog.e(TAG, error.getPlainDescription(true), true);
      Toast.makeText(mContext, error.getPlainDescription(true), Toast.LENGTH_LONG).show();
      if (mVoiceListener != null) {
        mVoiceListener.onError("识别失败");
      }
    }
  };

  /**
   * Parses one result's text, stores it under the result's sn in the LinkedHashMap, and returns
   * every stored piece joined in insertion order. Example: sn 1 with text A, then sn 2 with text
   * B, returns AB; a repeat of sn 2 with text C replaces B and returns AC. If the JSON cannot be
   * parsed, sn stays null and the text is stored under the null key.
   */
  private String printResult(RecognizerResult results) {
    String text = JsonParser.parseIatResult(results.getResultString());

    String sn = null;
    // 读取json结果中的sn字段
    try {
      JSONObject resultJson = new JSONObject(results.getResultString());
      sn = resultJson.optString("sn");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    mIatResults.put(sn, text);

    StringBuilder resultBuffer = new StringBuilder();
    for (String key : mIatResults.keySet()) {
      resultBuffer.append(mIatResults.get(key));
    }
    KyLog.d(TAG, "xfyun:" + resultBuffer.toString(), true);
    return resultBuffer.toString();
  }

  /**
   * 参数设置，文件翻译
   */
  private void setParamOfFileTranslation() {
    //设置听写参数
    if (mIat == null) {
      // Creates the recognizer again when a stop or release has cleared it; the second check
      // covers createRecognizer giving null, and every caller tests mIat afterwards.
      mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
    }
    if (mIat == null) {
      return;
    }
    //清空参数
    mIat.setParameter("params", null);
    //设置听写引擎
    mIat.setParameter("engine_type", "cloud");
    // 设置返回结果格式
    mIat.setParameter("result_type", "json");
    //设置语言
    mIat.setParameter("language", "zh_cn");
    // 设置语言区域
    mIat.setParameter("accent", "mandarin");
    //设置语音前端点
    mIat.setParameter("vad_bos", "60000");
    //设置语音后端点
    mIat.setParameter("vad_eos", "60000");
    //设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
    mIat.setParameter("asr_ptt", "1");
    // Both setup methods save to the same translation.wav in the msc folder under the files
    // directory, so each session overwrites the last saved audio.
    mIat.setParameter("audio_format", "wav");
    //设置音频保存路径
    mIat.setParameter("asr_audio_path", mContext.getApplicationContext().getFilesDir().getAbsolutePath() + "/msc/" + "translation.wav");
    // 音频源设为-1，音频由writeAudio写入
    mIat.setParameter("audio_source", "-1");
  }

  /**
   * 参数设置，听写
   */
  private void setParamOfVoiceRecognition() {
    //设置听写参数
    if (mIat == null) {
      // Differs from the file setup in three ways: there is no null check after creating the
      // recognizer, punctuation is off, and audio_source is left unset rather than -1.
      mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
    }
    //清空参数
    mIat.setParameter("params", null);
    //设置听写引擎
    mIat.setParameter("engine_type", "cloud");
    // 设置返回结果格式
    mIat.setParameter("result_type", "json");
    //设置语言
    mIat.setParameter("language", "zh_cn");
    // 设置语言区域
    mIat.setParameter("accent", "mandarin");
    //设置语音前端点
    mIat.setParameter("vad_bos", "60000");
    //设置语音后端点
    mIat.setParameter("vad_eos", "60000");
    //设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
    mIat.setParameter("asr_ptt", "0");
    mIat.setParameter("audio_format", "wav");
    //设置音频保存路径
    mIat.setParameter("asr_audio_path", mContext.getApplicationContext().getFilesDir().getAbsolutePath() + "/msc/" + "translation.wav");
  }

  /**
   * 文件翻译
   */
  public void executeStream(String path, TranslateListener textListener) {
    // Any mVoiceListener left from startVoice also receives this session's results, since
    // CustomRecognizerListener notifies whichever listener fields are set.
    this.mTranslateListener = textListener;
    // Clearing first means the joined text from printResult covers only this file.
    if (mIatResults != null) {
      mIatResults.clear();
    }
    setParamOfFileTranslation();

    if (mIat == null) {
      if (mTranslateListener != null) {
        mTranslateListener.onError("语音初始化失败！");
      }
      return;
    }
    RecognizerListener recognizerListener = new CustomRecognizerListener();
    try {
      int ret = mIat.startListening(recognizerListener);
      // On a non-zero code the error is logged and reported to the translate listener, as in the
      // byte[] overloads.
      if (ret != 0) {
        // 识别失败
        if (mTranslateListener != null) {
          mTranslateListener.onError("识别失败,错误码：" + ret);
        }
        KyLog.e(TAG, ("识别失败,错误码：" + ret + ", 请点击网址https://www.xfyun.cn/document/error-code查询解决方案"), true);
      } else {
        byte[] audioData = FucUtil.readAudioFile(path);
        if (null != audioData) {
          ArrayList<byte[]> bufs = null;
          // Asks for pieces a third of the file length: 9000 bytes gives a piece size of 3000.
          // Every piece is written before stopListening marks the end of input.
          bufs = FucUtil.splitBuffer(audioData, audioData.length, audioData.length / 3);
          for (int i = 0; i < bufs.size(); i++) {
            mIat.writeAudio(bufs.get(i), 0, bufs.get(i).length);
          }
          mIat.stopListening();
        } else {
          // When the file cannot be read, the recognizer is destroyed and mIat is cleared. No
          // listener is told of this failure; it is only logged.
          mIat.cancel();
          mIat.destroy();
          mIat = null;
          KyLog.e(TAG, "读取音频流失败", true);
        }
      }
    } catch (Exception e) {
      // Only this overload catches exceptions; a throw from starting, reading, splitting or
      // writing ends as a generic failure message to the translate listener.
      KyLog.e(TAG, "startListener error " + Log.getStackTraceString(e));
      if (mTranslateListener != null) {
        mTranslateListener.onError("识别失败");
      }
    }
  }

  /**
   * 执行
   */
  public void executeStream(byte[] audioData, TranslateListener textListener) {
    // Same flow as the path overload, but the whole buffer goes in one writeAudio call and nothing
    // is caught, so a throw reaches the caller.
    this.mTranslateListener = textListener;

    if (mIatResults != null) {
      mIatResults.clear();
    }
    setParamOfFileTranslation();
    if (mIat == null) {
      if (mTranslateListener != null) {
        mTranslateListener.onError("语音初始化失败！");
      }
      return;
    }
    RecognizerListener recognizerListener = new CustomRecognizerListener();
    int ret = mIat.startListening(recognizerListener);
    if (ret != 0) {
      // 识别失败
      if (mTranslateListener != null) {
        mTranslateListener.onError("识别失败,错误码：" + ret);
      }
      KyLog.e(TAG, ("识别失败,错误码：" + ret + ", 请点击网址https://www.xfyun.cn/document/error-code查询解决方案"), true);
    } else {
      if (null != audioData) {
        mIat.writeAudio(audioData, 0, audioData.length);
        mIat.stopListening();
      } else {
        // A null buffer destroys the recognizer and clears mIat without telling the listener; the
        // next setup call builds a new one.
        mIat.cancel();
        mIat.destroy();
        mIat = null;
        KyLog.e(TAG, "读取音频流失败", true);
      }
    }

  }


  /**
   * Same steps as executeStream with a byte array. The parameter shadows the field, but after the
   * first line both hold the same listener, so the null checks below see the same value.
   */
  public void startExecuteStream(byte[] audioData, TranslateListener mTranslateListener) {
    this.mTranslateListener = mTranslateListener;

    if (mIatResults != null) {
      mIatResults.clear();
    }
    setParamOfFileTranslation();
    if (mIat == null) {
      if (mTranslateListener != null) {
        mTranslateListener.onError("语音初始化失败！");
      }
      return;
    }
    RecognizerListener recognizerListener = new CustomRecognizerListener();
    int ret = mIat.startListening(recognizerListener);
    if (ret != 0) {
      // 识别失败
      if (mTranslateListener != null) {
        mTranslateListener.onError("识别失败,错误码：" + ret);
      }
      KyLog.e(TAG, ("识别失败,错误码：" + ret + ", 请点击网址https://www.xfyun.cn/document/error-code查询解决方案"), true);
    } else {
      if (null != audioData) {
        mIat.writeAudio(audioData, 0, audioData.length);
        mIat.stopListening();
      } else {
        mIat.cancel();
        mIat.destroy();
        mIat = null;
        KyLog.e(TAG, "读取音频流失败", true);
      }
    }
  }

  /**
   * Starts a session whose audio is pushed through writeAudio and ended by stopRecogitionListener.
   * It first stops any session still listening. It returns false when the recognizer is missing or
   * startListening gives a non-zero code, and it reports those failures only in the log.
   */
  public boolean startRecognitionListener() {
    KyLog.d(TAG, "startRecognitionListener", true);
    if (mIatResults != null) {
      mIatResults.clear();
    }
    setParamOfFileTranslation();

    if (mIat == null) {
      return false;
    }

    if (mIat.isListening()) {
      mIat.stopListening();
    }

    RecognizerListener recognizerListener = new CustomRecognizerListener();
    int ret = mIat.startListening(recognizerListener);
    if (ret != 0) {
      // 识别失败
      KyLog.e(TAG, ("识别失败,错误码：" + ret + ", 请点击网址https://www.xfyun.cn/document/error-code查询解决方案"), true);
      return false;
    }
    return true;
  }

  /**
   * Needs a prior successful startRecognitionListener, since mIat is used without a null check. A
   * null buffer ends the session by destroying the recognizer, so further writes need a new
   * startRecognitionListener call.
   */
  public void writeAudio(byte[] audioData, TranslateListener mTranslateListener) {
    this.mTranslateListener = mTranslateListener;
    if (null != audioData) {
      mIat.writeAudio(audioData, 0, audioData.length);
    } else {
      mIat.cancel();
      mIat.destroy();
      mIat = null;
      KyLog.e(TAG, "读取音频流失败", true);
    }
  }

  public void stopRecogitionListener() {
    KyLog.d(TAG, "stopRecogitionListener", true);
    if (mIat != null) {
      // The order is stop, then cancel, then destroy. mIat is then set to null, so a later setup
      // method creates a new one.
      mIat.stopListening();

      mIat.cancel();

      mIat.destroy();

      mIat = null;
    }
  }

  /**
   * Shows the recognition dialog by default.
   */
  public void startVoice(VoiceListener voiceListener) {
    startVoice(voiceListener, true);
  }

  /**
   * Returns false when microphone permission is missing or, on the path without a dialog, when
   * startListening fails. The listener field is cleared only on the permission failure.
   */
  public boolean startVoice(VoiceListener voiceListener, boolean dialogShow) {
    this.mVoiceListener = voiceListener;
    if (mIatResults != null) {
      mIatResults.clear();
    }
    if (!checkMicroPhonePermission()) {
      if (mVoiceListener != null) {
        mVoiceListener.onError("MicroPhone has no permission!");
      }
      this.mVoiceListener = null;
      KyLog.w(TAG, "MicroPhone has no permission!", true);
      return false;
    }

    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
    //设置参数
    setParamOfVoiceRecognition();
    //显示听写界面
    if (dialogShow) {
      // The dialog is built once and reused across calls. On this path results arrive through
      // mRecognizerDialogListener, and this method does not call startListening on mIat.
      if (mSimpleDialog == null) {
        mSimpleDialog = new SimpleDialog(mContext, mInitListener);
      }
      mSimpleDialog.setListener(mRecognizerDialogListener);
      mSimpleDialog.show();
    } else {
      RecognizerListener recognizerListener = new CustomRecognizerListener();
      int ret = mIat.startListening(recognizerListener);
      if (ret != 0) {
        KyLog.e(TAG, "听写失败，错误码：" + ret + "，请点击网址https://www.xfyun.cn/document/error-code查询解决方案", true);
        if (mVoiceListener != null) {
          mVoiceListener.onError("听写失败，错误码：" + ret);
        }
        return false;
      }
      // This returns true only when startListening succeeds.
      return true;
    }
    return true;
  }

  /**
   * 停止语音识别
   */
  public void stopVoice() {
    // The dialog is torn down only while showing; a dialog that exists but is hidden stays in the
    // field for reuse.
    if (mIatResults != null) {
      mIatResults.clear();
    }

    if (mSimpleDialog != null && mSimpleDialog.isShowing()) {
      mSimpleDialog.dismiss();
      mSimpleDialog.cancel();
      mSimpleDialog.setListener(null);
      mSimpleDialog.destroy();
      mSimpleDialog = null;
    }

    // release sets the handler to null, so it is built again here on the main looper.
    if (mHandler == null) {
      mHandler = new Handler(mContext.getMainLooper());
    }
    // The recognizer is destroyed after DELAY_MILLIS (2000 ms) instead of at once. A new
    // startVoice within that window removes this pending task.
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mIat != null) {
          mIat.cancel();

          mIat.destroy();

          mIat = null;
        }
      }
    }, DELAY_MILLIS);

  }

  /**
   * Frees what the manager holds but keeps the singleton: setup methods create the recognizer
   * again and stopVoice creates the handler again. Unlike stopVoice, the dialog is torn down
   * whether or not it is showing.
   */
  public void release() {
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
    if (mIat != null) {
      mIat.cancel();

      mIat.destroy();

      mIat = null;
    }

    if (mVoiceListener != null) {
      mVoiceListener = null;
    }

    if (mTranslateListener != null) {
      mTranslateListener = null;
    }


    if (mSimpleDialog != null) {
      mSimpleDialog.dismiss();
      mSimpleDialog.cancel();
      mSimpleDialog.setListener(null);
      mSimpleDialog.destroy();
      mSimpleDialog = null;
    }

    if (mIatResults != null) {
      mIatResults.clear();
    }
  }

  /**
   * isLast is passed through from the recognizer callback; text is the joined result so far, not
   * just the latest piece.
   */
  public interface TranslateListener {
    void onSuccess(String text, boolean isLast);

    void onError(String error);
  }

  /**
   * onStart, onEnd and onVolumeChanged come only from CustomRecognizerListener, so the dialog path
   * of startVoice delivers just onSuccess and onError.
   */
  public interface VoiceListener {

    void onVolumeChanged(int volume);

    void onSuccess(String text);

    void onError(String error);

    void onStart();

    void onEnd();
  }

  //听写监听器
  private class CustomRecognizerListener implements RecognizerListener {

    /**
     * A new instance is made per session; each callback reads the listener fields when it fires,
     * so it reports to whatever listeners are set at that moment.
     */
    @Override
    public void onBeginOfSpeech() {
      KyLog.d(TAG, "开始说话", true);
      if (mVoiceListener != null) {
        mVoiceListener.onStart();
      }
    }

    //听写结果回调接口,可能多次返回结果
    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
      // printResult runs up to three times for one result; the repeats store the same text under
      // the same sn, so each call returns the same joined string.
      if (mTranslateListener != null) {
        mTranslateListener.onSuccess(printResult(results), isLast);
      }
      if (mVoiceListener != null) {
        mVoiceListener.onSuccess(printResult(results));
      }
      KyLog.d(TAG, "onResult:" + printResult(results) + " " + isLast, true);
    }


    @Override
    public void onError(SpeechError error) {
      // Listeners get getErrorDescription, while the log gets the plain description.
      KyLog.d(TAG, error.getPlainDescription(true), true);
      if (mTranslateListener != null) {
        mTranslateListener.onError(error.getErrorDescription());
      }
      if (mVoiceListener != null) {
        mVoiceListener.onError(error.getErrorDescription());
      }
    }

    @Override
    public void onEndOfSpeech() {
      KyLog.d(TAG, "结束说话", true);
      if (mVoiceListener != null) {
        mVoiceListener.onEnd();
      }
    }


    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    /**
     * Only the volume level is forwarded; the audio bytes are dropped.
     */
    @Override
    public void onVolumeChanged(int i, byte[] bytes) {
      if (mVoiceListener != null) {
        mVoiceListener.onVolumeChanged(i);
      }
    }
  }

  /**
   * 判断麦克风权限
   */
  private boolean checkMicroPhonePermission() {
    // The result is true only when RxPermissionsManager calls back with granted before get runs; a
    // callback that arrives later cannot change the returned value.
    final AtomicBoolean ab = new AtomicBoolean(false);
    RxPermissionsManager.get(granted -> {
      if (granted) {
        ab.set(true);
      }
    }, new String[]{Manifest.permission.RECORD_AUDIO});
    return ab.get();
  }
}
