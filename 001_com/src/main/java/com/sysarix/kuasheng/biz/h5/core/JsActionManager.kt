/*
 * Resolves string action names sent from web pages into the action classes that handle them, and
 * routes activity results back to the action objects waiting for them. All name-to-class entries
 * are written once, in the object's initializer, into a main map and a smaller second map. The
 * second map's seven keys also appear in the main map, bound to the same classes. Lookups are
 * plain map reads that return null for unknown names. Separately, callers register live action
 * objects with addAction, and onActivityResult later hands each matching result to those objects
 * and drops them from the pending set.
 */
package com.sysarix.kuasheng.biz.h5.core

import android.content.Intent

import com.sysarix.kuasheng.biz.h5.action.AllowScreenshotsAction
import com.sysarix.kuasheng.biz.h5.action.AudioLocalFilePlayAction
import com.sysarix.kuasheng.biz.h5.action.AudioLocalFileStopAction
import com.sysarix.kuasheng.biz.h5.action.AudioTranslateTextAction
import com.sysarix.kuasheng.biz.h5.action.CameraAction
import com.sysarix.kuasheng.biz.h5.action.CameraBySystemAction
import com.sysarix.kuasheng.biz.h5.action.CheckJumpSystemSettingAction
import com.sysarix.kuasheng.biz.h5.action.CheckSystemPermissionAction
import com.sysarix.kuasheng.biz.h5.action.ClipboardPasteAction
import com.sysarix.kuasheng.biz.h5.action.ClipboardPasteGetAction
import com.sysarix.kuasheng.biz.h5.action.CloseKeyBoardAction
import com.sysarix.kuasheng.biz.h5.action.CloseWebAppAction
import com.sysarix.kuasheng.biz.h5.action.ContactSearchRecentAction
import com.sysarix.kuasheng.biz.h5.action.ContactSelectAction
import com.sysarix.kuasheng.biz.h5.action.ContactSelectByKsAction
import com.sysarix.kuasheng.biz.h5.action.ContactSelectByPhoneAction
import com.sysarix.kuasheng.biz.h5.action.ContactsAllByPhoneAction
import com.sysarix.kuasheng.biz.h5.action.ContactsSelectAction
import com.sysarix.kuasheng.biz.h5.action.CosTencentUploadAction
import com.sysarix.kuasheng.biz.h5.action.CosTencentUploadCancelAction
import com.sysarix.kuasheng.biz.h5.action.CosUploadNimAction
import com.sysarix.kuasheng.biz.h5.action.DeviceInfoAction
import com.sysarix.kuasheng.biz.h5.action.EmailBindAction
import com.sysarix.kuasheng.biz.h5.action.FaceClockInAction
import com.sysarix.kuasheng.biz.h5.action.FaceCollectAction
import com.sysarix.kuasheng.biz.h5.action.FetchAction
import com.sysarix.kuasheng.biz.h5.action.FetchTicketAction
import com.sysarix.kuasheng.biz.h5.action.FinishWebAppAction
import com.sysarix.kuasheng.biz.h5.action.GasStationsAlongWayAction
import com.sysarix.kuasheng.biz.h5.action.GasStationsRecommendNotifyAction
import com.sysarix.kuasheng.biz.h5.action.GetKsStatusBarHeightAction
import com.sysarix.kuasheng.biz.h5.action.H5CloseStyleAction
import com.sysarix.kuasheng.biz.h5.action.HikLongVideoAction
import com.sysarix.kuasheng.biz.h5.action.ImageEditAction
import com.sysarix.kuasheng.biz.h5.action.ImageLastByAlbumAction
import com.sysarix.kuasheng.biz.h5.action.ImageSaveToAlbumAction
import com.sysarix.kuasheng.biz.h5.action.InitAction
import com.sysarix.kuasheng.biz.h5.action.KsFileUploadAction
import com.sysarix.kuasheng.biz.h5.action.KsTokenAction
import com.sysarix.kuasheng.biz.h5.action.KsUserInfoAction
import com.sysarix.kuasheng.biz.h5.action.KsVersionCheckAction
import com.sysarix.kuasheng.biz.h5.action.LocationAction
import com.sysarix.kuasheng.biz.h5.action.LocationGcj02Action
import com.sysarix.kuasheng.biz.h5.action.LocationSelectAction
import com.sysarix.kuasheng.biz.h5.action.LoginWorkBenchAction
import com.sysarix.kuasheng.biz.h5.action.MeetingJoinAction
import com.sysarix.kuasheng.biz.h5.action.MeetingUrlWithLoginStatusAction
import com.sysarix.kuasheng.biz.h5.action.NavigationForTmsAction
import com.sysarix.kuasheng.biz.h5.action.OpenBrowserByKsAction
import com.sysarix.kuasheng.biz.h5.action.OpenBrowserByThirdAction
import com.sysarix.kuasheng.biz.h5.action.OpenNativeModuleAction
import com.sysarix.kuasheng.biz.h5.action.OpenNavigationByThirdAction
import com.sysarix.kuasheng.biz.h5.action.OpenThirdAppAction
import com.sysarix.kuasheng.biz.h5.action.OpenWXChooseInvoiceProgram
import com.sysarix.kuasheng.biz.h5.action.OpenWXLaunchMiniProgramAction
import com.sysarix.kuasheng.biz.h5.action.OpenWorkAppAction
import com.sysarix.kuasheng.biz.h5.action.PickAssetsAction
import com.sysarix.kuasheng.biz.h5.action.PreviewAssetsAction
import com.sysarix.kuasheng.biz.h5.action.PreviewFileAction
import com.sysarix.kuasheng.biz.h5.action.PushInfoAction
import com.sysarix.kuasheng.biz.h5.action.RecordControllerAction
import com.sysarix.kuasheng.biz.h5.action.RecordControllerOpenAction
import com.sysarix.kuasheng.biz.h5.action.RecordResidualTimeAction
import com.sysarix.kuasheng.biz.h5.action.RecordStartAction
import com.sysarix.kuasheng.biz.h5.action.RecordStopAction
import com.sysarix.kuasheng.biz.h5.action.RecordingTurnsTextInRealTimeAction
import com.sysarix.kuasheng.biz.h5.action.RequestAction
import com.sysarix.kuasheng.biz.h5.action.RequestNoOpenPlatformAction
import com.sysarix.kuasheng.biz.h5.action.RequestRedPacketAction
import com.sysarix.kuasheng.biz.h5.action.ScanImageQrCodeRecognitionAction
import com.sysarix.kuasheng.biz.h5.action.ScanMultiAction
import com.sysarix.kuasheng.biz.h5.action.ScanSingleAction
import com.sysarix.kuasheng.biz.h5.action.SessionGeneralSettingAction
import com.sysarix.kuasheng.biz.h5.action.SessionNewsNoticeAction
import com.sysarix.kuasheng.biz.h5.action.SessionOpenAction
import com.sysarix.kuasheng.biz.h5.action.SessionOpenProfileCardAction
import com.sysarix.kuasheng.biz.h5.action.SessionOpenTeamAction
import com.sysarix.kuasheng.biz.h5.action.SessionRemoveUnCountAction
import com.sysarix.kuasheng.biz.h5.action.ShareAppletsToKsAction
import com.sysarix.kuasheng.biz.h5.action.ShareImageToKSAction
import com.sysarix.kuasheng.biz.h5.action.ShareLinkToKsAction
import com.sysarix.kuasheng.biz.h5.action.ShareLinkToWxAction
import com.sysarix.kuasheng.biz.h5.action.ShareMeetingToKsAction
import com.sysarix.kuasheng.biz.h5.action.ShareToEnterpriseWxAction
import com.sysarix.kuasheng.biz.h5.action.ShareToWxAction
import com.sysarix.kuasheng.biz.h5.action.StorageGetAction
import com.sysarix.kuasheng.biz.h5.action.StorageSetAction
import com.sysarix.kuasheng.biz.h5.action.SystemNetworkTypeAction
import com.sysarix.kuasheng.biz.h5.action.VIewInputPanelCloseAction
import com.sysarix.kuasheng.biz.h5.action.VideoMonitorHikVideoAction
import com.sysarix.kuasheng.biz.h5.action.VideoMonitorHikWithIndexAction
import com.sysarix.kuasheng.biz.h5.action.VideoMonitorLiveHikVideoAction
import com.sysarix.kuasheng.biz.h5.action.VideoMonitorVehiclePlayerAction
import com.sysarix.kuasheng.biz.h5.action.VideoPlayAction
import com.sysarix.kuasheng.biz.h5.action.VideoPlayerAction
import com.sysarix.kuasheng.biz.h5.action.ViewCloseButtonShowAction
import com.sysarix.kuasheng.biz.h5.action.ViewFullScreenSettingAction
import com.sysarix.kuasheng.biz.h5.action.ViewHasNotchScreenAction
import com.sysarix.kuasheng.biz.h5.action.ViewInputEmojiAction
import com.sysarix.kuasheng.biz.h5.action.ViewInputEmojiCloseAction
import com.sysarix.kuasheng.biz.h5.action.ViewInputPanelAction
import com.sysarix.kuasheng.biz.h5.action.ViewLoadAction
import com.sysarix.kuasheng.biz.h5.action.ViewLoadingAction
import com.sysarix.kuasheng.biz.h5.action.ViewNavigationBarShowAction
import com.sysarix.kuasheng.biz.h5.action.ViewOrientationAction
import com.sysarix.kuasheng.biz.h5.action.ViewPrincipleSettingAction
import com.sysarix.kuasheng.biz.h5.action.ViewReloadAction
import com.sysarix.kuasheng.biz.h5.action.ViewStatusBarShowAction
import com.sysarix.kuasheng.biz.h5.action.ViewStatusBarStyleAction
import com.sysarix.kuasheng.biz.h5.action.ViewToastAction
import com.sysarix.kuasheng.biz.h5.action.VoiceHandlerAction

