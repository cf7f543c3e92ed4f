/*
 * Holds compile-time string constants that name screens, fragments and service implementations by
 * slash-separated paths, most of the form "/first_segment/Name". Callers read them as RouterPath.X
 * or, for grouped entries, RouterPath.Group.X. Because of that, a short name such as ACT_MAIN or
 * ACT_TEAM_LIST can exist both at top level and inside a nested object with a different value.
 * Some nested objects build their values from a prefix constant through string templates. There is
 * no state, method or call order; the only thing the code fixes is the exact text of each value.
 */
package com.sysarix.kuasheng.router

/**
 * Every member is a const val, so its text is copied into each using class at compile time, and a
 * changed value reaches a caller only after that caller is recompiled.
 */
object RouterPath {
    const val ACT_SPLASH = "/biz_splash/SplashActivity"

    /**
     * Top-level ACT_MAIN ("/biz_main/HomeActivity") differs from SelContacts.ACT_MAIN
     * ("/biz_select_contacts/SelectContactsActivity"); code outside SelContacts that writes
     * RouterPath.ACT_MAIN gets this one, so the nested one must be named with its object.
     */
    const val ACT_MAIN = "/biz_main/HomeActivity"

    const val ACT_ABOUT = "/module_my/AboutActivity"

    /**
     * ACT_MY_ENVIRONMENT and APP_MY_ENVIRONMENT_CHANGE share the "/module_my/" first segment but
     * end in different names, so they are two separate entries despite the similar constant names.
     */
    const val ACT_MY_ENVIRONMENT = "/module_my/EnvironmentActivity"

    /**
     * 更换环境
     * */
    const val APP_MY_ENVIRONMENT_CHANGE = "/module_my/EnvironmentChangeActivity"

    const val ACT_USER_HEAD_IMAGE = "/module_my/ShowHeadImageActivity"

    const val ACT_GUIDE = "/biz_guide/GuideActivity"

    const val ACT_COMMON_SETTING = "/module_my/CommonSettingActivity"

    const val ACT_AUXILIARY_FUNCTION = "/module_my/AuxiliaryFunctionActivity"

    const val ACT_USER_DETAILS = "/module_my/UserDetailsActivity"

    const val ACT_NOTIFY_SETTING = "/module_my/NotifySettingActivity"

    const val ACT_QUICK_PHRASES = "/module_my/QuickPhrasesActivity"

    const val ACT_AUTO_RESPONSE_EDIT = "/module_my/AutoResponseEditActivity"

    const val ACT_ERP_ONLINE = "/module_im/ErpOnlineActivity"

    const val ACT_MULTI_PORT = "/module_im/MultiPortActivity"

    const val ACT_DOWNLOAD_SETTING = "/module_my/DownLoadSettingActivity"

    const val ACT_VOICE_SELECT = "/module_my/VoiceSelectActivity"

    const val ACT_WORKBENCH_EDIT = "/module_work/WorkbenchEditActivity"

    const val ACT_NORMAL_EDIT = "/module_my/NormalEditActivity"
    /**
     * The V1 entry is its own string ending in "NormalEditActivityV1", not another name for
     * ACT_NORMAL_EDIT, so choosing one or the other gives a different value.
     */
    const val ACT_NORMAL_EDIT_V1 = "/module_my/NormalEditActivityV1"

    /**
     * 账号安全
     * */
    const val ACT_ACCOUNT_SECURITY = "/biz_security/AccountSecurityActivity"

    const val ACT_CONTACT_LIST = "/module_contacts/ContactListActivity"
    const val ACT_SPECIAL_CONTACT_LIST = "/module_contacts/SpecialListActivity"

    /**
     * 相册
     * */
    const val ACT_ALBUM = "/album/MatisseActivity"

    /**
     * 触发更新
     * */
    const val ACT_UPDATE_DIALOG = "/biz_update/UpdateDialogActivity"

    const val ACT_MSG_DRIECT_SETTING = "/biz_msg_top_tab/MsgDriectSettingActivity"

    const val ACT_MSG_THROUGH_TRAIN = "/biz_msg_top_tab/MsgThroughTrainActivity"

    const val ACT_METALS_LIST = "/biz_medals/MedalListActivity"

    /**
     * 工作状态设置
     * */
    const val ACT_WORK_STATUS_SETTING = "/module_my/WorkStatusSettingActivity"

    const val ACT_GLOBAL_SEARCH = "/biz_global_search/GlobalSearchActivity"
    /**
     * The search group pairs each activity path with fragment paths under the same
     * "/biz_global_search/" first segment; the trailing comments tell the home fragment apart from
     * the results-list fragment.
     */
    const val ACT_GLOBAL_SEARCH_FRAGMENT = "/biz_global_search/GlobalSearchFragment" // 搜索主页

    const val ACT_ALL_SEARCH_CONTENT_FRAGMENT = "/biz_global_search/AllSearchContentFragment" // 全局搜索显示列表页

