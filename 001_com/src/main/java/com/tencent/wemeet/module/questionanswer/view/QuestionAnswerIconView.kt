package com.tencent.wemeet.module.questionanswer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.questionanswer.databinding.WmQuestionAnswerIconViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.view.setVisible

/**
 * The Q&A button of the in-meeting toolbar (extension:question_answer), bound to the toolbar
 * extension's view model as the other extension buttons are (VoteIconView): its title, its "new"
 * mark and limited-free label; a tap asks the view model to open Q&A.
 */
@WemeetModule(name = "question_answer")
class QuestionAnswerIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    private val binding = WmQuestionAnswerIconViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata get() = ViewModelMetadata(1)

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener {
            getViewModel().handle(1000)
        }
    }

    @VMProperty(name = 1000)
    fun onTitleChanged(title: String) {
        binding.nameTV.text = title
    }

    @VMProperty(name = 1001)
    fun onLimitFreeChanged(visible: Boolean) {
        binding.limitFreeTv.setVisible(visible)
    }

    @VMProperty(name = 1002)
    fun onLimitFreeInfoChanged(params: Variant.Map) {
        binding.limitFreeTv.setVisible(params.getBoolean("visible"))
        binding.limitFreeTv.text = params.getString("limit_free_tips")
        binding.limitFreeTv.setTextColor(params.getString("limit_free_tips_color").toColorOrDefault())
    }

    @VMProperty(name = 1003)
    fun onNewVisible(visible: Boolean) {
        binding.newIcon.setVisible(visible)
    }
}
