/*
 * BaseSearchActivity subclass that sets pageType to 1 and plays
 * slide_left_in_150/slide_right_out_150 after finish.
 */
package com.sysarix.kuasheng.biz.search.ui.activity

import com.sysarix.kuasheng.router.R

class ContactSearchActivity : BaseSearchActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_left_in_150, R.anim.slide_right_out_150)
    }

    override var pageType: Int = 1
}
