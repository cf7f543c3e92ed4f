/*
 * Implements the contact service by handing contact lookups to ContactRepository or ContactManager
 * and friend-request and relation calls to FriendApplyReadHelper and FriendRelationHelper. Each
 * repository lookup starts its own coroutine and reports to the optional Observer as a pair of
 * status code and JSON text. The code is 0 on success, otherwise the response code, or -1 when
 * that is null. onLogin fetches the frequent-contact list, stores its JSON in KvContactsUtil and
 * only then triggers the friend-apply count notification.
 */
package com.sysarix.kuasheng.contacts.impl

import android.content.Context
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.contacts.ContactManager
import com.sysarix.kuasheng.contacts.helper.FriendApplyReadHelper
import com.sysarix.kuasheng.contacts.helper.FriendRelationHelper
import com.sysarix.kuasheng.contacts.helper.KvContactsUtil
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.contacts.net.req.ContactReq
import com.sysarix.kuasheng.contacts.net.req.UserInfoReq
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.getWarnMsg

class ContactServiceImpl : IContactService {

    /**
     * Nothing is set up here, so no other method depends on init being called first.
     */
    override fun init(context: Context) {

    }

    override fun getContactByImId(imId: Long?, callback: Observer<Pair<Int, String>>?) {
        // A null imId makes no request; the callback is told of the failure with -1.
        if (imId == null) {
            callback?.onChanged(Pair(-1, ""))
            return
        }
        getSimpleInfoByImId(imId, callback)
    }

    override fun getContactByAccount(imId: Long?, callback: Observer<String>?) {

        // When imId is null, imUserId keeps whatever default ContactReq gives it, and the request
        // is still sent; flag is always set to true.
        val params = ContactReq()

        if (imId != null) {
            params.imUserId = imId
        }

        params.flag = true

        ContactManager.getContactByAccount(params, callback)
    }

    private fun getSimpleInfoByImId(imId: Long, callback: Observer<Pair<Int, String>>?) {
        // A new scope on the main dispatcher is made for each call, so the callback runs on the
        // main thread once the repository call returns.
        CoroutineScope(Dispatchers.Main).launch {
            val responseData = ContactRepository().getSimpleInfoByImId(imId)
            callback?.let {
                // Worked cases: a success gives 0, a failure carrying code 401 gives 401, and a
                // failure with a null code gives -1.
                val code = if (responseData.success) 0 else responseData.code ?: -1
                // The data is serialized with GsonUtils whether or not it is null, unlike the
                // employee-number lookup below.
                val msg = GsonUtils.toJson(responseData.data)
                it.onChanged(Pair(code, msg))
            }
        }
    }

    override fun getSimpleInfoListByImIds(imId: List<Long>, callback: Observer<Pair<Int, String>>?) {
        CoroutineScope(Dispatchers.Main).launch {
            val responseData = ContactRepository().getSimpleInfoListByImIds(imId)
            callback?.let {
                val code = if (responseData.success) 0 else responseData.code ?: -1
                val msg = GsonUtils.toJson(responseData.data)
                it.onChanged(Pair(code, msg))
            }
        }
    }

    override fun getSimpleInfoListByEmployeeNumbers(
        employeeNumbers: List<String>?,
        callback: Observer<Pair<Int, String?>>?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val responseData = ContactRepository().getSimpleInfoByEmployeeNumbers(employeeNumbers)
            callback?.let {
                val code = if (responseData.success) 0 else responseData.code ?: -1
                // The message is null when the response carries no data, so callers must accept a
                // null string even when the code is 0.
                val msg = responseData.data?.let { data -> CommonHelper.toJson(data) }
                it.onChanged(Pair(code, msg))
            }
        }
    }

    override fun getCommonContacts(callback: Observer<Pair<Int, String?>>?) {

        CoroutineScope(Dispatchers.Main).launch {

            val responseData = ContactRepository().getFrequentContactList()

            // The code is worked out the same way as in the other lookups, before checking for a
            // callback.
            val code = if (responseData.success) 0 else responseData.code ?: -1

            callback?.let {
                // On success the message is the data as JSON, or null if there is no data; on
                // failure it is the response's warning message as text instead.
                val msg = if (responseData.success) responseData.data?.run { CommonHelper.toJson(this) } else responseData.getWarnMsg()?.toString()
                callback.onChanged(Pair<Int, String?>(code, msg))
            }
        }

    }

    override fun getMyHrUserInfo(observer: Observer<Any>) {
        // The current user's employee number is passed on as is, even if it is null.
        val employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        getHrUserInfo(employeeNumber, observer)
    }

    override fun getHrUserInfo(employeeNumber: String?, callback: Observer<Any>?) {
        val params = UserInfoReq().apply {
            this.employeeNumber = employeeNumber
        }
        ContactManager.getHrUserInfo(params, callback)
    }

    override fun friendApplyNotify(friendNum: Int, employeeNumber: String?) {
        FriendApplyReadHelper.friendApplyNotify(friendNum, employeeNumber)
    }

    override fun friendApplyCountObserve(isObserve: Boolean, observer: (Int?) -> Unit) {
        FriendApplyReadHelper.observeUnreadCount(isObserve, observer)
    }

    override fun friendApplyChangeObserve(isObserve: Boolean, observer: (Int?, String?) -> Unit) {
        FriendApplyReadHelper.observe(isObserve, observer)
    }

    override fun friendRelation(employeeNumber: String?, callback: Observer<String?>?) {
        FriendRelationHelper.friendRelation(employeeNumber, callback)
    }

    override fun friendRelationFromCache(imUserId: Long?): String? {
        val data = FriendRelationHelper.friendRelationFromCache(imUserId)

        // Returns null when there is no cached relation; otherwise the cached object is returned
        // as JSON.
        return data?.run { CommonHelper.toJson(this) }
    }

    override fun isVip(imId: Long?): Boolean {
        return FriendRelationHelper.isVip(imId)
    }

    override fun friendTemporarySave(employeeNumber: String?) {
        FriendApplyReadHelper.friendTemporarySave(employeeNumber)
    }

    override fun onLogin() {

        CoroutineScope(Dispatchers.IO).launch {
            val responseData = ContactRepository().getFrequentContactList()

            // A failed fetch leaves the existing cache untouched and skips the friend-apply
            // notification.
            if (!responseData.success) return@launch

            // Null data is stored as an empty string rather than leaving the old cache in place.
            KvContactsUtil.commonContactsCache =
                responseData.data?.let { CommonHelper.toJson(it) } ?: ""

            // This runs only after the cache write, on the IO dispatcher.
            FriendApplyReadHelper.friendApplyCountNotify()
        }
    }
}
