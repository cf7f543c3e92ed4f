/*
 * Hosts the join screen and lets routed fragments open in it. Each pushed fragment goes to the
 * base activity first. A push for the business-card-choose path also gets its fragment built here
 * and shown as a bottom sheet. The layout comes from the constructor argument, which defaults to
 * the join layout.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentParams
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil

class JoinActivity(private val layoutId: Int = R.layout.wm_activity_join) :
    BaseActivity(),
    BaseBottomSheetFragment.Host {

    companion object {
        private const val TAG = "JoinActivity"
    }

    override fun getLayoutId(): Int = layoutId

    override fun castActivity(): BaseActivity {
        return this
    }

    override fun pushFragment(params: RouterFragmentParams) {
        super.pushFragment(params)
        if (params.path == "wemeet://page/premeeting/join/business_card_choose") {
            showBusinessCardSelectPage(params.target)
        }
    }

    /**
     * The target's fragment class must extend BaseBottomSheetFragment, or the cast before show
     * throws ClassCastException. Its arguments ask for a dark window, a 400dp height in pixels, a
     * close icon and no back icon.
     */
    private fun showBusinessCardSelectPage(target: RouterFragmentTarget) {
        val fragment = target.fragment.newInstance() as Fragment
        fragment.arguments = Bundle().apply {
            putBoolean("window_dark", true)
            putInt("custom_height", DimenUtil.dp2px(400f))
            putBoolean("show_back_icon", false)
            putBoolean("show_close_icon", true)
        }
        (fragment as BaseBottomSheetFragment).show(
            supportFragmentManager,
            "dialog_business_card_list"
        )
    }
}
