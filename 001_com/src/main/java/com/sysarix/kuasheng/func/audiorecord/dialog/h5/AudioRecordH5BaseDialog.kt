/*
 * Runs a hold-to-talk recording dialog whose on-screen look follows where the finger is relative
 * to a cancel target and a voice-to-text target. Touches on the start-voice view go through
 * handleEvent, which splits them into actionDown, actionMove and actionEnd. getAudioViewState maps
 * each touch point to an AudioViewState, and updateAudioViewState either redraws the layout
 * through changeStatus (on move) or reports the outcome to the AudioRecordViewCallback (on
 * release). The recorder side drives the dialog back through the IAudioRecordView methods: wave
 * data, width growth, countdown, transcribed text and finishTranslate. setCallback must be called
 * before touches arrive, or every callback call is skipped by its null-safe access.
 */
package com.sysarix.kuasheng.func.audiorecord.dialog.h5

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AnimationUtil
import com.sysarix.kuasheng.common.kit.util.ViewUtils
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.func.audiorecord.R
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType
import com.sysarix.kuasheng.func.audiorecord.callback.AudioRecordViewCallback
import com.sysarix.kuasheng.func.audiorecord.callback.IAudioRecordView
import com.sysarix.kuasheng.func.audiorecord.dialog.AudioViewState
import com.sysarix.kuasheng.func.audiorecord.view.SensitiveAudioWaveView
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 语音录制弹窗
 */
