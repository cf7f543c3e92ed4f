/*
 * Singleton that fetches contact and HR user data through ContactRepository and keeps two
 * in-memory caches. Results reach callers through an Observer only on success with a non-null
 * body, so failures produce no callback. HR user info is cached by employee number with no expiry.
 * Department node lists are cached under a getCacheKey key and expire 10 seconds after putNode.
 */
package com.sysarix.kuasheng.contacts

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.contacts.model.BaseContact
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.contacts.net.req.ContactReq
import com.sysarix.kuasheng.contacts.net.req.UserInfoReq
import com.sysarix.kuasheng.contacts.net.res.ContactResBean
import com.sysarix.kuasheng.router.PluginService
import java.util.concurrent.ConcurrentHashMap

object ContactManager {

    private val mNodeItemsHashMap: HashMap<String, List<BaseContact>?> = hashMapOf()

    /**
     * Records when putNode last stored each key, which getNode checks for expiry.
     */
    private val mCacheTimeMap: HashMap<String, Long> = hashMapOf()

    private val contactResHashMap: HashMap<String, ContactResBean> = hashMapOf()

    internal val repository = ContactRepository()

    internal val userInfoMap = ConcurrentHashMap<String, Any>()

    fun getContactByAccount(contactReq: ContactReq, observer: Observer<String>?) {
        request({ repository.getContactByAccount(contactReq) }, {
            onSuccess = {
                it?.let {
                    // The response is delivered to the observer as a JSON string, not as the bean.
                    val contactRes = GsonUtils.toJson(it)
                    observer?.onChanged(contactRes)
                }
            }
            onFailed = { _, _ -> }
            onComplete = { }
        })
    }

    fun getHrUserInfo(userInfoReq: UserInfoReq, observer: Observer<Any>?) {
        val userService = PluginService.getService(IUserService::class.java)
        // Read before the request so that the current user's own head URL replaces the server
        // photo.
        val headUrl = userService.getHeadUrl()
        // On a cache hit the observer is called synchronously, with no network call.
        if (userInfoMap.containsKey(userInfoReq.employeeNumber)){
            observer?.onChanged(userInfoMap[userInfoReq.employeeNumber])
        } else {
            request({ repository.getHrUserInfo(userInfoReq.employeeNumber) }, {
                onSuccess = {
                    it?.let {
                        if (userInfoReq.employeeNumber == userService.getEmployeeNumber()) {
                            it.photoUrl = headUrl
                        }
                        // The observer runs before caching, and the entry is keyed by the
                        // response's employeeNumber, not the requested one. It is skipped when
                        // that number is null.
                        observer?.onChanged(it)
                        // 存入map
                        it.employeeNumber?.let { it1 ->
                            userInfoMap[it1] = it
                        }
                    }
                }
                onFailed = { _, _ -> }
                onComplete = { }
            })
        }
    }

    fun getNode(cacheKey: String?): List<BaseContact>? {
        // cached nodes expire after 10 seconds
        val cacheTime = mCacheTimeMap[cacheKey]
        // Strictly greater: stored at t=0, a read at 10000 ms still returns items, but one at
        // 10001 ms returns null. Stale entries stay in the map.
        if (cacheTime != null && System.currentTimeMillis() - cacheTime > 10000) {
            return null
        }
        return mNodeItemsHashMap[cacheKey]
    }

    fun putNode(cacheKey: String?, items: List<BaseContact>) {
        // A null key throws here, and each put restarts the 10-second window.
        mCacheTimeMap[cacheKey!!] = System.currentTimeMillis()
        mNodeItemsHashMap[cacheKey] = items
    }

    fun getCacheKey(departmentId: Long, showSiblings: Boolean): String {
        // Department 42 with siblings shown gives "42_true".
        return "${departmentId}_${showSiblings}"
    }
}
