/*
 * Lists each stored preference as an enum constant that carries a group name, a key, a value type
 * and an account-scope flag. The instance methods hand the constant itself to FNPreferencesDao, so
 * all reads and writes go through one place that can look up the group and key. getTabName
 * resolves the group name. Account-scoped constants get the current ACCOUNT value as a prefix, so
 * the resolved name changes with that value, while unscoped ones always resolve to the bare group.
 * ACCOUNT is itself unscoped, which keeps that lookup from depending on itself.
 */
package im.yixin.b.qiye.model.dao.preferences;

/**
 * The group and key strings are the identifiers handed onward, so editing either one points the
 * constant at a different stored entry.
 */
public enum FNPreferences {
    /**
     * getTabName reads this for every scoped constant, so writing a new value here changes the
     * group name that all scoped constants resolve to from then on.
     */
    ACCOUNT("common", "account", FNPreferenceType.STRING, false),
    NIMTOKEN("common", "nim_token", FNPreferenceType.STRING, false),
    APPACCOUNT("common", "app_account", FNPreferenceType.STRING, false),
    ACCOUNT_TYPE("common", "app_account_type", FNPreferenceType.INT, false),
    SpecialMail("common", "special_mail", FNPreferenceType.STRING, false),

    APPKEY2("common", "key2", FNPreferenceType.STRING, false),

    /**
     * Every constant in the common group is unscoped, so these always resolve to the plain name
     * common, whatever ACCOUNT holds.
     */
    COMPANYID("common", "companyid", FNPreferenceType.STRING, false),
    HASBIND("common", "hasbind", FNPreferenceType.INT, false),
    BINDMOBILE("common", "bindmobile", FNPreferenceType.STRING, false),
    NEEDBIND("common", "needbind", FNPreferenceType.INT, false),
    CODE("common", "code", FNPreferenceType.STRING, false),
    COMPANYTYPE("common", "companytype", FNPreferenceType.INT, false),

    /**
     * Both use the unscoped upgrade group and store LONG values.
     */
    UPGRADE_REMIND("upgrade", "last_remind_time", FNPreferenceType.LONG, false),
    UPGRADE_CHECK("upgrade", "last_check_time", FNPreferenceType.LONG, false),

    ENFORCE("upgrade", "enforce_msg", FNPreferenceType.STRING, false),

    /**
     * A group can mix types freely: this BOOLEAN sits among the STRING and INT entries of common.
     */
    IS_BIZ("common", "bizemail", FNPreferenceType.BOOLEAN, false),

    EMAIL("common", "email", FNPreferenceType.STRING, false),

    // userData
    STATUS("Settings", "user_status", FNPreferenceType.INT, true),

    /**
     * Scoped under Settings: with ACCOUNT holding u1, getTabName returns u1#Settings.
     */
    AUDIO_CHAT_ACTION_NEW("Settings", "audio_chat_action_new", FNPreferenceType.BOOLEAN, true),


    VIDEO_CHAT_ACTION_NEW("Settings", "video_chat_action_new", FNPreferenceType.BOOLEAN, true),

    NEW_CORPTEAM_APPLY("Settings", "has_new_corpteam_apply", FNPreferenceType.BOOLEAN, true),

    PULL_FULL_CONTACTS("Settings", "pull_full_contacts", FNPreferenceType.BOOLEAN, true),

    NEED_EXIT_CORP_TEAM_HINT("Settings", "need_exit_corp_team_hint", FNPreferenceType.BOOLEAN, true),
    /**
     * Notification and Communication are separate groups of their own, and both are scoped.
     */
    NOTIFY_TOGGLE("Notification", "sb_notify_toggle", FNPreferenceType.BOOLEAN, true),
    NOTIFICATION_CONFIG("Notification", "status_bar_notification_config", FNPreferenceType.STRING, true),
    COMMUNICATION_TOGGLE("Communication", "sb_communication_toggle", FNPreferenceType.BOOLEAN, true),

    /**
     * Unscoped, so unlike the Settings entries around it, it resolves to common no matter which
     * account is stored.
     */
    LOGOUTTYPE("common", "logout_type", FNPreferenceType.INT, false),

