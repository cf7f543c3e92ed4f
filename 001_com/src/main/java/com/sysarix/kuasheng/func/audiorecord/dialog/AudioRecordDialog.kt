/*
 * Runs a full-screen press-and-hold voice recording dialog. Touches on the start control are
 * hit-tested against the cancel and voice-to-text areas, turned into an AudioViewState, and then
 * applied both as view changes and as AudioRecordViewCallback events. changeStatus sets the
 * visibility and artwork for each state, and updateShowCountDownView adds the countdown display on
 * top; three of the state branches call it again after switching. The recorder pushes wave data,
 * growth ticks, countdown seconds and recognised text through the IAudioRecordView methods. Touch
 * events reach no one until setCallback is called, and dismiss clears the keep-screen-on flag and
 * any pending posted work.
 */
package com.sysarix.kuasheng.func.audiorecord.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysarix.kuasheng.common.imageloader.manager.ImageLoaderManager
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AnimationUtil
import com.sysarix.kuasheng.common.kit.util.ViewUtils
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.func.audiorecord.R
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType
import com.sysarix.kuasheng.func.audiorecord.callback.AudioRecordViewCallback
import com.sysarix.kuasheng.func.audiorecord.callback.IAudioRecordView
import com.sysarix.kuasheng.func.audiorecord.view.SensitiveAudioWaveView
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Open, so subclasses can replace the wave view or override actionDown, changeStatus, initData and
 * getAudioViewState. The dialog itself is the IAudioRecordView that the recorder drives.
 */
open class AudioRecordDialog(val outContext: Context) : BaseDialog(outContext, R.style.AudioRecordStyle), IAudioRecordView {
    /*控件*/
    protected var mRoot: View? = null

    /**
     * The plain and "_v" bottom images always receive matching artwork in each state branch of
     * changeStatus.
     */
    protected var mIvAudioBottom: ImageView? = null
    protected var mIvAudioBottomV: ImageView? = null

    protected var mLayoutAudioContent: View? = null
    protected var mRlAudioWaveView: View? = null

    /*录音内容*/
    private var mCancelParent: View? = null
    /**
     * Made visible only in the CANCEL state.
     */
    protected var mTvCancel: TextView? = null
    private var mVoiceToTextParent: View? = null
    protected var mTvVoiceToText: TextView? = null

    /**
     * Switches between the cancel_record_1 and cancel_record_2 artwork, depending on whether the
     * finger is over the cancel area.
     */
    protected var mViewAudioCancel: ImageView? = null
    protected var mViewVoiceToImageView: ImageView? = null

    protected var mLayoutBottom: View? = null
    protected var mTvSend: TextView? = null
    protected var mTvAudioTime: TextView? = null
    protected var mIvAudioTimeArrow: ImageView? = null
    protected var mIvCancel: ImageView? = null
    protected var mIvAudioContentArrow: ImageView? = null
    protected var mIvVoiceToText: ImageView? = null

    /**
     * mAudioWaveView sits inside the growing bar. mAudioWaveViewSecond replaces it while the
     * finger hovers over voice-to-text outside countdown mode. setWaveData feeds the same bytes to
     * both.
     */
    protected var mAudioWaveView: SensitiveAudioWaveView? = null
    protected var mAudioWaveViewSecond: SensitiveAudioWaveView? = null

    protected var mTvTimeCountDown: TextView? = null

    /*录音识别结果*/
    protected var mRlVoice: View? = null
    protected var mVStartVoice: View? = null
    protected var mTvStartVoice: TextView? = null
    protected var mRlTranslate: View? = null
    protected var mTvContent: TextView? = null
    protected var mTvUnrecognizedPrompt: TextView? = null
    /**
     * Holds the editable recognised text. Whether it is empty decides, in finishTranslate, whether
     * text sending is enabled.
     */
    protected var mETTranslate: EditText? = null
    private var mTvVoiceSend: TextView? = null
    private var mTvCancelSend: TextView? = null
    protected var mViewTextSend: View? = null

