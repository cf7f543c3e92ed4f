package com.tencent.wemeet.sdk.appcommon.define

/**
 * Page URIs for account and profile screens. Every value is a const string, so callers inline it
 * at compile time, and a change here takes effect only after those callers are rebuilt. Several
 * profile panels are handled by each business side rather than by portal or sdkkit.
 * SCHEME_BUSINESS_CARD_DETAIL sits under the inmeeting path even though it is grouped with the
 * profile card pages.
 */
object AccountSchemeDefine {

    /**
     * 退出至登录前页面
     */
    const val SCHEME_MODULE_ACCOUNT = "wemeet://page/account"

    /**
     *  个人信息页
     *  对应 portal项目 lib_account 模块的页面
     */
    const val SCHEME_PROFILE = "wemeet://page/profile"

    /**
     * 支付记录
     * 允许按业务自定义追加更多的query
     */
    const val SCHEME_PAY_INFO = "wemeet://page/payinfo"

    /**
     * 当前面板：生物认证（FaceID）
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_PROFILE_AUTHENTICATION = "wemeet://page/profile/authentication"

    /**
     * 当前面板：查看邮箱/设置邮箱/绑定新邮箱（已绑定邮箱）
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_PROFILE_EMAIL = "wemeet://page/profile/email"

    /**
     * 当前面板：解绑微信
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_PROFILE_UNBIND_WECHAT = "wemeet://page/profile/unbind_wechat"

    /**
     * 当前面板：邮箱二次鉴权
     * 生物认证，敏感操作 已绑定邮箱时调用
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_PROFILE_EMAIL_AUTHENTICATION = "wemeet://page/profile/email_authentication"

    /**
     * 当前面板：关于我们
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_PROFILE_ABOUTUS = "wemeet://page/profile/aboutus"

    /**
     * 跳到修改用户昵称页面
     */
    const val SCHEME_PROFILE_NICKNAME = "wemeet://page/profile/nickname"

    /**
     * 当前面板：修改昵称
     */
    const val SCHEME_SHORT_PROFILE = "wemeet://page/profile/short_profile"

    /**
     * 参与会议业务名片选择页
     */
    const val SCHEME_JOIN_BUSINESS_CARD_CHOOSE = "wemeet://page/premeeting/join/business_card_choose"

    /**
     * 会中业务名片
     */
    const val SCHEME_MEETING_BUSINESS_CARD_CHOOSE = "wemeet://page/inmeeting/business_card_choose"

    /**
     * 当前面板：默认业务名片
     */
    const val SCHEME_BUSINESS_CARD_SWITCH = "wemeet://page/profile/business_card_switch"

    /**
     * 当前面板：业务名片列表管理
     */
    const val SCHEME_BUSINESS_CARD_LIST = "wemeet://page/profile/business_card_list"

    /**
     * 当前面板：业务名片详情
     */
    const val SCHEME_BUSINESS_CARD_DETAIL = "wemeet://page/inmeeting/business_card_detail"

    /**
     * 当前面板：业务名片详情编辑页
     */
    const val SCHEME_BUSINESS_CARD_EDIT = "wemeet://page/profile/business_card_edit"
}