    // 企业级通用
    APPLIST("Work", "app_list", FNPreferenceType.STRING, true),
    /**
     * Every Work constant in this enum is scoped.
     */
    BIZ_CONTACT_UPDATE_TIME("Work", "contact_update_time", FNPreferenceType.LONG, true),
    HAS_ENTER_BIZ_CONTACT("Work", "has_enter_biz_contact", FNPreferenceType.BOOLEAN, true),
    QUICK_SEND_PHOTO("Work", "photo_quick_send_id", FNPreferenceType.LONG, true),

    // OpenPlatform
    OUR_WEB_LIST("OpenPlatform", "our_web_list", FNPreferenceType.STRING, false),

    /**
     * All OpenPlatform entries are unscoped.
     */
    IMP_NOTICE_CREATORS("OpenPlatform", "imp_notice_creators", FNPreferenceType.STRING, false),
    TEL_HINT_COUNT("OpenPlatform", "tel_hint_count", FNPreferenceType.INT, false),
    IMP_NOTICE_COUNT_HINT("OpenPlatform", "imp_notice_count", FNPreferenceType.STRING, false),
    OUR_OAUTH_LIST("OpenPlatform", "our_oauth_list", FNPreferenceType.STRING, false),
    WEBVIEW_FRONT_SIZE("OpenPlatform", "webview_front_size", FNPreferenceType.INT, false),

    // 工作圈
    WORKSNS_FEEDS_CACHE("Work", "worksns_feed_list", FNPreferenceType.STRING, true),
    CLIP_DETECT_LAST_URL("Work", "clip_detect_last_url", FNPreferenceType.STRING, true),
    DETECTED_URL_COUNT("Work", "detected_url_count ", FNPreferenceType.INT, true),

    // 邮箱
    BIND_MAIL("Work", "bind_mail", FNPreferenceType.STRING, true),

    IS_LOAD_BIND_EMAIL("Work", "is_load_bind_mail", FNPreferenceType.BOOLEAN, true),

    BIND_INLINE_MAIL("Work", "bind_inline_mail", FNPreferenceType.STRING, true),
    IS_LOAD_BIND_INLINE_EMAIL("Work", "is_load_bind_inline_mail", FNPreferenceType.BOOLEAN, true),

    WORKSNS_HAS_POST_URL("Work", "work_sns_has_post", FNPreferenceType.STRING, true),

    //  boss/员工视图 shareferences
    IS_BOSS_MODE("boss", "is_boss_mode", FNPreferenceType.BOOLEAN, true),
    /**
     * The boss group, including the two enforce entries at the end, is scoped throughout.
     */
    IS_FIRST_ENTER_BOSS("boss", "is_first_enter", FNPreferenceType.BOOLEAN, true),

    USER_CONFIG("Settings", "user_config", FNPreferenceType.STRING, true),

    // 最新一次App 版本
    APP_VERSION("Settings", "app_version", FNPreferenceType.INT, true),

    GET_BIZ_NEWS("Settings", "get_biz_news", FNPreferenceType.BOOLEAN, true),

    WORKSNS_FEEDS_UNREAD("Work", "worksns_unread_feed_count", FNPreferenceType.INT, true),
    WORKSNS_NOTICE_UNREAD("Work", "worksns_unread_notice_count", FNPreferenceType.INT, true),
    WORKSNS_NOTICE_LAST_UNREAD_ACCOUNT("Work", "worksns_last_unread_account", FNPreferenceType.STRING, true),
    WORKSNS_TOPIC_LIST("Work", "worksns_topics_list_cache", FNPreferenceType.STRING, true),
    /**
     * Unscoped even though it sits between scoped Work entries: scope comes only from the flag,
     * never from position in the list.
     */
    NEED_RELOGIN("common", "need_relogin", FNPreferenceType.BOOLEAN, false),

