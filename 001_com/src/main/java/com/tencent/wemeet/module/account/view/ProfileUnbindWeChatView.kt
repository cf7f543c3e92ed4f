/*
 * Shows the WeChat unbinding screen and passes its actions to a stateful view model. Once the
 * model is attached, the host activity's intent extras are sent to it as action 0. Property 442000
 * then fills the text views, a tap on the unbind button sends action 1, and a state value of 1
 * closes the activity.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmProfileUnbindWechatViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "account")
class ProfileUnbindWeChatView(context: Context, attributes: AttributeSet) :
    ConstraintLayout(context, attributes), View.OnClickListener,
    MVVMView<StatefulViewModel> {
    companion object {
        /**
         * Value of the "state" key in onStateChange that makes this view finish its host activity.
         */
        private const val FINISH_CURRENT_VIEW = 1
    }

    /**
     * Inflated and attached to this layout during construction, so the button already exists when
     * onFinishInflate sets its click listener.
     */
    val binding = WmProfileUnbindWechatViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun onStateChange(state: Variant.Map) {
        super<MVVMView>.onStateChange(state)

        // The base class handles the map first; any state value other than FINISH_CURRENT_VIEW
        // changes nothing here.
        when (state.getInt("state")) {
            FINISH_CURRENT_VIEW -> getActivity().finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnUnbindWechat -> getViewModel().handle(1)
        }
        // Every click is reported to the tracker after dispatch, whichever view it came from.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initClicklisener()
    }

    override val viewModelType: Int get() {
        return 8
    }

    /**
     * If the activity was started without extras, the method returns before action 0, so the model
     * gets no initial data from this view.
     */
    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(viewModel)

        (getActivity().intent.extras?.toVariant() ?: return).let {
            //初始化业务逻辑
            getViewModel().handle(0, it)
        }
    }

    /**
     * The model pushes a map under this property id, and each string in it is read with getString
     * and written straight into one view's text.
     */
    @VMProperty(name = 442000)
    fun onUIDataChanged(value: Variant.Map) {
        onBindHeaderTitle(value.getString("header_title"))
        onBindWeChatTitle(value.getString("wechat_title"))
        onBindText(value.getString("text"))
        onBindButton(value.getString("header_title"))
    }

    fun onBindHeaderTitle(headerStr: String) {
        binding.tvHeaderTitle.text = headerStr
    }

    fun onBindWeChatTitle(wechatStr: String) {
        binding.tvWeChatTitle.text = wechatStr
    }

    fun onBindText(tipStr: String) {
        binding.tvTipText.text = tipStr
    }

    fun onBindButton(title: String) {
        binding.btnUnbindWechat.text = title
    }

    private fun initClicklisener() {
        binding.btnUnbindWechat.setOnClickListener(this)
    }

}
