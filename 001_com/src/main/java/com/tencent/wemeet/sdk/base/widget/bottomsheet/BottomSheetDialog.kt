package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.tencent.wemeet.module.base.databinding.WmVerticalBottomSheetDialogBinding
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialog

/**
 * The dialog of a [BottomSheetFragment]: its content sits in a sheet (wm_vertical_bottom_sheet_dialog) that rises
 * from the bottom in portrait and comes in from the side in landscape, with the behavior of that orientation. A
 * tap outside the sheet, the back key or the sheet dragged away closes it and tells the parent why.
 */
class BottomSheetDialog(context: Context, theme: Int) : MVVMDialog(context, theme) {

    /** The fragment that owns the dialog. */
    interface IDialogParent {
        /** The dialog is closing for [reason] (one of BottomSheetFragment.DISMISS_REASON_*). */
        fun onDismissInvoked(reason: Int)

        /** The back key: true when the parent handled it and the dialog stays. */
        fun onBackPressed(): Boolean
    }

    /** Decides whether a tap outside the sheet is kept from closing it. */
    interface TouchOutsizeInterceptListener {
        fun shouldTouchOutsizeIntercept(): Boolean

        /** A tap outside the sheet was kept from closing it. */
        fun onTouchOutsizeInterceptCallback()
    }

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE; [refreshDialog] applies it. */
    var currentOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    private val binding = WmVerticalBottomSheetDialogBinding.inflate(layoutInflater)
    private var dialogParent: IDialogParent? = null
    private var touchOutsizeInterceptListener: TouchOutsizeInterceptListener? = null
    private var cancelOnTouchOutside = true

    init {
        binding.touchOutside.setOnClickListener {
            if (cancelOnTouchOutside) {
                val listener = touchOutsizeInterceptListener
                if (listener?.shouldTouchOutsizeIntercept() == true) {
                    listener.onTouchOutsizeInterceptCallback()
                } else {
                    dismissFor(BottomSheetFragment.DISMISS_REASON_UNKNOWN)
                }
            }
        }
        refreshDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setDialogParent(parent: IDialogParent?) {
        dialogParent = parent
    }

    fun setTouchOutsizeInterceptListener(listener: TouchOutsizeInterceptListener) {
        touchOutsizeInterceptListener = listener
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        cancelOnTouchOutside = cancel
    }

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, binding.designBottomSheet, false))
    }

    override fun setContentView(view: View) {
        putInSheet(view, null)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        putInSheet(view, params)
    }

    private fun putInSheet(view: View, params: ViewGroup.LayoutParams?) {
        (view.parent as? ViewGroup)?.removeView(view)
        if (params == null) binding.designBottomSheet.addView(view, 0) else binding.designBottomSheet.addView(view, 0, params)
        super.setContentView(binding.root)
    }

    /** Puts the sheet under the behavior of [currentOrientation]: from the side in landscape, from below otherwise. */
    fun refreshDialog() {
        val sheet: FrameLayout = binding.designBottomSheet
        val behavior: BottomSheetBehavior<View> =
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) HorizontalBottomSheetBehavior()
            else VerticalBottomSheetBehavior()
        behavior.setHideable(true)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback {
            override fun onStateChanged(bottomSheet: View, newState: Int, isTouchingScrollingChild: Boolean) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissFor(
                        if (isTouchingScrollingChild) BottomSheetFragment.DISMISS_REASON_DRAG_CONTENT
                        else BottomSheetFragment.DISMISS_REASON_DRAG_TITLE
                    )
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onDragRelease() {
            }
        })
        (sheet.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
        sheet.requestLayout()
    }

    override fun onBackPressed() {
        if (dialogParent?.onBackPressed() == true) {
            return
        }
        dialogParent?.onDismissInvoked(BottomSheetFragment.DISMISS_REASON_BACK_PRESSED)
        super.onBackPressed()
    }

    private fun dismissFor(reason: Int) {
        if (!isShowing) {
            return
        }
        dialogParent?.onDismissInvoked(reason)
        cancel()
    }
}
