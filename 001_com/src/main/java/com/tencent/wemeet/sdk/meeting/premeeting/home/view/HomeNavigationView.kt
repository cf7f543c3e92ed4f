/*
 * Lays out the home navigation tabs in a row. Every child inflated from XML gets a fixed width
 * from dimensions, full height and weight 1, so leftover row space is split evenly among the tabs.
 * Clicks are only reported to ClickTracker. When the view model pushes property 480603, a short
 * thin-style toast shows the "error_msg" found under "param".
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.uikit.toast.ToastLayout
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class HomeNavigationView: LinearLayout, MVVMViewGroup, View.OnClickListener {

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(13)
    }

    constructor(context: Context): super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {

    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        val params = super.generateLayoutParams(attrs)
        // Applies only to children whose params come from XML attributes; children added in code
        // with their own params keep those params.
        params.width = resources.getDimensionPixelOffset(R.dimen.wm_home_navigation_tab_width)
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.weight = 1f
        return params
    }


    /**
     * 点击相关事件
     * @param view View
     */
    override fun onClick(view: View) {
        ClickTracker.trackViewOnClick(view)
    }


    /**
     * 弹出toast
     * @param newValue Variant.Map
     */
    @VMProperty(name = 480603)
    fun handleActionError (newValue: Variant.Map) {
        val innerParams = newValue.getMap("param")
        // A missing "param" map or a missing "error_msg" returns without a toast. The toast uses
        // the application context.
        val errorMsg = innerParams?.getString("error_msg") ?: return
        WmToast.makeText(AppGlobals.application, errorMsg, WmToast.LENGTH_SHORT, ToastLayout.STYLE_THIN).show()
    }
}