    /**
     * ACT_CONTACT_SEARCH here is "/biz_global_search/ContactSearchActivity", while
     * SelContacts.ACT_CONTACT_SEARCH is "/biz_select_contacts/SelContactsContactSearchActivity";
     * only the nested object name separates them at call sites.
     */
    const val ACT_CONTACT_SEARCH = "/biz_global_search/ContactSearchActivity"
    const val ACT_CONTACT_SEARCH_FRAGMENT = "/biz_global_search/ContactSearchFragment" // 人员搜索主页
    const val ACT_CONTACT_SEARCH_CONTENT_FRAGMENT =
        "/biz_global_search/ContactSearchContentFragment" // 人员搜索显示列表页

    //群搜索相关
    const val ACT_TEAM_SEARCH = "/biz_global_search/TeamSearchActivity"
    const val ACT_TEAM_SEARCH_FRAGMENT = "/biz_global_search/TeamSearchFragment" // 群搜索主页
    const val ACT_TEAM_SEARCH_CONTENT_FRAGMENT =
        "/biz_global_search/TeamSearchContentFragment" // 群搜索显示列表页

    // 聊天记录搜索
    const val ACT_RECORD_SEARCH_SEARCH = "/biz_global_search/ChatRecordSearchActivity"
    const val ACT_CHAT_RECORD_SEARCH_FRAGMENT =
        "/biz_global_search/ChatRecordSearchFragment" // 聊天记录搜索主页
    const val ACT_CHAT_RECORD_SEARCH_CONTENT_FRAGMENT =
        "/biz_global_search/ChatRecordSearchContentFragment" // 聊天记录搜索显示列表页

    // 职务搜索
    const val ACT_DUTY_SEARCH = "/biz_global_search/DutySearchActivity"
    const val ACT_DUTY_SEARCH_FRAGMENT = "/biz_global_search/DutySearchFragment"
    const val ACT_DUTY_SEARCH_CONTENT_FRAGMENT =
        "/biz_global_search/DutySearchContentFragment"
    /**
     * Despite its DUTY prefix, the value ends in the plain "SearchHistoryFragment", with nothing
     * duty-specific in the string itself.
     */
    const val ACT_DUTY_SEARCH_HISTORY_FRAGMENT = "/biz_global_search/SearchHistoryFragment"

    /**
     * 文件预览
     * */
    object FilePreview {
        /**
         * FilePreview keeps an activity path and a service path under one first segment,
         * "/biz_file_preview/", read as RouterPath.FilePreview.ACT_FILE_PREVIEW and
         * RouterPath.FilePreview.SERVICE_FILESERVICEIMPL.
         */
        const val ACT_FILE_PREVIEW = "/biz_file_preview/FilePreviewActivity"
        const val SERVICE_FILESERVICEIMPL = "/biz_file_preview/FileServiceImpl"
    }


    /**
     * 外部跳转
     * */
    const val ACT_RN = "/standard_lib_rn/RNActivity"
    /**
     * Six distinct container paths: this first one ends in "WebAppContainerActivity" with no digit
     * although its constant is numbered 0, and entries 1 to 5 append their digit to the same name.
     */
    const val ACT_WEB_APP_CONTAINER0 = "/biz_h5/WebAppContainerActivity"
    const val ACT_WEB_APP_CONTAINER1 = "/biz_h5/WebAppContainerActivity1"
    const val ACT_WEB_APP_CONTAINER2 = "/biz_h5/WebAppContainerActivity2"
    const val ACT_WEB_APP_CONTAINER3 = "/biz_h5/WebAppContainerActivity3"
    const val ACT_WEB_APP_CONTAINER4 = "/biz_h5/WebAppContainerActivity4"
    const val ACT_WEB_APP_CONTAINER5 = "/biz_h5/WebAppContainerActivity5"

    /**
     * 应用搜索
     */
    const val ACT_SEARCH_APP = "/module_work/SearchAppActivity"
    /**
     * The value ends in "CaptureActivity" under "/module_im_kit/"; ACT_SCAN_KIT_OLD ends in the
     * same name under "/standard_lib_scan/", so only the first segment keeps these two strings
     * apart.
     */
    const val ACT_P2P_MESSAGE = "/module_im_kit/CaptureActivity"

    /**
     * 我的
     * */
    const val FRAGMENT_MY = "/module_my/MyFragment"

    /**
     * 工作台
     * */
    const val FRAGMENT_WORKBENCH = "/module_work/WorkbenchFragment"

    /**
     * 卡片
     * */
    const val FRAGMENT_CARD = "/module_my/CardFragment"

    /**
     * 工作台编辑
     * */
    const val FRAGMENT_WORKBENCH_EDIT = "/module_work/WorkbenchEditFragment"

    const val FRAGMENT_H5 = "/biz_h5/H5Fragment"
    const val FRAGMENT_WEB_APP = "/biz_h5/WebAppFragment"

    /**
     * 通讯录
     * */
    const val FRAGMENT_CONTACT = "/module_contacts/ContactFragment"

