/*
 * Runs a voice-recording dialog for an H5 page as a singleton: it checks microphone permission,
 * lazily builds an AudioRecorder and an AudioRecordH5Dialog, and passes results to a
 * caller-supplied AudioRecordCallback. Dialog button events reach the recorder through an
 * AudioRecordViewCallback, and recorder events come back through IAudioRecordCallback to close the
 * dialog and report audio. All state sits in the object's fields and is shared across calls, so
 * one session runs at a time. Dismissing the dialog releases the recorder and clears the callback,
 * so setCallback applies to a single session. A 100 ms interval timer, started when recording
 * begins, feeds the waveform and drives the 60-second countdown.
 */
package com.sysarix.kuasheng.func.audiorecord.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.MotionEvent
import androidx.core.app.ActivityCompat
import com.sysarix.kuasheng.common.kit.app.BaseApplication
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
import com.sysarix.kuasheng.func.audiorecord.dialog.h5.AudioRecordH5Dialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

object H5AudioRecordManager {

    /**
     * Created by initAudioRecord and set to null in release, so each new session after a dismiss
     * builds a fresh recorder.
     */
    private var mAudioRecorder: AudioRecorder? = null
    /**
     * The dismiss listener sets this back to null, so the next initAndShow creates a new dialog.
     */
    private var audioRecordDialog: IAudioRecordView? = null
    /**
     * onSubscribe disposes any earlier subscription before storing the new one, so only one timer
     * ticks at a time.
     */
    private var mDisposable: Disposable? = null
    /**
     * startTimer counts down from this many seconds, and the last 10 seconds switch the dialog
     * into countdown mode.
     */
    const val MAX_RECORD_DURATION_IN_SECOND = 60

    /**
     * Set to null after onAudioSendResult or onTextSend, so each result reaches it at most once.
     */
    private var mAudioRecordCallback: AudioRecordCallback? = null
    private var translateContent: String? = null

    fun initAndShow(context: Context, startModel: RecordStartType, uiStyle: RecordUIStyle) {
        audioRecordDialog?.dismiss()

        // Without RECORD_AUDIO permission, initAudioRecord asks for it and returns false, so no
        // dialog is shown until initAndShow is called again.
        if (!initAudioRecord()) return

        // The dialog is built only when none exists, so startModel is applied only to a newly
        // created dialog.
        if (audioRecordDialog == null) {
            audioRecordDialog = AudioRecordH5Dialog(context)
                .apply { setRecordStartType(startModel) }
                .also {
                    it.setCallback(object : AudioRecordViewCallback {

                    override fun onRecordStart() {
                        //开始录音
                        mAudioRecorder?.startRecord()
                    }

                    // Passes true, the same flag release uses, while the send paths below pass
                    // false.
                    override fun onRecordCancel() {
                        //停止录制
                        if (mAudioRecorder?.isRecording == true) {
                            mAudioRecorder?.completeRecord(true)
                        }
                        //退出当前页面
                        audioRecordDialog?.dismiss()
                    }

                    // The dialog is not dismissed here; the recorder's onRecordSuccess and
                    // onRecordFail handlers close it.
                    override fun onRecordSendVoice() {
                        //停止录制
                        if (mAudioRecorder?.isRecording == true) {
                            mAudioRecorder?.completeRecord(false)
                        }
                        //发送录音
                        mAudioRecorder?.sendRecord()
                    }

                    override fun onRecordSendText(translateText: String?) {
                        //发送文本
                        mAudioRecordCallback?.onTextSend(translateText)
                        // Clearing the callback means the dismiss listener's onStopRecord does not
                        // reach it after the text was sent.
                        mAudioRecordCallback = null
                        //退出当前页面
                        audioRecordDialog?.dismiss()
                    }

                    // Stops capturing once the translation is complete but sends nothing; the user
                    // still chooses text or voice.
                    override fun onRecordTranslateCompleted() {
                        //录音转译完成事件
                        //停止录制
                        if (mAudioRecorder?.isRecording == true) {
                            mAudioRecorder?.completeRecord(false)
                        }
                    }
                })
            }
        }

        //AUTO_START 模式直接开始录制
        if (startModel == RecordStartType.AUTO_START) {
            // In AUTO_START mode recording begins before the dialog shows; other modes wait for
            // the dialog's onRecordStart.
            mAudioRecorder?.startRecord()
        }

        audioRecordDialog?.show()
        //关闭窗口回调
        audioRecordDialog?.setOnDismissListener {
            if (startModel == RecordStartType.AUTO_START && uiStyle == RecordUIStyle.H5 && context is BaseActivity) {
                context.setTouchListener(null)
            }
            // This reaches only a callback that is still set, so it fires just when no audio or
            // text result was delivered.
            mAudioRecordCallback?.onStopRecord()
            release()
            audioRecordDialog = null
        }
    }

    /**
     * 设置音频录制窗口不接收MotionEvent事件
     */
    fun addFlagsTouchModal() {
        audioRecordDialog?.addFlagsTouchModal()
    }

