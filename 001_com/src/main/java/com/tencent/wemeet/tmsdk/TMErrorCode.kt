package com.tencent.wemeet.tmsdk

/**
 * TM错误码
 */
object TMErrorCode {
    /**
     * 成功
     */
    const val SUCCESS = 0

    /**
     * 异步调用超时回调错误码
     */
    const val ASYNC_TIMEOUT = -1

    /**
     * 服务器配置项接口调用失败
     */
    const val SERVER_CONFIG_FAIL = -1001

    /**
     * 无效签名，登录失败错误码
     */
    const val INVALID_AUTH_CODE = -1002

    /**
     * 会议中登出
     */
    const val LOGOUT_IN_MEETING = -1003

    /**
     * 登录过程中退出登录
     */
    const val LOGIN_ABORTED = -1004

    /**
     * 未知错误
     */
    const val UNKNOWN = -1005

    /**
     * 无效授权接口
     */
    const val USER_NOT_AUTHORIZED = -1006

    /**
     * 当前正在会议中
     */
    const val USER_IN_MEETING = -1007

    /**
     * 无效参数
     */
    const val INVALID_PARAM = -1008

    /**
     * 无效会议号
     */
    const val INVALID_MEETING_CODE = -1009

    /**
     * 昵称包含敏感词
     */
    const val INVALID_NICKNAME = -1010

    /**
     * 接口重复调用
     */
    const val DUPLICATE_INIT_CALL = -1011

    /**
     * 当前已经登录，请先退出登录
     */
    const val ACCOUNT_ALREADY_LOGIN = -1012

    /**
     * 没有调用TMSDK初始化接口initialize()
     */
    const val SDK_NOT_INITIALIZED = -1013

    /**
     * 同步调用超时
     */
    const val SYNC_CALL_TIMEOUT = -1014

    /**
     * 子进程已死
     */
    const val CHILD_PROCESS_DIE = -1020

    /**
     *  正在登录中
     */
    const val IS_IN_LOGINING = -1017
}