open class AudioRecordH5BaseDialog(context: Context) : BaseDialog(context, R.style.AudioRecordStyle),
    IAudioRecordView{
    /**
     * Receives record start, cancel, send-voice, send-text and translate-completed events. While
     * it is null, all touch outcomes still change the UI but notify nobody.
     */
    private var mCallback: AudioRecordViewCallback? = null

    @JvmField protected var mRoot: View? = null
    @JvmField protected var mLayoutBottom: View? = null
    @JvmField protected var mLayoutAudioContent: View? = null
    @JvmField protected var mRlAudioWaveView: View? = null
    @JvmField protected var mTvCancel: TextView? = null
    @JvmField protected var mTvTimeCountDown: TextView? = null
    @JvmField protected var mTvVoiceToText: TextView? = null
    @JvmField protected var mViewAudioCancel: View? = null
    @JvmField protected var mViewVoiceToText: View? = null
    @JvmField protected var mTvSend: TextView? = null
    @JvmField protected var mTvAudioTime: TextView? = null
    @JvmField protected var mIvAudioBottom: ImageView? = null
    private var mIvAudioBottomV: ImageView? = null
    @JvmField protected var mIvAudioTimeArrow: ImageView? = null
    @JvmField protected var mIvAudioContentArrow: ImageView? = null
    @JvmField protected var mIvCancel: ImageView? = null
    @JvmField protected var mIvVoiceToText: ImageView? = null

    @JvmField protected var mRlVoice: View? = null
    @JvmField protected var mRlTranslate: View? = null
    @JvmField protected var mLayoutTranslation: View? = null
    @JvmField protected var mIvTranslationArrow: ImageView? = null

    @JvmField protected var mIvEllipsisTranslation: ImageView? = null
    @JvmField protected var mIvEllipsisTranslating: ImageView? = null
    @JvmField protected var mPbTranslating: View? = null
    @JvmField protected var mIvTranslateSuccess: View? = null
    @JvmField protected var mLlAudioContent: View? = null
    @JvmField protected var mViewTextSend: View? = null
    @JvmField protected var mTvContent: TextView? = null
    @JvmField protected var mTvUnrecognizedPrompt: TextView? = null
    @JvmField protected var mTvStartVoice: TextView? = null
    @JvmField protected var mVStartVoice: View? = null

    // 转写的全部文字
    @JvmField protected var mETTranslate: EditText? = null

    @JvmField protected var mAudioWaveView: SensitiveAudioWaveView? = null
    private var mAudioWaveViewSecond: SensitiveAudioWaveView? = null

    /**
     * Set only by enterCountDown and never cleared in this class, so once the countdown begins,
     * updateShowCountDownView keeps its countdown layout for the rest of this object's life.
     */
    private var isCountDown = false /// 是否进入了倒计时状态
    /**
     * Current width of the wave container while recording. showDialog resets it to 200dp and each
     * growView call adds 3dp, so after 10 calls it is 230dp; RECORDING animates back to this value
     * after CANCEL shrinks the container to 90dp.
     */
    private var mRecordWidth = 0f

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the dialog; finishTranslate relies on this to touch views when called from elsewhere, and
     * dismiss empties it.
     */
    @JvmField protected var mHandler: Handler? = Handler()

    @JvmField protected var mStartType: RecordStartType? = null

    /**
     * The state the layout currently shows. changeStatus writes it and getStatus reads it; move
     * events compare against it to skip redundant redraws.
     */
    @JvmField protected var mUIStatus = AudioViewState.RECORDING
    /**
     * The last state handled on a finger release. It lets a second UP or CANCEL that lands in the
     * translate area be ignored, and showDialog sets it back to null for each new session.
     */
    private var mEventState: AudioViewState? = null

    override fun initLayout(): Int {
        return R.layout.view_audio_record_h5_base
    }

    private var mCancelParent: View? = null
    private var mVoiceToTextParent: View? = null
    private var mTvVoiceSend: TextView? = null
    private var mTvCancelSend: TextView? = null

    /**
     * Must run before initEvent and any touch handling, because almost every later method
     * dereferences these fields with !!. It ends by calling initData, so a subclass override of
     * initData sees all views already bound.
     */
    override fun initView() {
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
        mViewVoiceToText = findViewById(R.id.view_voice_to_text)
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
        // The touch listener goes only on tv_start_voice. If the layout has no fl_start_voice,
        // that text view becomes mVStartVoice as well; if neither exists, the !! below throws.
        mTvStartVoice = findViewById<TextView?>(R.id.tv_start_voice).also {
            mVStartVoice = mVStartVoice ?: it
            // Returning true consumes every event, so the view gets the full DOWN, MOVE, UP
            // sequence and no click or long-press handling runs on it.
            it?.setOnTouchListener { _, event ->
                handleEvent(event)
                true
            }
        }
        mVStartVoice!!.visibility = View.GONE
        mRlVoice?.visibility = View.VISIBLE
        mETTranslate?.movementMethod = ScrollingMovementMethod.getInstance()

        initData()
    }

    /**
     * Keeps the screen on for the whole press (dismiss clears the flag), switches the layout to
     * RECORDING, and only then tells the callback that recording started.
     */
    open fun actionDown() {
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        changeStatus(AudioViewState.RECORDING)
        mCallback?.onRecordStart()
    }

    /**
     * Shared by UP and CANCEL; the raw event goes along so updateAudioViewState can tell a release
     * from a move.
     */
    fun actionEnd(event: MotionEvent) {
        updateAudioViewState(getAudioViewState(event), event)
    }

    fun actionMove(event: MotionEvent) {
        updateAudioViewState(getAudioViewState(event), event)
    }

    /**
     * The protected accessors from here on just read or replace the matching field. Swapping a
     * view through a setter does not move any listener or layout change to the new view, so it is
     * only consistent before initView or for views this class never wires up.
     */
    protected fun getMStartType(): RecordStartType? {
        return mStartType
    }

    protected fun setMStartType(mStartType: RecordStartType?) {
        this.mStartType = mStartType
    }

    protected fun getMUIStatus(): AudioViewState {
        return mUIStatus
    }

    protected fun setMUIStatus(mUIStatus: AudioViewState) {
        this.mUIStatus = mUIStatus
    }

    protected fun getMIvAudioBottom(): ImageView? {
        return mIvAudioBottom
    }

    protected fun setMIvAudioBottom(mIvAudioBottom: ImageView?) {
        this.mIvAudioBottom = mIvAudioBottom
    }

    protected fun getMIvAudioBottomV(): ImageView? {
        return mIvAudioBottomV
    }

    protected fun setMIvAudioBottomV(mIvAudioBottomV: ImageView?) {
        this.mIvAudioBottomV = mIvAudioBottomV
    }

    protected fun getMRoot(): View? {
        return mRoot
    }

    protected fun setMRoot(mRoot: View?) {
        this.mRoot = mRoot
    }

    protected fun getMLayoutBottom(): View? {
        return mLayoutBottom
    }

    protected fun setMLayoutBottom(mLayoutBottom: View?) {
        this.mLayoutBottom = mLayoutBottom
    }

    protected fun getMLayoutAudioContent(): View? {
        return mLayoutAudioContent
    }

    protected fun setMLayoutAudioContent(mLayoutAudioContent: View?) {
        this.mLayoutAudioContent = mLayoutAudioContent
    }

    protected fun getMRlAudioWaveView(): View? {
        return mRlAudioWaveView
    }

    protected fun setMRlAudioWaveView(mRlAudioWaveView: View?) {
        this.mRlAudioWaveView = mRlAudioWaveView
    }

    protected fun getMTvCancel(): TextView? {
        return mTvCancel
    }

    protected fun setMTvCancel(mTvCancel: TextView?) {
        this.mTvCancel = mTvCancel
    }

    protected fun getMTvVoiceToText(): TextView? {
        return mTvVoiceToText
    }

    protected fun setMTvVoiceToText(mTvVoiceToText: TextView?) {
        this.mTvVoiceToText = mTvVoiceToText
    }

    protected fun getMViewAudioCancel(): View? {
        return mViewAudioCancel
    }

    protected fun setMViewAudioCancel(mViewAudioCancel: View?) {
        this.mViewAudioCancel = mViewAudioCancel
    }

    protected fun getMViewVoiceToText(): View? {
        return mViewVoiceToText
    }

    protected fun setMViewVoiceToText(mViewVoiceToText: View?) {
        this.mViewVoiceToText = mViewVoiceToText
    }

    protected fun getMTvSend(): TextView? {
        return mTvSend
    }

    protected fun setMTvSend(mTvSend: TextView?) {
        this.mTvSend = mTvSend
    }

    protected fun getMTvAudioTime(): TextView? {
        return mTvAudioTime
    }

    protected fun setMTvAudioTime(mTvAudioTime: TextView?) {
        this.mTvAudioTime = mTvAudioTime
    }

    protected fun getMIvAudioTimeArrow(): ImageView? {
        return mIvAudioTimeArrow
    }

    protected fun setMIvAudioTimeArrow(mIvAudioTimeArrow: ImageView?) {
        this.mIvAudioTimeArrow = mIvAudioTimeArrow
    }

    protected fun getMIvAudioContentArrow(): ImageView? {
        return mIvAudioContentArrow
    }

    protected fun setMIvAudioContentArrow(mIvAudioContentArrow: ImageView?) {
        this.mIvAudioContentArrow = mIvAudioContentArrow
    }

    protected fun getMIvCancel(): ImageView? {
        return mIvCancel
    }

    protected fun setMIvCancel(mIvCancel: ImageView?) {
        this.mIvCancel = mIvCancel
    }

    protected fun getMIvVoiceToText(): ImageView? {
        return mIvVoiceToText
    }

    protected fun setMIvVoiceToText(mIvVoiceToText: ImageView?) {
        this.mIvVoiceToText = mIvVoiceToText
    }

    protected fun getMIvTranslationArrow(): ImageView? {
        return mIvTranslationArrow
    }

    protected fun setMIvTranslationArrow(mIvTranslationArrow: ImageView?) {
        this.mIvTranslationArrow = mIvTranslationArrow
    }

    protected fun getMIvEllipsisTranslation(): ImageView? {
        return mIvEllipsisTranslation
    }

    protected fun setMIvEllipsisTranslation(mIvEllipsisTranslation: ImageView?) {
        this.mIvEllipsisTranslation = mIvEllipsisTranslation
    }

    protected fun getMIvEllipsisTranslating(): ImageView? {
        return mIvEllipsisTranslating
    }

    protected fun setMIvEllipsisTranslating(mIvEllipsisTranslating: ImageView?) {
        this.mIvEllipsisTranslating = mIvEllipsisTranslating
    }

    protected fun getMAudioWaveView(): SensitiveAudioWaveView? {
        return mAudioWaveView
    }

    protected fun setMAudioWaveView(mAudioWaveView: SensitiveAudioWaveView?) {
        this.mAudioWaveView = mAudioWaveView
    }

    protected fun getMAudioWaveViewSecond(): SensitiveAudioWaveView? {
        return mAudioWaveViewSecond
    }

    protected fun setMAudioWaveViewSecond(mAudioWaveViewSecond: SensitiveAudioWaveView?) {
        this.mAudioWaveViewSecond = mAudioWaveViewSecond
    }

    protected fun getMRlVoice(): View? {
        return mRlVoice
    }

    protected fun setMRlVoice(mRlVoice: View?) {
        this.mRlVoice = mRlVoice
    }

    protected fun getMRlTranslate(): View? {
        return mRlTranslate
    }

    protected fun setMRlTranslate(mRlTranslate: View?) {
        this.mRlTranslate = mRlTranslate
    }

    protected fun getMLayoutTranslation(): View? {
        return mLayoutTranslation
    }

    protected fun setMLayoutTranslation(mLayoutTranslation: View?) {
        this.mLayoutTranslation = mLayoutTranslation
    }

    protected fun getMTvUnrecognizedPrompt(): TextView? {
        return mTvUnrecognizedPrompt
    }

    protected fun setMTvUnrecognizedPrompt(mTvUnrecognizedPrompt: TextView?) {
        this.mTvUnrecognizedPrompt = mTvUnrecognizedPrompt
    }

    protected fun getMETTranslate(): EditText? {
        return mETTranslate
    }

    protected fun setMETTranslate(mETTranslate: EditText?) {
        this.mETTranslate = mETTranslate
    }

    protected fun getMTvContent(): TextView? {
        return mTvContent
    }

    protected fun setMTvContent(mTvContent: TextView?) {
        this.mTvContent = mTvContent
    }

    protected fun getMTvTimeCountDown(): TextView? {
        return mTvTimeCountDown
    }

    protected fun setMTvTimeCountDown(mTvTimeCountDown: TextView?) {
        this.mTvTimeCountDown = mTvTimeCountDown
    }

    protected fun getMTvStartVoice(): TextView? {
        return mTvStartVoice
    }

    protected fun setMTvStartVoice(mTvStartVoice: TextView?) {
        this.mTvStartVoice = mTvStartVoice
    }

    protected fun getMVStartVoice(): View? {
        return mVStartVoice
    }

    protected fun setMVStartVoice(mVStartVoice: View?) {
        this.mVStartVoice = mVStartVoice
    }

    protected fun getMViewTextSend(): View? {
        return mViewTextSend
    }

    protected fun setMViewTextSend(mViewTextSend: View?) {
        this.mViewTextSend = mViewTextSend
    }

    protected fun getMPbTranslating(): View? {
        return mPbTranslating
    }

    protected fun setMPbTranslating(mPbTranslating: View?) {
        this.mPbTranslating = mPbTranslating
    }

    protected fun getMIvTranslateSuccess(): View? {
        return mIvTranslateSuccess
    }

    protected fun setMIvTranslateSuccess(mIvTranslateSuccess: View?) {
        this.mIvTranslateSuccess = mIvTranslateSuccess
    }

    protected fun getMLlAudioContent(): View? {
        return mLlAudioContent
    }

    protected fun setMLlAudioContent(mLlAudioContent: View?) {
        this.mLlAudioContent = mLlAudioContent
    }

    protected fun getMHandler(): Handler? {
        return mHandler
    }

    protected fun setMHandler(mHandler: Handler?) {
        this.mHandler = mHandler
    }

    /**
     * Starts the animated ellipsis in both translating indicators; setTranslateContent and
     * finishTranslate later only toggle their visibility.
     */
    protected open fun initData() {
        displayGif(R.drawable.gif_ellipsis, mIvEllipsisTranslating)
        displayGif(R.drawable.gif_ellipsis, mIvEllipsisTranslation)
    }

    /**
     * Returns null unless the event is non-null; the array check counts this and
     * getAudioBottomView too, but that getter asserts the bottom layout, so a missing layout
     * throws instead of returning null. Raw screen coordinates are tested against the global
     * visible rectangles of the cancel and voice-to-text parents, with cancel tested first so it
     * wins where they overlap. A move inside the translate area means live transcription
     * (TRANSLATE_REAL_TIME), while a release there means TRANSLATE; a release outside both areas
     * means STOP_RECORD.
     */
    open fun getAudioViewState(event: MotionEvent?): AudioViewState? {
        if (!arrayOf(event, this, getAudioBottomView()).filterNotNull().size.equals(3)) return null
        // Both rectangles are recomputed per event, so they follow the targets while their scale
        // animations change their size.
        val cancelRect = ViewUtils.getGlobalVisibleRect(mCancelParent!!)
        val translateRect = ViewUtils.getGlobalVisibleRect(mVoiceToTextParent!!)
        // 记录手指触摸点的x和y坐标（会变）
        val x = event!!.rawX.toInt()
        val y = event.rawY.toInt()
        return when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (cancelRect.contains(x,y)) AudioViewState.CANCEL
                else if (translateRect.contains(x,y)) AudioViewState.TRANSLATE_REAL_TIME
                else AudioViewState.RECORDING
            }
            MotionEvent.ACTION_CANCEL ,
            MotionEvent.ACTION_UP -> {
                if (cancelRect.contains(x,y)) AudioViewState.CANCEL
                else if (translateRect.contains(x,y)) AudioViewState.TRANSLATE
                else AudioViewState.STOP_RECORD
            }
            else -> AudioViewState.RECORDING
        }
    }

    /**
     * Move events only redraw when the mapped state differs from the shown one, so sliding inside
     * one zone does not restart the animations on every event. Releases notify the callback:
     * CANCEL and STOP_RECORD fire each time, and TRANSLATE fires once per session because of the
     * mEventState guard. The state is recorded after every release, including ones that hit the
     * ignore branch.
     */
    private fun updateAudioViewState(state: AudioViewState?, event: MotionEvent?) {
        if (event == null || state == null) return
        if (MotionEvent.ACTION_MOVE == event.action) {
            if (getStatus() == state) {
                return
            }
            changeStatus(state)
        } else if (MotionEvent.ACTION_UP == event.action || MotionEvent.ACTION_CANCEL == event.action) {
            when (state) {
                AudioViewState.CANCEL -> {
                    mCallback?.onRecordCancel()
                }
                AudioViewState.TRANSLATE -> {
                    // A repeated release in the translate zone would otherwise call changeStatus
                    // and onRecordTranslateCompleted again for the same recording.
                    if (mEventState == state) return
                    changeStatus(AudioViewState.TRANSLATE)
                    mCallback?.onRecordTranslateCompleted()
                }
                AudioViewState.STOP_RECORD -> {
                    mCallback?.onRecordSendVoice()
                }
                else -> {
                    // ignore
                }
            }
            mEventState = state
        }
    }

    /**
     * Returning false from both listener methods leaves Glide's normal handling in place, so the
     * drawable is still set on success and failure is not swallowed. A null ImageView throws at
     * the !! before any load starts.
     */
    private fun displayGif(resID: Int, imageView: ImageView?) {
        // load 加gif图片
        Glide.with(context)
            .load(resID)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(imageView!!) //控件id
    }

    /**
     * Needs initView to have bound the three send and cancel views, since each is asserted with
     * !!.
     */
    override fun initEvent() {
        mTvCancelSend!!.setOnClickListener {
            mCallback?.onRecordCancel()
            ClickTracker.trackViewOnClick(it)
        }
        mTvVoiceSend!!.setOnClickListener {
            mCallback?.onRecordSendVoice()
            ClickTracker.trackViewOnClick(it)
        }
        // Text is sent only when the edit field holds non-whitespace text. The string sent is read
        // again from the field, not taken from the checked value.
        mViewTextSend!!.setOnClickListener {
            val content = mETTranslate?.text?.takeIf { text -> !text.isBlank() }
            if (content != null){
                mCallback?.onRecordSendText(mETTranslate?.text?.toString())
            }
            ClickTracker.trackViewOnClick(it)
        }
        // setOnClickListener makes a view clickable, so this has to come after it. finishTranslate
        // switches it back on only when transcription produced text.
        mViewTextSend!!.isClickable = false
    }

    /**
     * Each time the dialog is shown, the wave container restarts at 200dp wide and the release
     * guard is cleared, before the base class shows the window.
     */
    override fun showDialog(): BaseDialog {
        mRecordWidth = dp2px(200f)
        initGrowView(mRecordWidth)
        mEventState = null
        return super.showDialog()
    }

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
     * Sets the width directly, without animation. growView and the scale helpers then animate from
     * this value.
     */
    protected fun initGrowView(w: Float) {
        if (mRlAudioWaveView != null) {
            val layoutParams: ViewGroup.LayoutParams = mRlAudioWaveView!!.getLayoutParams()
            layoutParams.width = w.toInt()
            mRlAudioWaveView!!.setLayoutParams(layoutParams)
            mRlAudioWaveView!!.postInvalidate()
        }
    }

    /**
     * Called once per growth tick: the width always grows by 3dp, but the container is only
     * animated to it while RECORDING. Ticks during CANCEL still add width, so returning to
     * RECORDING lands on the grown value (for example 200dp plus 5 ticks gives 215dp).
     */
    override fun growView(index: Int) {
        if (mRlAudioWaveView != null) {
            mRecordWidth += dp2px(3f)
            if (mUIStatus == AudioViewState.RECORDING) {
                scaleX(mRlAudioWaveView, mRecordWidth)
            }
        }
    }

    override fun addFlagsTouchModal() {
        // 让弹窗外的触摸事件传递给下层窗口
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    }

    /**
     * Logs the new state, stores it in mUIStatus before touching views, and then sets up the look
     * for that state. updateShowCountDownView reads mUIStatus, so that call has to stay after the
     * assignment. CANCEL, TRANSLATE_REAL_TIME and RECORDING all call it, while TRANSLATE swaps the
     * voice panel for the translate panel. Every other state falls into the else branch, which
     * resets the translate panel to its empty, waiting form and shows the voice panel again.
     */
    open fun changeStatus(status: AudioViewState) {
        KyLog.d(TAG, "status:$status", true)
        mUIStatus = status
        when (status) {
            AudioViewState.CANCEL -> {
                // CANCEL lowers the bottom area to 132dp, grows the cancel target to 90dp and
                // shrinks the wave container to 90dp.
                scaleY(mLayoutBottom, dp2px(132f))
                mIvAudioBottomV!!.setImageResource(R.mipmap.img_audio_record_bottom_cancel_v)
                mIvAudioBottom!!.setImageResource(R.mipmap.img_audio_record_bottom_cancel)

                mViewAudioCancel!!.setBackgroundResource(R.drawable.oval_audio_record_cancel_w)
                scale(mViewAudioCancel, dp2px(90f))
                mIvCancel!!.setImageResource(R.mipmap.icon_audio_record_cancel_c)

                mRlAudioWaveView!!.setBackgroundResource(R.drawable.bg_audio_record_r)
                scaleX(mRlAudioWaveView, dp2px(90f))

                val layoutParams = mLlAudioContent!!.layoutParams as RelativeLayout.LayoutParams
                // Passing 0 turns horizontal centering off, so the 27dp left margin positions the
                // content row instead.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                layoutParams.leftMargin = dp2px(27f).toInt()
                mLlAudioContent!!.layoutParams = layoutParams

                mIvAudioTimeArrow!!.setImageResource(R.mipmap.icon_audio_record_arrow_r)

                // Together with hiding the send hint and showing the cancel hint, the wave strip
                // narrows to 32dp so it fits the shrunken container.
                changeWaveViewWidth(32)
                mAudioWaveView!!.visibility = View.VISIBLE
                mTvCancel!!.visibility = View.VISIBLE
                mTvSend!!.visibility = View.GONE
                mTvVoiceToText!!.visibility = View.GONE
                mViewVoiceToText!!.setBackgroundResource(R.drawable.oval_audio_record_cancel)
                scale(mViewVoiceToText, dp2px(72f))
                mIvVoiceToText!!.setImageResource(R.mipmap.icon_audio_record_voice_to_text)

                mLayoutAudioContent!!.visibility = View.GONE
                mIvAudioContentArrow!!.visibility = View.GONE
                mIvAudioTimeArrow!!.visibility = View.VISIBLE
                mRlAudioWaveView!!.visibility = View.VISIBLE
                updateShowCountDownView()
            }

            // Live transcription: the cancel target returns to 72dp, the voice-to-text target
            // grows to 90dp, and the transcript box replaces the wave container.
            AudioViewState.TRANSLATE_REAL_TIME -> {
                mViewAudioCancel!!.setBackgroundResource(R.drawable.oval_audio_record_cancel)
                scale(mViewAudioCancel, dp2px(72f))
                mIvCancel!!.setImageResource(R.mipmap.icon_audio_record_cancel)
                mTvCancel!!.visibility = View.GONE
                // This 142dp animation is followed by a 132dp one on the same view a few lines
                // below, each starting from the current layout height.
                scaleY(mLayoutBottom, dp2px(142f))

                mTvSend!!.visibility = View.GONE
                mTvVoiceToText!!.visibility = View.VISIBLE
                // 跟随 cancel
                mViewVoiceToText!!.setBackgroundResource(R.drawable.oval_audio_record_cancel_w)
                scale(mViewVoiceToText, dp2px(90f))
                mIvVoiceToText!!.setImageResource(R.mipmap.icon_audio_record_voice_to_text_p)

                // 更新高度
                scaleY(mLayoutBottom, dp2px(132f))
                mIvAudioBottomV!!.setImageResource(R.mipmap.img_audio_record_bottom_cancel_v)
                mIvAudioBottom!!.setImageResource(R.mipmap.img_audio_record_bottom_cancel)

                mLayoutAudioContent!!.visibility = View.VISIBLE
                mIvAudioContentArrow!!.visibility = View.VISIBLE
                mIvAudioTimeArrow!!.visibility = View.GONE
                mRlAudioWaveView!!.visibility = View.GONE
                updateShowCountDownView()
            }

            // Only swaps panels. The transcript text and the send button's state are left for
            // setTranslateContent and finishTranslate to fill in.
            AudioViewState.TRANSLATE -> {
                mRlVoice!!.visibility = View.GONE
                mRlTranslate!!.visibility = View.VISIBLE
                mTvTimeCountDown!!.visibility = View.GONE
            }

            // Undoes the CANCEL and TRANSLATE_REAL_TIME changes: 142dp bottom area, 72dp targets,
            // the wave container back at mRecordWidth, the content row centred again and the wave
            // strip at 80dp.
            AudioViewState.RECORDING -> {

                scaleY(mLayoutBottom, dp2px(142f))
                mIvAudioBottomV!!.setImageResource(R.mipmap.img_audio_record_bottom_v)
                mIvAudioBottom!!.setImageResource(R.mipmap.img_audio_record_bottom)

                mViewAudioCancel!!.setBackgroundResource(R.drawable.oval_audio_record_cancel)
                scale(mViewAudioCancel, dp2px(72f))
                mIvCancel!!.setImageResource(R.mipmap.icon_audio_record_cancel)
                mRlAudioWaveView!!.setBackgroundResource(R.drawable.bg_radius17_7972fe)
                scaleX(mRlAudioWaveView, mRecordWidth)

                val layoutParams = mLlAudioContent!!.layoutParams as RelativeLayout.LayoutParams
                // The one-argument addRule switches horizontal centering back on after CANCEL
                // cleared it.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.leftMargin = 0
                mLlAudioContent!!.layoutParams = layoutParams
                mIvAudioTimeArrow!!.setImageResource(R.mipmap.icon_audio_record_arrow_b)

                changeWaveViewWidth(80)
                mTvCancel!!.visibility = View.GONE
                mTvSend!!.visibility = View.VISIBLE
                mTvVoiceToText!!.visibility = View.GONE

                mViewVoiceToText!!.setBackgroundResource(R.drawable.oval_audio_record_cancel)
                scale(mViewVoiceToText, dp2px(72f))
                mIvVoiceToText!!.setImageResource(R.mipmap.icon_audio_record_voice_to_text)

                mLayoutAudioContent!!.visibility = View.GONE
                mIvAudioContentArrow!!.visibility = View.GONE
                mIvAudioTimeArrow!!.visibility = View.VISIBLE
                mRlAudioWaveView!!.visibility = View.VISIBLE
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
     * Called when the recording nears its limit. It redraws right away so the countdown text shows
     * in whichever state is current.
     */
    override fun enterCountDown() {
        isCountDown = true
        updateShowCountDownView()
    }

    /**
     * Before the countdown, live transcription shows only the second wave view and every other
     * state shows only the primary one, with both time texts hidden. During the countdown, the
     * second wave view is always hidden: CANCEL keeps the primary wave and hides both texts, live
     * transcription shows the countdown text instead of the wave, and any other state shows the
     * audio-time text instead of the wave.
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
     * Writes the same text into both views, so whichever one updateShowCountDownView shows is up
     * to date. For down = 5 the text is 5 followed by a double-quote mark and the fixed suffix.
     * The format call gets no arguments, so the built string passes through unchanged.
     */
    override fun setCountDown(down: Int) {
        mTvAudioTime!!.text = String.format(
            down.toString() + "\" 后将停止录音",
            *arrayOfNulls<Any>(0)
        )
        mTvTimeCountDown!!.text = String.format(
            down.toString() + "\" 后将停止录音",
            *arrayOfNulls<Any>(0)
        )
    }

    override fun onRecordReachMaxTime() {
        TODO("Not yet implemented")
    }

    /**
     * Runs on mHandler's thread. The edit field's content decides the outcome: empty text shows
     * the unrecognized prompt, a grey success icon and a disabled send button, while any text
     * shows the editable transcript and enables sending. In both cases the progress indicator and
     * the translation ellipsis are hidden, and the success icon is shown.
     */
    override fun finishTranslate() {
        mHandler?.post {
            if (TextUtils.isEmpty(mETTranslate!!.text.toString())) {
                mETTranslate!!.visibility = View.GONE
                mTvUnrecognizedPrompt!!.visibility = View.VISIBLE
                mIvTranslateSuccess!!.setBackgroundResource(R.mipmap.icon_translate_success_grey)
                mLayoutTranslation!!.setBackgroundResource(R.drawable.bg_audio_record_r)
                mIvTranslationArrow!!.setBackgroundResource(R.mipmap.icon_audio_record_arrow_r)
                mViewTextSend!!.setBackgroundResource(R.drawable.oval_audio_record_cancel)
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
            mIvTranslateSuccess!!.visibility = View.VISIBLE
            mPbTranslating!!.visibility = View.GONE
            mIvEllipsisTranslation!!.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "AudioRecordH5BaseDialog"
    }

    /**
     * The three helpers animate from the view's current layout-params size to the target and do
     * nothing for a null view. The start value is read from layoutParams, so a size that is not a
     * fixed pixel value is passed on as that raw number.
     */
    protected fun scale(view: View?, to: Float) {
        view?.let {
            AnimationUtil.startScale(view,view.layoutParams.width.toFloat(),to,200)
        }
    }

    protected fun scaleX(view: View?, toW: Float) {
        view?.let {
            AnimationUtil.startScaleX(view,view.layoutParams.width.toFloat(),toW,200)
        }
    }

    protected fun scaleY(view: View?, toH: Float) {
        view?.let {
            AnimationUtil.startScaleY(view,view.layoutParams.height.toFloat(),toH,200)
        }
    }

    /**
     * Clears keep-screen-on by setting the flag bits to 0 under that mask, and drops pending posts
     * so a queued finishTranslate cannot touch views after closing. It then closes through
     * dismissDialog, not the base dismiss.
     */
    override fun dismiss() {
        window!!.setFlags(
            0,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        mHandler?.removeCallbacksAndMessages(null)
        super.dismissDialog()
    }

    /**
     * Both wave views get the same bytes. The primary one is reached through the overridable
     * getter, which asserts it exists, while the second is skipped if absent.
     */
    override fun setWaveData(data: ByteArray) {
        getAudioWaveView().setWaveData(data)
        mAudioWaveViewSecond?.setWaveData(data)
    }

    /**
     * 更新语音波域大小
     * @param width 波(按钮)的宽度
     */
    private fun changeWaveViewWidth(width: Int) {
        if (mAudioWaveView != null){
            val layoutParams: ViewGroup.LayoutParams = mAudioWaveView!!.getLayoutParams()
            val layoutRelativeParams:RelativeLayout.LayoutParams = layoutParams as RelativeLayout.LayoutParams
            layoutRelativeParams.width = dp2px(width.toFloat()).toInt()
            mAudioWaveView!!.layoutParams = layoutRelativeParams
        }
    }

    override fun setRecordStartType(recordStartType: RecordStartType) {
        mStartType = recordStartType
    }

    /**
     * Only DOWN, MOVE, UP and CANCEL are acted on. UP and CANCEL go through the same release path,
     * so a touch the system cancels is handled like lifting the finger at that point.
     */
    override fun handleEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            actionDown()
        } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            actionEnd(event)
        }else if (event.action == MotionEvent.ACTION_MOVE) {
            actionMove(event)
        }
    }

    override fun setCallback(callback: AudioRecordViewCallback) {
        mCallback = callback
    }

    override fun show() {
        showDialog()
    }

    /**
     * An empty string counts as still listening, so both ellipses stay visible. The ellipsis
     * toggles run before the null check, so they assert their views even when the text views are
     * missing.
     */
    override fun setTranslateContent(content: String) {
        mIvEllipsisTranslating!!.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        mIvEllipsisTranslation!!.visibility = if (TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        if (mTvContent == null || mETTranslate == null) {
            KyLog.e(TAG, "View has not been initialized", true)
            return
        }

        // The preview line gets the faded rendering, while the edit field below gets the plain
        // full text; finishTranslate later reads the edit field to decide success.
        fadeTextView(content, mTvContent!!)

        mETTranslate?.setText(content)
        KyLog.d(TAG, content, true)
    }

    /**
     * Splits off the last two characters, dims them together with two appended dots, and leaves
     * the rest plain. For "hello", mBack is "hel" and add is "lo..", so positions 3 to 7 are
     * dimmed. Text shorter than 3 characters, such as "ab", is dimmed whole as "ab..". Empty text
     * is set as is, without dots.
     */
    private fun fadeTextView(msg: String, textView: TextView) {
        if (TextUtils.isEmpty(msg)) {
            textView.text = msg
            return
        }
        var mBack = ""//textView已经显示的文字
        var add = ""//加入textView的文字
        if (msg.length < 3) {
            add = msg + ".."
        } else {
            mBack = msg.substring(0, msg.length - 2)
            add = msg.substring(msg.length - 2)
            add += ".."
        }
        val spannableString = SpannableString(mBack + add)
        // The span runs from the end of the plain part to the end of the string. With
        // INCLUSIVE_EXCLUSIVE, text inserted at its start takes the colour and text inserted at
        // its end does not.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#7fffffff")),
            mBack.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }
}
