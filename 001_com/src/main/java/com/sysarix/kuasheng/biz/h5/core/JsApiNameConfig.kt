/*
 * Holds the method names a page may put in the "method" field of a bridge message; JsApi.getMethod
 * returns that field, so callers can compare it with these constants. Each is a compile-time
 * String in a singleton object, so it can also serve as a when-branch label. Matching is exact and
 * case-sensitive, and several values differ from their constant names, such as INIT being "auth"
 * and CLOSE_TOP_WINDOW being "closeWindow". A new value equal to an existing one would make the
 * two methods indistinguishable to any code comparing the received name.
 */
package com.sysarix.kuasheng.biz.h5.core

/**
 *bridge 方法名
 */
object JsApiNameConfig {
    const val INIT = "auth"
    const val USER_INFO = "getUserInfo"
    const val PUSH_INFO = "getPushInfo"
    const val LOCATION = "getLocation"
    const val LOCATION_By_GCJ02 = "getLocationByGCJ02"
    const val WEB_VIEW_RELOAD = "webViewReload"
    const val NETWORK_TYPE = "getNetType"
    const val DEVICE_INFO = "getDeviceInfo"
    const val QR_SCAN = "qrScan"
    const val OPEN_WORK_APP = "openWorkApp"
    const val OPEN_THIRD_APP = "openThirdApp"
    const val OPEN_THIRD_MAP = "openThirdMap"
    const val TOAST = "toast"
    const val CLOSE_TOP_WINDOW = "closeWindow"
    const val FORCE_BACK = "forceBack"
    const val SHARE = "share"
    const val SHARETOKS = "shareToKs"
    /**
     * Unlike most values, this one uses an underscore, and the page must send it spelled that way.
     */
    const val SHARE_URL = "share_url"
    const val SEARCH_RECENT_CONTACT = "searchRecentContact"
    const val SELECT_EMPLOYEE = "selectEmployee"
    /**
     * The value shares no words with the constant name, so search by value when tracing page
     * calls.
     */
    const val SELECT_EMPLOYEE_V2 = "showCandidateComponents"
    const val OPEN_SESSION = "openSession"
    const val PASTE = "paste"
    const val GET_PASTE = "getPaste"
    const val OPEN_TEAM_SESSION = "openTeamSession"
    const val SHARE_MEETING = "shareMeeting"
    const val JOIN_MEETING = "joinMeeting"
    const val MEETING_URL_WITH_LOGIN_STATUS = "getUrlWithLoginStatus"
    const val REMOVE_READ_IN_SESSION = "removeReadInSession"
    const val TAKE_BY_CAMERA = "takeByCamera"
    const val TAKE_BY_SYSTEM_CAMERA = "takeBySystemCamera"
    const val SET_CLOSE_BUTTON = "setCloseButton"
    const val OPEN_BROWSER = "openBrowser"
    const val OPEN_URL_IN_EXTERNAL_BROWSER = "openUrlInExternalBrowser"
    const val SAVE_TO_ALBUM = "saveToAlbum"
    const val SET_INTERFACE_ORIENTATION = "setInterfaceOrientation"
    /**
     * The value carries a set prefix that the constant name drops.
     */
    const val FULL_SCREEN = "setFullScreen"
    const val ALLOW_SCREENSHOTS = "allowScreenshots"
    const val GET_ADDRESS_BOOK = "getAddressBook"
    const val GET_KSSTATUSBAR_HEIGHT = "getKsStatusBarHeight"
    const val HAS_NOTCH_SCREEN = "hasNotchScreen"
    /**
     * LOADING and LOAD are separate names, "showLoading" and "h5Loaded", and must not be swapped.
     */
    const val LOADING = "showLoading"
    const val LOAD = "h5Loaded"
    const val GET_TOKEN_FOR_DEBUG = "getTokenForDebug"
    const val CHANGE_WORK_ACCOUNT = "changeWorkAccount"
    const val FETCH = "fetch"
    const val FETCH_TICKET = "fetchTicket"
    const val REQUEST = "request"
    const val REQUEST_ATY = "requestAty"
    const val REQUEST_NO_OPEN_PLATFORM = "requestNoOpenPlatform"
    const val CALL_KS_INPUTBAR = "callKSInputBar"
    const val CALL_KS_CLOSEINPUTBAR = "callKSCloseInputBar"
    const val STAR_RECORD = "starRecord"
    const val STOP_RECORD = "stopRecord"
    const val GET_RECORD_RESIDUAL_TIME = "getRecordResidualTime"
    const val RECORDING_TURNS_TEXT_IN_REALTIME = "recordingTurnsTextInRealTime"
    const val OPEN_RECORD_CONTROLLER = "openRecordController"
    const val PICK_ASSETS = "pickAssets" //选择相册
    const val GET_LAST_ASSET = "getLastAsset"
    const val PREVIEW_ASSETS = "previewAssets" //图片预览
    const val UPLOAD_ASSETS = "uploadAssets" //上传图片
    const val OPEN_NATIVE_MODULE = "openNativeModule"
    /**
     * The value says Upload while the constant says COS; pages send "cancelTencentUpload".
     */
    const val CANCEL_TENCENT_COS = "cancelTencentUpload"
    const val UPLOAD_TENCENT_COS = "uploadTencentCos" // 上传腾讯cos
    const val UPLOAD_NIM_COS = "uploadNimCos"
    const val PLAY_VOICE = "playVoice" // 播放语音
    const val PLAY_VIDEO = "playVideo" // 播放视频
    const val PLAY_HIKVIDEO = "playHikVideo" // 播放海康视频
    const val PLAY_HIK_LONG_VIDEO = "playHikLongVideo" // 播放海康视频
    const val PLAY_HIK_VIDEO_WITH_INDEX = "playHikVideoWithSelectedIndex" // 指定第几个索引播放海康视频
    const val PLAY_G7VIDEO = "playG7Video" // 播放G7视频
    const val PLAY_LIVE_HIK_VIDEO = "playLiveHikVideo" // 播放海康直播
    const val AUDIO_PLAY = "audioPlay" // 播放
    const val AUDIO_STOP_PLAY = "audioStopPlay" //停止
    const val SHOW_STATUS_BAR = "showStatusBar" // 显示状态栏
    const val SHOW_NAVIGATION_BAR = "showNavigationBar" // 显示导航栏
    const val SET_STATUS_BAR = "setStatusBar" // 修改状态栏颜色
    const val STORAGE_SET_ITEM = "storageSetItem"
    const val STORAGE_GET_ITEM = "storageGetItem"
    const val START_KPLAYER = "startKplayer" //播放视频
    const val EDIT_IMAGE = "editImage"
    const val REQUEST_RED_PACKET = "requestRedPacket"
    const val TRANSLATE_AUDIO_FILE = "translateAudioFile"
    /**
     * The three QR names, qrScan, imageQRcodeRecognition and assetsQrScan, are distinct strings,
     * each with its own casing.
     */
    const val IMAGE_QRCODE_RECOGNITION = "imageQRcodeRecognition"
    const val ASSETS_QR_SCAN = "assetsQrScan"
    const val PREVIEW_FILE = "previewFile"

