/*
 * A LinearLayout that binds its inflated layout and ties one row to a view model. Taps on the row
 * go to the model, and the model's stateless init and two properties set the row's title,
 * visibility and count text.
 */
package com.tencent.wemeet.module.docs.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.docs.databinding.WmDocMeetingInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "docs")
class DocMeetingInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    private lateinit var binding: WmDocMeetingInfoViewBinding
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(3)
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Assigned here because later callbacks read the lateinit binding, and reaching them
        // before inflation finishes would throw.
        binding = WmDocMeetingInfoViewBinding.bind(this)
        // Throttled so that rapid taps do not send repeated handle(1) calls to the view model.
        binding.ctDoc.setOnThrottleClickListener {
            viewModel.handle(1)
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.ctDoc.tableTitleText = value.getString("text_meeting_docs")
    }

    @VMProperty(name = 1202)
    fun onDocViewUpdate(visible: Boolean) {
        binding.ctDoc.setVisible(visible)
    }

    @VMProperty(name = 1201)
    fun onDocsCountUpdate(count: String) {
        // An empty count keeps the previous description instead of clearing it.
        if (!TextUtils.isEmpty(count)) binding.ctDoc.descText = count
    }



}
