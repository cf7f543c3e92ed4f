package com.sysarix.kuasheng.api

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Results are JSON strings, so callers deserialize them into the documented types.
 */
interface IPhoneContactService : IProvider {
    /**
     * 获取通讯录全部联系人
     * @param observer 结果回调 Json 格式 List<Contact>
     */
    fun getAllContactsList(observer: Observer<String>)

    /**
     * 获取排序的分组通讯录联系人,搜索功能也使用该数据
     *
     * @param observer 结果回调 Json 格式 TreeMap<String?, ArrayList<Contact>>
     */
    fun getAllContactsTreeMap(observer: Observer<String>)

    /**
     * 上传通讯录
     */
    fun salesUploadContacts()
}
