/*
 * Holds special virtual accounts in memory as a list of IM user ids and a map from job number to
 * IM user id. init requests all virtual accounts; it stores the JSON in key-value storage on
 * success and reads that cached JSON back when the response is null or the request fails. Each
 * lookup calls init first if the id list is empty, then reads whatever is currently in memory.
 */
package com.sysarix.kuasheng.biz.specialaccount.manager

import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.biz.specialaccount.Const
import com.sysarix.kuasheng.biz.specialaccount.model.SpecialAccount
import com.sysarix.kuasheng.biz.specialaccount.net.ApiRepository
import com.sysarix.kuasheng.biz.specialaccount.util.KvSpecialAccountUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils

object SpecialAccountManager {
    private val specialAccounts = mutableListOf<Long>()
    private val specialAccountsMap = mutableMapOf<String, Long>()
    private val api = ApiRepository()
    /**
     * Blocks overlapping requests, so a second init call logs an error and returns; both onSuccess
     * and onFailed clear the flag.
     */
    private var isLoading = false

    fun init() {
        if (isLoading) {
            KyLog.e("SpecialAccountManager", "init() isLoading", true)
            return
        }
        isLoading = true
        request({ api.getAllVirtualAccounts() }) {
            onSuccess = {
                isLoading = false
                if (it != null) {
                    setSpecialAccounts(it)
                    KvSpecialAccountUtils.saveSpecialAccount(it.toJson())
                } else {
                    // Fall back to the cached list
                    setSpecialAccounts(KvSpecialAccountUtils.getSpecialAccount()?.let { json ->
                        GsonUtils.fromJson<List<SpecialAccount>>(json, object : TypeToken<List<SpecialAccount>>() {}.type)
                    })
                }
            }

            onFailed = { code, msg ->
                isLoading = false
                setSpecialAccounts(KvSpecialAccountUtils.getSpecialAccount()?.let { json ->
                    GsonUtils.fromJson<List<SpecialAccount>>(json, object : TypeToken<List<SpecialAccount>>() {}.type)
                })
                KyLog.e("SpecialAccountManager", "getAllVirtualAccounts error code:$code, msg:$msg", true)
            }
        }
    }

    /**
     * A null list leaves the previous contents unchanged, while a non-null list replaces both
     * collections. Entries without an imUserId are skipped entirely, and entries without a
     * jobNumber go into the list but not the map. When two entries share a job number, the later
     * one overwrites the earlier one.
     */
    private fun setSpecialAccounts(datas: List<SpecialAccount>?) {
        if (datas != null) {
            specialAccounts.clear()
            specialAccountsMap.clear()
            datas.forEach {
                it.imUserId?.let { imUserId ->
                    specialAccounts.add(imUserId)
                    it.jobNumber?.apply {
                        specialAccountsMap[this] = imUserId
                    }
                }
            }
            KyLog.i(
                "SpecialAccountManager",
                "setSpecialAccounts specialAccounts:$specialAccounts, specialAccountsMap:$specialAccountsMap",
                true
            )
        } else {
            KyLog.e("SpecialAccountManager", "setSpecialAccounts datas is empty!", true)
        }
    }

    fun isSpecialAccounts(imUserId: Long): Boolean {
        if (specialAccounts.isEmpty()) {
            init()
        }
        return specialAccounts.contains(imUserId)
    }

    fun getImUserId(account: String): Long {
        if (specialAccounts.isEmpty()) {
            init()
        }
        // Returns -1 when the account is not a key in the map, for example before any data has
        // been set or when the matching entry had no jobNumber.
        return if (specialAccountsMap.contains(account)) {
            specialAccountsMap[account]!!
        } else {
            -1
        }
    }

    fun isKyeAccount(imUserId: Long): Boolean {
        // Compares the given id with the one mapped from the KYE_ACCOUNT job number;
        // isWorkAssistant below does the same with WORK_ASSISTANT.
        return getImUserId(Const.KYE_ACCOUNT) == imUserId
    }

    fun isWorkAssistant(imUserId: Long): Boolean {
        return getImUserId(Const.WORK_ASSISTANT) == imUserId
    }
}