    // 电话助手
    APP_AIDE_V2_DATALOAD("common", "appaide_v2_dataload", FNPreferenceType.BOOLEAN, false),
    /**
     * This is the only constant in the session group.
     */
    DOUBLE_CLICKE_AUDIO_RECORD_TIP("session", "double_clicke_audio_record_tip", FNPreferenceType.BOOLEAN, false),
    /**
     * Scoped, like every other contact entry below.
     */
    FETCH_CORPTEAM_TIMETAG("contact", "fetch_corpteam_timetag", FNPreferenceType.LONG, true),
    REVOKE_ACTION_ISOPEN("common", "revoke_action_isopen", FNPreferenceType.BOOLEAN, false),

    DEVICE_SERIAL("common", "key_device_serial", FNPreferenceType.STRING, false),

    NEED_RELOAD_TOP_SESSION("common", "need_reload_top_session", FNPreferenceType.BOOLEAN, false),

    // contact
    SHOW_CONTACTS_NUMBER("contact", "show_contacts_number", FNPreferenceType.INT, true),
    LAST_UPDATE_CONTACT_TIMETAG("contact", "last_update_contact_time", FNPreferenceType.LONG, true),
    LAST_UPDATE_DEPARTMENT_TIMETAG("contact", "last_update_department_time", FNPreferenceType.LONG, true),
    DEFAULT_ICON_URL("contact", "default_icon_url", FNPreferenceType.STRING, true),
    CARD_FIELDS("contact", "card_fields", FNPreferenceType.STRING, true),
    CAN_SEARCH("contact", "can_search", FNPreferenceType.INT, true),
    UPDATE_FREQUENT_LIST_TIMETAG("contact", "update_frequent_list_timetag", FNPreferenceType.LONG, true),
    UPDATE_REMARK_LIST_TIMETAG("contact", "update_remark_list_timetag", FNPreferenceType.LONG, true),
    /**
     * Keys are matched exactly as written, so this uppercase key is distinct from any lowercase
     * spelling.
     */
    VISIBLE_PERMISSION("contact", "VISIBLE_PERMISSION", FNPreferenceType.STRING, true),

    SPECIAL_OFTEN_CONTACT("contact", "SPECIAL_OFTEN_CONTACT", FNPreferenceType.STRING, true),

    CONTACT_LOADING("contact", "contact_loading", FNPreferenceType.INT, true),

    SHOW_CONTACT_UPDATE("contact", "show_contact_update", FNPreferenceType.BOOLEAN, true),

    SHOW_BIZ_NEWS("contact", "show_biz_news", FNPreferenceType.BOOLEAN, true),

    IS_MOBILE_BIND("contact", "IS_MOBILE_BIND", FNPreferenceType.BOOLEAN, true),

    IS_EMAIL_BIND("contact", "IS_EMAIL_BIND", FNPreferenceType.BOOLEAN, true),

    /**
     * THIRD_TYPE and THIRD_TYPE_VERSION are separate INT keys in common.
     */
    THIRD_TYPE("common", "key_third_type", FNPreferenceType.INT, false),

    ACCESS_TOKEN("common", "access_token", FNPreferenceType.STRING, false),

    YC_ACCESS_TOKEN("common", "yc_access_token", FNPreferenceType.STRING, false),

    THIRD_TYPE_VERSION("common", "key_third_type_update_version", FNPreferenceType.INT, false),


    LAST_EMOTICON_NAME("emoticon", "last_emoticon_name", FNPreferenceType.STRING, true),
    LAST_EMOTICON_UPDATE_TIME("emoticon", "last_emoticon_update_time", FNPreferenceType.LONG, true),

    VOICE_TRANS_FIRSTUSE("common", "voice_trans_first_use", FNPreferenceType.BOOLEAN, false),

    LOCAL_SESSION_TOP_SYNC("common", "key_top_local_data_sync", FNPreferenceType.BOOLEAN, false),

    SET_FIRST_FAVOR_ACTION("common", "set_first_favor_action", FNPreferenceType.BOOLEAN, false),
    /**
     * The favors group is scoped, while SET_FIRST_FAVOR_ACTION just above is in unscoped common,
     * so these neighbours resolve to different groups.
     */
    FETCH_FAVOR_ACTION("favors", "fetch_timetag", FNPreferenceType.LONG, true),
    FAVOR_EXCEED("favors", "favor_exceed", FNPreferenceType.BOOLEAN, true),

