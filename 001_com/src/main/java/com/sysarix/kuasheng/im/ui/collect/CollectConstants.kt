package com.sysarix.kuasheng.im.ui.collect

/**
 * Collect list tab types: 0 is the combined list, 1 to 4 are the per-kind tabs that
 * CollectObserverManager keeps one observer slot for each.
 */
object CollectConstants {

    /**
     * 收藏类型
     */
    const val COLLECT_TYPE_ALL = 0
    const val COLLECT_TYPE_IMAGE = 1
    const val COLLECT_TYPE_FILE = 2
    const val COLLECT_TYPE_LINK = 3
    const val COLLECT_TYPE_CHAT_RECORD = 4

    const val ID_EMPTY = -1L

    /**
     * Offline states are the online ones plus 10, so 11 and 12 mirror 1 and 2.
     */
    const val STATUS_ONLINE_NORMAL = 1 // 在线列表正常状态
    const val STATUS_ONLINE_DELETE = 2 // 在线列表删除状态
    const val STATUS_OFFLINE_NORMAL = 11 // 离线列表正常状态
    const val STATUS_OFFLINE_DELETE = 12 // 离线列表删除状态

    const val TYPE_AUDIO = 2 // 语音
    const val TYPE_FILE = 4 // 文件
    const val TYPE_LINK = 7 // 连接
    const val TYPE_MERGE = 8 // 转发聊天
    const val TYPE_LOCATION = 9 // 位置
    const val TYPE_VIDEO = 10 // 视频
    const val TYPE_REPLY = 11 // 回复消息
    const val TYPE_UNKNOWN = -1 // 未被定义枚举类型值
    const val TYPE_MERGE_NEW = 12 // 转发聊天新类型
    const val TYPE_PIC = 3 // 图片
    const val TYPE_TEXT = 1 // 文本
    const val TYPE_MINI_APP_SHARE = 14 // 小程序分享类型
    const val TYPE_RICH_TEXT = 15 // 富文本
    const val TYPE_THIRD = 6  // 提醒消息 原生转转发生 新增三方链接 用于第三方消息
    const val TYPE_OA = 5 // oa工作通知 审批等推送
    const val TYPE_MEETING_SHARE = 13 // 群详情视频会议分享

    const val SRC_P2P = 0 // 单聊
    const val SRC_TEAM = 1 // 群聊
    const val SRC_CROP_TEAM = 2 // 企业群聊
    const val SRC_AIDE = 3 // 网页插件

    // 网络请求APi名字
    const val list = "kuasheng.fqc.ksUserFavorite.list"
    const val delete = "kuasheng.fqc.ksUserFavorite.delete"
    const val save = "kuasheng.fqc.ksUserFavorite.save"
    const val batchSave = "kuasheng.fqc.ksUserFavorite.batchSave"
}
