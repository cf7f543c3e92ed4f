/*
 * Binds one notification setting row, choosing per item between an on/off switch and a right-hand
 * text with the currently chosen type name. Separators depend on the adapter position and the
 * config id, and the switch carries its position as a tag so that the shared change listener,
 * passed in through the constructor, can tell which row fired.
 */
package com.sysarix.kuasheng.my.ui.msgnotify.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.common.ui.widget.SwitchButton
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ItemNotifyNormalBinding
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigModel

class NotifyNormalBinder(
    var onChangedListener: SwitchButton.OnChangedListener? = null
) : QuickViewBindingItemBinder<MsgNotifyConfigModel, ItemNotifyNormalBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemNotifyNormalBinding {
        return ItemNotifyNormalBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: BinderVBHolder<ItemNotifyNormalBinding>, data: MsgNotifyConfigModel) {
        holder.viewBinding.apply {
            tvTitle.text = data.name
            // Position 1 hides both separators; elsewhere id "2" gets the top gap instead of the
            // line, and any other id shows only the line.
            when (holder.adapterPosition) {
                1 -> {
                    viewLine.visibility = View.GONE
                    viewTop.visibility = View.GONE
                }
                else -> {
                    if (data.msgNotifyConfigId == "2") {
                        viewLine.visibility = View.GONE
                        viewTop.visibility = View.VISIBLE
                    } else {
                        viewLine.visibility = View.VISIBLE
                        viewTop.visibility = View.GONE
                    }
                }
            }
            // A style of 0 means a switch row; any other value shows msgTypeName, the text set by
            // the selection in VoiceSelectFragment.
            if (data.style == 0) {
                layoutRight.visibility = View.GONE
                btnSwitch.visibility = View.VISIBLE
                btnSwitch.setCheck(data.switchState)
                btnSwitch.setTag(R.id.position,holder.adapterPosition)
                btnSwitch.setOnChangedListener(onChangedListener)
            } else {
                btnSwitch.visibility = View.GONE
                layoutRight.visibility = View.VISIBLE
                tvRight.text = data.msgTypeName
            }
        }
    }
}
