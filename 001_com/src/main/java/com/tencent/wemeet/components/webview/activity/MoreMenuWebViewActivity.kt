/*
 * Web view activity whose header shows a more button in place of refresh; the button opens an
 * action sheet built from menu data bound by the view model. `bindMoreMenuList` turns each map
 * entry into a `ShareActionSheetItem` and stores the items as a single group, which is pushed into
 * the sheet each time it is shown. `handleIntent` reads the url and optional title extras before
 * loading, and `bindPropHandler` closes the activity for two callback actions.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.components.webview.WebViewSharingMoreActionSheet
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem

/**
 * 需要在头部展示更多按钮的webview
 */
open class MoreMenuWebViewActivity : GestureUIWebViewActivity(), WbUiHandler {
    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
    }

    private var webUrl: String? = null
    /**
     * Created on first access using the current `viewModel`, either on the first menu bind or on
     * the first click.
     */
    private val shareActionSheet: WebViewSharingMoreActionSheet by lazy {
        WebViewSharingMoreActionSheet(this,this.viewModel)
    }

    /**
     * Groups of sheet items. `bindMoreMenuList` clears it and adds one group, so after a bind it
     * holds exactly one.
     */
    private val sharedItemList = mutableListOf<List<ShareActionSheetItem>>()

    override fun initialHeaderView() {
        super.initialHeaderView()
        initWebHeaderView()
    }

    private fun initWebHeaderView() {
        getWebViewHeaderView()?.also {
            val textSize = DimenUtil.dp2px(R.dimen.wm_textSize16dp).toFloat()
            it.setRefreshBtnVisible(false)
            it.setTitleTextSize(textSize)
            it.setRightBtnVisible(true)
            it.setRightBtnImageRes(R.drawable.wm_more_normal, R.string.wm_abt_common_more)
            // Clicks go through `OnThrottleClickListener` (300) and are ignored while the view
            // model is not alive. Otherwise the sheet is shown and code 15 is sent with
            // `operation_id` 0.
            it.setRightBtnClickLister(
                OnThrottleClickListener({
                    if (isViewModelAlive()) {
                        showModifyMeetingActionSheet()
                        viewModel.handle(15, mapOf("operation_id" to 0))
                    }
                }, 300)
            )
        }
    }

    /**
     * Restores the refresh and more-button state, but not the title text size set in
     * `initWebHeaderView`.
     */
    override fun resetHeaderView() {
        getWebViewHeaderView()?.also {
            it.setRefreshBtnVisible(false)
            it.setRightBtnVisible(true)
            it.setRightBtnImageRes(R.drawable.wm_more_normal, R.string.wm_abt_common_more)
        }

    }


    override fun bindMoreMenuList(list: List<Any>) {
        super.bindMoreMenuList(list)
        val itemList = mutableListOf<ShareActionSheetItem>()
        list.forEach {
            LoggerHolder.log(7, LogTag.DEFAULT.name, it.toString(), null, "unknown_file", "unknown_method", 0)
            // Each entry must be a `HashMap` with `menu_id` a Long, `menu_title` a String and
            // `enable` a Boolean. A missing key or another type throws and stops the whole bind.
            val item = it as HashMap<String, Any?>
            val shareActionSheetItem = ShareActionSheetItem().apply {
                id = (item["menu_id"]!! as Long).toInt()
                label = item["menu_title"]!! as String
                enable = item["enable"]!! as Boolean
                iconNeedBg = true
                // Ids not listed here keep the item's default icon; for example, `menu_id` 4 gets
                // the refresh icon and 8 gets none from this block.
                when (id) {
                    1 -> icon = com.tencent.wemeet.module.base.R.drawable.wm_action_icon_copy_url
                    2 -> icon = com.tencent.wemeet.module.base.R.drawable.wm_action_icon_open_new_url
                    4 -> icon = com.tencent.wemeet.module.base.R.drawable.wm_action_icon_refresh_web_page
                    64 -> icon = com.tencent.wemeet.module.base.R.drawable.wm_action_icon_web_app_collect
                    128 -> icon = com.tencent.wemeet.module.base.R.drawable.wm_action_icon_web_app_cancel_collect
                    256 -> icon = com.tencent.wemeet.module.base.R.drawable.wm_icon_share_open_app
                    512 -> icon = com.tencent.wemeet.module.base.R.drawable.wm_action_icon_report
                }
            }
            itemList.add(shareActionSheetItem)
        }
        // An open sheet still shows the old items, so it is dismissed; the new list is applied on
        // the next show.
        if (shareActionSheet.isShowing){
            shareActionSheet.dismiss()
        }
        sharedItemList.clear()
        sharedItemList.add(itemList)

    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)
        // `callback_action` must be present as a Long; either 369 or 370 finishes the activity.
        val callbackAction = (newValue["callback_action"] as Long).toInt()
        if (callbackAction == 369 || callbackAction == 370) {
            this.finish()
        }
    }

    override fun handleIntent() {
        webUrl = this.intent.getStringExtra(KEY_URL)
        val url = webUrl
        // Without a url extra there is nothing to load, so the activity logs, finishes and returns
        // before reading the title.
        if (url == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $webUrl", null, "unknown_file", "unknown_method", 0)
            finish()
            return
        }
        setTitleFromIntent()
        loadingUrl = url
    }

    private fun setTitleFromIntent(){
        val title = this.intent.getStringExtra(KEY_TITLE)
        // An absent or empty title leaves `useWebTitle` and `webViewTitle` unchanged.
        if (!title.isNullOrEmpty()) {
            useWebTitle = false // 有传值的时候设置头部标题
            webViewTitle = title
        }
    }


    private fun showModifyMeetingActionSheet() {
        initShareActionSheetIfNeed()
        shareActionSheet.show()
    }

    private fun initShareActionSheetIfNeed() {
        // The stored groups are converted to an array on every show, so the sheet reflects the
        // latest bind.
        shareActionSheet.setActionSheetItems(sharedItemList.toTypedArray())
    }

}
