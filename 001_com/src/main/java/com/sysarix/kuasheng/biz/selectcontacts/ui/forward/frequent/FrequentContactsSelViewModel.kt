/*
 * Holds the selection mode and the frequent-contact list for the picker fragment, filling the list
 * from the contact service obtained through PluginService. initData sets the mode first, then
 * starts the query, whose callback updates datas.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.frequent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.CustomContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelectModel
import com.sysarix.kuasheng.common.http.api.parseArray
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService

/**
 * 联系人viewModel
 */
class FrequentContactsSelViewModel : ViewModel() {
    var selectModel = MutableLiveData<SelectModel>()
    var datas = MutableLiveData<MutableList<CustomContactItem>>()

    fun initData(selectModel: SelectModel = SelectModel.SingleSelection) {
        this.selectModel.value = selectModel
        queryData()
    }

    fun queryData() {
        PluginService.getService(IContactService::class.java)?.apply {
            getCommonContacts{
                // Only a first value of 0 counts as success; otherwise, or when parsing gives
                // null, datas keeps its previous value.
                if (it.first == 0) {
                    val list = it.second?.parseArray(
                        CustomContactItem::class.java
                    )
                    if (list != null) {
                        datas.value = list.toMutableList()
                    }
                }
            }
        }
    }
}
