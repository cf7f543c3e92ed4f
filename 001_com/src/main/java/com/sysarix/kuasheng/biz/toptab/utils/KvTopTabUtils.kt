/*
 * Persists a MsgDriectRes object as JSON and a boolean tip flag in key-value storage. Each key
 * gets the current account's employee number appended, so different accounts keep separate values.
 * The user service is looked up lazily on the first key build and cached. Reads return null, or
 * true for the flag, when nothing is stored for that account.
 */
package com.sysarix.kuasheng.biz.toptab.utils

import android.text.TextUtils
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.toptab.net.res.MsgDriectRes
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.router.PluginService

object KvTopTabUtils {

    /**
     * Stays null while PluginService returns no service, so the lookup is retried on every key
     * build.
     */
    var mIUserService:IUserService?= null

    private fun getAccount():String?{
        if (mIUserService == null){
            mIUserService = PluginService.getService(IUserService::class.java)
        }
        return mIUserService?.employeeNumber
    }
    // 按账号区分存储的key
    private fun compKey(key:String):String{
        // Kotlin appends the text "null" when no account is available, so all such cases share one
        // key.
        return key+getAccount()
    }
    private const val KEY_MSG_DRIECT = "key_msg_driect"
    fun saveMsgDriect(data:MsgDriectRes){
        KvUtils.encode(compKey(KEY_MSG_DRIECT),GsonUtils.toJson(data))
    }
    fun getMsgDriect(): MsgDriectRes? {
        val data = KvUtils.decodeString(compKey(KEY_MSG_DRIECT))
        if (!TextUtils.isEmpty(data)){
            return GsonUtils.fromJson(data,MsgDriectRes::class.java)
        }
        return null
    }
    private const val KEY_MSG_DRIECT_TIP = "key_msg_driect_tip"
    fun saveMsgDriectTip(flag:Boolean){
        KvUtils.encode(compKey(KEY_MSG_DRIECT_TIP),flag)
    }
    fun getMsgDriectTip():Boolean{
        // Returns true until false has been saved under this account's key.
        return KvUtils.decodeBoolean(compKey(KEY_MSG_DRIECT_TIP),true)
    }
}
