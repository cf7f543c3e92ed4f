/*
 * Shows a bottom recording dialog that switches its layout and window size as the user drags a
 * finger between cancel, translate and send zones. Touch events go to getAudioViewState, which
 * turns the finger position into an AudioViewState. changeStatus then shows, hides and restyles
 * views and sets the window height for that state. showDialog sizes the window by start type: an
 * implicit start shrinks it to a small corner strip, and the first actionDown expands it.
 * setCountDown and growView both drive the circular progress bar on a 60-unit scale.
 */
package com.sysarix.kuasheng.func.audiorecord.dialog.h5

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil
import com.sysarix.kuasheng.func.audiorecord.R
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType
import com.sysarix.kuasheng.func.audiorecord.callback.IAudioRecordView
import com.sysarix.kuasheng.func.audiorecord.dialog.AudioViewState
import com.sysarix.kuasheng.func.audiorecord.view.CircleProgressBar
import com.sysarix.kuasheng.func.audiorecord.view.SensitiveAudioWaveView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Extends the H5 base dialog and implements IAudioRecordView. Most views it touches (mRlVoice,
 * mVStartVoice, mTvSend, …) are inherited and are bound by super.initView().
 */
class AudioRecordH5Dialog(context: Context) : AudioRecordH5BaseDialog(context), IAudioRecordView {

    /**
     * The "1"-suffixed views make up the recording layout. Their unsuffixed inherited
     * counterparts, such as mLlAudioContent and mAudioWaveView, are shown instead in the CANCEL
     * state.
     */
    private var mLlAudioContent1: View? = null
    private var mAudioWaveView1: SensitiveAudioWaveView? = null
    private var mRlAudioWaveView1: View? = null
    private var progressBar: CircleProgressBar? = null
    private var mTvAudioTime1: TextView? = null
    private var vTranslateReal: View? = null
    override fun initLayout(): Int {
        return R.layout.view_audio_record_weekly
    }

