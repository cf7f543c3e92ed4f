package com.tencent.wemeet.sdk.util.constant

/**
 * SDK 统一请求码常量
 */
object ReqCodeConstant {

    /**
     * 悬浮窗控制权限
     */
    const val REQ_CODE_OVERLAY_PERMISSION = 10001

    /**
     * 截屏权限
     */
    const val REQ_CODE_MEDIA_PROJECTION_PERMISSION = 10002

    /**
     * 微文档
     */
    const val REQ_CODE_FOR_DOCS = 10003

    /**
     * 消息中心设置页
     */
    const val REQ_CODE_FOR_MESSAGE_CENTER_SETTING = 10004

    /**
     * 打开相机
     */
    const val REQ_CODE_SEND_CAMERA = 10005

    /**
     * 发送图片
     */
    const val REQ_CODE_SEND_PHOTO = 10006

    /**
     * 云录制设置页超时
     */
    const val REQ_CODE_FOR_CLOUD_RECORD_SETTING_OUT_TIME = 10007

    /**
     * pip 权限请求
     */
    const val REQ_CODE_PIP_PERMISSION = 10008


}
