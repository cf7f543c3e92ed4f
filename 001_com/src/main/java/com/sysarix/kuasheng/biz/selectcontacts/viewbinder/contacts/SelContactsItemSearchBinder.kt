/*
 * Binds search result rows. Names and department text are highlighted against the current query
 * key, and a watermark is applied to each row. Selection follows the parent's check or plain-click
 * behaviour. A click on a row that was not selected at bind time also records the contact in the
 * activity-scoped SelContactsSearchHistoryViewModel.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryViewModel
import com.sysarix.kuasheng.common.imageloader.loader.getActivity
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

open class SelContactsItemSearchBinder(onClickModelClickListener: ((Int, ContactItem) -> Unit)? = null) :
    SelContactsItemOptBinder(onClickModelClickListener) {

    /**
     * The query to highlight. Set it before rows are bound, since each bind reads it.
     */
    var key: String? = null

    override fun onBindViewHolder(
        binding: ItemSelContactsItemBinding,
        item: ContactItem,
        position: Int
    ) {
        super.onBindViewHolder(binding, item, position)
        binding.tvDepartment.visibility = View.VISIBLE
        binding.tvDepartment.text =
            SpannableStringUtil.getTextQuerySearchSpan(key, item.departmentName)
                ?: item.departmentName
        binding.rootSelectView.let { WaterMarkHelper.setWaterMark(it) }
    }

    override fun onClick(binding: ItemSelContactsItemBinding, item: ContactItem, position: Int) {
        //是否已经选择过了
        val hasSelected = binding.imgSelect.isSelected
        //super的事件,必须放在下面,要不然  binding.imgSelect.isSelected 的值是反的
        super.onClick(binding, item, position)
        //之前未选中过的 再插入到历史事件
        if (!hasSelected) {
            // Skipped when imUserId is null or no activity is found for the view. The activity
            // must be a ComponentActivity, and viewModels().value returns the instance scoped to
            // that activity.
            item.imUserId?.let { imId ->
                binding.root.getActivity()?.let { activity ->
                    (activity.asLifecycleOwner as ComponentActivity)
                        .viewModels<SelContactsSearchHistoryViewModel>()
                        .value
                        //插入一条搜索的历史事件
                        .insertHistory(
                            0,
                            imId,
                            item.employeeName,
                            item.headUrl,
                            item.employeeNumber
                        )
                }
            }
        }
    }


    /**
     * The name is highlighted like the department, falling back to the plain employeeName when the
     * helper returns null.
     */
    override fun setName(binding: ItemSelContactsItemBinding, item: ContactItem, position: Int) {
        binding.tvName.text =
            SpannableStringUtil.getTextQuerySearchSpan(key, item.employeeName)
                ?: item.employeeName
    }


}
