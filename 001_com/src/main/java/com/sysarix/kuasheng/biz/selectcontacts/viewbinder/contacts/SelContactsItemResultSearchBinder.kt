/*
 * Binds chosen contacts inside search results. It keeps the parent's highlighted name, hides the
 * checkbox and the department line, and shows a cancel icon that removes the contact from
 * SelectContactsManager.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts

import android.view.View
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager

class SelContactsItemResultSearchBinder : SelContactsItemSearchBinder() {


    override fun onBindViewHolder(
        binding: ItemSelContactsItemBinding,
        item: ContactItem,
        position: Int
    ) {
        super.onBindViewHolder(binding, item, position)
        //单选按钮
        binding.imgSelect.visibility = View.GONE
        //取消按钮
        binding.ivCancel.visibility = View.VISIBLE
        binding.tvDepartment.visibility = View.GONE
        binding.ivCancel.setOnClickListener {
            //移除选中中的数据
            SelectContactsManager.remove(item as SelContactItem)
        }
        // This must run after super, which set a row click that would toggle selection and record
        // search history. Clearing it leaves cancel as the row's only action.
        binding.root.setOnClickListener(null)
    }


}
