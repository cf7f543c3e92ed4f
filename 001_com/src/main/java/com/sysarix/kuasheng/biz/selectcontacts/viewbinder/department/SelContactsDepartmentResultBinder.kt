/*
 * Binds a department row in the selected-results list by running the parent department binding,
 * then hiding the selection image and right arrow and showing a cancel icon that removes the entry
 * from SelectContactsManager.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department

import android.view.View
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsDepartmentBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager

/**
 * Desc:已选人数据绑定器
 *
 */
class SelContactsDepartmentResultBinder : SelContactsDepartmentBinder() {
    override fun onBindViewHolder(
        binding: ItemSelContactsDepartmentBinding,
        item: DeptNodeItem,
        position: Int
    ) {
        super.onBindViewHolder(binding, item, position)
        binding.imgSelect.visibility = View.GONE
        binding.ivRightNext.visibility = View.GONE
        binding.ivCancel.visibility = View.VISIBLE
        // The cast requires every item bound here to be a SelContactItem; any other DeptNodeItem
        // throws on tap.
        binding.ivCancel.setOnClickListener { SelectContactsManager.remove(item as SelContactItem) }
    }

}
