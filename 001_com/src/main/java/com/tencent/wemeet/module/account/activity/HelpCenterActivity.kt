package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity

/**
 * Help center web page whose titles, refresh button and upload button come from intent extras.
 */
class HelpCenterActivity : GestureUIWebViewActivity() {

    private var useWebTitle = false
    private var onlyFixFirstPageTitle = false

    override fun setUseWebTitle(useWebTitle: Boolean) {
        this.useWebTitle = useWebTitle
    }

    /**
     * With onlyFixFirstPageTitle, the web title is used only after navigating away from the first
     * page, so the first page keeps the title from the intent.
     */
    override fun getUseWebTitle(): Boolean =
        if (onlyFixFirstPageTitle) {
            useWebTitle && canGoBack()
        } else {
            useWebTitle
        }

    override fun initialHeaderView() {
        super.initialHeaderView()
        getWebViewHeaderView()?.setRefreshBtnVisible(true)
    }

    override fun handleIntent() {
        setLoadingUrl(intent.getStringExtra("docs_list_url") ?: "")
        setWebViewTitle(intent.getStringExtra("subject") ?: "")
        setRightBtnVisible(this@HelpCenterActivity.intent.getBooleanExtra("upload_button_show", false))
        setWebViewSubTitle(intent.getStringExtra("title") ?: "")
        setShowSubTitle(intent.getBooleanExtra("show_sub_title", true))
        setUseWebTitle(intent.getBooleanExtra("useWebTitle", false))
        // Read after setUseWebTitle, and getUseWebTitle depends on both values.
        onlyFixFirstPageTitle = intent.getBooleanExtra("only_fix_first_page_title", false)
    }

    /**
     * Without onlyFixFirstPageTitle, received titles are ignored here.
     */
    override fun onReceivedTitle(title: String) {
        if (onlyFixFirstPageTitle) {
            if (getUseWebTitle() && title.isNotEmpty()) {
                getWebViewHeaderView()?.let { header ->
                    header.setTitleText(title)
                }
            }
            // Back on the first page, the title from the intent is restored over any web title.
            if (!canGoBack()) {
                getWebViewHeaderView()?.let { header ->
                    header.setTitleText(getWebViewTitle())
                }
            }
        }
    }

}