    /**
     * Returns true only when RECORD_AUDIO is granted, creating the recorder and its translation
     * callback on first use.
     */
    private fun initAudioRecord(): Boolean {
        val initPermission =
            ActivityCompat.checkSelfPermission(BaseApplication.getApplication(), Manifest.permission.RECORD_AUDIO)
        if (initPermission == PackageManager.PERMISSION_GRANTED) {
            if (mAudioRecorder == null) {
                mAudioRecorder = AudioRecorder(BaseApplication.getApplication(), object : IAudioRecordCallback {
                    override fun onRecordReady() {

                    }

                    override// 录制开始回调
                    fun onRecordStart(audioFile: File, recordType: RecordType?) {
                        startTimer()
                    }

                    override// 录制成功回调
                    fun onRecordSuccess(audioFile: File, audioLength: Long, recordType: RecordType?) {
                        // When audioLength is below 1000 (for example 800), only a too-short
                        // warning appears; in either case the dialog is dismissed.
                        if (audioLength < 1000) {
                            val topActivity: Activity? = ActivityManager.getInstance().getTopActivity()
                            topActivity?.let {
                                ToastUtil.showWarn(topActivity.getString(R.string.recording_time_short))
                            }
                        } else {
                            mAudioRecordCallback?.onAudioSendResult(audioFile, audioLength)
                            mAudioRecordCallback = null
                        }
                        releaseTimer()

                        //退出当前页面
                        audioRecordDialog?.dismiss()
                    }

                    override// 录制失败回调
                    fun onRecordFail() {
                        releaseTimer()

                        //退出当前页面
                        audioRecordDialog?.dismiss()
                    }

                    override fun onRecordCancel() {
                        releaseTimer()
                    }

                    override// 录制达到最大时间回调
                    // Stops recording, lets the recorder handle the end at maxTime and then sends,
                    // so the result arrives through onRecordSuccess.
                    fun onRecordReachedMaxTime(maxTime: Int) {
                        releaseTimer()
                        //停止录制
                        if (mAudioRecorder?.isRecording == true) {
                            mAudioRecorder?.completeRecord(false)
                        }
                        mAudioRecorder?.handleEndRecord(true, maxTime)
                        //发送录音
                        mAudioRecorder?.sendRecord()
                    }
                })

                // Streams partial translated text into the dialog; isLast or an error ends the
                // dialog's translation state.
                mAudioRecorder!!.setTranslateCallBack(object : AudioRecorder.TranslateCallBack {
                    override fun onTranslate(text: String?, isLast: Boolean) {
                        //转译一段文字回调
                        translateContent = text
                        audioRecordDialog?.setTranslateContent(text ?: "")
                        if (isLast) {
                            audioRecordDialog?.finishTranslate()
                        }
                    }

                    override fun onError() {
                        audioRecordDialog?.finishTranslate()
                    }
                })
            }

        } else {
            val topActivity: Activity? = ActivityManager.getInstance().getTopActivity()
            topActivity?.let {
                // Uses request code 1; the grant result goes to the top activity, not to this
                // object.
                ActivityCompat.requestPermissions(
                    topActivity, arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 1
                )
            }

            return false
        }

        return true
    }

    /**
     * Setting the field to null lets a later startTimer start without disposing a stale reference.
     */
    private fun releaseTimer() {
        mDisposable?.dispose()
        mDisposable = null
    }

    /**
     * Stops any recording still running and drops the recorder, the callback and the translated
     * text.
     */
    private fun release() {
        releaseTimer()
        if (mAudioRecorder?.isRecording == true) {
            mAudioRecorder?.completeRecord(true)
        }
        mAudioRecorder = null
        mAudioRecordCallback = null
        translateContent = null
    }

    /**
     * Forwards touch events to the dialog and does nothing when no dialog exists.
     */
    fun handleEvent(event: MotionEvent) {
        audioRecordDialog?.handleEvent(event)
    }

    /**
     * Ticks every 100 ms on the main thread and drives both the waveform and the per-second
     * countdown.
     */
    private fun startTimer() {
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(t: Long) {
                    //波形图
                    mAudioRecorder?.getCurrentRecordMaxAmplitude()
                        ?.let {
                            audioRecordDialog?.setWaveData(it)
                        }

                    // Every 10 ticks is one second: t=200 gives 20 s and growView(20), t=550 gives
                    // 5 s left and setCountDown(5), and at t=600 the timer is disposed while the
                    // recorder keeps running.
                    if (t % (1000 / 100) == 0L) {
                        val timeInSecond = t * 100 / 1000
                        val countDownSecond = MAX_RECORD_DURATION_IN_SECOND - timeInSecond
                        if (countDownSecond > 0) {
                            if (countDownSecond <= 10) {
                                audioRecordDialog?.enterCountDown()
                                audioRecordDialog?.setCountDown(countDownSecond.toInt())
                            } else {
                                audioRecordDialog?.growView(timeInSecond.toInt())
                            }
                        } else {
                            mDisposable?.dispose()
                        }
                    }
                }

                // Replaces any earlier timer, so a second onRecordStart restarts the count from
                // zero.
                override fun onSubscribe(d: Disposable) {
                    mDisposable?.dispose()
                    mDisposable = d
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Stores the result target for the current session; release clears it when the dialog closes.
     */
    fun setCallback(callback: AudioRecordCallback?) {
        mAudioRecordCallback = callback
    }

    /**
     * Clears the callback before dismissing, so the dismiss listener's onStopRecord is not
     * delivered.
     */
    fun dismiss() {
        mAudioRecordCallback = null
        audioRecordDialog?.dismiss()
    }
}
