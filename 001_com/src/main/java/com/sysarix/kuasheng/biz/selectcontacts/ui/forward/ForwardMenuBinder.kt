/*
 * Binds one Section to a forward-menu row, showing its title and an icon with no corner rounding.
 * Rows tagged "file_assistant" act differently when isCheckModel is on: a selection mark appears,
 * and a tap toggles a newly built file-assistant contact in SelectContactsManager instead of
 * calling onClickListener. Every other tap passes the position and section to onClickListener.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ForwardContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelectForwardMenuBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

class ForwardMenuBinder(private val onClickListener: (pos: Int, section: Section) -> Unit) :
    BaseItemViewBinder<Section, ItemSelectForwardMenuBinding>() {
    /**
     * Bind code reads this when it sets the mark's visibility, and click code reads it at tap
     * time. Rows already on screen keep their old visibility until they are bound again.
     */
    var isCheckModel = false

    override fun onBindViewHolder(
        binding: ItemSelectForwardMenuBinding,
        item: Section,
        position: Int
    ) {
        binding.titleTv.setText(item.text)
        binding.leftIv.loadCorner(
            url = item.iconUrl,
            placeholder = item.iconRes,
            corner = 0
        )

        CommonHelper.visible(binding.imgSelect, (isCheckModel && item.tag == "file_assistant"))

        if (item.tag == "file_assistant") {
            // The file assistant is a fixed IM contact with user id 2
            val selContact = ForwardContactItem().apply {
                imUserId = 2L
                employeeName = "文件助手"
                sessionType = 0
                employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber
            }
            // Because the contact is rebuilt on every bind, has() can only match it by its
            // content.
            binding.imgSelect.isSelected = SelectContactsManager.has(selContact)
        }

        binding.root.setOnClickListener {
            if (isCheckModel && item.tag == "file_assistant") {
                val selContact = ForwardContactItem().apply {
                    imUserId = 2L
                    employeeName = "文件助手"
                    sessionType = 0
                    employeeNumber =
                        PluginService.getService(IUserService::class.java)?.employeeNumber
                }
                // The toggle reads the mark's state from the last bind and does not update the
                // mark here.
                if (binding.imgSelect.isSelected) {
                    SelectContactsManager.remove(selContact)
                } else {
                    SelectContactsManager.put(selContact)
                }
            } else {
                onClickListener(position, item)
            }
            // Runs after either branch, so every tap is tracked.
            ClickTracker.trackViewOnClick(it)
        }
    }
}