    /*翻译loading*/
    protected var mLayoutTranslation: View? = null
    protected var mIvTranslationArrow: ImageView? = null
    protected var mIvEllipsisTranslation: ImageView? = null
    protected var mIvEllipsisTranslating: ImageView? = null
    protected var mPbTranslating: View? = null
    protected var mIvTranslateSuccess: View? = null

    protected var mLlAudioContent: View? = null

    /*逻辑*/
    private var mRecordWidth = 0f

    /**
     * Set by enterCountDown and never cleared in this class, so the countdown layout stays in
     * force for the rest of the dialog's life.
     */
    private var isCountDown = false

    /**
     * The state last handled on finger-up or cancel. actionDown resets it to null, so the
     * TRANSLATE callback fires at most once per gesture.
     */
    private var mEventState: AudioViewState? = null

    /**
     * The state currently drawn. changeStatus writes it, and growView and updateShowCountDownView
     * read it.
     */
    protected var mUIStatus: AudioViewState = AudioViewState.RECORDING

    private var mCallback: AudioRecordViewCallback? = null

    /**
     * Stored by setRecordStartType and not read anywhere in this class.
     */
    protected var mStartType: RecordStartType? = null

    /**
     * A Handler with no arguments is bound to the looper of the thread that constructs the dialog.
     * finishTranslate posts through it, and dismiss removes whatever is still queued.
     */
    protected var mHandler: Handler? = Handler()

    companion object {
        private const val TAG = "AudioRecordDialog"
    }

    override fun initLayout(): Int {
        return R.layout.view_audio_record
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // immesiveDialog, called at the end of initView, sets the dim amount to 0.5 afterwards.
        window?.setDimAmount(0f)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window!!.setWindowAnimations(R.style.animation_audio_record)

        mRoot = findViewById(R.id.layout_audio)
        mIvAudioBottom = findViewById(R.id.iv_bottom)
        mIvAudioBottomV = findViewById(R.id.iv_bottom_v)
        mLayoutBottom = findViewById(R.id.layout_bottom)

        mLayoutAudioContent = findViewById(R.id.layout_audio_content)
        mRlAudioWaveView = findViewById(R.id.rl_audio_waveview)
        mCancelParent = findViewById(R.id.rl_cancel)
        mTvCancel = findViewById(R.id.tv_cancel)
        mVoiceToTextParent = findViewById(R.id.rl_voice_to_text)
        mTvVoiceToText = findViewById(R.id.tv_voice_to_text)
        mViewAudioCancel = findViewById(R.id.view_cancel)
        mViewVoiceToImageView = findViewById(R.id.view_voice_to_text)
        mTvSend = findViewById(R.id.tv_send)
        mTvAudioTime = findViewById(R.id.tv_audio_time)
        mIvAudioTimeArrow = findViewById(R.id.iv_audio_time_arrow)
        mIvAudioContentArrow = findViewById(R.id.iv_audio_content_arrow)
        mIvCancel = findViewById(R.id.iv_cancel)
        mIvVoiceToText = findViewById(R.id.iv_voice_to_text)
        mAudioWaveView = findViewById(R.id.audio_waveview)
        mAudioWaveViewSecond = findViewById(R.id.sawv)

        mRlVoice = findViewById(R.id.rl_voice)
        mRlTranslate = findViewById(R.id.rl_translation)
        mTvContent = findViewById(R.id.tv_content)
        mTvUnrecognizedPrompt = findViewById(R.id.tv_unrecognized_prompt)
        mETTranslate = findViewById(R.id.et_translation)
        mTvVoiceSend = findViewById(R.id.tv_voice_send)
        mTvCancelSend = findViewById(R.id.tv_cancel_send)
        mViewTextSend = findViewById(R.id.fl_text_send)
        mLayoutTranslation = findViewById(R.id.layout_translation)
        mIvTranslationArrow = findViewById(R.id.iv_translation_arrow)
        mIvEllipsisTranslation = findViewById(R.id.iv_ellipsis_translation)
        mIvEllipsisTranslating = findViewById(R.id.iv_ellipsis_translating)
        mPbTranslating = findViewById(R.id.pb_translating)
        mIvTranslateSuccess = findViewById(R.id.iv_translate_success)
        mLlAudioContent = findViewById(R.id.ll_audio_content)
        mTvTimeCountDown = findViewById(R.id.tv_time_count_down)

        mVStartVoice = findViewById(R.id.fl_start_voice)
        // If the layout has no fl_start_voice, the text view itself stands in as mVStartVoice, so
        // the forced hide below has a target.
        mTvStartVoice = findViewById<TextView>(R.id.tv_start_voice).apply {
            if (mVStartVoice == null) {
                mVStartVoice = this
            }
        }

        // Returning true consumes every event. Without it the view would stop receiving MOVE and
        // UP after DOWN, and the gesture would never end.
        mTvStartVoice?.setOnTouchListener { v, event ->
            handleEvent(event)
            true
        }

        // Non-null because of the fallback above, unless the layout lacks both ids.
        mVStartVoice!!.visibility = View.GONE
        mRlVoice?.visibility = View.VISIBLE

        mETTranslate?.movementMethod = ScrollingMovementMethod.getInstance()
        // Starts the ellipsis GIFs before the window is made full screen.
        initData()

        immesiveDialog()
    }

