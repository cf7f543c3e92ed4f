/*
 * Opens the shared search screen on the chat record fragment, and on close replaces the base fade
 * with a slide transition.
 */
package com.sysarix.kuasheng.biz.search.ui.activity

import com.sysarix.kuasheng.router.R

class ChatRecordSearchActivity : BaseSearchActivity() {

    override var pageType = 3

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_left_in_150, R.anim.slide_right_out_150)
    }
}