    TEL_NOW_ENTER_FLAG("common", "tel_now_enter_flag", FNPreferenceType.INT, false),

    // 问问志字段
    // 是否显示‘问一问志’的工具栏按钮
    URGE("UrgeManager", "key_urge_open", FNPreferenceType.BOOLEAN, true),

    // 上次按问一问发送出的时间
    LAST_URGE_SEND_TIME("UrgeManager", "key_last_urge_send_time", FNPreferenceType.LONG, true),

    // 一个特定用户使问一问的次数
    URGE_USE_TIMES("UrgeManager", "key_urge_use_times", FNPreferenceType.LONG, true),

    // 问一问被忽略次数
    URGE_IGNORE_TIMES("UrgeManager", "key_urge_ignore_times", FNPreferenceType.LONG, true),

   // 待办事项,发现事项有变化的时间戳
    TODO_TASKS_TIMETAG("todo", "tasks_timetag", FNPreferenceType.LONG, true),

    HAS_FLOAT_WINDOW_PERMISSION("common", "has_float_window_permission", FNPreferenceType.BOOLEAN, false),

    // 任务消息的服务器端最新时间戳
    UNREAD_TASK_MESSAGE_TIMETAG("todo", "unread_task_message", FNPreferenceType.LONG, true),

//    是否显示水印
    ALLOW_WATER_MARK("Settings", "config_water_mark", FNPreferenceType.INT, true),
    //是否限制多人布置任务
    TASK_RECEIVER_LIMIT("Settings", "task_receiver_limit", FNPreferenceType.INT, true),
    //首次进入待办事项模块
    TODO_TOUR("todo", "todo_tour", FNPreferenceType.BOOLEAN, true),
    //首次进入待办事项模块添加任务页面
    ADD_TASK_TOUR("todo", "add_task_tour", FNPreferenceType.BOOLEAN, true),

    // 强制切换到boss模式
    ENFORCE_BOSS_MODE("boss", "enforce_boss_mode", FNPreferenceType.BOOLEAN, true),
    // 强制切换到员工模式
    ENFORCE_NORMAL_MODE("boss", "enforce_normal_mode", FNPreferenceType.BOOLEAN, true);




    /**
     * Group name before any account prefix; call getTabName to get the resolved name.
     */
    public String tName;
    /**
     * Key within the group.
     */
    public String kName;
    /**
     * Declared value kind; nothing in this enum checks it, so callers need to use the getter that
     * matches it.
     */
    public FNPreferenceType mType;
    /**
     * When true, getTabName prefixes the current ACCOUNT value; the constructor overwrites this
     * initializer for every constant.
     */
    public boolean mIsAccount = false;

    FNPreferences(final String tName, final String kName, final FNPreferenceType type, final boolean isAccount) {
        this.tName = tName;
        this.kName = kName;
        this.mType = type;
        this.mIsAccount = isAccount;
    }

    /**
     * Accepts any Object; this method does not compare it with mType.
     */
    public final void put(final Object v) {
        FNPreferencesDao.put(this, v);
    }

    /**
     * Each getter passes this constant along with the caller's default, so the DAO can read tName,
     * kName and mType from it.
     */
    public final int getInt(final int def) {
        return FNPreferencesDao.getInt(this, def);
    }

    public final float getFloat(final float def) {
        return FNPreferencesDao.getFloat(this, def);
    }

    public final long getLong(final long def) {
        return FNPreferencesDao.getLong(this, def);
    }

    public final String getString(final String def) {
        return FNPreferencesDao.getString(this, def);
    }

    public final boolean getBoolean(final boolean def) {
        return FNPreferencesDao.getBoolean(this, def);
    }

    /**
     * Example: IS_BOSS_MODE with ACCOUNT holding u1 gives u1#boss, while UPGRADE_CHECK gives
     * upgrade whatever the account.
     */
    public final String getTabName() {
        if (mIsAccount) {
            // ACCOUNT is read with a null default; if it returns null, Java string concatenation
            // produces the text null#group, so any scoped entries used before an account is stored
            // share that one name.
            return ACCOUNT.getString(null) + "#" + this.tName;
        }
        return this.tName;
    }
}