    /**
     * 待办
     * */
    const val FRAGMENT_TODO_HOME = "/biz_todo/TodoHomeFragment"

    /**
     * 扫码
     */
    const val ACT_SCAN_KIT = "/standard_lib_scan/ScanActivity"

    /**
     * Same final name as ACT_P2P_MESSAGE but a different first segment, so the two constants are
     * not interchangeable.
     */
    const val ACT_SCAN_KIT_OLD = "/standard_lib_scan/CaptureActivity"

    /**
     * 人脸检测
     */
    const val ACT_FACE_CHECK_DETECT = "/func_face/FaceCheckDetectActivity"

    /**
     * 登录
     * */
    object Login {
        /**
         * Login collects the login, password, face and QR entries; each of its values starts with
         * "/module_login/", and the service path sits beside the activity paths.
         */
        const val SERVICE_LOGIN_SERVICE = "/module_login/LoginServiceImpl"

        //登陆注册

        /**
         * 人脸登陆
         */
        const val ACT_LOGIN_FACE_VERIFY = "/module_login/LoginFaceVerifyActivity" // 登陆人脸验证

        /**
         * 主登录页
         * */
        const val ACT_LOGIN = "/module_login/LoginActivity"
        const val ACT_LOGIN_AUTHORIZATION = "/module_login/LoginAuthActivity" //登录鉴权页
        const val ACT_FORGET_PWD = "/module_login/ForgetPwdActivity" //忘记密码页
        const val ACT_RESET_PWD = "/module_login/ResetPwdActivity" //密码修改

        /**
         * 安全中心
         * */
        const val ACT_LOGIN_SECURITY = "/module_login/LoginSecurityActivity"

        /**
         * 登录工作台页面跳转
         * */
        const val ACT_LOGIN_WORK_LOADING = "/module_login/LoginWorkLoadingActivity"

        /**
         * 设备绑定
         * */
        const val ACT_BOUND_DEVICES = "/module_login/BoundDevicesActivity"

        /**
         * 人脸识别注册
         */
        const val ACT_FACE_REGISTER = "/module_login/FaceRegisterActivity" // 注册人脸

        /**
         * 人脸识别重新注册申请
         */
        const val ACT_FACE_REREGISTER = "/module_login/FaceRegisterApplyActivity" // 重新注册

        /**
         * 人脸识别注册 - 补采集
         */
        const val ACT_FACE_REGISTER_FIRST = "/module_login/FaceRegisterFirstActivity" // 第一次注册人脸

        /**
         * 身份认证
         */
        const val ACT_LOGIN_ID_AUTHENTICATING = "/module_login/IDAuthenticatingFaceActivity" // 登录ID认证

        /**
         * 二维码通用登录
         */
        const val ACT_QRCODE_COMMON_LOGIN = "/module_login/QRCodeCommonLoginActivity"

        /**
         * 扫码登录
         */
        const val APP_LOGIN_QRCODE = "/module_login/QRCodeLoginActivity"

    }

    /**
     * 通讯录
     * */
    object Contacts {
        /**
         * Contacts.SERVICE ends in "ContactsServiceImpl", while top-level SERVICE_CONTACT_SERVICE
         * ends in "ContactServiceImpl" without the s; both are under "/module_contacts/" yet are
         * different strings, so the two names cannot be swapped.
         */
        const val SERVICE = "/module_contacts/ContactsServiceImpl"
        /**
         * Contacts.ACT_TEAM_LIST and SelContacts.ACT_TEAM_LIST share a constant name but hold
         * different paths, one under "/module_contacts/" and one under "/biz_select_contacts/".
         */
        const val ACT_TEAM_LIST = "/module_contacts/ContactsTeamNormalActivity"

        /**
         * 好友申请列表
         */
        const val ACT_FRIEND_APPLY = "/module_contacts/ContactsFriendApplyActivity"

        /**
         * 好友申请
         */
        const val ACT_FRIEND_APPLY_CONFIRM = "/module_contacts/ContactsFriendApplyConfirmActivity"

        /**
         * 团队简介
         */
        const val ACT_TEAM_CORP_INTRO = "/module_contacts/ContactsTeamCorpIntroActivity"
    }

    /**
     * 选择联系人
     */
    object SelContacts {
        /**
         * SelContacts puts its service and every picker page under "/biz_select_contacts/"; inside
         * this object its short names such as ACT_MAIN and ACT_CONTACT_SEARCH shadow the top-level
         * ones of the same name.
         */
        const val SERVICE = "/biz_select_contacts/SelectContactsServiceImpl"

        // 主页
        const val ACT_MAIN = "/biz_select_contacts/SelectContactsActivity"

        // 搜索页
        const val ACT_CONTACT_SEARCH = "/biz_select_contacts/SelContactsContactSearchActivity"

        // 部门页面
        const val ACT_DEPARTMENT = "/biz_select_contacts/SelContactsDepartmentActivity"

