/*
 * Shows the help center in a web view configured from intent extras. When
 * only_fix_first_page_title is set, the useWebTitle getter lets page titles through only after
 * navigation, and onReceivedTitle restores the subject title on the first page.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity

class HelpCenterActivity : GestureUIWebViewActivity() {

    private var onlyFixFirstPageTitle = false

    override var useWebTitle: Boolean = false
        get() = if (onlyFixFirstPageTitle) {
            // For example, with both flags true, the first page reads false here, and a later page
            // reads true.
            field && canGoBack()
        } else {
            field
        }

    override fun initialHeaderView() {
        super.initialHeaderView()
        getWebViewHeaderView()?.setRefreshBtnVisible(true)
    }

    override fun handleIntent() {
        // Missing string extras fall back to empty strings.
        loadingUrl = intent.getStringExtra("docs_list_url") ?: ""
        webViewTitle = intent.getStringExtra("subject") ?: ""
        rightBtnVisible = this@HelpCenterActivity.intent.getBooleanExtra("upload_button_show", false)
        webViewSubTitle = intent.getStringExtra("title") ?: ""
        showSubTitle = intent.getBooleanExtra("show_sub_title", true)
        useWebTitle = intent.getBooleanExtra("useWebTitle", false)
        // Read after useWebTitle is set, and its getter depends on both values.
        onlyFixFirstPageTitle = intent.getBooleanExtra("only_fix_first_page_title", false)
    }

    override fun onReceivedTitle(title: String) {
        if (onlyFixFirstPageTitle) {
            if (useWebTitle && title.isNotEmpty()) {
                getWebViewHeaderView()?.let { header ->
                    header.setTitleText(title)
                }
            }
            // Runs after the web title was applied, so on the first page the subject title wins.
            if (!canGoBack()) {
                getWebViewHeaderView()?.let { header ->
                    header.setTitleText(webViewTitle)
                }
            }
        }
    }

}
