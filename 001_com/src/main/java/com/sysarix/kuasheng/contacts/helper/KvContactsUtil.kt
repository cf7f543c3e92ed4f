/*
 * Stores contacts-module values in the key-value store under keys built from the module name, the
 * current user's employee number and a per-value suffix, so each signed-in user gets separate
 * entries. Every getter and setter looks up the user service again on each access, so the key
 * follows whoever is signed in at that moment.
 */
package com.sysarix.kuasheng.contacts.helper

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

/**
 * 通讯录模块本地缓存数据
 */
object KvContactsUtil {
    private const val MODULE = "kv_contacts"

    /**
     * 缓存的好友关系
     */
    private const val friend_relation = "friend_relation"
    /**
     * The setter writes the backing field but the getter never reads it, so every read goes to
     * storage. For employee number E1 the key is "kv_contacts_E1_friend_relation"; without a user
     * service the middle part becomes "null".
     */
    var friendRelation: String? = null
        get() {
            val userService = PluginService.getService(IUserService::class.java)
            val key = "${MODULE}_${userService?.employeeNumber}_${friend_relation}"
            // Gives null when nothing is stored under the key.
            return KvUtils.decodeString(key, null)
        }
        set(value) {
            val userService = PluginService.getService(IUserService::class.java)
            val key = "${MODULE}_${userService?.employeeNumber}_${friend_relation}"
            KvUtils.encode(key, value)
            field = value
        }

    /**
     * 缓存的好友申请未读数
     */
    private const val friend_apply_unread_count = "friend_apply_unread_count"
    /**
     * Same key scheme as friendRelation, with the unread-count suffix.
     */
    var friendApplyUnreadCount: Int = 0
        get() {
            val userService = PluginService.getService(IUserService::class.java)
            val key = "${MODULE}_${userService?.employeeNumber}_${friend_apply_unread_count}"
            // Falls back to 0 both when nothing is stored and when decodeInt returns null.
            return KvUtils.decodeInt(key, 0) ?: 0
        }
        set(value) {
            val userService = PluginService.getService(IUserService::class.java)
            val key = "${MODULE}_${userService?.employeeNumber}_${friend_apply_unread_count}"
            KvUtils.encode(key, value)
            field = value
        }

    /**
     * 通讯录通用缓存
     */
    private const val contacts_common_cache = "contacts_common_cache"
    /**
     * Same key scheme, with the common-cache suffix; the getter also ignores the backing field.
     */
    var commonContactsCache: String? = null
        get() {
            val userService = PluginService.getService(IUserService::class.java)
            val key = "${MODULE}_${userService?.employeeNumber}_${contacts_common_cache}"
            return KvUtils.decodeString(key)
        }
        set(value) {
            val userService = PluginService.getService(IUserService::class.java)
            val key = "${MODULE}_${userService?.employeeNumber}_${contacts_common_cache}"
            KvUtils.encode(key, value)
            field = value
        }

}