        // 结果页
        const val ACT_RESULT = "/biz_select_contacts/SelContactsResultActivity"
        /**
         * ACT_RESULT_V2 ends in "SelContactsResult2Activity", a separate entry from ACT_RESULT
         * rather than a second name for it.
         */
        const val ACT_RESULT_V2 = "/biz_select_contacts/SelContactsResult2Activity"

        // 常用联系人
        const val ACT_SEL_FREQUENT = "/biz_select_contacts/SelContactsFrequentContactsActivity"

        // 团队列表
        const val ACT_TEAM_LIST = "/biz_select_contacts/SelContactsTeamListActivity"
        /**
         * ACT_TEAM_LISTV2 is likewise its own path, ending in "SelContactsTeamListV2Activity".
         */
        const val ACT_TEAM_LISTV2 = "/biz_select_contacts/SelContactsTeamListV2Activity"

        // 团队条目
        const val ACT_TEAM_ITEM = "/biz_select_contacts/SelContactsTeamItemActivity"

        // 从组织架构选择联系人页面
        const val ACT_CONTACT_SELECT_ORGANIZATION =
            "/biz_select_contacts/ContactSelectFromOrganizationActivity"

        // 单独人员下级
        const val ACT_SEL_SUBORDINATE = "/biz_select_contacts/SelSubordinateActivity"

        // 群转发
        const val ACT_FORWARD = "/biz_select_contacts/ForwardActivity"

        //点过群，进群全选要求
        const val ACT_SEL_SINGLE_TEAM = "/biz_select_contacts/SelSingleTeamActivity"
        /**
         * ACT_SEL_SINGLE_TEAM and ACT_SINGLE_TEAM_SELECTED end in "SelSingleTeamActivity" and
         * "TeamAllSelectedActivity", so here the constant names do not mirror the class names in
         * the values.
         */
        const val ACT_SINGLE_TEAM_SELECTED = "/biz_select_contacts/TeamAllSelectedActivity"
    }

    /**
     * 日历
     * */
    object Calendar {
        /**
         * Calendar keeps the service, main page and search page under "/biz_calendar/"; the
         * activity and fragment entries for the same page are separate strings, e.g.
         * "CalendarMainActivity" and "CalendarMainFragment".
         */
        const val CALENDAR_SERVICE = "/biz_calendar/CalendarServiceImpl"

        const val ACT_CALENDAR_MAIN = "/biz_calendar/CalendarMainActivity"
        const val FRAGMENT_CALENDAR_MAIN = "/biz_calendar/CalendarMainFragment"
        const val FRAGMENT_CALENDAR_SEARCH = "/biz_calendar/CalendarSearchFragment"

        const val ACT_CALENDAR_DETAIL = "/biz_calendar/CalendarDetailActivity"

        const val ACT_CALENDAR_ADD = "/biz_calendar/CalendarAddActivity"
        const val ACT_CALENDAR_SEARCH = "/biz_calendar/CalendarSearchActivity"
        const val ACT_CALENDAR_SUB_MSG_LIST = "/biz_calendar/CalendarSubscribeMsgListActivity"
    }

    /**
     * 邮箱
     * */
    object Email {
        const val ACT_LIST = "/biz_email/EmailListActivity"
        const val ACT_BIND_EMAIL = "/biz_email/EmailBindActivity"
        const val EMAIL_SERVICE = "/biz_email/EmailServiceImpl"
    }

    /**
     * 会议
     */
    object Meeting {
        /**
         * The Meeting constants lack the ACT_ or SERVICE_ prefix used elsewhere; only the value's
         * ending, Activity or ServiceImpl, shows which kind each is.
         */
        const val MEETING_CALL = "/biz_meeting/MeetingCallActivity"
        const val MEETING_INVITE_BIG = "/biz_meeting/MeetingInviteBigActivity"
        const val MEETING_CREATE = "/biz_meeting/MeetingCreateActivity"
        const val MEETING_SERVICE = "/biz_meeting/MeetingServiceImpl"

    }

    /**
     * IM相关
     * */
    object IM {
        /**
         * IM holds group and conversation entries; most values start with "/module_im/", but the
         * announcement, announcement-setting and team-file entries start with "/module/".
         */
        const val ACT_P2P_SETTING = "/module_im/P2pSettingActivity"

        const val ACT_SPECIAL_CONVERSATION_LIST = "/module_im/SpecialActivity"
        const val ACT_EVALUABLE_LIST = "/module_im/EvaluableListActivity"

        // 群助手
        const val ACT_GROUP_ASSISTANT_LIST = "/module_im/GroupAssistantActivity"

        // 会话
        const val FRAGMENT_CONVERSATION = "/module_im/ConversationFragment"