    /**
     * 关闭键盘
     */
    const val CLOSE_KEY_BOARD = "closeKeyboard"

    const val SET_CLOSE_STYLE = "setCloseStyle"
    const val OPEN_PROFILE = "openProfile"
    /**
     * Its value is the bare word "style", shorter than the verb-led names around it; keep the
     * exact spelling.
     */
    const val CLOSE_STYLE = "style"
    const val EMAIL_BIND = "emailBind"
    const val PRINCIPLE_SET = "principleSet"
    const val TO_SIGN = "toSign"
    const val SELECT_PHONE_NUMBER = "selectPhoneNumber"
    const val CALL_SELECTED_PERSON_LIST = "callSelectedPersonList"

    /**
     * 语音切换
     */
    const val SWITCH_TO_LONG_PRESS_VOICE = "switchToLongPressVoice"

    const val GO_TMS_NAVI_ACTION = "goTmsNaviAction"

    // 权限检查 跳转系统设置界面
    const val CHECK_JUMP_SYSTEM_SETTING = "checkJumpSystemSetting"

    // 权限检查 app权限是否开启
    const val CHECK_SYSTEM_PERMISSION = "checkAppSetAuthority"

    // 权限检查 jsweb 到native 在界面弹出 引导授权跳转设置界面
    const val GENERAL_SETTING = "openGeneralSetting"

    // 权限检查 jsweb 到native 在界面弹出 引导授权跳通知设置界面
    const val NEWS_NOTICE = "openNewsNoticeSetting"

    /**
     * ===================================
     * 微信小程序项目
     * ===================================
     */
    const val OPEN_WX_LAUNCH_MINIPROGRAM = "openWXLaunchMiniProgram"
    /**
     * The declaration spans two lines, but the value is a single literal.
     */
    const val OPEN_WX_CHOOSE_INVOICE_PROGRAM =
        "openWXChooseInvoiceProgram"
    const val GET_FACE_IMAGE = "getFaceImage"

    const val NATIVE_INPUT_EMOJI = "nativeInputEmoji"
    const val NATIVE_CLOSE_INPUT_EMOJI = "nativeCloseInputEmoji"

    const val CHECK_NATIVE_NEED_UPDATE = "checkNativeNeedUpdate"

    const val SHARE_INFO_TO_KS = "shareInfoToKS"

    const val SHARE_H5_MSG_TO_KS = "shareH5MsgToKs"

    // 分享到企业微信
    const val SHARE_TO_ENTERPRISE_WX = "shareToEnterpriseWX"

    // 推送加油站推荐消息
    const val GAS_STATIONS_RECOMMEND_NOTIFY = "GasStationsRecommendNotify"

    // 沿途加油站
    const val GAS_STATIONS_ALONG_WAY = "GasStationsAlongWay"

    const val SELECT_LOCATION = "selectLocation"
    /**
     * Also capitalised, and the value ends in Module, which the constant name leaves out.
     */
    const val SELECT_MEMBER = "SelectMemberModule"

    /**
     * Last entry; any new name added below must still be unique and match the page's spelling
     * exactly.
     */
    const val OPEN_VEHICLE_PLAYER = "openVehiclePlayer"         //查看班车实时定位
}
