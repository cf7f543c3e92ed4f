/*
 * Runs a voice-input dialog backed by an AudioRecorder and reports the outcome to one registered
 * AudioRecordCallback. initAndShow checks the microphone permission, lazily builds the recorder
 * and the dialog, and wires dialog gestures (start, cancel, send voice, send text, translation
 * done) to recorder calls. Recorder events start or stop a 100 ms RxJava timer that feeds waveform
 * amplitude and the countdown back into the dialog. The dialog's dismiss listener is the teardown
 * path: it releases the recorder and timer, clears the dialog reference and counts down the latch
 * that isDismiss reads. All of this state lives in this singleton, so it holds one dialog and one
 * recorder reference at a time.
 */
package com.sysarix.kuasheng.func.audiorecord.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.func.audiorecord.R
import com.sysarix.kuasheng.func.audiorecord.audio.AudioRecorder
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType
import com.sysarix.kuasheng.func.audiorecord.audio.RecordType
import com.sysarix.kuasheng.func.audiorecord.audio.RecordUIStyle
import com.sysarix.kuasheng.func.audiorecord.callback.AudioRecordCallback
import com.sysarix.kuasheng.func.audiorecord.callback.AudioRecordViewCallback
import com.sysarix.kuasheng.func.audiorecord.callback.IAudioRecordCallback
import com.sysarix.kuasheng.func.audiorecord.callback.IAudioRecordView
import com.sysarix.kuasheng.func.audiorecord.dialog.AudioRecordDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object InputAudioRecordManager {

    /**
     * Limit checked by startTimer; with one tick every 100 ms, tick 600 is where it is reached.
     */
    const val MAX_RECORD_DURATION_IN_SECOND = 60

    private var mAudioRecorder: AudioRecorder? = null

    private var mAudioRecordCallback: AudioRecordCallback? = null

    private var inputAudioRecordDialog: IAudioRecordView? = null

    /**
     * Created with count 1 by each initAndShow that passes the permission check, and counted down
     * by the dismiss listener.
     */
    private var dismissCallback: CountDownLatch? = null

    val isDismiss: Boolean
        get() {
            // True before the first session (no latch) and after a dismiss has counted the latch
            // down; a failed permission check leaves the previous latch as it was.
            return (dismissCallback?.count ?: 0) == 0L
        }

    private var mDisposable: Disposable? = null


    /**
     * Latest transcription text pushed by the recorder; cleared by release.
     */
    private var translateContent: String? = null

    @JvmStatic
    fun initAndShow(context: Context,
                    startModel: RecordStartType,
                    uiStyle: RecordUIStyle) {

        // Any open dialog is asked to dismiss before a new session is set up.
        inputAudioRecordDialog?.dismiss()
        // Without permission nothing is built and no new latch is created; the caller must call
        // again once permission is granted.
        if (!initAudioRecord())
            return
        dismissCallback = CountDownLatch(1)
        // The start type and gesture callback are only set when a new dialog is built here.
        if (inputAudioRecordDialog == null) {
            inputAudioRecordDialog = AudioRecordDialog(context)
            inputAudioRecordDialog?.setRecordStartType(startModel)
            inputAudioRecordDialog?.setCallback(object : AudioRecordViewCallback {
                override fun onRecordStart() {
                    mAudioRecorder?.startRecord()
                }

                override fun onRecordCancel() {
                    // Cancel paths complete with true and send paths with false, matching release,
                    // which also uses true.
                    if (mAudioRecorder != null && mAudioRecorder!!.isRecording) {
                        mAudioRecorder?.completeRecord(true)
                    }
                    mAudioRecordCallback?.onCancel()
                    inputAudioRecordDialog?.dismiss()
                }

                override fun onRecordSendVoice() {
                    if (mAudioRecorder != null && mAudioRecorder!!.isRecording) {
                        mAudioRecorder?.completeRecord(false)
                    }
                    // The result arrives through onRecordSuccess, which reports the file and
                    // dismisses the dialog.
                    mAudioRecorder?.sendRecord()
                }

                override fun onRecordSendText(translateText: String?) {
                    mAudioRecordCallback?.onTextSend(translateText)
                    inputAudioRecordDialog?.dismiss()
                }

                override fun onRecordTranslateCompleted() {
                    if (mAudioRecorder != null && mAudioRecorder!!.isRecording) {
                        mAudioRecorder?.completeRecord(false)
                    }
                }
            })
        }
        // In AUTO_START mode recording begins before the dialog shows; otherwise the dialog's
        // onRecordStart gesture starts it.
        if (startModel == RecordStartType.AUTO_START) {
            mAudioRecorder?.startRecord()
        }
        inputAudioRecordDialog?.show()
        // The listener captures this call's context, startModel and uiStyle, so it is re-set on
        // every call.
        inputAudioRecordDialog?.setOnDismissListener({
            if (startModel == RecordStartType.AUTO_START && uiStyle == RecordUIStyle.H5) {
                if (context is BaseActivity) {
                    context.setTouchListener(null)
                }
            }
            // The callback hears onStopRecord before the recorder is released. The dialog
            // reference is nulled so the next initAndShow builds a fresh dialog, and the latch is
            // counted down last, so isDismiss turns true only after teardown.
            mAudioRecordCallback?.onStopRecord()
            release()
            inputAudioRecordDialog = null
            dismissCallback?.countDown()
            context.asLifecycleOwner.window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        })
    }

    private fun initAudioRecord(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                        BaseApplication.application,
                        Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_DENIED
        ) {
            //没有权限
            val topActivity = ActivityManager.getInstance().getTopActivity()
            if (topActivity != null) {
                // Request code 1; the result is delivered to the top activity, not to this object.
                ActivityCompat.requestPermissions(
                        topActivity, arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                        1
                )
            }
            return false
        }
        // release nulls the recorder on every dismiss, so each session gets a new recorder and new
        // callbacks.
        if (mAudioRecorder == null) {
            mAudioRecorder = AudioRecorder(
                    BaseApplication.application,
                    object : IAudioRecordCallback {
                        override fun onRecordReady() {
                        }

                        override fun onRecordStart(audioFile: File, recordType: RecordType?) {
                            // The timer starts only once the recorder reports a real start, not
                            // when the gesture fires.
                            startTimer()
                        }

                        override fun onRecordSuccess(
                                audioFile: File,
                                audioLength: Long,
                                recordType: RecordType?
                        ) {
                            // Anything under one second (for example 800 ms) only shows a warning
                            // and drops the callback. That also suppresses onStopRecord in the
                            // dismiss listener, and setCallback must be called again before the
                            // next result can be delivered.
                            if (audioLength < 1000L) {
                                val topActivity = ActivityManager.getInstance().getTopActivity()
                                topActivity?.let {
                                    ToastUtil.showWarn(it.getString(R.string.recording_time_short))
                                }
                                mAudioRecordCallback = null
                            } else {
                                mAudioRecordCallback?.onAudioSendResult(audioFile, audioLength)
                            }
                            releaseTimer()
                            inputAudioRecordDialog?.dismiss()
                        }

                        override fun onRecordFail() {
                            releaseTimer()
                            inputAudioRecordDialog?.dismiss()
                        }

                        override fun onRecordCancel() {
                            releaseTimer()
                        }

                        override fun onRecordReachedMaxTime(maxTime: Int) {
                            // The timer has already stopped its own ticks at the limit; it is
                            // fully released one second later on the main thread.
                            launchOnMain(1000) {
                                releaseTimer()
                            }
                            if (null != mAudioRecorder && mAudioRecorder!!.isRecording) {
                                mAudioRecorder?.completeRecord(false)
                            }
                            // The recording is completed as kept before the end is handled, so the
                            // max-time path ends like a send.
                            mAudioRecorder?.handleEndRecord(true, maxTime)
                            // Haptic feedback is only given when the dialog is the concrete
                            // AudioRecordDialog that exposes its bottom view.
                            launchOnMain {
                                val audioBottomView =
                                        (inputAudioRecordDialog as? AudioRecordDialog)?.getAudioBottomView()
                                audioBottomView?.performHapticFeedback(
                                        HapticFeedbackConstants.LONG_PRESS,
                                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                                )
                            }
                        }
                    })
            mAudioRecorder?.setTranslateCallBack(object : AudioRecorder.TranslateCallBack {
                override fun onTranslate(text: String?, finished: Boolean) {
                    translateContent = text
                    inputAudioRecordDialog?.setTranslateContent(translateContent ?: "")
                    // An empty or null text also ends translation, even when finished is false,
                    // and the callback receives that text.
                    if (finished || translateContent.isNullOrEmpty()) {
                        inputAudioRecordDialog?.finishTranslate()
                        mAudioRecordCallback?.onAudioAutoTranslateFinish(text)
                    }
                }

                override fun onError() {
                    inputAudioRecordDialog?.finishTranslate()
                }
            })
        }
        return true
    }

    internal fun releaseTimer() {
        // Safe to call repeatedly; a null disposable makes it a no-op.
        mDisposable?.dispose()
        mDisposable = null
    }

    private fun release() {
        releaseTimer()
        // A recording still running at teardown is completed with true, as on cancel.
        if (mAudioRecorder != null && mAudioRecorder!!.isRecording) {
            mAudioRecorder?.completeRecord(true)
        }
        mAudioRecorder = null
        translateContent = null
    }

    @JvmStatic
    fun handleEvent(event: MotionEvent) {
        inputAudioRecordDialog?.handleEvent(event)
    }

    internal fun startTimer() {
        // Emits 0, 1, 2, … every 100 ms; observeOn moves each tick to the main thread because it
        // updates the dialog.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Disposing the previous subscription here means a second startTimer
                        // replaces the running timer instead of adding one.
                        releaseTimer()
                        mDisposable = d
                    }

                    override fun onNext(timerCount: Long) {
                        mAudioRecorder?.apply {
                            val maxAmplitude = getCurrentRecordMaxAmplitude()
                            if (maxAmplitude != null) {
                                inputAudioRecordDialog?.setWaveData(maxAmplitude)
                            }
                        }
                        // Every tenth tick is a whole second. Tick 490 gives 49 s and 11 left, so
                        // growView(49) runs; tick 500 gives 10 left and enters the countdown; tick
                        // 600 gives 0 left and ends the timer.
                        if (timerCount % 10 == 0L) {
                            val timerCountInSecond = timerCount / 10
                            val secondLeft = MAX_RECORD_DURATION_IN_SECOND - timerCountInSecond
                            if (secondLeft > 0) {
                                if (secondLeft <= 10) {
                                    inputAudioRecordDialog?.enterCountDown()
                                    inputAudioRecordDialog?.setCountDown(secondLeft.toInt())
                                } else {
                                    inputAudioRecordDialog?.growView(
                                            timerCountInSecond.toInt()
                                    )
                                }
                            } else {
                                // Stops further ticks but keeps the reference; releaseTimer later
                                // clears it.
                                mDisposable?.dispose()
                                // The dialog is expected to route this to onRecordReachedMaxTime
                                // in the recorder callback.
                                inputAudioRecordDialog?.onRecordReachMaxTime()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    @JvmStatic
    fun setCallback(callback: AudioRecordCallback?) {
        // Persists across sessions until replaced or cleared by a too-short recording.
        mAudioRecordCallback = callback
    }


    /**
     * Runs the dismiss listener's teardown when a dialog is open.
     */
    fun dismiss() {
        inputAudioRecordDialog?.dismiss()
    }
}