        // 群管理设置
        const val ACT_GROUP_MANAGER_LIST = "/module_im/GroupManagerListActivity"
        const val ACT_GROUP_MANAGER = "/module_im/GroupManagerActivity"
        const val ACT_GROUP_TRANSFORM_OWNER = "/module_im/GroupTransformOwnerActivity"
        const val ACT_GROUP_SCAN_ENTER_GROUP = "/module_im/GroupScanEnterGroupActivity"
        const val ACT_GROUP_MUTE_MANAGER = "/module_im/GroupMuteManagerActivity"
        /**
         * This value's first segment is "/module/", not "/module_im/" like its neighbours,
         * matching the announcement entries further down.
         */
        const val ACT_ANNOUNCE_ISSUE_SETTING = "/module/AnnounceIssueSettingActivity"

        // 企业群成员
        const val ACT_CORP_GROUP_MEMBER = "/module_im/CorpGroupMemberActivity"
        const val ACT_CORP_GROUP_MEMBER_SELECT = "/module_im/CorpGroupMemberSelectActivity"

        // 群聊天
        const val ACT_GROUP_CODE = "/module_im/GroupCodeActivity"
        const val ACT_GROUP_IN_OR_QUIT_RECORD = "/module_im/GroupInOrQuitRecordActivity"
        const val ACT_GROUP_APPLY_NOTIFY = "/module_im/GroupApplyNotifyActivity"
        const val ACT_GROUP_MEMBER = "/module_im/TeamMemberActivity"
        /**
         * ACT_GROUP_SELECTED_MEMBER and the two at-member entries end in names without an Activity
         * suffix, so the suffix cannot be used to tell entries of this group apart by kind.
         */
        const val ACT_GROUP_SELECTED_MEMBER = "/module_im/TeamSelectedMember"
        const val ACT_GROUP_AT_MEMBER = "/module_im/TeamAtMember"
        const val ACT_GROUP_AT_SELECTED_MEMBER = "/module_im/TeamAtSelectedMember"
        const val ACT_GROUP_SIGNATURE = "/module_im/GroupSignatureActivity"
        const val ACT_TEAM_SETTING = "/module_im/TeamSettingActivity"
        const val ACT_TEAM_INFO = "/module_im/TeamInfoActivity"
        const val ACT_TEAM_INFO_EDIT = "/module_im/TeamInfoEditActivity"
        const val ACT_GROUP_BLACK_LIST = "/module_im/GroupBlackListActivity"
        const val ACT_GROUP_MESSAGE_URGE_SEARCH = "/module_im/GroupMessageUrgeSearchActivity"
        const val ACT_GROUP_MESSAGE_URGE_DETAIL = "/module_im/GroupMessageUrgeDetailActivity"
        const val ACT_GROUP_URGE_SELECTED = "/module_im/GroupUrgeSelectedActivity"

        const val ACT_GROUP_MESSAGE_URGE_ORGANIZATION_DETAIL =
            "/module_im/GroupMsgOrganizationDetailActivity"

        const val ACT_GROUP_APPLY_CLEAR = "/module_im/GroupApplyClearActivity"
        const val ACT_GROUP_APPLY_DETAIL = "/module_im/GroupApplyDetailActivity"

        // 群公告
        const val ACT_TEAM_FILE = "/module/TeamFileListActivity"
        /**
         * These announcement and team-file paths all begin with "/module/", the same first segment
         * as ACT_ANNOUNCE_ISSUE_SETTING and unlike the rest of IM.
         */
        const val ACT_ANNOUNCE_LIST = "/module/AnnounceListActivity"
        const val ACT_ANNOUNCE_DETAIL = "/module/AnnounceDetailActivity"
        const val ACT_ANNOUNCE_PREVIEW = "/module/PreviewAnnounceActivity"
        const val ACT_TEAM_FILE_SEARCH = "/module/TeamFileSearchActivity"
        const val ACT_ANNOUNCE_READ_SEARCH = "/module/AnnounceReadSearchActivity"
        const val ACT_ANNOUNCE_ISSUE = "/module/IssueAnnounceActivity"
        const val ACT_ANNOUNCE_CREATE_OR_EDIT = "/module/NewOrEditAnnounceActivity"


        // 群收藏
        const val ACT_COLLECT_LIST = "/module_im/CollectListActivity"
        const val ACT_COLLECT_DETAIL = "/module_im/CollectDetailActivity"
        const val ACT_COLLECT_MERGE_DETAIL = "/module_im/CollectMergeMsgDetailActivity"
        /**
         * ACT_MERGEMSG_DETAIL ("MergeMsgDetailActivity") and ACT_COLLECT_MERGE_DETAIL
         * ("CollectMergeMsgDetailActivity") are separate entries for merged-message detail.
         */
        const val ACT_MERGEMSG_DETAIL = "/module_im/MergeMsgDetailActivity"

        const val ACT_AT_CONVERSATION_LSIT = "/module_im/AtConversationActivity"
    }

