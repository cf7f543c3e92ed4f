/*
 * Binds one frequent-contact row: a rounded avatar, the employee name, a medal frame and name
 * label from IMedalService, and a click handler. A click either adds the item to
 * SelectContactsManager when isCheckModel is true, or passes the position and item to the optional
 * onClick callback. The name's maximum width is set last, after the medal calls.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.frequent

import android.view.View
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.CustomContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelectFrequentContactsBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.router.PluginService

class SelContactsFrequentBinder(val onClick: ((Int, CustomContactItem) -> Unit)? = null) :
    BaseItemViewBinder<CustomContactItem, ItemSelectFrequentContactsBinding>() {
    /**
     * Read when a row is clicked, not when it is bound, so changing it affects rows already on
     * screen without rebinding them.
     */
    var isCheckModel = false
    override fun onBindViewHolder(
        binding: ItemSelectFrequentContactsBinding,
        item: CustomContactItem,
        position: Int
    ) {
        binding.apply {
            imgHead.loadCorner(
                item.headUrl,
                KyDisplayUtil.dp2px(6.5f),
                R.mipmap.icon_avatar_default
            )
            tvName.text = item.employeeName
            root.setOnClickListener {
                if (isCheckModel) {
                    SelectContactsManager.put(item)
                } else {
                    onClick?.invoke(position, item)
                }
            }
            val metalService =
                PluginService.getService(IMedalService::class.java)
            metalService.setHeadMetalByHeadCode(item.aliveMedalVO?.headCode, metalFrame)
            metalService.setMetalLabelByHeadCode(item.aliveMedalVO?.headCode, nameMedalIcon)
            // Checked after the label call, so the width follows whatever visibility the label
            // view has at that point: 150dp leaves room for a visible label, 200dp applies
            // otherwise.
            if (nameMedalIcon.visibility == View.VISIBLE) {
                tvName.maxWidth = KyDisplayUtil.dp2px(150f)
            } else {
                tvName.maxWidth = KyDisplayUtil.dp2px(200f)
            }
        }
    }

}
