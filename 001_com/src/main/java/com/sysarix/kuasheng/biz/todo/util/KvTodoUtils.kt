/*
 * Keeps a to-do reminder count in the key-value store under a key ending with the current user's
 * employee number, so each account reads and writes its own value.
 */
package com.sysarix.kuasheng.biz.todo.util

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvTodoUtils {

    private val KEY_TODO_REMIND = "key_todo_remind"
    var mIUserService : IUserService? = null

    /**
     * The user service is looked up on the first call and cached in the field; later calls reuse
     * it.
     */
    private fun getAccount(): String? {
        if (mIUserService == null){
            mIUserService = PluginService.getService(IUserService::class.java)
        }
        return mIUserService?.employeeNumber
    }

    /** Per-account key: the key suffixed with the current employee number. */
    private fun compKey(key : String) :String{
        return key + getAccount()
    }


    fun saveTodoRemindCount(count : Int) {
        KvUtils.encode(compKey(KEY_TODO_REMIND),count)
    }

    fun getTodoRemindCount(): Int? {
        // Returns 0 when nothing has been saved yet for this account.
        return KvUtils.decodeInt(compKey(KEY_TODO_REMIND),0)
    }


}