    /**
     * 工作助手相关
     * */
    object WorkAssistant {
        /**
         * The private prefix ends in a slash, so each template below yields a two-segment path;
         * for example APP_ASSIST_MAIN becomes "/work_assistant/WorkAssistMainActivity". A template
         * built only from const vals is itself a compile-time constant, which is why the results
         * can still be const.
         */
        private const val APP_ASSISTANT = "/work_assistant/"
        const val APP_ASSISTANT_SERVICE_IMPL = "${APP_ASSISTANT}WorkAssistantServiceImpl"
        const val APP_ASSIST_MAIN = "${APP_ASSISTANT}WorkAssistMainActivity"
        const val APP_ASSIST_DETAIL_LIST = "${APP_ASSISTANT}WorkAssistSingleListActivity"
        const val APP_ASSIST_SPECIAL_SUBSCRIBE = "${APP_ASSISTANT}WorkAssistSpecSubsActivity"
        const val APP_ASSIST_SETTING = "${APP_ASSISTANT}WorkAssistSettingActivity"
        const val APP_ASSIST_SEARCH = "${APP_ASSISTANT}WorkAssistSearchActivity"
        const val APP_ASSIST_LIST = "${APP_ASSISTANT}WorkAssistListActivity"
        const val APP_ASSISTANT_DETAIL = "${APP_ASSISTANT}WorkAssistantDetailActivity"
    }

    /**
     * 主页
     */
    const val MAIN_SERVICE = "/biz_main/HomeServiceImpl"

    /**
     * 业务组件DebugTool
     * */
    const val SERVICE_BUSINESS_COMPONENTS_LIB_DEBUG_TOOL =
        "/business_lib_debug_tool/DebugToolServiceImpl"

    /**
     * 业务组件 个人信息
     * */
    const val SERVICE_BUSINESS_COMPONENTS_LIB_USER = "/business_lib_user_center/UserServiceImpl"

    /**
     * 业务组件 工作状态
     * */
    const val SERVICE_BUSINESS_COMPONENTS_LIB_WORK_STATUS = "/biz_work_state/WorkStatusServiceImpl"

    /**
     * 设置页
     * */
    const val SERVICE_SETTING = "/module_setting/ModuleSettingServiceImpl"

    /**
     * 标准组件 人脸识别
     * */
    const val SERVICE_STANDARD_COMPONENTS_LIB_BAIDU_FACE = "/standard_lib_face/BaiduFaceServiceImpl"
    // 消息页 顶部tab
    /**
     * 业务组件 消息页-顶部tab
     * */
    const val SERVICE_TOP_TAB = "/biz_msg_top_tab/TopTabServiceImpl"

    /**
     * From here the services are flat top-level constants rather than nested objects, and each
     * spells out its own first segment in full.
     */
    const val SERVICE_SPLASH_IMPL = "/biz_splash/SplashServiceImpl"

    /**
     * Shares the "/biz_global_search/" first segment with the search activity and fragment paths
     * above.
     */
    const val SERVICE_SEARCHMPL = "/biz_global_search/SearchServiceImpl"

    /**
     * 微信分享
     */
    const val SERVICE_WX_SHARE_IMPL = "/func_share_wx/WxShareServiceImpl"

    /**
     * 企业微信分享
     */
    const val SERVICE_WX_ENTERPRISE_SHARE_IMPL = "/func_share_enterprise_wx/EnterpriseWxShareServiceImpl"

    /**
     * IM
     * */
    const val SERVICE_IM_SERVICE = "/module_im/ImKitServiceImpl"

    /**
     * 通讯录
     * */
    const val SERVICE_CONTACT_SERVICE = "/module_contacts/ContactServiceImpl"

    /**
     * 业务组件 位置接口
     */
    const val SERVICE_LOCATION_UPLOAD_SERVICE =
        "/biz_upload_location/LocationUploadServiceImpl"

    /**
     * 网页内容显示
     */
    const val SERVICE_H5SERVICEIMPL = "/biz_h5/H5ServiveImpl"
    /**
     * Ends in "H5ServiveImpl" like SERVICE_H5SERVICEIMPL but begins with "/biz_react/" instead of
     * "/biz_h5/", so the two are different strings.
     */
    const val SERVICE_REACT_SERVICE_IMPL = "/biz_react/H5ServiveImpl"

    /**
     * 业务组件 热更新
     */
    const val SERVICE_HOTFIX_SERVICE = "/func_hotfix/HotfixServiceImpl"

    /**
     * 个人信息卡片
     * */
    const val ACT_PROFILE_CARD = "/biz_profile_card/ProfileCardActivity"
    /**
     * The profile card entries, including the two course pages, all sit under
     * "/biz_profile_card/".
     */
    const val ACT_SPECIAL_ACCOUNT_PROFILE_CARD =
        "/biz_profile_card/SpecialAccountCardActivity"
    const val ACT_PROFILE_CARD_HEAD_IMG = "/biz_profile_card/HeadImageActivity"
    const val ACT_PROFILE_CARD_SCORE = "/biz_profile_card/ProfileCardScoreActivity"
    const val ACT_KYE_JOB_COURSE = "/biz_profile_card/KyeJobCourseActivity"
    const val ACT_KYE_SALARY_COURSE = "/biz_profile_card/KyeSalaryCourseActivity"

