/*
 * Shows one document in a web view and talks to the "DocsWebViewPlugin" module through
 * handleExternalAction. Document parameters come from the intent in handleIntent. Once the web
 * view and view model are ready, they are sent to the plugin with action 0. The plugin answers
 * through bindPropHandler with numbered callback actions, which read the clipboard, change the
 * title or subtitle, open an action sheet or close the screen. Every page finish and load error is
 * reported back under action 151.
 */
package com.tencent.wemeet.module.docs.activity

import android.util.Log
import android.webkit.WebResourceRequest
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.docs.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class DetailDocWebViewActivity : GestureUIWebViewActivity() {

    companion object {
        private const val TAG = "DetailDocWebViewAc"
        private const val DOCS_MODULE = "DocsWebViewPlugin"
    }

    /**
     * These fields stay 0 or empty until handleIntent runs; a missing extra leaves that default,
     * and the default is then sent to the plugin.
     */
    private var mMeetingId: Long = 0
    private var mCurDocId: String = ""
    private var mCurDocType: Long = 0
    private var mModifyPermission: Long = 0

    /**
     * rightBtnVisible falls back to false when the extra is absent, overriding the true default
     * declared below.
     */
    override fun handleIntent() {
        loadingUrl = intent.getStringExtra("url") ?: ""
        rightBtnVisible = intent.getBooleanExtra("modify_button_show", false)
        webViewTitle = intent.getStringExtra("doc_name") ?: ""
        mCurDocId = intent.getStringExtra("doc_id") ?: ""
        mCurDocType = intent.getLongExtra("doc_type", 0)
        mModifyPermission = intent.getLongExtra("modify_permission", 0)
        mMeetingId = intent.getLongExtra("meeting_id", 0)
    }

    override var useWebTitle: Boolean = false

    override var rightBtnImgRes: Int = R.drawable.wm_icon_set_docs_modify_permission

    override var rightBtnVisible: Boolean = true

    override var rightBtnMode: Int = 2

    override var webViewLoadTag: String = "docs"

    /**
     * The right button sends action 1 with no data, and the refresh button is hidden.
     */
    override fun initialHeaderView() {
        getWebViewHeaderView()?.apply {
            setCloseBtnClickListener {
                finish()
            }
            setRightBtnClickLister {
                // right button: modify document permission
                handleExternalAction(DOCS_MODULE, 1)
            }
            updateHeaderView()
            setRefreshBtnVisible(false)
        }

    }

    /**
     * The two block lists come straight from intent extras and are null when those extras are
     * absent.
     */
    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)


        webView?.apply {
            setLocalBlockListedUrls(
                intent.getStringArrayListExtra("location_href_shield")
            )
            setWindowOpenBlockListedUrls(
                intent.getStringArrayListExtra("window_open_shield")
            )
        }

        printLog(
            "DetailDocWebViewAc:detailDoc getIntent:mModifyButtonShow:$rightBtnVisible,webViewTitle:$webViewTitle" +
                    ",mDocId:$mCurDocId,mDocType:$mCurDocType,mModifyPermission:$mModifyPermission" +
                    "mMeetingId:$mMeetingId"
        )

        webView?.apply {
            this.requestFocus()
        }
        // The document parameters go to the plugin after the block lists are set and focus is
        // requested.
        val data = mapOf(
            "type" to 1,
            "meeting_id" to mMeetingId,
            "doc_id" to mCurDocId,
            "doc_type" to mCurDocType,
            "modify_permission" to mModifyPermission
        )
        // pass the document parameters to the docs plugin
        handleExternalAction(DOCS_MODULE, 0, data)
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // callback_action must be present and be a Long, or the cast throws. Any unlisted value
        // does nothing beyond super.
        when ((newValue["callback_action"] as Long).toInt()) {
            // read the clipboard for the page
            223 -> {
                // Only this branch is posted to the UI thread; the other branches run on the
                // calling thread.
                runOnUiThread {
                    val callBackData = newValue["param"] as Map<*, *>
                    onReceiveClipboardText(callBackData)
                }
            }
            // update the document title
            258 -> {
                webViewTitle = newValue["param"] as String
                updateHeaderView()
            }
            // show the "more" action sheet
            254 -> {
                showWebViewActionSheet(newValue["param"] as Map<*, *>)
            }

            // update the subtitle with the current item name
            253 -> {
                val param = newValue["param"] as Map<*, *>
                // The subtitle changes only when cur_item_name is present and non-null; otherwise
                // the old subtitle stays.
                param["cur_item_name"]?.let {
                    webViewSubTitle = param["cur_item_name"] as String
                    updateHeaderView()
                }
            }

            // Either action closes the activity.
            369,
            370 -> {
                finish()
            }
        }
    }

    /**
     * The callback and callId strings are sent back unchanged with the clipboard text under action
     * 8. Only the text's length is logged.
     */
    private fun onReceiveClipboardText(callBackData: Map<*, *>) {
        val callback = callBackData["callback"] as String
        val callId = callBackData["callId"] as String
        val data = ClipboardUtil.getClipBoardContent(this).toString()
        Log.d(TAG, "onReceiveClipboardText data length:${data.length}")
        val getDataFromClipboard = mapOf<String, Any>(
            "callback" to callback,
            "callId" to callId,
            "data" to data
        )
        handleExternalAction(
            DOCS_MODULE,
            8,
            getDataFromClipboard
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun showWebViewActionSheet(param: Map<*, *>) {
        // If no sheet is available, the method returns and nothing is shown.
        val sheet = ActionSheetHolder.getUnmanaged(this) ?: return
        for (itemBefore in (param["items"] as List<*>)) {
            // Each item is copied to a mutable map and tagged with the meeting and document ids,
            // so the action 2 reply carries them. For example, an item {title, checked=true} is
            // sent as {title, checked, meeting_id, doc_id}.
            val item = (itemBefore as Map<*, *>).toMutableMap()
            item["meeting_id"] = mMeetingId
            item["doc_id"] = mCurDocId
            // checked must be a non-null Boolean; true items get the selected icon.
            if (item["checked"] as Boolean) {
                sheet.addButtonWithIcon(
                    item["title"] as String,
                    R.drawable.wm_action_sheet_icon_selected, 0,
                    R.id.action_sheet_icon_selected
                ) { _, _, _ ->
                    handleExternalAction(DOCS_MODULE, 2, item as Map<String, Any>)
                }
            } else {
                sheet.addButton(item["title"] as String, 0, 0, 0) { _, _, _ ->
                    handleExternalAction(DOCS_MODULE, 2, item as Map<String, Any>)
                }
            }
        }
        // Any button click dismisses the sheet.
        sheet.setOnButtonClickListener { _, _, _ ->
            sheet.dismissAnimated()
        }
        sheet.addCancelButton(R.string.wm_cancel)
        sheet.showAnimated()
    }

    /**
     * A successful load reports status 1 with error_code 0 and an empty message.
     */
    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        val data = mapOf(
            "url" to url,
            "error_code" to 0,
            "error_msg" to "",
            "status" to 1
        )
        // report the page load status
        handleExternalAction(
            DOCS_MODULE,
            151,
            data
        )
    }

    override fun onReceiveError(
        view: WmWebView, request: WebResourceRequest,
        error: WmWebResourceError
    ) {
        super.onReceiveError(view, request, error)
        // Failures report status 2 with the request's URL and the error's code and description.
        val data = mapOf(
            "url" to request.url.toString(),
            "error_code" to error.errorCode,
            "error_msg" to error.description.toString(),
            "status" to 2
        )
        // report the page load status
        handleExternalAction(
            DOCS_MODULE,
            151,
            data
        )
    }

    /**
     * Left empty, so resetting the header does nothing here, and the header keeps what
     * updateHeaderView last applied.
     */
    override fun resetHeaderView() {
    }
}
