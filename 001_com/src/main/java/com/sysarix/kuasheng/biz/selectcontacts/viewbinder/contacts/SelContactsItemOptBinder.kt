/*
 * Binds a contact row that acts either as a checkbox selector or as a plain clickable entry,
 * depending on isCheckModel. Selection state lives in SelectContactsManager. Binding copies it
 * into imgSelect.isSelected. A row click then puts or removes the item according to that flag, or
 * passes position and item to onClickModelClickListener when not in select mode.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.ext.visible

open class SelContactsItemOptBinder(
    /**
     * 非选择模式下Binder的点击事件
     */
    var onClickModelClickListener: ((Int, ContactItem) -> Unit)? = null
) : SelContactsItemBinder() {


    /**
     * 是否是选择模式
     */
    var isCheckModel: Boolean = true

    override fun onBindViewHolder(
        binding: ItemSelContactsItemBinding,
        item: ContactItem,
        position: Int
    ) {
        super.onBindViewHolder(binding, item, position)
        //选择模式下才显示选择框
        binding.imgSelect.visible(isCheckModel)
        //禁用的成员,checkbox不可用
        binding.imgSelect.isEnabled = !SelectContactsManager.isDisable(item)
        //如果已经选择的数据 就要显示选择的状态
        binding.imgSelect.isSelected = SelectContactsManager.has(item as SelContactItem)
        //点击item事件
        binding.root.setOnClickListener { onClick(binding, item, position) }
    }

    /**
     * 点击事件
     */
    open fun onClick(binding: ItemSelContactsItemBinding, item: ContactItem, position: Int) {
        if (isCheckModel) {
            //禁用成员
            if (SelectContactsManager.isDisable(item)) {
                return
            }
            //同一个人点击2次，则会取消选中
            if (binding.imgSelect.isSelected) {
                //移除选中中的数据
                SelectContactsManager.remove(item as SelContactItem)
            } else {
                //设置选中的状态
                SelectContactsManager.put(item as SelContactItem)
            }
        } else {
            onClickModelClickListener?.invoke(position, item)
        }
    }


}
