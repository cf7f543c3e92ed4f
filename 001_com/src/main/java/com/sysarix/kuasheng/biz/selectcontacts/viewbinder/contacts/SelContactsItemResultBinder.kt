/*
 * Binds a row in the list of already chosen contacts. The checkbox is hidden and a cancel icon is
 * shown; tapping the icon removes the contact from SelectContactsManager.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts

import android.view.View
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager

open class SelContactsItemResultBinder : SelContactsItemBinder() {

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
        binding.ivCancel.setOnClickListener {
            //移除选中中的数据
            SelectContactsManager.remove(item as SelContactItem)
        }
    }


}
