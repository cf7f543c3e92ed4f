/*
 * Hosts fragment content in a BottomSheetDialog and lays out the sheet for the current
 * orientation. onCreateFragmentDialog builds the dialog and keeps it in mBottomSheetDialog.
 * onStart and onConfigurationChanged push the current orientation into that dialog, call
 * refreshDialog, then call initDialog. initDialog applies the dim amount, finds the
 * designBottomSheet view and picks a horizontal or vertical behavior, width, collapse offset,
 * height, background and indicator. Subclasses tune this through dimAmount, getCustomHeight,
 * isTopBarIndicatorVisible and onLogDialogDismissed.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialog
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import kotlin.annotation.AnnotationRetention
import kotlin.math.max
import kotlin.math.min

/**
 * A [BaseBottomSheetFragment] that pops up a [BottomSheetDialog].
 *
 */
abstract class BottomSheetFragment : BaseBottomSheetFragment(), BottomSheetDialog.IDialogParent {

    /**
     * Set on each initDialog run and null until then, so updateBottomSheetHeight does nothing
     * before the first setup.
     */
    private var mBottomSheet: FrameLayout? = null
    /**
     * The dialog built by onCreateFragmentDialog; it stays null when that method fell back to the
     * superclass dialog.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * The marginTopWithoutStatusHeight settings of the contentView, excluding the status bar
     */
    open val marginTopWithoutStatusHeight: Int
        get() = DisplayUtil.dp2FixPx(48f)

    override fun onCreateFragmentDialog(savedInstanceState: Bundle?): MVVMDialog {
        // Without a context or its resources the base dialog is returned and mBottomSheetDialog
        // stays null, so the orientation refresh in onStart and onConfigurationChanged is skipped.
        val context: Context = context ?: return super.onCreateFragmentDialog(savedInstanceState)
        val originResources = context.resources ?: return super.onCreateFragmentDialog(
            savedInstanceState
        )
        val bottomSheetDialog = BottomSheetDialog(context, theme)
        bottomSheetDialog.currentOrientation = originResources.configuration.orientation
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setDialogParent(this)

        // OPPO 机型：为对话框窗口设置系统栏标志 0x10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (Build.BRAND ?: "")
                .equals("oppo", ignoreCase = true)
        ) {
            bottomSheetDialog.window!!.decorView.systemUiVisibility = 0x10
        }

        mBottomSheetDialog = bottomSheetDialog
        return bottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        retainInstance = false
        super.onCreate(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBottomSheetDialog?.let {
            // The orientation is read from the context after the change, and refreshDialog runs
            // before initDialog lays out the sheet again.
            it.currentOrientation = requireContext().resources.configuration.orientation
            it.refreshDialog()
        }
        initDialog()
    }

    /**
     * Does nothing until initDialog has found the sheet. A later initDialog overwrites this height
     * only when getCustomHeight is non-zero.
     */
    protected fun updateBottomSheetHeight(height: Int) {
        mBottomSheet?.let { bottomSheet ->
            bottomSheet.layoutParams.height = height
            bottomSheet.requestLayout()
        }
    }

    override fun onStart() {
        super.onStart()
        if (mBottomSheetDialog != null && context != null && requireContext().resources != null) {
            mBottomSheetDialog?.let {
                it.currentOrientation = requireContext().resources.configuration.orientation
                it.refreshDialog()
            }
        }
        // initDialog runs on every start, so the layout is applied again each time the fragment
        // starts.
        initDialog()
    }

    override fun onDismissInvoked(reason: Int) {
        onLogDialogDismissed(reason)
    }

