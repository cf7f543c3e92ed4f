package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 主持人设置页：第 0 页是设置列表，选择一项后翻到该项的页面
 */
class UserChatModeSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mCallBack: Callback? = null
    private var mCloseListener: OnClickListener? = null
    private var mCloseVisibility = View.VISIBLE
    private var mPage = 0

    fun setCallBack(callback: Callback) {
        mCallBack = callback
    }

    fun setCloseListener(visibility: Int, listener: OnClickListener?) {
        mCloseVisibility = visibility
        mCloseListener = listener
    }

    fun showNext(page: Int) {
        mPage = page
        showPage()
    }

    fun showPre(page: Int) {
        mPage = page
        showPage()
    }

    private fun showPage() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (i == mPage) View.VISIBLE else View.GONE
        }
    }

    interface Callback {
        fun onBack()
    }
}
