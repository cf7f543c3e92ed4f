/*
 * Only hands BaseActivity the constructor's layout id, whose default is the wx-binding-confirm
 * layout.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 微信绑定确认page
 **/
class WxBindingConfirmActivity(private val layoutId: Int = R.layout.wm_activity_wx_binding_confirm) :
    BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
