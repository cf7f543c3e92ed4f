/*
 * A single-choice Activity whose layout comes from the constructor argument, which defaults to the
 * shared single-select layout.
 */
package com.tencent.wemeet.sdk.activity

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 公共单选页面
 */
class SingleSelectActivity(
    private val layoutId: Int = R.layout.wm_activity_common_single_select
) : BaseActivity() {

    override fun getLayoutId() = layoutId

}