    private fun immesiveDialog() {
        window!!.setDimAmount(0.5f)
        // getSystemUiVisibility and getBackgroundDrawable are supplied by the base dialog. The
        // background is replaced only when one is returned.
        window!!.decorView.systemUiVisibility = getSystemUiVisibility()
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window!!.statusBarColor = Color.TRANSPARENT
        val params: WindowManager.LayoutParams = window!!.attributes //获取window的属性，宽高等

        if (getBackgroundDrawable() != null) {
            window!!.setBackgroundDrawable(getBackgroundDrawable());
        }
        params.width = WindowManager.LayoutParams.MATCH_PARENT   //设置全屏
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // Short-edges cutout mode, available from Android P, lets the full-screen layout extend
        // into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window!!.attributes = params
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun handleEvent(event: MotionEvent) {
        // DOWN starts recording. UP and CANCEL finish the gesture, and MOVE only updates the hover
        // state. Any other action is ignored.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            actionDown()
        } else if (event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) {
            actionEnd(event)
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            actionMove(event)
        }
    }

    /**
     * Keeps the screen on until dismiss clears the flag. The UI is switched to RECORDING before
     * onRecordStart, so the recording view is already showing when the recorder begins.
     */
    open fun actionDown() {
        window!!.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        mEventState = null
        changeStatus(AudioViewState.RECORDING)
        mCallback?.onRecordStart()
    }

    /**
     * actionEnd and actionMove share the same mapping. The event's action alone decides which
     * outcome set getAudioViewState and updateAudioViewState use.
     */
    fun actionEnd(event: MotionEvent?) {
        updateAudioViewState(getAudioViewState(event), event)
    }

    fun actionMove(event: MotionEvent?) {
        updateAudioViewState(getAudioViewState(event), event)
    }

    /**
     * Both translation ellipsis views show the same animated drawable. Subclasses may add to this
     * through the override.
     */
    protected open fun initData() {
        displayGif(R.drawable.gif_ellipsis, mIvEllipsisTranslating)
        displayGif(R.drawable.gif_ellipsis, mIvEllipsisTranslation)
    }

