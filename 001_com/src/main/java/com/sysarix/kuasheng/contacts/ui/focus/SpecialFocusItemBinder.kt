/*
 * Binds one followed-member row: the row is indented by its nesting level, the avatar is loaded
 * with rounded corners, and the name is shown, bold when the item asks for it. In edit mode a
 * toggle icon shows whether the member is followed. Taps on the toggle go to onDelete or onAdd on
 * the constructor-supplied listener, and taps on the row go to onClick. The medal frame and name
 * label come from the IMedalService found through PluginService.
 */
package com.sysarix.kuasheng.contacts.ui.focus

import android.view.View

import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemBinderFocusBinding
import com.sysarix.kuasheng.contacts.model.SpecialFocusMember
import com.sysarix.kuasheng.router.PluginService

class SpecialFocusItemBinder(var onItemClickListener: OnItemClickListener) :
    BaseItemViewBinder<SpecialFocusMember, ItemBinderFocusBinding>() {
    private var isEdit: Boolean = false

    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    override fun onBindViewHolder(
        binding: ItemBinderFocusBinding,
        item: SpecialFocusMember,
        position: Int
    ) {
        // The indent is 14dp for each visible level, so level 2 gives 28dp of left padding,
        // converted to pixels.
        binding.rootView.setPadding(KyDisplayUtil.dp2px(14.0f * item.visibleLevel), 0, 0, 0)
        val iv = binding.iv
        iv.loadCorner(
            item.headUrl,
            KyDisplayUtil.dp2px(6.5f),
            R.mipmap.icon_avatar_default
        )
        binding.tv.text = item.getEmployeeName()
        binding.tv.paint.isFakeBoldText=item.isBoldText
        // isEdit is read only at bind time, so after setEdit the list has to rebind its rows
        // before they show the change.
        if (isEdit) {
            binding.ivDelectRoot.visibility = View.VISIBLE
            // A null isFollow is treated as not followed here and in the tap handler below.
            if (item.isFollow == true) {
                binding.ivDelect.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_focus_enable)
            } else {
                binding.ivDelect.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_focus_disable)
            }
        } else {
            binding.ivDelectRoot.visibility = View.GONE
        }
        // The listener is attached even in view mode, but the toggle is GONE there, so it cannot
        // be tapped.
        binding.ivDelectRoot.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // The choice uses the isFollow value of the bound item at the moment of the tap, so
            // the listener should update that field and rebind.
            if (item.isFollow == true) {
                onItemClickListener.onDelete(item, position)
            } else {
                onItemClickListener.onAdd(item, position)
            }
        }
        binding.rootView.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            onItemClickListener.onClick(item, position)
        }
        // When the member has no aliveMedalVO, a null head code is passed on to the medal service.
        PluginService.getService(IMedalService::class.java)
            .setHeadMetalByHeadCode(item.aliveMedalVO?.headCode, binding.metalFrame)
        PluginService.getService(IMedalService::class.java)
            .setMetalLabelByHeadCode(item.aliveMedalVO?.headCode, binding.nameMedalIcon)
        // Asks the name view to measure again after its text, bold flag and medal label have
        // changed.
        binding.tv.requestLayout()
    }

    interface OnItemClickListener {
        fun onDelete(item: SpecialFocusMember, position: Int)
        fun onAdd(item: SpecialFocusMember, position: Int)
        fun onClick(item: SpecialFocusMember, position: Int)
    }

    companion object {
        const val THUMB_100 = "?imageView&thumbnail=100z100"
    }
}
