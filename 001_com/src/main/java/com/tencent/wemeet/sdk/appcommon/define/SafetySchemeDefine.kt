package com.tencent.wemeet.sdk.appcommon.define

/**
 * Kick out URI. It navigates only when the selection conditions in its doc comment hold, and
 * business sides must intercept it.
 */
object SafetySchemeDefine {
    /** 踢人（安全相关，需要满足注释中描述的条件，才会实测跳转）
     * * portal项目没有能力处理此scheme，由各业务方自行拦截实现
     * * 会中选中自己以外至少一人，存在被选中的人在等候室
     * * 开启等候室特性，等候室等待成员不为空 且 选中成员不包含等候室中
     * */
    const val SCHEME_KICK_OUT_MEMBERS = "wemeet://page/inmeeting/kickout"
}
