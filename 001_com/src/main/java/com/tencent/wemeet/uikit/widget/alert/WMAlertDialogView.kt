/*
 * Builds an alert dialog's body: an optional title, a message, and one, two or three action
 * buttons, with the layout picked by which action texts are empty. Construction inflates the
 * binding, inflates one button stub, then applies theme data from AlertDialogLoader, which also
 * starts loading the background drawable. Showing is gated: postOnViewReady waits until the window
 * is attached, then either runs the show callback or parks it in showDialogFunc. The background
 * load listener runs a parked callback when the load succeeds or fails. Callers set the click
 * lambdas and may change texts after construction.
 */
package com.tencent.wemeet.uikit.widget.alert

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitAlertDialogBinding
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.dialog.AlertDialogLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.widget.IDelayShowView
import com.umeng.analytics.autotrack.ClickTracker

@SuppressLint("ViewConstructor")
class WMAlertDialogView(context: Context,
                        private val title: CharSequence,
                        private val content: CharSequence,
                        private val mainActionText: String,
                        private val secondaryActionText: String,
                        private val alertActionText: String,
                        private val alertActionTextColor: Int = Color.RED) : LinearLayout(context),
    IDelayShowView {
    companion object {
        /**
         * These values are in dp; the padding ones are converted to pixels with SizeLoader.loadDp
         * in the second init block.
         */
        const val DIALOG_WIDTH = 288f
        const val BG_PADDING_LEFT = 20f
        const val BG_PADDING_RIGHT = 20f
        const val BG_PADDING_BOTTOM = 28f
        const val BG_PADDING_TOP = 12f
    }

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs before binding
     * and the button fields are assigned; nothing here, including onInit, may rely on them.
     */
    init {
        onInit()
        orientation = VERTICAL
    }

    /**
     * Inflating with this as parent attaches the layout's children directly to this LinearLayout.
     */
    private val binding: WmUikitAlertDialogBinding =
        WmUikitAlertDialogBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned only in initView; it stays null when the chosen stub has no such button, so
     * secondaryBtn is null for one button and alertBtn is null unless three are shown.
     */
    private var mainActionBtn: View? = null

    private var secondaryBtn: View? = null

    private var alertBtn: View? = null

    /**
     * Holds a show request made before the background was ready; it is cleared after running, so
     * it runs once.
     */
    private var showDialogFunc: (() -> Unit)? = null
    /**
     * Set only when the background load fails, and not reset; it lets postOnViewReady show the
     * dialog without a background.
     */
    private var bgLoadFailed = false

    /**
     * The button listeners read these lambdas at click time, so they may be assigned after
     * construction.
     */
    var mainClickAction: ((View) -> Unit)? = null

    var secondaryClickAction: ((View) -> Unit)? = null

    var alertClickAction: ((View) -> Unit)? = null

    /**
     * Runs after binding and the fields exist; initView must create the buttons before
     * applyCurrentTheme styles them.
     */
    init {
        setPadding(SizeLoader.loadDp(BG_PADDING_LEFT),
                   SizeLoader.loadDp(BG_PADDING_TOP),
                   SizeLoader.loadDp(BG_PADDING_RIGHT),
                   SizeLoader.loadDp(BG_PADDING_BOTTOM))
        initView()
        applyCurrentTheme()
    }

    override fun onInit() {
        super.onInit()
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onThemeChanged() {
        super.onThemeChanged()
    }

    private fun initView() {

        // An empty title hides the title view; otherwise it is shown with its text.
        if (TextUtils.isEmpty(title)) {
            binding.dialogTitle.visibility = View.GONE
        } else {
            binding.dialogTitle.visibility = View.VISIBLE
            TextViewUtil.applyText(binding.dialogTitle, title)
        }

        TextViewUtil.applyText(binding.dialogMessage, content)

        // An empty secondary text means one button, and alertActionText is then ignored; for
        // example ("OK", "", "Delete") gives a single OK button.
        if (TextUtils.isEmpty(secondaryActionText)) {
            // The root of the single-button stub is itself the main button, so no findViewById is
            // needed.
            val view = binding.singleButtonStub.inflate()
            mainActionBtn = view
        } else {
            if (TextUtils.isEmpty(alertActionText)) {
                val view = binding.doubleButtonStub.inflate()
                mainActionBtn = view.findViewById(R.id.mainButton)
                secondaryBtn = view.findViewById(R.id.secondaryButton)
                // The bottom spacer is hidden only in the two-button layout.
                binding.bottomPadding.visibility = View.GONE
            } else {
                val view = binding.thirdButtonStub.inflate()
                mainActionBtn = view.findViewById(R.id.mainButton)
                secondaryBtn = view.findViewById(R.id.secondButton)
                alertBtn = view.findViewById(R.id.thirdButton)
            }
        }

        // The is-check also skips a null button, so each block applies only to buttons the chosen
        // layout has.
        if (mainActionBtn is TextView) {
            TextViewUtil.applyText(mainActionBtn as TextView, mainActionText)
            mainActionBtn?.setOnClickListener { view ->
                mainClickAction?.invoke(view)
                // Click tracking runs after the caller's action.
                ClickTracker.trackViewOnClick(view)
            }
        }

        if (secondaryBtn is TextView) {
            TextViewUtil.applyText(secondaryBtn as TextView, secondaryActionText)
            secondaryBtn?.setOnClickListener { view ->
                secondaryClickAction?.invoke(view)
                ClickTracker.trackViewOnClick(view)
            }
        }

        if (alertBtn is TextView) {
            TextViewUtil.applyText(alertBtn as TextView, alertActionText)
            alertBtn?.setOnClickListener { view ->
                alertClickAction?.invoke(view)
                ClickTracker.trackViewOnClick(view)
            }
        }
    }

    fun updateMessage(message: CharSequence) {
        TextViewUtil.applyText(binding.dialogMessage, message)
    }

    /**
     * Does nothing when the layout has no main button or it is not a TextView; the other update
     * methods behave the same way.
     */
    fun updateMainActionText(mainActionText: String) {
        if (mainActionBtn is TextView) {
            TextViewUtil.applyText(mainActionBtn as TextView, mainActionText)
        }
    }

    fun updateSecondaryActionText(secondaryActionText: String) {
        if (secondaryBtn is TextView) {
            TextViewUtil.applyText(secondaryBtn as TextView, secondaryActionText)
        }
    }

    fun updateAlertActionText(alertActionText: String) {
        if (alertBtn is TextView) {
            TextViewUtil.applyText(alertBtn as TextView, alertActionText)
        }
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        // uiData is captured so the failure log can report which background image failed.
        val uiData = AlertDialogLoader.loadAlertDialogUiData()
        // Whenever the listener fires, it runs and clears any parked show callback, so a show
        // request waits only for this load.
        AlertDialogLoader.loadAlertDialogBgDrawable(this,
                                                    object : ISingleDrawableLoadListener {
                                                        override fun onDrawableLoaded(drawable: Drawable) {
                                                            this@WMAlertDialogView.background = drawable
                                                            showDialogFunc?.invoke()
                                                            showDialogFunc = null
                                                        }

                                                        override fun onDrawableLoadFailed() {
                                                            LoggerHolder.log(1, LogTag.DEFAULT.name,
                                                                             "load alertDialog bg failed:${uiData.bgImage}",
                                                                             null, "unknown_file", "unknown_method", 0)
                                                            // After this, later postOnViewReady calls show at
                                                            // once instead of waiting for a background that will
                                                            // not arrive.
                                                            bgLoadFailed = true
                                                            showDialogFunc?.invoke()
                                                            showDialogFunc = null
                                                        }
                                                    })

        TextViewUtil.applyTextViewStyle(binding.dialogTitle,
                                        uiData.titleFontSize,
                                        uiData.textColor,
                                        null,
                                        uiData.textStyle,
                                        uiData.textLineSpacingMulti)
        TextViewUtil.applyTextViewStyle(binding.dialogMessage,
                                        uiData.fontSize,
                                        uiData.textColor,
                                        null,
                                        uiData.textStyle,
                                        uiData.textLineSpacingMulti)
        if (mainActionBtn is TextView) {
            TextViewUtil.applyTextViewStyle(mainActionBtn as TextView,
                                            uiData.fontSize,
                                            0,
                                            uiData.normalBtnTextColor)
        }

        if (secondaryBtn is TextView) {
            TextViewUtil.applyTextViewStyle(secondaryBtn as TextView,
                                            uiData.fontSize,
                                            0,
                                            uiData.normalBtnTextColor)
        }

        if (alertBtn is TextView) {
            // Color.RED is the default and means the theme's warning color is used
            if (alertActionTextColor == Color.RED) {
                TextViewUtil.applyTextViewStyle(alertBtn as TextView,
                                                uiData.fontSize,
                                                0,
                                                uiData.warningBtnTextColor)
            } else {
                TextViewUtil.applyTextViewStyle(alertBtn as TextView,
                                                uiData.fontSize,
                                                alertActionTextColor)
            }
        }
    }

    /**
     * The show callback runs at once if the background drawable is already set or failed to load;
     * otherwise it is parked in showDialogFunc and run by the load listener, so the dialog never
     * appears without its background unless loading fails.
     */
    override fun postOnViewReady(func: () -> Unit) {
        context.postOnUiThreadAfterWindowAttached() {
            // The check runs inside the posted block, so a background set after postOnViewReady
            // was called but before attachment still counts.
            if (background != null || bgLoadFailed) {
                func()
            } else {
                // This replaces any earlier parked callback; only the latest request runs when
                // loading finishes.
                showDialogFunc = func
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the parked callback means a load finishing after detach does not run a show
        // request for a detached view.
        showDialogFunc = null
    }
}