import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object, the single instance and its maps are built on first access, so the init
 * block has run before any lookup or registration can happen.
 */
object JsActionManager {

    /**
     * Main registry from action name to handler class. Keys are exact, case-sensitive strings, and
     * several names may share one class; entries are only written in the initializer.
     */
    private val mJsActionMap: HashMap<String, Class<*>> = HashMap()
    /**
     * Second registry filled by addBlackList. Every key here is also a key in the main map, bound
     * to the same class, so it is a subset of the main map rather than a separate set of handlers;
     * only get is used on it, so its ordering does not matter.
     */
    private val mJsBlackActionMap = mutableMapOf<String, Class<*>>()

    /**
     * Action instances waiting for an activity result. Because this is a set, adding an action
     * equal to one already held leaves it unchanged; entries leave only when onActivityResult
     * matches their requestCode.
     */
    private val jsActions: MutableSet<JsAction> = mutableSetOf()

    /**
     * Fills both registries. Entries are stored as Class objects, so no action is constructed or
     * run here.
     */
    init {
        jsActions.clear()

        // Each entry pairs the name a page sends with its handler class; for example,
        // getJsActionClass("auth") returns InitAction::class.java.
        mJsActionMap["auth"] = InitAction::class.java //登录相关
        mJsActionMap["getUserInfo"] = KsUserInfoAction::class.java //用户信息
        mJsActionMap["h5Loaded"] = ViewLoadAction::class.java //页面加载完成
        mJsActionMap["fetchTicket"] = FetchTicketAction::class.java //获取ticket
        mJsActionMap["request"] = RequestAction::class.java //请求接口
        mJsActionMap["getPushInfo"] = PushInfoAction::class.java //获取推送信息
        mJsActionMap["setFullScreen"] = ViewFullScreenSettingAction::class.java //沉浸式设置
        mJsActionMap["setStatusBar"] = ViewStatusBarStyleAction::class.java //状态栏风格
        mJsActionMap["setCloseStyle"] = H5CloseStyleAction::class.java //关闭视图风格处理
        mJsActionMap["setCloseButton"] = ViewCloseButtonShowAction::class.java //关闭按钮设置
        mJsActionMap["setInterfaceOrientation"] = ViewOrientationAction::class.java //横竖屏设置
        mJsActionMap["showStatusBar"] = ViewStatusBarShowAction::class.java //状态栏显示隐藏
        mJsActionMap["showNavigationBar"] = ViewNavigationBarShowAction::class.java //导航栏显示隐藏
        mJsActionMap["getDeviceInfo"] = DeviceInfoAction::class.java //设备信息
        mJsActionMap["principleSet"] = ViewPrincipleSettingAction::class.java //直播设置
        mJsActionMap["getNetType"] = SystemNetworkTypeAction::class.java //网络类型
        mJsActionMap["allowScreenshots"] = AllowScreenshotsAction::class.java //屏幕截图
        // assetsQrScan and qrScan (below) resolve to different classes, ScanMultiAction and
        // ScanSingleAction, so the page chooses multi or single scanning by the name it sends.
        mJsActionMap["assetsQrScan"] = ScanMultiAction::class.java //多码扫码
        mJsActionMap["audioPlay"] = AudioLocalFilePlayAction::class.java //音频播放
        mJsActionMap["changeWorkAccount"] = LoginWorkBenchAction::class.java //账号登录
        mJsActionMap["getLocation"] = LocationAction::class.java //定位信息
        mJsActionMap["playHikVideo"] = VideoMonitorHikVideoAction::class.java //海康播放
        // Shares its handler class with playHikVideo, so both names resolve to
        // VideoMonitorHikVideoAction and the lookup alone cannot tell the two calls apart.
        mJsActionMap["playG7Video"] = VideoMonitorHikVideoAction::class.java //海康播放
        mJsActionMap["playHikVideoWithSelectedIndex"] = VideoMonitorHikWithIndexAction::class.java //海康播放
        mJsActionMap["showLoading"] = ViewLoadingAction::class.java //加载动画
        mJsActionMap["checkNativeNeedUpdate"] = KsVersionCheckAction::class.java //版本更新
        mJsActionMap["forceBack"] = FinishWebAppAction::class.java //返回操作
        mJsActionMap["getPaste"] = ClipboardPasteGetAction::class.java
        mJsActionMap["toast"] = ViewToastAction::class.java
        mJsActionMap["pickAssets"] = PickAssetsAction::class.java //审批附件选择
        mJsActionMap["openProfile"] = SessionOpenProfileCardAction::class.java //打开user profile
        mJsActionMap["previewAssets"] = PreviewAssetsAction::class.java //资源预览
        // takeByCamera and takeBySystemCamera are separate keys with separate classes; a lookup
        // picks one purely by exact name.
        mJsActionMap["takeByCamera"] = CameraAction::class.java //相机拍摄
        mJsActionMap["takeBySystemCamera"] = CameraBySystemAction::class.java //系统相机拍摄
        mJsActionMap["qrScan"] = ScanSingleAction::class.java //二维码扫码
        mJsActionMap["previewFile"] = PreviewFileAction::class.java //文件预览
        mJsActionMap["openThirdMap"] = OpenNavigationByThirdAction::class.java //第三方地图
        mJsActionMap["uploadAssets"] = KsFileUploadAction::class.java //上传文件
        // Unlike most keys, this one uses an underscore; lookups compare the whole string, so
        // "shareUrl" would not match this entry.
        mJsActionMap["share_url"] = ShareLinkToWxAction::class.java //分享第三方
        mJsActionMap["selectEmployee"] = ContactSelectAction::class.java //人员选择
        mJsActionMap["showCandidateComponents"] = ContactSelectByKsAction::class.java //候选人组件
        mJsActionMap["getUrlWithLoginStatus"] = MeetingUrlWithLoginStatusAction::class.java //会议url获取
        mJsActionMap["selectLocation"] = LocationSelectAction::class.java //位置选择
        mJsActionMap["paste"] = ClipboardPasteAction::class.java //黏贴板
        mJsActionMap["openThirdApp"] = OpenThirdAppAction::class.java //打开第三方
        mJsActionMap["openNativeModule"] = OpenNativeModuleAction::class.java //打开原生
        mJsActionMap["openWorkApp"] = OpenWorkAppAction::class.java
        mJsActionMap["openVehiclePlayer"] = VideoMonitorVehiclePlayerAction::class.java //视频播放
        // "share" and "share_url" are distinct keys bound to different classes, so each name
        // resolves independently.
        mJsActionMap["share"] = ShareToWxAction::class.java //文件分享
        mJsActionMap["shareInfoToKS"] = ShareImageToKSAction::class.java //组织内分享
        mJsActionMap["shareToEnterpriseWX"] = ShareToEnterpriseWxAction::class.java //企业微信分享
        mJsActionMap["shareToKs"] = ShareLinkToKsAction::class.java //搜索内部分享
        mJsActionMap["playVoice"] = VoiceHandlerAction::class.java
        mJsActionMap["saveToAlbum"] = ImageSaveToAlbumAction::class.java
        mJsActionMap["toSign"] = FaceClockInAction::class.java
        mJsActionMap["openBrowser"] = OpenBrowserByKsAction::class.java
        mJsActionMap["selectPhoneNumber"] = ContactSelectByPhoneAction::class.java
        mJsActionMap["openGeneralSetting"] = SessionGeneralSettingAction::class.java
        mJsActionMap["openNewsNoticeSetting"] = SessionNewsNoticeAction::class.java
        mJsActionMap["requestRedPacket"] = RequestRedPacketAction::class.java
        mJsActionMap["requestNoOpenPlatform"] = RequestNoOpenPlatformAction::class.java
        // starRecord and stopRecord are independent entries; nothing in this registry ties them
        // together or enforces an order of calls between them.
        mJsActionMap["starRecord"] = RecordStartAction::class.java
        mJsActionMap["stopRecord"] = RecordStopAction::class.java
        mJsActionMap["getRecordResidualTime"] = RecordResidualTimeAction::class.java
        mJsActionMap["audioStopPlay"] = AudioLocalFileStopAction::class.java
        mJsActionMap["fetch"] = FetchAction::class.java
        mJsActionMap["getAddressBook"] = ContactsAllByPhoneAction::class.java
        mJsActionMap["closeWindow"] = CloseWebAppAction::class.java
        mJsActionMap["searchRecentContact"] = ContactSearchRecentAction::class.java
        mJsActionMap["openTeamSession"] = SessionOpenTeamAction::class.java
        mJsActionMap["removeReadInSession"] = SessionRemoveUnCountAction::class.java
        mJsActionMap["recordingTurnsTextInRealTime"] = RecordingTurnsTextInRealTimeAction::class.java
        mJsActionMap["emailBind"] = EmailBindAction::class.java
        mJsActionMap["getLocationByGCJ02"] = LocationGcj02Action::class.java
        mJsActionMap["getTokenForDebug"] = KsTokenAction::class.java
        mJsActionMap["hasNotchScreen"] = ViewHasNotchScreenAction::class.java
        mJsActionMap["getFaceImage"] = FaceCollectAction::class.java
        mJsActionMap["openUrlInExternalBrowser"] = OpenBrowserByThirdAction::class.java
        mJsActionMap["openRecordController"] = RecordControllerOpenAction::class.java
        mJsActionMap["switchToLongPressVoice"] = RecordControllerAction::class.java
        mJsActionMap["translateAudioFile"] = AudioTranslateTextAction::class.java
        mJsActionMap["openWXLaunchMiniProgram"] = OpenWXLaunchMiniProgramAction::class.java
        mJsActionMap["shareH5MsgToKs"] = ShareAppletsToKsAction::class.java
        // The storage get and set names map to two separate classes; this object holds no stored
        // values itself.
        mJsActionMap["storageGetItem"] = StorageGetAction::class.java
        mJsActionMap["storageSetItem"] = StorageSetAction::class.java
        mJsActionMap["joinMeeting"] = MeetingJoinAction::class.java
        mJsActionMap["shareMeeting"] = ShareMeetingToKsAction::class.java
        mJsActionMap["callSelectedPersonList"] = ContactsSelectAction::class.java
        mJsActionMap["goTmsNaviAction"] = NavigationForTmsAction::class.java //TMS地图导航
        mJsActionMap["openSession"] = SessionOpenAction::class.java //聊天会话窗口
        mJsActionMap["playVideo"] = VideoPlayAction::class.java //播放视频
        mJsActionMap["playLiveHikVideo"] = VideoMonitorLiveHikVideoAction::class.java //播放海康实时监控视频
        mJsActionMap["closeKeyboard"] = CloseKeyBoardAction::class.java //关闭键盘
        mJsActionMap["uploadTencentCos"] = CosTencentUploadAction::class.java //文件上传(腾讯云cos)
        mJsActionMap["cancelTencentUpload"] = CosTencentUploadCancelAction::class.java //取消上传(腾讯云cos)
        mJsActionMap["uploadNimCos"] = CosUploadNimAction::class.java //上传拿短信息token和objectName(云信cos)
        mJsActionMap["nativeInputEmoji"] = ViewInputEmojiAction::class.java //显示输入表情view
        mJsActionMap["nativeCloseInputEmoji"] = ViewInputEmojiCloseAction::class.java //隐藏输入表情view
        mJsActionMap["callKSInputBar"] = ViewInputPanelAction::class.java //调用KS输入面板
        mJsActionMap["callKSCloseInputBar"] = VIewInputPanelCloseAction::class.java //关闭KS输入面版
        mJsActionMap["editImage"] = ImageEditAction::class.java //编辑图片
        mJsActionMap["webViewReload"] = ViewReloadAction::class.java //刷新web页面
        mJsActionMap["getLastAsset"] = ImageLastByAlbumAction::class.java //获取相册最后一张图片
        mJsActionMap["imageQRcodeRecognition"] = ScanImageQrCodeRecognitionAction::class.java //图片二维码识别
        mJsActionMap["openWXChooseInvoiceProgram"] = OpenWXChooseInvoiceProgram::class.java
        mJsActionMap["startKplayer"] = VideoPlayerAction::class.java
        mJsActionMap["getKsStatusBarHeight"] = GetKsStatusBarHeightAction::class.java
        mJsActionMap["checkAppSetAuthority"] = CheckSystemPermissionAction::class.java
        mJsActionMap["checkJumpSystemSetting"] = CheckJumpSystemSettingAction::class.java
        // These two keys start with a capital letter, and HashMap matching is case-sensitive, so
        // for example "gasStationsAlongWay" returns null from getJsActionClass.
        mJsActionMap["GasStationsRecommendNotify"] = GasStationsRecommendNotifyAction::class.java
        mJsActionMap["GasStationsAlongWay"] = GasStationsAlongWayAction::class.java
        mJsActionMap["playHikLongVideo"] = HikLongVideoAction::class.java

        // Runs after the main map is filled, inside the same initializer, so both maps are
        // complete before any caller can read either one.
        addBlackList()
    }

