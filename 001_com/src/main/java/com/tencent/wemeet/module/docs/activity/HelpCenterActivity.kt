/*
 * Docs list web view whose header also shows the refresh button after inherited setup.
 */
package com.tencent.wemeet.module.docs.activity

class HelpCenterActivity : DocsListWebViewActivity() {

    override fun initialHeaderView() {
        super.initialHeaderView()
        getWebViewHeaderView()?.apply {
            setRefreshBtnVisible(true)
        }
    }
}