    open fun getAudioViewState(event: MotionEvent?): AudioViewState? {
        // Returns null when there is no event. getAudioBottomView would throw before the filter if
        // layout_bottom were missing.
        arrayOf(event, this, getAudioBottomView()).filterNotNull().let {
            if (it.size != 3) {
                return null
            }
            // Rects are in screen coordinates, so they are compared with rawX/rawY rather than
            // view-local x/y.
            val cancelRect = ViewUtils.getGlobalVisibleRect(mCancelParent!!)
            val translateRect = ViewUtils.getGlobalVisibleRect(mVoiceToTextParent!!)

            val x = event!!.rawX.toInt()
            val y = event.rawY.toInt()
            // Cancel is tested first, so it wins where the two rects overlap. For example,
            // releasing inside neither rect yields STOP_RECORD (send the voice clip), while merely
            // hovering there yields RECORDING.
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    return when {
                        cancelRect.contains(x, y) -> AudioViewState.CANCEL
                        translateRect.contains(x, y) -> AudioViewState.TRANSLATE_REAL_TIME
                        else -> AudioViewState.RECORDING
                    }
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> return when {
                    cancelRect.contains(x, y) -> AudioViewState.CANCEL
                    translateRect.contains(x, y) -> AudioViewState.TRANSLATE
                    else -> AudioViewState.STOP_RECORD
                }
                else -> return AudioViewState.RECORDING
            }
        }
    }

    /**
     * Null state or event is ignored. Moves only redraw when the state changes. Finger-up or
     * cancel fires exactly one callback and remembers the state in mEventState.
     */
    private fun updateAudioViewState(state: AudioViewState?, event: MotionEvent?) {
        if (event == null || state == null) {
            return
        }
        if (MotionEvent.ACTION_MOVE == event.action) {
            // Skips repeated MOVE events inside the same area, so the width animations and image
            // changes run once per area change.
            if (mUIStatus == state) {
                return
            }
            changeStatus(state)
        } else if (MotionEvent.ACTION_UP == event.action || MotionEvent.ACTION_CANCEL == event.action) {
            when (state) {
                AudioViewState.TRANSLATE -> {
                    // Both UP and CANCEL can arrive for one gesture. This guard keeps
                    // onRecordTranslateCompleted from firing twice.
                    if (mEventState == state) {
                        return
                    }
                    changeStatus(AudioViewState.TRANSLATE)
                    mCallback?.onRecordTranslateCompleted()
                }
                // STOP_RECORD and CANCEL do not call changeStatus. Any view change after sending
                // or cancelling is left to the callback.
                AudioViewState.STOP_RECORD -> mCallback?.onRecordSendVoice()
                AudioViewState.CANCEL -> mCallback?.onRecordCancel()
                else -> {
                }
            }
            mEventState = state
        }
    }

    /**
     * A null image view is skipped. Both listener methods return false, which lets Glide continue
     * its normal handling of the result or the failure.
     */
    private fun displayGif(resId: Int, imageView: ImageView?) {
        if (imageView == null) {
            return
        }
        ImageLoaderManager.getImageLoader().loadImage(imageView, resId, object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                return false
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvent() {
        // These two buttons on the recognition panel send the recorded voice or cancel it,
        // independently of the touch gesture.
        mTvCancelSend!!.setOnClickListener {
            mCallback?.onRecordCancel()
            ClickTracker.trackViewOnClick(it)
        }
        mTvVoiceSend!!.setOnClickListener {
            mCallback?.onRecordSendVoice()
            ClickTracker.trackViewOnClick(it)
        }
        // Blank or missing text sends nothing, but the click is still tracked.
        mViewTextSend!!.setOnClickListener {
            val text = mETTranslate?.text

            if (!text.isNullOrBlank()) {
                mCallback?.onRecordSendText(text.toString())
            }
            ClickTracker.trackViewOnClick(it)
        }
        // setOnClickListener makes a view clickable, so this turns it back off. Only
        // finishTranslate re-enables it, and only when recognised text is present.
        mViewTextSend!!.isClickable = false
    }

    override fun showDialog(): BaseDialog {
        // Every show restarts the bar at 155dp, with no animation, before the base dialog appears.
        mRecordWidth = dp2px(155f)
        initGrowView(mRecordWidth)
        return super.showDialog()
    }

    /**
     * Throws if layout_bottom is absent. getAudioViewState relies on it being present.
     */
    fun getAudioBottomView(): View {
        return mLayoutBottom!!
    }

    open fun getAudioWaveView(): SensitiveAudioWaveView {
        return mAudioWaveView!!
    }

    fun getStatus(): AudioViewState {
        return mUIStatus
    }

    /**
     * Sets the width directly without animation. postInvalidate requests a redraw from any thread.
     */
    protected fun initGrowView(w: Float) {
        mRlAudioWaveView?.apply {
            val rlParams = layoutParams
            rlParams.width = w.toInt()
            layoutParams = rlParams
            postInvalidate()
        }
    }

    /**
     * Lazy, so dp2px runs on first use, not during construction.
     */
    private val dp220: Float by lazy {
        dp2px(220f)
    }

    /**
     * The width keeps growing even outside RECORDING; only the animation is skipped. After 10
     * ticks spent in CANCEL, for example, the target is 155+30=185dp, and the bar jumps there when
     * changeStatus returns to RECORDING.
     */
    override fun growView(index: Int) {
        if (mRlAudioWaveView == null) {
            return
        }
        mRecordWidth += dp2px(3f)
        if (mUIStatus != AudioViewState.RECORDING) {
            return
        }

        scaleX(mRlAudioWaveView, mRecordWidth)
    }

    /**
     * With FLAG_NOT_TOUCH_MODAL, touches outside the dialog window pass to the windows behind it.
     */
    override fun addFlagsTouchModal() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    }

    /**
     * Records the new state first, because the updateShowCountDownView calls inside the branches
     * read mUIStatus.
     */
    open fun changeStatus(status: AudioViewState) {
        KyLog.d(TAG, "status:" + status, true)
        mUIStatus = status
        when (status) {
            AudioViewState.CANCEL -> {
                mIvAudioBottomV!!.setImageResource(R.mipmap.img_audio_record_bottom_cancel_v)
                mIvAudioBottom!!.setImageResource(R.mipmap.img_audio_record_bottom_cancel)
                mViewAudioCancel!!.setImageResource(R.mipmap.cancel_record_2)
                mRlAudioWaveView!!.setBackgroundResource(R.drawable.bg_audio_record_r)
                // Shrinks the bar to 90dp without changing mRecordWidth, so returning to RECORDING
                // restores the grown width.
                scaleX(mRlAudioWaveView, dp2px(90f))
                mLlAudioContent!!.apply {
                    val layoutParams = layoutParams as RelativeLayout.LayoutParams
                    // addRule with 0 removes CENTER_HORIZONTAL, so the 32dp left margin takes
                    // effect. The RECORDING branch adds the rule back and zeroes the margin.
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                    layoutParams.leftMargin = dp2px(32f).toInt()
                    this.layoutParams = layoutParams
                }
                mIvAudioTimeArrow!!.setImageResource(R.mipmap.icon_audio_record_arrow_r)

                changeWaveViewWidth(32)
                mAudioWaveView!!.visibility = View.VISIBLE

                mTvCancel!!.visibility = View.VISIBLE
                mTvSend!!.visibility = View.GONE
                mTvVoiceToText!!.visibility = View.GONE
                mViewVoiceToImageView!!.setImageResource(R.mipmap.translation_1)

                mLayoutAudioContent!!.visibility = View.GONE
                mIvAudioContentArrow!!.visibility = View.GONE
                mIvAudioTimeArrow!!.visibility = View.VISIBLE
                mRlAudioWaveView!!.visibility = View.VISIBLE

                updateShowCountDownView()
            }
            AudioViewState.RECORDING -> {
                mIvAudioBottomV!!.setImageResource(R.mipmap.img_audio_record_bottom_v)
                mIvAudioBottom!!.setImageResource(R.mipmap.img_audio_record_bottom)
                mViewAudioCancel!!.setImageResource(R.mipmap.cancel_record_1)
                mRlAudioWaveView!!.setBackgroundResource(R.drawable.bg_radius17_7972fe)
                scaleX(mRlAudioWaveView, mRecordWidth)
                mLlAudioContent!!.apply {
                    val layoutParams = layoutParams as RelativeLayout.LayoutParams
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams.leftMargin = 0
                    this.layoutParams = layoutParams
                }
                mIvAudioTimeArrow!!.setImageResource(R.mipmap.icon_audio_record_arrow_b)
                // The inner wave is 80dp wide in RECORDING and 32dp in CANCEL.
                changeWaveViewWidth(80)

                mTvCancel!!.visibility = View.GONE
                mTvSend!!.visibility = View.VISIBLE
                mTvVoiceToText!!.visibility = View.GONE
                mViewVoiceToImageView!!.setImageResource(R.mipmap.translation_1)

                mLayoutAudioContent!!.visibility = View.GONE
                mIvAudioContentArrow!!.visibility = View.GONE
                mIvAudioTimeArrow!!.visibility = View.VISIBLE
                mRlAudioWaveView!!.visibility = View.VISIBLE

                updateShowCountDownView()
            }
            // Swaps the recording panel for the recognition panel and hides the countdown text
            // directly, without consulting isCountDown.
            AudioViewState.TRANSLATE -> {
                mRlVoice!!.visibility = View.GONE
                mRlTranslate!!.visibility = View.VISIBLE
                mTvTimeCountDown!!.visibility = View.GONE
            }
            AudioViewState.TRANSLATE_REAL_TIME -> {
                mViewAudioCancel!!.setImageResource(R.mipmap.cancel_record_1)
                mTvCancel!!.visibility = View.GONE
                mTvSend!!.visibility = View.GONE
                mTvVoiceToText!!.visibility = View.VISIBLE

                mViewVoiceToImageView!!.setImageResource(R.mipmap.translation_2)
                mIvAudioBottomV!!.setImageResource(R.mipmap.img_audio_record_bottom_cancel_v)
                mIvAudioBottom!!.setImageResource(R.mipmap.img_audio_record_bottom_cancel)

                mLayoutAudioContent!!.visibility = View.VISIBLE
                mIvAudioContentArrow!!.visibility = View.VISIBLE
                mIvAudioTimeArrow!!.visibility = View.GONE
                mRlAudioWaveView!!.visibility = View.GONE

                updateShowCountDownView()
            }
            else -> {
                mETTranslate?.setText("")
                mTvContent?.setText("")

                mIvEllipsisTranslating?.visibility = View.VISIBLE
                mIvEllipsisTranslation?.visibility = View.VISIBLE
                mIvTranslateSuccess?.visibility = View.GONE
                mPbTranslating?.visibility = View.VISIBLE

                mLayoutTranslation?.setBackgroundResource(R.drawable.bg_radius17_7972fe)
                mIvTranslationArrow?.setBackgroundResource(R.mipmap.icon_audio_record_arrow_b)
                mViewTextSend?.setBackgroundResource(R.drawable.oval_audio_record_cancel_w)
                mViewTextSend?.isClickable = false
                mTvUnrecognizedPrompt?.visibility = View.GONE
                mRlVoice?.visibility = View.VISIBLE
                mRlTranslate?.visibility = View.GONE

                mTvTimeCountDown!!.visibility = View.GONE

                mAudioWaveView!!.visibility = View.VISIBLE
                mTvAudioTime!!.visibility = View.GONE
            }
        }
    }

    /**
     * Called by the recorder when the countdown begins. The current state is redrawn at once in
     * countdown form.
     */
    override fun enterCountDown() {
        isCountDown = true
        updateShowCountDownView()
    }

    /**
     * In countdown mode, CANCEL shows the wave, TRANSLATE_REAL_TIME shows tv_time_count_down, and
     * other states show tv_audio_time. Outside countdown mode, only the hover state chooses
     * between the two wave views.
     */
    protected fun updateShowCountDownView() {
        if (isCountDown) {
            when (mUIStatus) {
                AudioViewState.CANCEL -> {
                    mTvTimeCountDown!!.visibility = View.GONE
                    mTvAudioTime!!.visibility = View.GONE
                    getAudioWaveView().visibility = View.VISIBLE
                }
                AudioViewState.TRANSLATE_REAL_TIME -> {
                    mTvTimeCountDown!!.visibility = View.VISIBLE
                    mTvAudioTime!!.visibility = View.GONE
                    getAudioWaveView().visibility = View.GONE
                }
                else -> {
                    mTvTimeCountDown!!.visibility = View.GONE
                    mTvAudioTime!!.visibility = View.VISIBLE
                    getAudioWaveView().visibility = View.GONE
                }
            }
            // The secondary wave is always hidden in countdown mode.
            mAudioWaveViewSecond!!.visibility = View.GONE
        } else {
            if (mUIStatus == AudioViewState.TRANSLATE_REAL_TIME) {
                mAudioWaveViewSecond!!.visibility = View.VISIBLE
                getAudioWaveView().visibility = View.GONE
            } else {
                mAudioWaveViewSecond!!.visibility = View.GONE
                getAudioWaveView().visibility = View.VISIBLE
            }

            mTvTimeCountDown!!.visibility = View.GONE
            mTvAudioTime!!.visibility = View.GONE
        }
    }

    /**
     * Widens the bar to 220dp and writes the same message to both text views.
     * updateShowCountDownView decides which of them is visible.
     */
    override fun setCountDown(down: Int) {
        scaleX(mRlAudioWaveView, dp220)
        mTvAudioTime!!.text = String.format(down.toString() + "s后将停止录音")
        mTvTimeCountDown!!.text = String.format(down.toString() + "s后将停止录音")
    }

    /**
     * Setting mRecordWidth to 220dp means a later return to RECORDING animates to the countdown
     * width, not to the grown width.
     */
    override fun onRecordReachMaxTime() {
        mRecordWidth = dp220
        mTvTimeCountDown!!.text = "最多可录60s，已停止录音"
        mTvAudioTime!!.text = "最多可录60s，已停止录音"
        Log.e(TAG, "onRecordReachMaxTime: ${mTvTimeCountDown?.isShown} ${mTvAudioTime?.isShown}")
    }

    /**
     * Posted so callers on other threads reach the views on the handler's looper. An empty result
     * shows the unrecognised prompt with grey styling and disabled text send; otherwise text
     * sending is enabled.
     */
    override fun finishTranslate() {
        mHandler?.post(Runnable {
            if (TextUtils.isEmpty(mETTranslate!!.text.toString())) {
                mETTranslate!!.visibility = View.GONE
                mTvUnrecognizedPrompt!!.visibility = View.VISIBLE
                mIvTranslateSuccess!!.setBackgroundResource(R.mipmap.icon_translate_success_grey)
                mLayoutTranslation!!.setBackgroundResource(R.drawable.bg_audio_record_r)
                mLayoutTranslation?.let {
                    // The translation box is fixed at 221dp wide with wrap-content height when
                    // nothing was recognised.
                    ToastUtil.resize(it, dp2px(221f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                mIvTranslationArrow!!.setBackgroundResource(R.mipmap.icon_audio_record_arrow_r)

                mViewTextSend!!.setBackgroundResource(R.drawable.oval_audio_record_cancel2)
                mViewTextSend!!.isClickable = false
            } else {
                mETTranslate!!.visibility = View.VISIBLE
                mTvUnrecognizedPrompt!!.visibility = View.GONE
                mIvTranslateSuccess!!.setBackgroundResource(R.mipmap.icon_translate_success)
                mLayoutTranslation!!.setBackgroundResource(R.drawable.bg_radius17_7972fe)
                mIvTranslationArrow!!.setBackgroundResource(R.mipmap.icon_audio_record_arrow_b)

                mViewTextSend!!.setBackgroundResource(R.drawable.oval_audio_record_cancel_w)
                mViewTextSend!!.isClickable = true
            }
            // The success icon is shown and the loading indicators are hidden, whether or not text
            // was recognised.
            mIvTranslateSuccess!!.visibility = View.VISIBLE
            mPbTranslating!!.visibility = View.GONE
            mIvEllipsisTranslation!!.visibility = View.GONE
        })
    }

    /**
     * Animates from the current layout width to the target over 200ms. scaleY does the same for
     * height.
     */
    protected fun scale(view: View?, to: Float) {
        view ?: return
        AnimationUtil.startScale(view, view.layoutParams.width.toFloat(), to, 200)
    }

    protected fun scaleX(view: View?, toW: Float) {
        view ?: return
        val layoutParams = view.layoutParams
        // Compares whole pixels. If 155dp converts to 310f, an existing width of 310 skips the
        // animation.
        if (layoutParams.width == toW.toInt()) {
            Log.e(TAG, "scaleX: equal")
            return
        }

        AnimationUtil.startScaleX(view, layoutParams.width.toFloat(), toW, 200)
    }

    protected fun scaleY(view: View?, toH: Float) {
        view ?: return
        AnimationUtil.startScaleY(view, view.layoutParams.height.toFloat(), toH, 200)
    }

    /**
     * Clears the keep-screen-on flag set in actionDown and drops queued finishTranslate posts
     * before the base dialog closes, so none of them touch views afterwards.
     */
    override fun dismiss() {
        window!!.setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mHandler?.removeCallbacksAndMessages(null)
        super.dismissDialog()
    }

    /**
     * Both wave views get the same data whichever one is visible, so switching between them shows
     * current levels.
     */
    override fun setWaveData(data: ByteArray) {
        getAudioWaveView().setWaveData(data)
        mAudioWaveViewSecond?.setWaveData(data)
    }

    /**
     * Sets the width in dp immediately, with no animation.
     */
    private fun changeWaveViewWidth(width: Int) {
        mAudioWaveView?.apply {
            val recLayoutParams = layoutParams as RelativeLayout.LayoutParams
            recLayoutParams.width = dp2px(width.toFloat()).toInt()
            layoutParams = recLayoutParams
        }
    }

    override fun setRecordStartType(recordStartType: RecordStartType) {
        mStartType = recordStartType
    }

    override fun setCallback(callback: AudioRecordViewCallback) {
        mCallback = callback
    }

    override fun show() {
        showDialog()
    }

    /**
     * The ellipsis GIFs stay visible while the partial result is empty. They are toggled before
     * the null check, so they still update when the text views are missing.
     */
    override fun setTranslateContent(content: String) {
        mIvEllipsisTranslating!!.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        mIvEllipsisTranslation!!.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE

        if (mTvContent == null || mETTranslate == null) {
            KyLog.e(TAG, "View has not been initialized", true)
            return
        }

        // The label gets the faded rendering, while the edit text receives the raw content that
        // will be sent.
        fadeTextView(content, mTvContent!!)
        mETTranslate!!.setText(content)

        KyLog.d(TAG, content, true)
    }

    /**
     * The last two characters and the two appended dots are tinted semi-transparent white. For
     * example, "hello" becomes "hel" plus "lo..", coloured from index 3 to 7. "ab" becomes "ab..",
     * tinted entirely. Empty text is set as is.
     */
    private fun fadeTextView(msg: String, textView: TextView) {
        if (TextUtils.isEmpty(msg)) {
            textView.text = msg
            return
        }
        val shortMsg: String
        val full: String
        if (msg.length < 3) {
            full = ""
            shortMsg = "$msg.."
        } else {
            full = msg.substring(0, msg.length - 2)
            val last2 = msg.substring(msg.length - 2)
            shortMsg = "$last2.."
        }

        val result = "$full$shortMsg"
        val sp = SpannableString(result)
        sp.setSpan(ForegroundColorSpan(Color.parseColor("#7fffffff")), full.length, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.text = sp
    }
}
