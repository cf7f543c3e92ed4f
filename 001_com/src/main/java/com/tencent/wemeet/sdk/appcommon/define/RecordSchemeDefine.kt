package com.tencent.wemeet.sdk.appcommon.define

/**
 * 录制配置、本地转码等功能
 */
object RecordSchemeDefine {
    /**
     * 云录制配置
     * 可按业务自定义传递query负责
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行拦截实现
     */
    const val SCHEME_CLOUD_RECORD_SETTING = "wemeet://page/cloud_record_setting"

    /**
     * 云录制分享配置
     * 可按业务自定义传递query负责
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行拦截实现
     */
    const val SCHEME_CLOUD_RECORD_SHARE_SETTING = "wemeet://page/cloud_record_share_setting"

    /**
     * 回放录制分享二维码展示页
     */
    const val SCHEME_CLOUD_RECORD_SHARE_SHEET = "wemeet://page/cloud_record_share_sheet"

    /**
     * 历史云录制列表
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行拦截实现
     */
    const val SCHEME_HISTORICAL_CLOUD_RECORD_LIST = "wemeet://page/history/cloud_record_list"

    /**
     * 本地录制配置
     * 可按业务自定义传递query参数
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行拦截实现
     */
    const val SCHEME_RECORD_LOCAL_SETTING = "wemeet://page/record_local_setting"

    /**
     * 本地转码进度
     * query参数:
     * 1. media_path(string): 转码的本地路径
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行拦截实现
     */
    const val SCHEME_TRANSCODE_PROGRESS = "wemeet://page/transcode_progress"

    /**
     * 自动录制设置页面
     */
    const val SCHEME_AUTO_RECORD_SETTING = "wemeet://page/premeeting/auto_record"
}
