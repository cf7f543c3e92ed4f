/*
 * Shows a business card list inside a bottom-sheet dialog whose height, dim level and header icons
 * come from its arguments. onCreate reads the height and dim flag, and onViewCreated binds the
 * list container and its confirm callback. onStart then applies icon visibility, the close and
 * back handlers and the dim amount. onStart depends on layoutContainer, which is only assigned in
 * onViewCreated, so it relies on the fragment lifecycle running onViewCreated first.
 */
package com.tencent.wemeet.module.account.view

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

class JoinMeetingBusinessCardListDialog : PanelStackBottomSheetFragment() {
    companion object {
        private const val FRAGMENT_TAG = "dialog_business_card_list"
    }

    private lateinit var layoutContainer: JoinMeetingBusinessCardListView

    private val layoutId = R.layout.wm_fragment_business_card_list
    override fun getLayoutId(): Int = layoutId

    private var customHeight = 0
    private var isDark = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives 0, and that value is returned by getCustomHeight.
            customHeight = it.getInt("custom_height", 0)
            // With no default, a missing key yields false, so the dialog is dark only when the
            // flag is set or no arguments bundle exists at all.
            isDark = it.getBoolean("window_dark")
        }
    }

    override fun getCustomHeight(): Int {
        return customHeight
    }

    override fun onStart() {
        super.onStart()

        arguments?.let {
            // Each icon is changed only when its key is present; otherwise the layout's own
            // visibility stays.
            if (it.containsKey("show_close_icon")) {
                layoutContainer.binding.ivClose.setVisible(
                    it.getBoolean(
                        "show_close_icon"
                    )
                )
            }
            if (it.containsKey("show_back_icon")) {
                layoutContainer.binding.ivBack.setVisible(it.getBoolean("show_back_icon"))
            }
        }

        // 关闭按钮
        layoutContainer.binding.ivClose.setOnThrottleClickListener {
            // Both icons dismiss the dialog directly instead of going through
            // dismissWithCloseButton as the confirm callback does.
            dialog?.dismiss()
        }

        // 返回按钮
        layoutContainer.binding.ivBack.setOnThrottleClickListener {
            dialog?.dismiss()
        }


        /**
         * 背景遮罩暗度
         */
        if (isDark) {
            // The flag picks one of two dims: 0.6 shades the content behind the sheet, and 0
            // leaves it fully visible.
            dialog?.window?.setDimAmount(0.6f)
        } else {
            dialog?.window?.setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutContainer = view.findViewById(R.id.layoutContainer)
        layoutContainer.confirmCallback = {
            try {
                dismissWithCloseButton()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: close business card select", null,
                    "unknown_file", "unknown_method", 0)
            } catch (e: Exception) {
                // Any exception from closing is logged here so it does not reach the list view
                // that invoked the callback.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "[business_card]: close business card select fail: $e", null,
                    "unknown_file", "unknown_method", 0)
            }
        }
        // Taps outside the sheet do not close it, so it closes only through the icons or the
        // confirm callback.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }
}