    /**
     * bugly
     */
    const val SERVICE_BUGLY_SERVICE = "/func_bugly/BuglyServiceImpl"

    /**
     * IM推送
     */
    const val SERVICE_PUSH_SERVICE = "/func_im_push/PushServiceImpl"

    /**
     * 地图
     */
    const val SERVICE_MAP_SERVICE = "/func_map/MapServiceImpl"

    /**
     * 扫码
     * */
    const val SERVICE_SCAN_KIT_SERVICE = "/standard_lib_scan/ScanServiceImpl"

    /**
     * 工作台
     * */
    const val SERVICE_MODULE_WORK_SERVICE = "/module_work/WorkServiceImpl"

    /**
     * 图片编辑
     */
    const val SERVICE_IMAGE_EDIT_SERVICE = "/imageedit/ImageEditServiceImpl"

    /**
     * 图片预览
     */
    const val SERVICE_IMAGE_PREVIEW_SERVICE = "/image_preview/ImagePreviewServiceImpl"

    /**
     * 图片展示
     */
    const val SERVICE_IMAGE_GALLERY = "/module_image_gallery/ImageGalleryServiceImpl"
    /**
     * 截屏
     */
    const val SERVICE_SCREENSHOT = "/screenshot/ScreenshotServiceImpl"

    /**
     * 降级熔断
     */
    const val SERVICE_DEGRADE_GLOBAL_SERVICE = "/degrade/global/DegradeService"

    /**
     * 更新
     */
    const val UPDATE_SERVICE = "/biz_update/UpdateServiceImpl"

    /**
     * 勋章
     */
    const val MEDALS_SERVICE_IMPL = "/biz_medals/IMedalServiceImpl"

    /**
     * 配置
     */
    object GlobalConfig {
        /**
         * GlobalConfig wraps a single service path, read as
         * RouterPath.GlobalConfig.SERVICE_CONFIG.
         */
        const val SERVICE_CONFIG = "/biz_global_configs/ConfigServiceImpl"
    }

    /**
     * 待办路由
     * */
    object Todo {
        const val FRAGMENT_TODO_FINISH = "/biz_todo/TodoHomeFragment"

        const val ACT_TODO_HOME = "/biz_todo/TodoHomeActivity"
        const val SERVICE_TODO_IMPL = "/biz_todo/ITodoServiceImpl"
        const val ACT_TODO_CREATE = "/biz_todo/TodoCreateActivity"
        const val ACT_TODO_USERS = "/biz_todo/TodoUsersActivity"
        const val ACT_TODO_FINISH = "/biz_todo/TodoFinishActivity"
        const val ACT_TODO_SELECT_TIME = "/biz_todo/TodoSelectTimeActivity"
        const val ACT_TODO_DETAIL = "/biz_todo/TodoDetailActivity"
        const val ACT_TODO_STOP_REMIND = "/biz_todo/TodoStopRemindActivity"
        const val ACT_TODO_SECOND_EDIT = "/biz_todo/TodoSecondEditActivity"
    }

    /**
     * 智能识别
     */
    object Regular {
        const val SERVICE_REGULAR_IMPL = "/func_regular/IRegularServiceImpl"
    }

    /**
     * 富文本预览
     */
    object RichText {
        const val SERVICE_RICHTEXT_IMPL = "/func_richtext/IRichTextServiceImpl"
    }

    /**
     * 工作圈
     */
    object AppWorkCircle {
        /**
         * Same prefix pattern as WorkAssistant: APP_WORK_CIRCLE_ACT expands to
         * "/app_work_circle/WorkCircleActivity".
         */
        private const val APP_WORK_CIRCLE = "/app_work_circle/"
        const val APP_WORK_CIRCLE_PROVIDE = "${APP_WORK_CIRCLE}IWorkCircleService"
        const val APP_WORK_CIRCLE_ACT = "${APP_WORK_CIRCLE}WorkCircleActivity"
        /**
         * APP_SCREENSHOT_PROVIDE is "/app_work_circle/ScreenshotServiceImp", a different string
         * from top-level SERVICE_SCREENSHOT under "/screenshot/".
         */
        const val APP_SCREENSHOT_PROVIDE = "${APP_WORK_CIRCLE}ScreenshotServiceImp"
        const val CUSTOM_LABEL_DETAIL_LIST_ACTIVITY =
            "${APP_WORK_CIRCLE}WorkCircleCustomLabelDetailListActivity"
        const val APP_WORK_PICTURE_PREVIEW = "${APP_WORK_CIRCLE}PicturePreviewActivity"
    }

    /**
     * Follows the private-prefix pattern, giving "/biz_react_native/DevReactActivity" for the
     * development entry and "/biz_react_native/ReactAppActivity" for the other.
     */
    object ReactNative {
        private const val APP_REACT_NATIVE = "/biz_react_native/"
        const val APP_REACT_NATIVE_ACT = "${APP_REACT_NATIVE}ReactAppActivity"
        const val APP_REACT_NATIVE_DEV_ACT = "${APP_REACT_NATIVE}DevReactActivity"
    }