    /**
     * Returns the handler class for a page-sent name, or null when the name is not registered; for
     * example, "toast" gives ViewToastAction::class.java while "Toast" gives null.
     */
    fun getJsActionClass(key: String): Class<*>? {
        // The containsKey check gives the same result as a plain get here, because no entry is
        // ever stored with a null value.
        return if (mJsActionMap.containsKey(key)) {
            mJsActionMap[key]
        } else null
    }

    /**
     * Reads only the second map and never consults the main one, so "toast" returns null here even
     * though the main map has it, while "openSession" returns SessionOpenAction::class.java.
     */
    fun getBlackJsActionClass(key: String): Class<*>? {
        // Map get already returns null for an absent key, which is the not-found result callers
        // receive.
        return mJsBlackActionMap[key]
    }

    /**
     * Delivers an activity result to every pending action whose requestCode equals the incoming
     * one; non-matching actions stay pending for later results. Example: with pending actions
     * coded 100 and 200, a call with 100 notifies and removes the first and keeps the second.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An explicit iterator is used so matching entries can be removed during the loop without
        // the set throwing ConcurrentModificationException.
        val iterator = jsActions.iterator()
        while (iterator.hasNext()) {
            val action = iterator.next()
            // Every match is handled, not just the first, so two pending actions that share one
            // requestCode both receive the same result.
            if (action.requestCode == requestCode) {
                // Removal happens before the callback, so each registration receives at most one
                // result, and the action is already gone from the set even if its callback throws.
                iterator.remove()
                // Passes the request code, result code and data through unchanged; data may be
                // null, as its Intent? type allows, and each action must cope with that.
                action.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Exposes addAction as a static method to Java callers, so they can call
     * JsActionManager.addAction(...) without going through INSTANCE.
     */
    @JvmStatic
    fun addAction(action: JsAction?) {
        // A null action is silently ignored, so callers may pass a possibly-null action without
        // checking it first.
        if (action != null) {
            // The action stays in the set until onActivityResult sees its requestCode; nothing
            // else in this object removes it.
            jsActions.add(action)
        }
    }

    /**
     * Builds the second registry. Each line mirrors a main-map entry with the same key and class,
     * so changing a handler class in only one of the two maps would make getJsActionClass and
     * getBlackJsActionClass return different classes for the same name.
     */
    private fun addBlackList() {
        // Same key and class as the shareToKs entry in the main map.
        this.mJsBlackActionMap["shareToKs"] = ShareLinkToKsAction::class.java //搜索内部分享
        this.mJsBlackActionMap["openGeneralSetting"] = SessionGeneralSettingAction::class.java
        this.mJsBlackActionMap["openNewsNoticeSetting"] = SessionNewsNoticeAction::class.java
        this.mJsBlackActionMap["openProfile"] = SessionOpenProfileCardAction::class.java //打开user profile
        this.mJsBlackActionMap["changeWorkAccount"] = LoginWorkBenchAction::class.java //账号登录
        // openTeamSession and openSession, like every key in this method, are also present in the
        // main map, so getJsActionClass resolves them as well.
        this.mJsBlackActionMap["openTeamSession"] = SessionOpenTeamAction::class.java
        this.mJsBlackActionMap["openSession"] = SessionOpenAction::class.java //聊天会话窗口
    }
}
