/*
 * Renders one selectable member row whose content comes from a view model. initData passes a
 * Variant to the view model, which pushes title text, avatar data and selection flags back through
 * the VMProperty handlers. The layout is inflated into this LinearLayout at construction, so every
 * handler can use the bound views directly.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.module.member.databinding.WmOpenAppShareSelectMemberItemBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "member")
class SelectMemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val binding: WmOpenAppShareSelectMemberItemBinding =
        WmOpenAppShareSelectMemberItemBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int = 22

    /**
     * The row data goes to the view model as action 0. Rendering happens in the handlers below,
     * not from this call's result.
     */
    fun initData(data: Variant) {
        viewModel.handle(0, data)
    }

    @VMProperty(name = 0)
    fun handleContent(data: Variant.Map) {
        binding.title.text = data.getString("title")

        // A missing or empty sub_title clears the text and collapses the line with GONE, so a
        // reused row never keeps an earlier subtitle.
        if (data.has("sub_title") && data.getString("sub_title").isNotEmpty()) {
            binding.subTitle.text = data.getString("sub_title")
            binding.subTitle.visibility = View.VISIBLE
        } else {
            binding.subTitle.text = ""
            binding.subTitle.visibility = View.GONE
        }
    }

    @VMProperty(name = 1)
    fun handleAvatarInfo(data: Variant.Map) {
        // An absent visible key counts as false, so the avatar stays hidden unless enabled.
        // user_info is loaded only when the avatar is shown.
        val visible = if (data.has("visible")) data.getBoolean("visible") else false

        binding.avatarView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (visible && data.has("user_info")) {
            val userInfo = data.get("user_info").asMap()
            binding.avatarView.load(userInfo)
        }
    }

    /**
     * Selection and enabled state both land on the same icon, through its selected and enabled
     * flags.
     */
    @VMProperty(name = 2)
    fun handleIsSelect(isSelect: Boolean) {
        binding.selectIcon.isSelected = isSelect
    }

    @VMProperty(name = 3)
    fun handleCheckEnable(checkEnable: Boolean) {
        binding.selectIcon.isEnabled = checkEnable
    }
}