    /**
     * 运营模块
     */
    object Accurate {
        private const val APP_ACCURATE = "/biz_accurate/"

        //运营服务
        const val SERVICE_ACCURATE_IMPL = "${APP_ACCURATE}AccurateServiceImpl"
    }

    /**
     * 摄像头
     */
    object Capture {
        /**
         * Unlike the other prefixes, CAPTURE is public, so callers can read the bare
         * "/func_camera/" value, which ends in a slash and names no entry on its own.
         */
        const val CAPTURE = "/func_camera/"

        // 【阿里摄像头】的 Service 接口类 path
        const val CAPTURE_CAMERA_SERVICE = "${CAPTURE}CameraServiceImpl"

        // 阿里摄像头页面
        const val CAPTURE_ALI_CAMERA = "${CAPTURE}AliCameraActivity"
    }

    /**
     * 基地相关功能
     */
    object AppSite {
        /**
         * Prefix for the site video entries; SERVICE_APP_SITE_IMPL becomes
         * "/app_site/SiteVideoServiceImpl".
         */
        private const val SERVICE_APP_SITE = "/app_site/"

        const val SERVICE_APP_SITE_IMPL = "${SERVICE_APP_SITE}SiteVideoServiceImpl"
        const val PLAY_VIDEO = "${SERVICE_APP_SITE}PlayVideoActivity"
        const val PLAY_LONG_VIDEO = "${SERVICE_APP_SITE}PlaybackLongTimeActivity"
        const val SURVEILLANCE_VIDEO = "${SERVICE_APP_SITE}SurveillanceVideoPlayActivity"
        const val SURVEILLANCE_VIDEO_EMPLOYEE = "${SERVICE_APP_SITE}SiteVideoEmployeeListActivity"
        const val SURVEILLANCE_VIDEO_EMPLOYEE_SEARCH = "${SERVICE_APP_SITE}SiteVideoEmployeeSearchActivity"
    }

    /**
     * 特殊人员业务
     */
    object SpecialAccount {
        private const val SPECIAL_ACCOUNT = "/special_account/"

        /**
         * Also ends in "SiteVideoServiceImpl", but the prefix makes it
         * "/special_account/SiteVideoServiceImpl", a different string from
         * AppSite.SERVICE_APP_SITE_IMPL.
         */
        const val SERVICE_SPECIAL_ACCOUNT_IMPL = "${SPECIAL_ACCOUNT}SiteVideoServiceImpl"
    }

    /**
     * 友盟统计业务相关
     */
    object UmAnalyse {
        const val SERVICE_UMANALYSE_IMPL = "/func_umanalyse/IUmAnalyseService"
    }

    /**
     * 手机通讯录
     * */
    object PhoneContacts {
        const val SERVICE_PHONECONTACT_IMPL = "/biz_phone_contacts/IPhoneContactService"
    }

    /**
     * 新闻通知弹窗分发类
     * */
    object NewsNotice {
        /**
         * NewsNotice builds both its service path and its video dialog path from the
         * "/news_notice/" prefix.
         */
        private const val NEWS_NOTICE = "/news_notice/"
        const val SERVICE_NEWS_NOTICE_IMPL = "${NEWS_NOTICE}NewsNoticeServiceImpl"

        //新闻通知视频弹窗
        const val ACT_NEWS_NOTICE_VIDEO_DIALOG = "${NEWS_NOTICE}NewsNoticeVideoDialogActivity"
    }

    /**
     * 弹框链
     * */
    object PopupChain {
        const val SERVICE_POPUPCHAIN_IMPL = "/biz_popupchain/IPopupChainService"
    }

    /**
     * 拨号
     */
    object KYEPhone {
        const val SERVICE_PHONE_CALL_IMPL = "/biz_kye_phone/IKYEPhoneService"
    }

    /**
     * 事件上报相关
     */
    object StatisticReport {
        const val SERVICE_STATISTICREPORT_IMPL =
            "/func_statistic_report/IStatisticReportService"
    }

    /**
     * 地图
     */
    object Map {
        /**
         * MAP_NAVIGATION shares the "/func_map/" first segment with top-level SERVICE_MAP_SERVICE,
         * giving "/func_map/NavigationActivity".
         */
        private const val FUNC_MAP = "/func_map/"

        const val MAP_NAVIGATION = "${FUNC_MAP}NavigationActivity"
    }

    /**
     * 权限
     */
    object KsPermission {
        /**
         * Ends in "IKsPermissionService" rather than a ServiceImpl name, as do the UmAnalyse,
         * PhoneContacts, PopupChain, KYEPhone and StatisticReport entries above, so service values
         * do not share one suffix.
         */
        const val SERVICE_PERMISSION_IMPL = "/biz_permission/IKsPermissionService"
    }
}
