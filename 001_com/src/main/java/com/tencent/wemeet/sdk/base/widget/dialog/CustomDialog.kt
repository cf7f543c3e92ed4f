package com.tencent.wemeet.sdk.base.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.locationOnScreen
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseDialog
import com.tencent.wemeet.sdk.util.ColorUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GaussianBlur
import com.tencent.wemeet.sdk.util.ImageUtil
import com.tencent.wemeet.sdk.util.Size
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@Deprecated("CustomDialog is Deprecated", ReplaceWith("WmDialog", "com.tencent.wemeet.sdk.uikit.dialog.WmDialog"))
abstract class CustomDialog(ctx: Context, themeResId: Int) : BaseDialog(ctx, themeResId),
    DialogInterface.OnShowListener {
    protected var btnNegative: Button? = null
    protected var btnPositive: Button? = null
    protected var llDialogBottom: LinearLayout? = null
    protected var rlDialogBody: ViewGroup? = null
    protected var rlDialogCustom: RelativeLayout? = null
    protected var tvDialogTitle: TextView? = null
    protected var btnCancel: Button? = null
    protected var vBottomTagDivLine: View? = null
    protected var vBottomTagDivLine1: View? = null

    protected var mActivity: Activity
    /**
     * Holds the dismiss-on-positive preference for subclasses; the positive handler here does not
     * read it.
     */
    protected var mClickPositiveDismiss = true
    private var mType = TYPE_ALERT

    init {
        // The context must be an Activity or this cast throws; the activity is needed for
        // screenshots, window-attach posting and finishing checks.
        mActivity = ctx as Activity
        // Registering itself means the blurred background is built on every show, after the window
        // exists and the root has a size.
        setOnShowListener(this)
    }

    fun setClickPositiveDismiss(clickPositiveDismiss: Boolean) {
        mClickPositiveDismiss = clickPositiveDismiss
    }

    /**
     * Each divider shows only when the buttons on both sides of it are visible: the first sits
     * between positive and negative, the second between negative and cancel.
     */
    fun setBottomButtonShow(needPositiveButton: Boolean, needNegativeButton: Boolean, needCancelButton: Boolean) {
        btnPositive?.visibility =
            if (needPositiveButton) View.VISIBLE else View.GONE

        btnNegative?.visibility =
            if (needNegativeButton) View.VISIBLE else View.GONE

        btnCancel?.visibility =
            if (needCancelButton) View.VISIBLE else View.GONE


        vBottomTagDivLine?.visibility =
            if (needPositiveButton && needNegativeButton) View.VISIBLE else View.GONE
        vBottomTagDivLine1?.visibility =
            if (needNegativeButton && needCancelButton) View.VISIBLE else View.GONE
    }

    /**
     * Routed through the View overload so the button and container lookups run for layout IDs as
     * well.
     */
    override fun setContentView(layoutResID: Int) {
        val contentView = View.inflate(context, layoutResID, null)
        setContentView(contentView)
    }

    /**
     * Looks the parts up by ID after the content is set; any ID absent from the layout stays null
     * and its setters do nothing.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)

        btnNegative = findViewById(R.id.btnNegative)
        btnPositive = findViewById(R.id.btnPositive)
        llDialogBottom = findViewById(R.id.llDialogBottom)
        rlDialogBody = findViewById(R.id.rlDialogBody)
        rlDialogCustom = findViewById(R.id.rlDialogCustom)
        tvDialogTitle = findViewById(R.id.tvDialogTitle)
        btnCancel = findViewById(R.id.btnCancel)
        vBottomTagDivLine = findViewById(R.id.vBottomTagDivLine)
        vBottomTagDivLine1 = findViewById(R.id.vBottomTagDivLine1)

        // The cast throws if rlDialogCustom is missing or its parent is not a FrameLayout, so
        // every layout used here must place it inside one.
        val rootParams = rlDialogCustom?.layoutParams as FrameLayout.LayoutParams
        rootParams.gravity = Gravity.CENTER
    }

    override fun onShow(dialog: DialogInterface) {
        setBackgroundDrawableGaussianBlur()
    }

    /**
     * Showing is deferred until the activity window is attached, so calling show() early does not
     * add a dialog to a window that is not there yet.
     */
    override fun show() {
        mActivity.postOnUiThreadAfterWindowAttached {
            super.show()
        }
    }

    fun setType(type: Int) {
        mType = type
    }

    protected fun setBackgroundDrawableGaussianBlur() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onShow width ${rlDialogCustom?.width}", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onShow height ${rlDialogCustom?.height}", null, "unknown_file", "unknown_method", 0)
        rlDialogCustom?.background = getBackground(getBackgroundColorId())
    }

    private fun getBackground(@ColorRes colorId: Int): Drawable? {
        val view = rlDialogCustom
        // Toasts, or a dialog with no custom root, skip the screenshot and blur and use the colour
        // resource as a drawable directly.
        if (mType == TYPE_TOAST || view == null) {
            return ContextCompat.getDrawable(context, colorId)
        }
        val drawableNone = ColorDrawable(ContextCompat.getColor(context, colorId))

        // Location and size are read at show time, so a view not yet laid out (width or height 0)
        // fails checkSubBitmapParams and gets the flat colour.
        val outLocation = view.locationOnScreen
        val viewSize = Size(view.width, view.height)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onShow: location = $outLocation, size = $viewSize", null, "unknown_file", "unknown_method", 0)
        // The blur samples whatever the activity shows behind the dialog; with no screenshot, a
        // plain ColorDrawable of the same colour is used.
        val screenBmp = DeviceUtil.shotActivity(mActivity) ?: return drawableNone
        if (!checkSubBitmapParams(screenBmp, outLocation, viewSize)) {
            screenBmp.recycle()
            return drawableNone
        }
        val viewBmp =
            Bitmap.createBitmap(screenBmp, outLocation.x, outLocation.y, viewSize.width, viewSize.height)
        //颜色滤镜
        val colorFilterString = ColorUtil.getColorString(context, colorId)
        //模糊化
        val blurBitmap = GaussianBlur.blurBitmap(
            viewBmp,
            context.resources.getInteger(R.integer.wm_dialog_custom_gaussian_blur_radius),
            colorFilterString
        ) ?: return drawableNone
        // Corners are rounded on the bitmap itself because a BitmapDrawable background does not
        // follow the view's own corner shape.
        val mC = ImageUtil.getRoundedCornerBitmap(
            blurBitmap,
            DimenUtil.dp2px(R.dimen.wm_custom_dialog_corner)
        )
        // Both source bitmaps are recycled only after the rounded copy exists; if blurBitmap
        // returns null they are left for the garbage collector.
        screenBmp.recycle()
        viewBmp.recycle()
        return BitmapDrawable(context.resources, mC)
    }


    private fun checkSubBitmapParams(screenBmp: Bitmap?, location: Point, size: Size): Boolean {
        if (screenBmp == null) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "screenBmp == null", null, "unknown_file", "unknown_method", 0)
            return false
        }
        if (size.width <= 0 || size.height <= 0) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "size.width <= 0 || size.height <= 0", null, "unknown_file", "unknown_method", 0)
            return false
        }
        // A view at x or y of exactly 0 is rejected too, so a dialog flush with the screen's top
        // or left edge falls back to the flat colour.
        if (location.x <= 0 || location.y <= 0) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "outArray[0] == 0 || outArray[1] == 0", null, "unknown_file", "unknown_method", 0)
            return false
        }
        // Bitmap.createBitmap throws if the sub-rectangle runs past the source, so every bound is
        // checked before the crop instead of catching the exception.
        if (location.x + size.width > screenBmp.width) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "x + width must be <= bitmap.width()", null, "unknown_file", "unknown_method", 0)
            return false
        }
        if (location.y + size.height > screenBmp.height) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "y + height must be <= bitmap.height()", null, "unknown_file", "unknown_method", 0)
            // The caller also recycles screenBmp when this returns false, so on this branch it is
            // recycled twice.
            screenBmp.recycle()
            return false
        }
        return true
    }

    /**
     * The listener gets WHICH_CANCEL as `which`; the click is also reported to ClickTracker after
     * the listener runs.
     */
    fun setCancelButton(textStr: String, listener: DialogInterface.OnClickListener): CustomDialog {
        btnCancel?.let {
            it.text = textStr
            it.setOnClickListener { v ->
                listener.onClick(this, WHICH_CANCEL)
                ClickTracker.trackViewOnClick(v)
            }
        }
        return this
    }

    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener): CustomDialog {
        btnNegative?.text = text
        btnNegative?.setOnClickListener { v ->
            listener.onClick(this, WHICH_NEGATIVE)
            ClickTracker.trackViewOnClick(v)
        }
        return this
    }

    open fun setNegativeButton(stringId: Int, listener: DialogInterface.OnClickListener): CustomDialog {
        val text = context.getString(stringId)
        return setNegativeButton(text, listener)
    }

    fun setNegativeButtonText(text: String): CustomDialog {
        btnNegative?.text = text
        return this
    }

    fun setPositiveButtonText(text: String): CustomDialog {
        btnPositive?.text = text
        return this
    }

    open fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener): CustomDialog {
        btnPositive?.text = text
        btnPositive?.setOnClickListener { v ->
            listener.onClick(this, WHICH_POSITIVE)
            ClickTracker.trackViewOnClick(v)
        }
        return this
    }

    open fun setPositiveButton(stringId: Int, listener: DialogInterface.OnClickListener): CustomDialog {
        val text = context.getString(stringId)
        return setPositiveButton(text, listener)
    }

    fun setDialogTitle(text: String): CustomDialog {
        tvDialogTitle?.text = text
        return this
    }

    fun setDialogTitle(text: SpannableString): CustomDialog {
        tvDialogTitle?.text = text
        return this
    }

    fun setDialogTitle(i: Int): CustomDialog {
        return setDialogTitle(context.getString(i))
    }

    /**
     * Hides the body and swaps in a top margin for the button row, but only when that row sits in
     * a RelativeLayout.
     */
    fun setOnlyShowTitle() {
        rlDialogBody?.visibility = View.GONE
        val layoutParams = llDialogBottom?.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.topMargin =
                DimenUtil.dp2px(R.dimen.wm_dialog_content_plain_text_bottom_margin_top_no_body)
        }
    }

    abstract protected fun getBackgroundColorId(): Int

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LoggerHolder.log(7, LogTag.DEFAULT.name, this.toString(), null, "unknown_file", "unknown_method", 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoggerHolder.log(7, LogTag.DEFAULT.name, this.toString(), null, "unknown_file", "unknown_method", 0)
    }

    override fun dismiss() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "call dismiss(): activity ${mActivity}: isDestroyed = ${mActivity.isDestroyed}, isFinishing = ${mActivity.isFinishing} ",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // Dismissing while the activity finishes is skipped; the dialog then goes away with the
        // activity window.
        if (mActivity.isFinishing) {
            return
        }
        super.dismiss()
    }

    /**
     * Only the "positive" key is read; an empty or missing value leaves the current positive text
     * in place.
     */
    fun onUpdate(param: Variant.Map) {
        val v = param.getString("positive")
        if (!TextUtils.isEmpty(v)) {
            setPositiveButtonText(v)
        }

    }

    companion object {
        private const val TAG = "CustomDialog"
        const val WHICH_NEGATIVE = 0
        const val WHICH_POSITIVE = 1
        const val WHICH_CANCEL = 2

        /**
         * TYPE_TOAST turns off the blurred background; TYPE_ALERT, the default, keeps it.
         */
        const val TYPE_TOAST = 0
        const val TYPE_ALERT = 1
    }
}
