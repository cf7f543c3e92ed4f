/*
 * Stores the logged-in user's data as key-value pairs through KvUtils: the user record as a
 * string, the IM user id, the IM token, a temporary-login flag and the current work user. Each
 * value has a private key and its own save, read and mostly remove functions, so each key is
 * cleared on its own and nothing here clears them all at once.
 */
package com.sysarix.kuasheng.biz.user.utils

import com.sysarix.kuasheng.common.kit.mmkv.KvUtils

/**
 * 用户的数据存储
 * */
object KvUserUtils{

    /**
     * 当前登录用户
     * */
    private const val KV_USER = "key_user_center_user"

    fun saveUser(user: String?) {
        // A null user throws NullPointerException here, before anything is written.
        KvUtils.encode(KV_USER, user!!)
    }

    fun removeUser() {
        KvUtils.removeKey(KV_USER)
    }

    fun getUser(): String? {
        return KvUtils.decodeString(KV_USER)
    }

    /**
     * 当前用户IM_ID
     * */
    private const val KEY_USER_IM_USER_ID = "key_user_center_im_user_id"

    fun saveImUserId(userId: Long) {
        KvUtils.encode(KEY_USER_IM_USER_ID, userId)
    }

    fun removeImUserId() {
        KvUtils.removeKey(KEY_USER_IM_USER_ID)
    }

    fun imUserId(): Long? {
        // -1 is passed as the default value, for when no IM user id has been saved.
        return KvUtils.decodeLong(KEY_USER_IM_USER_ID, -1L)
    }

    /**
     * 当前用户的IM Token
     * */
    private const val KEY_USER_IM_TOKEN = "key_user_center_im_token"

    fun saveImToken(imToken: String){
        KvUtils.encode(KEY_USER_IM_TOKEN, imToken)
    }

    fun removeImToken(){
        KvUtils.removeKey(KEY_USER_IM_TOKEN)
    }

    fun imToken(): String?{
        return KvUtils.decodeString(KEY_USER_IM_TOKEN)
    }



    private const val KYE_LOGIN_TEMP ="kye_login_temp"

    fun saveLoginTempMark(isTemporaryLogin:Boolean){
        KvUtils.encode(KYE_LOGIN_TEMP, isTemporaryLogin)
    }

    fun removeLoginTempMark(){
        KvUtils.removeKey(KYE_LOGIN_TEMP)
    }

    fun getLoginTempMark(): Boolean{
        return KvUtils.decodeBoolean(KYE_LOGIN_TEMP)
    }





    //登录用户
    private const val KYE_LOGIN_STATUS = "kye_login_status"

    //当前作业人员
    private const val KEY_LOGIN_WORK_USER = "key_login_work_user"

    fun getLoginWorkUser(): String?{
        return KvUtils.decodeString(KEY_LOGIN_WORK_USER)
    }

    fun saveLoginWorkUser(user:String?){
        // Unlike saveUser, a null user is passed on to KvUtils.encode as it is.
        KvUtils.encode(KEY_LOGIN_WORK_USER, user)
    }
}