    /**
     * The local views are looked up first, then super.initView() runs, and only after that are the
     * inherited start and voice views adjusted. The `!!` on mVStartVoice throws if the base class
     * did not bind it.
     */
    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mLlAudioContent1 = findViewById(R.id.ll_audio_content1)
        mRlAudioWaveView1 = findViewById(R.id.rl_audio_waveview1)
        progressBar = findViewById(R.id.cp_progress)
        mTvAudioTime1 = findViewById(R.id.tv_audio_time1)
        mAudioWaveView1 = findViewById(R.id.audio_waveview1)
        vTranslateReal = findViewById(R.id.ll_audio_translate_real)
        super.initView()
        mVStartVoice!!.visibility = View.VISIBLE
        mRlVoice?.visibility = View.GONE
        // Tapping anywhere on the root closes the dialog, and ClickTracker reports that tap to
        // analytics.
        mRoot?.setOnClickListener { view ->
            dismiss()
            ClickTracker.trackViewOnClick(view)
        }
        // For an implicit start the start view is made fully transparent but stays VISIBLE with
        // padding, so it still takes touches while mTvStartVoice shows its text. The padding is
        // 10dp top and bottom and 16dp at the end.
        if (mStartType == RecordStartType.IMPLICIT_START) {
            mRlVoice?.visibility = View.GONE
            mRlTranslate?.visibility = View.GONE
            mTvStartVoice?.visibility = View.VISIBLE
            mVStartVoice?.alpha = 0F
            var padding = ScreenUtil.dp2px(context, 10F)
            mVStartVoice?.setPadding(0, padding, ScreenUtil.dp2px(context, 16F), padding)
        } else if (mStartType == RecordStartType.AUTO_START) {
            mVStartVoice!!.visibility = View.GONE
            mRlVoice?.visibility = View.VISIBLE
        }
    }

    /**
     * With an implicit start the window is still the small corner strip, so it is enlarged to full
     * width and 190dp before the base press handling runs.
     */
    override fun actionDown() {
        if (mStartType == RecordStartType.IMPLICIT_START) {
            scaleWindow(false)
        }
        super.actionDown()
    }

    /**
     * Posted through mHandler so the view changes run on that handler's thread. Empty recognised
     * text gives the red styling, a grey send icon and a send view that ignores taps. Non-empty
     * text gives the purple styling and enables send.
     */
    override fun finishTranslate() {
        mHandler?.post {
            if (TextUtils.isEmpty(mETTranslate?.text.toString())) {
                mETTranslate?.visibility = View.GONE
                mTvUnrecognizedPrompt?.visibility = View.VISIBLE
                mLayoutTranslation?.setBackgroundResource(R.drawable.bg_audio_record_rad10_e64040)
                mIvTranslationArrow?.setBackgroundResource(R.mipmap.icon_audio_record_arrow_e64040)
                mViewTextSend?.setBackgroundResource(R.mipmap.icon_translate_success_grey_h5)
                mViewTextSend?.isClickable = false
            } else {
                mETTranslate?.visibility = View.VISIBLE
                mTvUnrecognizedPrompt?.visibility = View.GONE
                mLayoutTranslation?.setBackgroundResource(R.drawable.bg_radius10_7972fe)
                mIvTranslationArrow?.setBackgroundResource(R.mipmap.icon_audio_record_arrow_b)
                mViewTextSend?.setBackgroundResource(R.mipmap.icon_translate_success_h5)
                mViewTextSend?.isClickable = true
            }
            // Both branches end with the translating spinner and ellipsis hidden.
            mPbTranslating?.visibility = View.GONE
            mIvEllipsisTranslation?.visibility = View.GONE
        }
    }


    /**
     * Amplitude drawing goes to the wave view that is on screen. That is the inherited one in
     * CANCEL and the recording-layout one in every other state.
     */
    override fun getAudioWaveView(): SensitiveAudioWaveView {
        return if (getStatus() == AudioViewState.CANCEL) mAudioWaveView!! else mAudioWaveView1!!
    }


    /**
     * Stores the new state in mUIStatus, then restyles the views. The window is 190dp tall while
     * RECORDING and 270dp in the other states, so that the translate and cancel panels fit.
     */
    override fun changeStatus(status: AudioViewState) {
        KyLog.d("changeStatus", "status:$status", true)
        mUIStatus = status
        when (status) {
            // Recording: shows the "1" content and the send label, and shows both side buttons in
            // their default dark style with white icons.
            AudioViewState.RECORDING -> {
                mLlAudioContent?.visibility = View.GONE
                mLlAudioContent1!!.visibility = View.VISIBLE
                mTvVoiceToText?.visibility = View.GONE
                mViewAudioCancel?.setBackgroundResource(R.drawable.oval_audio_record_cancel)
                mIvCancel?.setImageResource(R.mipmap.icon_audio_record_cancel_white)
                scale(mViewAudioCancel, dp2px(46F))
                mViewVoiceToText?.setBackgroundResource(R.drawable.oval_audio_record_cancel)
                mIvVoiceToText?.setImageResource(R.mipmap.icon_audio_record_voice_to_text_white)
                scale(mViewVoiceToText, dp2px(46F))
                mIvAudioBottom?.setImageResource(R.mipmap.img_audio_record_h5_bottom)
                scaleY(mLayoutBottom, dp2px(97F))
                mTvTimeCountDown?.visibility = View.GONE
                mTvCancel?.visibility = View.GONE
                mTvSend?.visibility = View.VISIBLE
                mLayoutAudioContent?.visibility = View.GONE
                mIvAudioContentArrow?.visibility = View.GONE
                mIvAudioTimeArrow?.visibility = View.VISIBLE
                mRlAudioWaveView?.visibility = View.VISIBLE
                mVStartVoice!!.visibility = View.GONE
                mRlVoice!!.visibility = View.VISIBLE
                vTranslateReal?.visibility = View.GONE
                updateShowCountDownView()
                setWindowHeight(190F)
            }
            // Translate only swaps the voice panel for the translate panel. Everything else keeps
            // the styling of the previous state.
            AudioViewState.TRANSLATE -> {
                mRlVoice?.visibility = View.GONE
                mRlTranslate?.visibility = View.VISIBLE
                mTvTimeCountDown?.visibility = View.GONE
                setWindowHeight(270F)
            }
            // The voice-to-text button is inverted to the white background with a black icon,
            // which marks the right-hand zone as the one under the finger. The real-time
            // translation area is shown.
            AudioViewState.TRANSLATE_REAL_TIME -> {
                mViewAudioCancel?.setBackgroundResource(R.drawable.oval_audio_record_cancel)
                mIvCancel?.setImageResource(R.mipmap.icon_audio_record_cancel_white)
                scale(mViewAudioCancel, dp2px(46F))
                mViewVoiceToText?.setBackgroundResource(R.drawable.oval_audio_record_cancel_w)
                mIvVoiceToText?.setImageResource(R.mipmap.icon_audio_record_voice_to_text_black)
                scale(mViewVoiceToText, dp2px(46F))
                mIvAudioBottom?.setImageResource(R.mipmap.img_audio_record_h5_bottom_cancel)
                scaleY(mLayoutBottom, dp2px(97F))
                mTvCancel?.visibility = View.GONE
                mTvSend?.visibility = View.GONE
                mTvVoiceToText?.visibility = View.VISIBLE
                mLayoutAudioContent?.visibility = View.VISIBLE
                mIvAudioContentArrow?.visibility = View.VISIBLE
                mLlAudioContent?.visibility = View.GONE
                mLlAudioContent1!!.visibility = View.GONE
                vTranslateReal?.visibility = View.VISIBLE
                updateShowCountDownView()
                setWindowHeight(270F)
            }
            // The cancel button is inverted to white with a black icon, marking the left-hand
            // zone. The cancel content and its wave view are shown in place of the recording
            // layout.
            AudioViewState.CANCEL -> {
                mLlAudioContent?.visibility = View.VISIBLE
                mLlAudioContent1!!.visibility = View.GONE
                mViewAudioCancel?.setBackgroundResource(R.drawable.oval_audio_record_cancel_w)
                mIvCancel?.setImageResource(R.mipmap.icon_audio_record_cancel_black)
                scale(mViewAudioCancel, dp2px(46F))
                mViewVoiceToText?.setBackgroundResource(R.drawable.oval_audio_record_cancel)
                mIvVoiceToText?.setImageResource(R.mipmap.icon_audio_record_voice_to_text_white)
                scale(mViewVoiceToText, dp2px(46F))
                scaleY(mLayoutBottom, dp2px(97F))
                mIvAudioBottom?.setImageResource(R.mipmap.img_audio_record_h5_bottom_cancel)
                mAudioWaveView?.visibility = View.VISIBLE
                mTvAudioTime?.visibility = View.GONE
                mTvCancel?.visibility = View.VISIBLE
                mTvSend?.visibility = View.GONE
                mTvVoiceToText?.visibility = View.GONE
                mLayoutAudioContent?.visibility = View.GONE
                mIvAudioContentArrow?.visibility = View.GONE
                mIvAudioTimeArrow?.visibility = View.VISIBLE
                mRlAudioWaveView?.visibility = View.VISIBLE
                mTvTimeCountDown?.visibility = View.GONE
                vTranslateReal?.visibility = View.GONE
                updateShowCountDownView()
                setWindowHeight(270F)
            }
            else -> {
                mETTranslate?.setText("")
                mTvContent?.setText("")
                mIvEllipsisTranslating?.visibility = View.VISIBLE
                mIvEllipsisTranslation?.visibility = View.VISIBLE
                mIvTranslateSuccess?.visibility = View.GONE
                mPbTranslating?.visibility = View.VISIBLE
                mLayoutTranslation?.setBackgroundResource(R.drawable.bg_radius10_7972fe)
                mIvTranslationArrow?.setBackgroundResource(R.mipmap.icon_audio_record_arrow_b)
                mViewTextSend?.setBackgroundResource(R.drawable.oval_audio_record_cancel_w)
                mViewTextSend?.isClickable = false
                mTvUnrecognizedPrompt?.visibility = View.GONE
                mRlVoice?.visibility = View.VISIBLE
                mRlTranslate?.visibility = View.GONE
                mVStartVoice!!.visibility = View.VISIBLE
                mRlVoice!!.visibility = View.GONE
                mTvTimeCountDown!!.visibility = View.GONE
                mAudioWaveView!!.visibility = View.VISIBLE
                mTvAudioTime!!.visibility = View.GONE
                setWindowHeight(270F)
            }
        }
    }

    /**
     * Returns null when the event or the bottom view is missing; `this` can never be null. The
     * screen is split at half its width, and the line between zones is the top edge of the bottom
     * view on screen. Example: width 1080, bottom view top at y=1600. A release at (300,1500)
     * gives CANCEL, (800,1500) gives TRANSLATE and (800,1700) gives STOP_RECORD. A move at
     * (800,1500) gives TRANSLATE_REAL_TIME. x=540 counts as the left half because of the `<=`.
     */
    override fun getAudioViewState(event: MotionEvent?): AudioViewState? {
        if (!arrayOf(event, this, getAudioBottomView()).any { it == null }) {
            val view = getAudioBottomView()!!
            val location = IntArray(2)
            val screenWidth = ScreenUtil.getScreenWidth(context)
            view.getLocationOnScreen(location)
            when (event?.action) {
                MotionEvent.ACTION_MOVE -> {
                    return if (event.rawX <= screenWidth / 2 && event.rawY < location[1]) {
                        AudioViewState.CANCEL
                    } else if (event.rawX > screenWidth / 2 && event.rawY < location[1]) {
                        AudioViewState.TRANSLATE_REAL_TIME
                    } else {
                        AudioViewState.RECORDING
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    return if (event.rawX <= screenWidth / 2 && event.rawY < location[1]) {
                        AudioViewState.CANCEL
                    } else if (event.rawX > screenWidth / 2 && event.rawY < location[1]) {
                        AudioViewState.TRANSLATE
                    } else {
                        AudioViewState.STOP_RECORD
                    }
                }
                else -> return AudioViewState.RECORDING
            }
        }
        return null
    }

    /**
     * Builds a label of the form "<down>s" with a second line of smaller text beneath it. The
     * digits are set as plain text first and the spannable is appended after them. Because of
     * that, the span offsets count only within the suffix: 0..1 is the "s" at 10sp, and 1..end is
     * the newline and label at 9sp in half-transparent white.
     */
    override fun setCountDown(down: Int) {
        val stringBuilder = StringBuilder()
        stringBuilder.append("s")
        stringBuilder.append("\n")
        stringBuilder.append("倒计时")
        val spanString = SpannableString(stringBuilder)
        spanString.setSpan(AbsoluteSizeSpan(ScreenUtil.sp2px(context, 10F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(AbsoluteSizeSpan(ScreenUtil.sp2px(context, 9F)), 1, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#80FFFFFF")), 1, spanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvAudioTime1!!.text = String.format("$down")
        mTvAudioTime1!!.append(spanString)
        mTvAudioTime1!!.visibility = View.VISIBLE
        // While counting down, the number replaces the wave animation.
        mAudioWaveView1!!.visibility = View.GONE
        mTvTimeCountDown?.text = String.format("$down\" 后将停止录音")
        // Maps the remaining seconds onto 0–100 of a 60-second span. down=15 gives (60-15)/0.6 =
        // 75.
        progressBar!!.setProgress(((60 - down) / 0.6).toInt())
    }

    override fun growView(index: Int) {
        // Uses the same scale as setCountDown: index 30 gives 50 and index 60 gives 100.
        progressBar!!.setProgress((index / 0.6).toInt())
    }


    /**
     * Window attributes are changed only after the base show, once the dialog window is in use.
     * The grow view gets a 58dp base size, and the window shape follows the start type.
     */
    override fun showDialog(): BaseDialog {
        val showDialog = super.showDialog()
        initGrowView(dp2px(58F))
        scaleWindow(mStartType == RecordStartType.IMPLICIT_START)
        return showDialog
    }

    /**
     * Changes only the height and keeps the current width and gravity. It also always adds
     * FLAG_NOT_TOUCH_MODAL, so touches outside the window reach the windows behind it, even after
     * scaleWindow(false) cleared that flag.
     */
    private fun setWindowHeight(value: Float) {
        val window = window!!
        val lp = window.attributes
        lp.height = ScreenUtil.dp2px(context, value)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setDimAmount(0.4f)
        window.attributes = lp
    }

    /**
     * The transparent background lets only the layout's own shapes show. An implicit start gives a
     * 323×60dp strip at bottom-end with almost no dim, lets outside touches pass through and
     * switches the host activity's status bar to light mode. Otherwise the window is full width,
     * 190dp tall, touch-modal and dimmed by 0.2.
     */
    private fun scaleWindow(isImplicitStart: Boolean) {
        val window = window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        if (isImplicitStart) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.setDimAmount(0.01f)
            lp.height = ScreenUtil.dp2px(context, 60F)
            lp.width = ScreenUtil.dp2px(context, 323F)
            lp.gravity = Gravity.BOTTOM or Gravity.END
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
            mRlVoice?.visibility = View.GONE
            mRlTranslate?.visibility = View.GONE
            mTvStartVoice?.visibility = View.VISIBLE
            mVStartVoice?.alpha = 0F
            val padding = ScreenUtil.dp2px(context, 10F)
            mVStartVoice?.setPadding(0, padding, ScreenUtil.dp2px(context, 16F), padding)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.setDimAmount(0.2f)
            lp.height = ScreenUtil.dp2px(context, 190F)
            lp.width = ScreenUtil.getScreenWidth(context)
            lp.gravity = Gravity.BOTTOM
        }
        window.attributes = lp
    }

    /**
     * With an implicit start, Back is first passed to the host activity, as long as it is not
     * finishing. The dialog's own Back handling then still runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mStartType == RecordStartType.IMPLICIT_START && activity != null && !activity!!.isFinishing) {
            activity!!.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }
}
