package com.tencent.wemeet.sdk.appcommon.define

/**
 * Chat page URIs. Most reject business-defined query parameters, and many must be implemented by
 * the business side. The chat record download path nests under chatrecord, so prefix matching on
 * SCHEME_CHAT_RECORD also matches it. SCHEME_MODULE_BREAKOUT_ROOM_BROADCAST_IM remains only as a
 * deprecated alias. New callers should use SCHEME_MEETING_NOTICE. The manual check page requires a
 * chat_sign string.
 */
object ChatSchemeDefine {

    /**
     * 参会人员消息页
     * 不支持query参数传递业务自定义入参
     */
    const val SCHEME_CHAT = "wemeet://page/inmeeting/chat"

    /**
     * 参会人员 About Meeting File Download 页面
     * 不支持query参数传递业务自定义入参
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_CHAT_FILE_DOWNLOAD = "wemeet://page/chat_file_download"

    /**
     * 参会人员 About Meeting File 预览页面
     * 不支持query参数传递业务自定义入参
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_CHAT_FILE_PREVIEW = "wemeet://page/chat_file_preview"

    /**
     * 同步到本端聊天记录页
     * 不支持query参数传递业务自定义入参
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_CHAT_RECORD = "wemeet://page/chatrecord"

    /**
     * 同步到本端聊天记录页 - chat_file_download
     * 不支持query参数传递业务自定义入参
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_CHAT_RECORD_FILE_DOWNLOAD = "wemeet://page/chatrecord/chat_file_download"

    /**
     * 参会人员 | 消息页 | 给个鼓励面板
     * 不支持query参数传递业务自定义入参
     * 由各业务方自行覆盖跳转链接
     */
    const val SCHEME_EMOJI_BULLET = "wemeet://page/inmeeting/emoji_bullet"

    /**
     * 参会人员 | 消息页 | 设置面板
     * 不支持query参数传递业务自定义入参
     * 由各业务方自行拦截实现
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_MEETING_CHAT_CONTROL = "wemeet://page/chat_control/webview"

    /**
     * 该scheme不要再用,请用SCHEME_MEETING_NOTICE
     */
    const val SCHEME_MODULE_BREAKOUT_ROOM_BROADCAST_IM = "wemeet://page/breakout_room/broadcast_im"

    /**
     * 会中全员通知，支持权限预检后跳转
     * 不支持query参数传递业务自定义入参
     * 由各业务方自行拦截实现
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_MEETING_NOTICE = "wemeet://page/meeting_notice"

    /**
     * 监管线留痕人工审核二次确认页面
     * 默认禁止使用
     * 需要传参：chat_sign(string)
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_MEETING_CHAT_CONTROL_MANUAL_CHECK = "wemeet://page/chat_control/manual_check"
}