    private fun initDialog() {
        // Returns early when the dialog, its window or the context is missing. The cast requires
        // the dialog to be a BottomSheetDialog or null.
        val bottomSheetDialog = dialog as BottomSheetDialog? ?: return
        val window: Window = bottomSheetDialog.window ?: return
        val context: Context = context ?: return

        run {
            val lp = window.attributes
            // dimAmount defaults to 0, which leaves the backdrop undimmed unless a subclass
            // overrides it.
            lp.dimAmount = dimAmount()
            window.attributes = lp
        }

        bottomSheetDialog.let {
            // If the view is not found, mBottomSheet becomes null and none of the layout below
            // runs.
            mBottomSheet = it.delegate.findViewById(R.id.designBottomSheet)
            mBottomSheet?.let { bottomSheet ->
                val topIndicator = bottomSheet.findViewById<View>(R.id.verticalIndicator)
                val horizontalIndicator = bottomSheet.findViewById<View>(R.id.horizontalIndicator)
                val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                // Orientations other than landscape and portrait fall through both branches and
                // change nothing but the dim amount.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    bottomSheet.background =
                        context.resources.getDrawable(R.drawable.wm_horizontal_bottom_sheet_bg)
                    val behavior: BottomSheetBehavior<View> =
                        HorizontalBottomSheetBehavior.from<View>(bottomSheet)
                    // Landscape example: a 2400x1080 real screen gives a display width of 2400, so
                    // the collapse offset is 2400*0.8=1920 and the dialog width is 2400/2=1200.
                    getDialogCollapseOffset(ORIENTATION_LANDSCAPE,
                        DisplayUtil.getRealScreenWidth(context),
                        DisplayUtil.getRealScreenHeight(context)).let { offset ->
                        behavior.setCollapsedOffset(
                            offset
                        )
                    }

                    // Clears any top margin that an earlier portrait pass set on the same layout
                    // params.
                    params.setMargins(0, 0, 0, 0)
                    params.width =
                        getDialogWidth(ORIENTATION_LANDSCAPE, DisplayUtil.getRealScreenWidth(context),
                            DisplayUtil.getRealScreenHeight(context))

                    // In landscape, a non-zero custom height means full height, not the returned
                    // value.
                    if (getCustomHeight() != 0) {
                        params.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
                    }

                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // Landscape shows the horizontal indicator and always hides the top one,
                    // ignoring isTopBarIndicatorVisible.
                    topIndicator.visibility = View.GONE
                    horizontalIndicator.visibility = View.VISIBLE
                } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

                    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    bottomSheet.background =
                        context.resources.getDrawable(R.drawable.wm_vertical_bottom_sheet_bg)
                    val statusBarHeight = BarUtil.getStatusBarHeight()
                    // The top margin is marginTopWithoutStatusHeight minus the status bar height,
                    // floored at 0: 144 px with a 72 px status bar gives 72, and 60 with 72 gives
                    // 0.
                    val marginTop = marginTopWithoutStatusHeight - statusBarHeight
                    params.setMargins(0, if (marginTop > 0) marginTop else 0, 0, 0)
                    val behavior: BottomSheetBehavior<View> =
                        VerticalBottomSheetBehavior.from<View>(bottomSheet)
                    // Portrait example: a 1080x2400 screen gives a display height of 2400, so the
                    // collapse offset is 2400*0.6=1440 and the width is 1080.
                    getDialogCollapseOffset(ORIENTATION_PORTRAIT,
                        DisplayUtil.getRealScreenWidth(context),
                        DisplayUtil.getRealScreenHeight(context)).let { offset ->
                        behavior.setCollapsedOffset(
                            offset
                        )
                    }

                    params.width =
                        getDialogWidth(ORIENTATION_PORTRAIT, DisplayUtil.getRealScreenWidth(context),
                            DisplayUtil.getRealScreenHeight(context))
                    // Zero leaves the height in the layout params as it is, for example a value
                    // set by updateBottomSheetHeight.
                    val customHeight = getCustomHeight()
                    if (customHeight != 0) {
                        params.height = customHeight
                    }

                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    topIndicator.visibility = getVisibility(isTopBarIndicatorVisible())
                    horizontalIndicator.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null listener is ignored, and so is any call made before the dialog exists, since the
     * listener is only forwarded to an existing mBottomSheetDialog.
     */
    fun setTouchOutsizeInterceptListener(touchOutsizeInterceptListener: BottomSheetDialog.TouchOutsizeInterceptListener?) {
        if (touchOutsizeInterceptListener != null) {
            mBottomSheetDialog?.setTouchOutsizeInterceptListener(touchOutsizeInterceptListener)
        }
    }

    protected open fun dimAmount(): Float = 0f

    /**
     * 如果返回0, 高度由Frag内toSheet的rootView自己布局
     *
     * @return Dialog的实际高度，force match parent
     */
    protected open fun getCustomHeight(): Int = 0

    /**
     * 上方bar indicator是否显示
     */
    protected open fun isTopBarIndicatorVisible(): Boolean = true

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Receives the reason passed to onDismissInvoked, one of the DISMISS_REASON_* values.
     */
    protected open fun onLogDialogDismissed(@DismissReason reason: Int) {}

    @IntDef(value = [DISMISS_REASON_UNKNOWN, DISMISS_REASON_BACK_PRESSED, DISMISS_REASON_DRAG_TITLE, DISMISS_REASON_DRAG_CONTENT])
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DismissReason

    @IntDef(value = [ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE])
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class Orientation

    companion object {
        const val DISMISS_REASON_UNKNOWN = 0
        const val DISMISS_REASON_BACK_PRESSED = 1
        const val DISMISS_REASON_DRAG_TITLE = 2
        const val DISMISS_REASON_DRAG_CONTENT = 3
        private const val ORIENTATION_PORTRAIT = 0
        private const val ORIENTATION_LANDSCAPE = 1

        /**
         * Normalizes to the requested orientation however the real metrics are reported: portrait
         * width is the shorter side and landscape width the longer.
         */
        private fun getDisplayWidth(
            @Orientation orientation: Int,
            metricsWidth: Int,
            metricsHeight: Int,
        ): Int {
            return when (orientation) {
                ORIENTATION_PORTRAIT -> min(metricsWidth, metricsHeight)
                else -> max(metricsWidth, metricsHeight)
            }
        }

        /**
         * Mirror of getDisplayWidth: portrait height is the longer side and landscape height the
         * shorter.
         */
        private fun getDisplayHeight(
            @Orientation orientation: Int,
            metricsWidth: Int,
            metricsHeight: Int,
        ): Int {
            return when (orientation) {
                ORIENTATION_PORTRAIT -> max(metricsWidth, metricsHeight)
                else -> min(metricsWidth, metricsHeight)
            }
        }

        /**
         * A landscape sheet takes half the long side; a portrait sheet takes the full short side.
         */
        private fun getDialogWidth(
            @Orientation orientation: Int,
            metricsWidth: Int,
            metricsHeight: Int,
        ): Int {
            return when (orientation) {
                ORIENTATION_PORTRAIT -> getDisplayWidth(orientation, metricsWidth, metricsHeight)
                else -> getDisplayWidth(orientation, metricsWidth, metricsHeight) / 2
            }
        }

        /**
         * The portrait offset is 60% of the long side and the landscape offset 80% of the long
         * side, truncated to Int.
         */
        private fun getDialogCollapseOffset(
            @Orientation orientation: Int,
            metricsWidth: Int,
            metricsHeight: Int,
        ): Int {
            return (when (orientation) {
                ORIENTATION_PORTRAIT -> getDisplayHeight(orientation,
                    metricsWidth,
                    metricsHeight) * 0.6
                else -> getDisplayWidth(orientation, metricsWidth, metricsHeight) * 0.8
            }).toInt()
        }

        private fun getVisibility(visible: Boolean): Int {
            return if (visible) View.VISIBLE else View.GONE
        }
    }
}
