/*
 * Screen on BaseLoginActivity defaulting to the phone-number-binding layout; it returns btnConfirm
 * as its bottom view and false from bindBaseAlertUI, declining the base alert UI.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 手机号绑定页
 **/
class PhoneNumBindingActivity(private val layoutId: Int = R.layout.wm_activity_phone_num_binding) :
    BaseLoginActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBottomView(): View? {
        val findViewById: View = findViewById(R.id.btnConfirm)
        return findViewById
    }


    override fun bindBaseAlertUI(): Boolean {
        return false
    }

}
