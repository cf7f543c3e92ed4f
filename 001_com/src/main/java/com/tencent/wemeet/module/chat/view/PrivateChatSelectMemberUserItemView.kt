/*
 * Shows one selectable member row, whose layout is bound after inflation and filled by the view
 * model through onUserInfo. onUserInfo first forwards the raw map to an optional Callback, then
 * sets the name, the remark line, the check mark and the avatar. bind pushes parameters to the
 * view model. updateIconGroup swaps in a group icon for other kinds of row.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmItemPrivateChatMemberSelectItemBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "chat")
class PrivateChatSelectMemberUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    interface Callback {
        fun onUserItemUpdate(map: Variant.Map)
    }

    private var callback: Callback? = null

    /**
     * Bound in onFinishInflate. Calling any update method before inflation finishes throws,
     * because the lateinit is still unset.
     */
    private lateinit var binding: WmItemPrivateChatMemberSelectItemBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmItemPrivateChatMemberSelectItemBinding.bind(this)
    }

    override val viewModelType: Int get() {
        return 12
    }

    @VMProperty(name = 180800)
    fun onUserInfo(map: Variant.Map) {
        // The callback sees the map before the row is redrawn, and it is skipped when none is set.
        callback?.onUserItemUpdate(map)
        val name = map.getString("nickname")
        val remark = map.getString("remark")
        val checked = map.getBoolean("checked")
        // A null nickname is shown as an empty name, and the remark becomes the second line.
        updateText(name ?: "", remark)
        updateCheckState(checked)
        updateIconUser(data = map)
    }

    fun setCallback(cb: Callback?) {
        callback = cb
    }

    fun bind(params: Variant) {
        // Forwards params to the view model as action 1. The row itself is not changed here.
        viewModel.handle(1, params)
    }

    fun updateText(name: String, title: String?) {
        binding.tvMeetingMemberName.text = name
        binding.tvMeetingMemberHost.text = title
        // The remark line is hidden when it is null or empty.
        binding.tvMeetingMemberHost.setVisible(title.isNullOrEmpty().not())
    }

    fun updateCheckState(check: Boolean) {
        binding.itemChecked.setVisible(check)
    }

    fun updateIconUser(data: Variant.Map?) {
        // The default avatar is set first, so a null map leaves the default icon showing.
        binding.tvMeetingMemberHeadIcon.setDefaultBitmapResources(R.drawable.wm_chat_receiver_icon_default)
        data?.let {
            binding.tvMeetingMemberHeadIcon.load(it)
        }
    }

    /**
     * Types 4 and 5 pick their own icons, and any other value picks the default. Only the default
     * bitmap is set here, and no load is made.
     */
    fun updateIconGroup(type: Int) {
        val iconRes = when (type) {
            4 -> R.drawable.wm_chat_receiver_icon_panelists
            5 -> R.drawable.wm_chat_receiver_icon_panelists_and_attendees
            else -> R.drawable.wm_chat_receiver_icon_default
        }
        binding.tvMeetingMemberHeadIcon.setDefaultBitmapResources(iconRes)
    }
}
