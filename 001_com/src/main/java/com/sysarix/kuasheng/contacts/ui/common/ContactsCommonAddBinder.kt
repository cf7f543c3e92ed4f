/*
 * Binds a String row whose whole root view acts as an add button, forwarding clicks to an optional
 * callback.
 */
package com.sysarix.kuasheng.contacts.ui.common

import android.view.View
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemBinderAddFrequentContactsListBinding

class ContactsCommonAddBinder(private val onCallback: View.OnClickListener?) :
    BaseItemViewBinder<String, ItemBinderAddFrequentContactsListBinding>() {

    override fun onBindViewHolder(
        binding: ItemBinderAddFrequentContactsListBinding,
        item: String,
        position: Int
    ) {
        // Item and position are unused. Each bind replaces the listener from an earlier bind of a
        // recycled row.
        binding.root.setOnClickListener { view ->
            if (ViewClickUtil.isFastDoubleClick(view)) {
                // Fast repeat clicks are dropped, so the callback does not fire twice.
                return@setOnClickListener
            }
            onCallback?.onClick(view)
        }
    }
}
