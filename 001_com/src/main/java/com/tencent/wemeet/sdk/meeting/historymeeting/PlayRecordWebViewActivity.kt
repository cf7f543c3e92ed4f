/*
 * Shows a recording in a web view. The page address, an optional fixed title, a copy-button label
 * and toast text all arrive as intent extras. handleIntent reads these extras into fields and
 * finishes the activity when no URL is given; otherwise it sets the page to load. Once the web
 * view and view model are ready, the header is restyled. Its refresh button is reused to open an
 * action sheet whose one extra button copies the page URL to the clipboard and then shows the
 * toast.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class PlayRecordWebViewActivity : GestureUIWebViewActivity() {
    /**
     * Set in handleIntent. The action sheet's copy button copies this value, not copyText.
     */
    private var webUrl: String? = null
    /**
     * Used only as the copy button's label. When it is null or empty, tapping the header's more
     * button does nothing.
     */
    private var copyText: String? = null
    private var toastMsg: String? = null

    companion object {
        private const val KEY_URL: String = "url"
        private const val KEY_TITLE: String = "title"
        private const val KEY_COPY_TEXT: String = "copy_text"
        private const val KEY_TOAST_MSG: String = "toast_msg"
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        initWebHeaderView()
    }

    private fun initWebHeaderView() {
        getWebViewHeaderView()?.apply {
            setTitleTextSize(DimenUtil.dp2px(R.dimen.wm_textSize16dp).toFloat())
            setCloseBtnImageRes(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
            setRefreshBtnImageRes(R.drawable.wm_more_normal, R.string.wm_abt_common_more)
        }
    }

    override fun handleIntent() {
        val title = intent.getStringExtra(KEY_TITLE)
        webUrl = intent.getStringExtra(KEY_URL)
        copyText = intent.getStringExtra(KEY_COPY_TEXT)
        toastMsg = intent.getStringExtra(KEY_TOAST_MSG)
        if (webUrl == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $webUrl", null, "unknown_file", "unknown_method", 0)
            finish()
            return
        }

        // A non-empty title extra replaces the page's own title; otherwise useWebTitle keeps its
        // inherited value.
        if (!title.isNullOrEmpty()) {
            useWebTitle = false
            webViewTitle = title
        }
        loadingUrl = webUrl!!
    }

    override fun onRefreshButtonClick() {
        showModifyMeetingActionSheet()
    }

    private fun showModifyMeetingActionSheet() {
        if (copyText.isNullOrEmpty()) {
            return
        }

        ActionSheetHolder.getUnmanaged(this)?.apply {
            addButton(copyText, 0, 3, 0) { _, _, _ -> copyText(webUrl, toastMsg) }
            setOnButtonClickListener { _, _, _ -> dismissAnimated() }
            addCancelButton(R.string.wm_cancel)
            showAnimated()
        }
    }

    private fun copyText(text: String?, toast: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        ClipboardUtil.copyTextToClipboard(this, "", text)
        if (!toast.isNullOrEmpty()) {
            showToast(toast)
        }
    }


}
