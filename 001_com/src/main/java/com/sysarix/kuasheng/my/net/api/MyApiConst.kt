/*
 * Collects the server "method" names that profile-module requests send in the method header, along
 * with a few H5 page URLs. Most names are compile-time constants. The download URL and icon are
 * picked from KvEnvironmentKvUtils.getEnvironmentType() once, when the object is first
 * initialized. They then keep that value for the life of the process, even if the environment type
 * changes later.
 */
package com.sysarix.kuasheng.my.net.api

import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils

object MyApiConst {

    /**
     * 自动回复查询
     */
    const val AUTO_RESPONSE_INCREMENT = "kuasheng.ksQuickReplyNote.increment"

    /**
     * 自动回复新增
     */
    const val ADD_AUTO_RESPONSE = "kuasheng.ksQuickReplyNote.save"

    /**
     * 自动回复修改
     */
    const val UPDATE_AUTO_RESPONSE = "kuasheng.ksQuickReplyNote.update"

    /**
     * 自动回复删除
     */
    const val DELETE_AUTO_RESPONSE = "kuasheng.ksQuickReplyNote.delete"
    /**
     * Declared var with the same string as DELETE_AUTO_RESPONSE. Unlike the const, it can be
     * reassigned at runtime, and every later reader sees the new value.
     */
    var AUTO_RESPONSE_DELETE = "kuasheng.ksQuickReplyNote.delete"


    const val personalApplication = "kuasheng.app.ksMenu.myPersonalCenter"

    /**
     * 更新个人信息
     */
    const val updateInfo = "kuasheng.ksInitBase.updateInfo"

    /**
     * 更新勿扰设置
     */
    const val ksMsgNotifyConfigUpdate = "kuasheng.app.ksEmployeeMsgNotifyConfig.update"

    /**
     * 获取我的个人信息，包括电子胸牌信息
     */
    const val ksMyDataCardUpper = "kuasheng.contact.ksInitBase.myDataCardUpper"

    /**
     * 日志上传
     */
    const val ksAppLogUpload = "kuasheng.app.ksAppLogExtract.update"

    /**
     *  单个查询 （更新勿扰设置界面回显）
     */
    const val ksEmployeeSetSearch = "kuasheng.ksEmployeeSet.search"

    /**
     *  单个更新
     */
    const val ksEmployeeSetUpdate = "kuasheng.ksEmployeeSet.update"

    const val getEmployeeMedal = "kuasheng.ksEmployeeMedal.getEmployeeMedalV2"


    const val GET_SCORE = "kuasheng.ksEmployeeAppraise.getAppraiseNew"

    const val GET_WORK_TYPE = "kuasheng.ksWorkType.getByEmployeeNumberNew"

    const val REQUEST_WORK_TYPE_LIST = "kuasheng.ksWorkType.getWorkTypeList"
    const val updateWorkStatus = "kuasheng.ksWorkType.update"

    const val ksMsgNotifyConfigList = "kuasheng.app.ksMsgNotifyConfig.list"

    const val queryVerifyFriendNotify = "kuasheng.app.ksMsgNotifyConfig.getFriendVerifySwitch"

    //获取环境列表
    const val getVirtualEnvList = "fmk.virtualEnv.list"

    /**
     * A plain val rather than const, so Java callers reach it through a getter. It is one fixed
     * address that does not change with the environment type.
     */
    val VERSION_DES = "https://web-h5.example/ks-app/#/version/list"

    val KS_APP_PRIVACY = "https://web-h5.example/ks-app/static/single-page/index.html"

    @JvmStatic
    val KS_APP_DOWNLOAD_URL: String =
        when (KvEnvironmentKvUtils.getEnvironmentType()) {
            0 -> {
                "https://web-h5-cdn.example/ks-app/#/download?new=1"
            }

            1 -> {
                "http://web-h5-uat.example/ks-app/#/download?new=1"
            }

            3 -> {
                "http://web-h5-stg.example/ks-app/#/download?new=1"
            }

            2 -> {
                "http://web-h5-dev.example/ks-app/#/download?new=1"
            }

            else -> {
                "https://web-h5-cdn.example/ks-app/#/download?new=1"
            }
        }

    /**
     * Every branch, including else, returns the same address. The result therefore does not depend
     * on the environment type, although getEnvironmentType is still called once during
     * initialization.
     */
    @JvmStatic
    val KS_APP_DOWNLOAD_ICON: String =
        when (KvEnvironmentKvUtils.getEnvironmentType()) {
            0 -> {
                "https://res.example/webserver/apph5/napp/pages/update/ksLogo.png"
            }

            1 -> {
                "https://res.example/webserver/apph5/napp/pages/update/ksLogo.png"
            }

            3 -> {
                "https://res.example/webserver/apph5/napp/pages/update/ksLogo.png"

            }

            2 -> {
                "https://res.example/webserver/apph5/napp/pages/update/ksLogo.png"
            }

            else -> {
                "https://res.example/webserver/apph5/napp/pages/update/ksLogo.png"
            }
        }
}
