/*
 * Draws one sound option of the voice picker: the name is shown and marked selected, and a state
 * icon is visible only for the checked entry. The checked flag is set by the click handler in
 * VoiceSelectFragment; this binder only reads it.
 */
package com.sysarix.kuasheng.my.ui.msgnotify.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.my.databinding.ItemVoiceSelectBinding
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigDetailModel
import com.sysarix.kuasheng.my.ui.msgnotify.listener.OnItemClickListener

class VoiceSelectBinder() : QuickViewBindingItemBinder<MsgNotifyConfigDetailModel, ItemVoiceSelectBinding>() {
    constructor(listener: OnItemClickListener) : this() {
        this.listener =listener
    }
    var list:List<String>?=null
    var listener: OnItemClickListener? = null

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemVoiceSelectBinding {
        return ItemVoiceSelectBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: BinderVBHolder<ItemVoiceSelectBinding>, data: MsgNotifyConfigDetailModel) {
        holder.viewBinding.textViewName.text = data.msgTypeName
        holder.viewBinding.textViewName.isSelected = data.isChecked
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the check moves to another entry.
        holder.viewBinding.imageViewState.visibility=if (data.isChecked) View.VISIBLE else View.INVISIBLE
    }
}
