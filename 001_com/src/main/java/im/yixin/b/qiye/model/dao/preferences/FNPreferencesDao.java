/*
 * Stores and reads typed values in SharedPreferences through SharedPrefsUtil, addressing each
 * value by the table name from getTabName() and the key kName of an FNPreferences item. put picks
 * the write call from the item's mType and casts the given Object to match. Each typed getter
 * fetches the raw stored Object and returns it only if it already has the expected boxed type,
 * otherwise the supplied default. The nested interfaces hold, per group, a table name, an
 * isAccount flag and the key strings. Every call resolves the Context from AccountHelper, so that
 * must be ready before any read or write.
 */
package im.yixin.b.qiye.model.dao.preferences;

import android.content.Context;

import im.yixin.b.qiye.common.util.SharedPrefsUtil;
import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * SharedPreferences操作类
 */
public class FNPreferencesDao {

	/**
	 * Writes data under the item's table and key and returns what the matching SharedPrefsUtil
	 * call returns, or false when mType matches none of the five branches. data must already be
	 * the boxed type for mType. For example, an INT item given a Long throws ClassCastException. A
	 * null for INT, FLOAT, LONG or BOOLEAN throws NullPointerException on unboxing, and only
	 * STRING passes null through.
	 */
	public static boolean put(FNPreferences preferences, Object data) {
		// getApplicationContext() makes every call use the process-wide Context, whichever Context
		// AccountHelper hands back.
		Context context = AccountHelper.getContext().getApplicationContext();
		boolean result = false;
		
		// Only the declared type decides the branch; the runtime class of data is never inspected,
		// so the cast in the chosen branch is where a mismatch surfaces.
		final FNPreferenceType type = preferences.mType;
		
		if (type.equals(FNPreferenceType.INT)) {
			// getTabName() and kName together address the entry; every branch uses the same pair,
			// so only the value's type differs between them.
			result = SharedPrefsUtil.putInt(context, preferences.getTabName(), preferences.kName, ((Integer)data).intValue());
		}
		else if (type.equals(FNPreferenceType.FLOAT)) {
			result = SharedPrefsUtil.putFloat(context, preferences.getTabName(), preferences.kName, ((Float) data).floatValue());
		}
		else if (type.equals(FNPreferenceType.LONG)) {
			result = SharedPrefsUtil.putLong(context, preferences.getTabName(), preferences.kName, ((Long) data).longValue());
		}
		else if (type.equals(FNPreferenceType.BOOLEAN)) {
			result = SharedPrefsUtil.putBoolean(context, preferences.getTabName(), preferences.kName, ((Boolean) data).booleanValue());
		}
		else if (type.equals(FNPreferenceType.STRING)) {
			result = SharedPrefsUtil.putString(context, preferences.getTabName(), preferences.kName, (String) data);
		}
		
		return result;
	}

	/**
	 * int数据查询
	 * @param preferences 配置项
	 * @param defValue 默认值
	 */
	public static int getInt(FNPreferences preferences, int defValue) {
		Context context = AccountHelper.getContext().getApplicationContext();
		
		Object value = SharedPrefsUtil.get( context, preferences.getTabName(), preferences.kName);
		// Returns the stored value only when SharedPrefsUtil.get yields an Integer. A missing key
		// (null), or a value saved with another type such as a Long 5 written by a LONG item,
		// falls back to defValue instead of being converted. A matching Integer is printed and
		// reparsed, which gives back the same number.
		if (value != null && value instanceof Integer)
			return Integer.valueOf(value.toString().trim());
		return defValue;
	}
	
	/**
	 * float数据查询
	 * @param preferences 配置项
	 * @param defValue 默认值
	 */
	public static float getFloat(FNPreferences preferences, float defValue) {
		Context context = AccountHelper.getContext().getApplicationContext();
		
		Object value = SharedPrefsUtil.get( context, preferences.getTabName(), preferences.kName);
		// Same rule as getInt: only a stored Float is returned, so an int saved under this key by
		// an INT item yields defValue, not a widened value.
		if (value != null && value instanceof Float)
			return Float.valueOf(value.toString().trim());
		return defValue;
	}
	
	/**
	 * long数据查询
	 * @param preferences 配置项
	 * @param defValue 默认值
	 */
	public static long getLong(FNPreferences preferences, long defValue) {
		Context context = AccountHelper.getContext().getApplicationContext();
		
		Object value = SharedPrefsUtil.get( context, preferences.getTabName(), preferences.kName);
		// Only a stored Long passes; a value written through putInt under this key reads back as
		// defValue even though it would fit in a long.
		if (value != null && value instanceof Long)
			return Long.valueOf(value.toString().trim());
		return defValue;
	}

	/**
	 * string数据查询
	 * @param preferences 配置项
	 * @param defValue 默认值
	 */
	public static String getString(FNPreferences preferences, String defValue) {
		Context context = AccountHelper.getContext().getApplicationContext();
		
		Object value = SharedPrefsUtil.get( context, preferences.getTabName(), preferences.kName);
		// Strings are returned as stored, without the trim the numeric getters apply; any
		// non-String value, including a number saved under the key, yields defValue.
		if (value != null && value instanceof String)
			return value.toString();
		return defValue;
	}

	/**
	 * boolean数据查询
	 * @param preferences 配置项
	 * @param defValue 默认值
	 */
	public static boolean getBoolean(FNPreferences preferences, boolean defValue) {
		Context context = AccountHelper.getContext().getApplicationContext();
		
		Object value = SharedPrefsUtil.get( context, preferences.getTabName(), preferences.kName);
		// A stored Boolean goes through its text, true or false, which Boolean.valueOf parses back
		// to the same value; anything else returns defValue.
		if (value != null && value instanceof Boolean)
			return Boolean.valueOf(value.toString().trim());
		return defValue;
	}

	/**
	 * 常规配置
	 */
	public static interface Common {
		/**
		 * Members of a nested interface are implicitly public, static and final, so these are
		 * compile-time constant strings reachable from any code. isAccount is false for this
		 * group, as for upgrade, OpenPlatform and session, while the other groups set it true.
		 */
		static final String tableName = "common";
		static final boolean isAccount = false;

		// 隐私邮箱地址
		static final String key_email = "email";

		// 邮箱绑定状态
		static final String key_hasbind = "hasbind";

		static final String key_needbind = "needbind";

		static final String key_bindmobile = "bindmobile";

		static final String key_app_account_type = "app_account_type";
		// 征信系统中的验证码
		static final String key_code = "code";

		static final String key_companytype = "companytype";

        // 是否是企业邮箱
        static final String key_is_biz_email = "bizemail";

		static final String key_special_mail = "special_mail";

		static final String key_app_account = "app_account";

		// accesstoken
		static final String access_token = "access_token";

		static final String yc_access_token = "yc_access_token";

		// 云信 token
		static final String key_nim_token = "nim_token";

		static final String key_http_key2 = "key2";

		// 重新登录
		static final String need_relogin = "need_relogin";

		//// 是否是小米手机 第三方推送使用
		static final String key_third_type = "key_third_type";

		static final String key_top_local_data_sync = "key_top_local_data_sync";

		//// 记录上一次设备信息
		static final String key_device_serial = "key_device_serial";
		static final String key_third_type_update_version = "key_third_type_update_version";
		/**
		 * key_account stores under "account" and key_app_account under "app_account"; they are
		 * separate entries in the common group.
		 */
		static final String key_account = "account";

		static final String need_reload_top_session = "need_reload_top_session";

		static final String revoke_action_isopen = "revoke_action_isopen";

		static final String set_first_favor_action = "set_first_favor_action";

		static final String key_voice_trans_first_use = "voice_trans_first_use";

		static final String key_photo_quick_send_id = "photo_quick_send_id";

		static final String key_logout_type = "logout_type";

		/**
		 * 是否有悬浮窗权限
		 */
		static final String has_float_window_permission = "has_float_window_permission";

		/**
		 * appaide v2版该功能是否导入数据
		 */
		static final String appaide_v2_dataload="appaide_v2_dataload";

		/**
		 * The stored key is "companyid", and key_is_biz_email likewise saves under "bizemail".
		 * Only the string value identifies stored data, so editing a value leaves anything written
		 * under the old string unread.
		 */
		static final String key_company_id="companyid";
	}

	/**
	 * 设置
	 */
	public static interface Settings {
		/**
		 * The table name keeps the capitalisation written here ("Settings" beside "common"), and
		 * the string itself is what identifies the group.
		 */
		static final String tableName = "Settings";
		static final boolean isAccount = true;

		static final String user_config = "user_config";

		// 实时音视频配置
		static final String audio_chat_action_new = "audio_chat_action_new";
		static final String video_chat_action_new = "video_chat_action_new";

		// 更改多点提醒配置
		static final String key_multiply_mobile_notify = "multiply_mobile_notify";

		// 版本号
		static final String app_version = "app_version";

		// 新消息提醒
		static final String get_biz_news = "get_biz_news";

		// 收到新的群申请
		static final String has_new_corpteam_apply = "has_new_corpteam_apply";

		// 拉取过全量通讯录
		static final String pull_full_contacts = "pull_full_contacts";

		// 网络通讯视频水印配置
		static final String config_water_mark = "config_water_mark";

		static final String key_user_status = "user_status";

		//暂存解散或退出企业群通知到达后，还需要进一步检查的会话id
		static final String need_exit_corp_team_hint = "need_exit_corp_team_hint";

		static final String task_receiver_limit = "task_receiver_limit";

	}

	/**
	 * 实时通讯状态栏配置
	 */
	public static interface Communication {
		static final String tableName = "Communication";
		/**
		 * Communication and Notification each keep a status-bar config key and a toggle key, but
		 * under different table names, so the two sets are stored apart.
		 */
		static final boolean isAccount = true;

		// 状态栏通知状态栏配置
		static final String key_status_bar_communication_config = "status_bar_communication_config";
		// 状态栏通知状态栏
		static final String key_sb_communication_toggle = "sb_communication_toggle";

	}

	public static interface Upgrade {
		/**
		 * Upgrade has no doc comment; its keys record the last check time, the last forced-update
		 * reminder time and the enforce message, in a group with isAccount false.
		 */
		static final String tableName = "upgrade";
		static final boolean isAccount = false;

		// 最后一次检查更新的时间
		static final String last_check_time = "last_check_time";
		// 最后一次低于强制更新提醒的时间
		static final String last_remind_time = "last_remind_time";
		// 强制更新提醒
		static final String key_enforce_msg = "enforce_msg";
	}

	public static interface Notification {
		static final String tableName = "Notification";
		static final boolean isAccount = true;

		// 状态栏通知状态栏配置
		static final String key_status_bar_notification_config = "status_bar_notification_config";
		// 状态栏通知状态栏
		static final String key_sb_notify_toggle = "sb_notify_toggle";

	}

	/**
	 * 工作界面
	 */
	public static interface Work {
		static final String tableName = "Work";
		static final boolean isAccount = true;

		// 记录更新的通讯录的时间戳
		static final String contact_update_time = "contact_update_time";
		// 当前进入界面的应用列表
		static final String key_app_list = "app_list";
		// 企业邮箱地址缓存
		static final String bind_mail = "bind_mail";
		static final String is_load_bind_mail = "is_load_bind_mail";
		// 个人邮箱地址缓存
		static final String bind_inline_mail = "bind_inline_mail";
		static final String is_load_bind_inline_mail = "is_load_bind_inline_mail";
		// 工作圈历史记录
		static final String worksns_feed_list = "worksns_feed_list";
		/**
		 * The constant worksns_topic_list_cache stores under "worksns_topics_list_cache", with an
		 * extra s, so code must use the constant rather than a string built from its name.
		 */
		static final String worksns_topic_list_cache = "worksns_topics_list_cache";
		// 工作圈未读提示
		static final String worksns_unread_feed_count = "worksns_unread_feed_count";
		static final String worksns_unread_notice_count = "worksns_unread_notice_count";
		static final String worksns_last_unread_account = "worksns_last_unread_account";

		/**
		 * 第一次进工作圈
		 */
		static final String worksns_has_post_url = "work_sns_has_post";


		static final String clip_detect_last_url = "clip_detect_last_url";
		static final String detected_url_count = "detected_url_count ";

		static final String has_enter_biz_contact = "has_enter_biz_contact";

		static final String is_first_enter_phone_meeting = "is_first_enter_phone_meeting";
	}

	/**
	 * 第三方开放平台
	 */
	public static interface OPlatform {
		/**
		 * The interface is named OPlatform but its stored table name is "OpenPlatform".
		 */
		static final String tableName = "OpenPlatform";
		static final boolean isAccount = false;

		// 即将过期消息的通知id
		static final String imp_notice_count = "imp_notice_count";
		// 即将过期消息的创建者头像
		static final String imp_notice_creators = "imp_notice_creators";
		// day log开放平台的校验地址
		static final String our_oauth_list = "our_oauth_list";
		static final String our_web_list = "our_web_list";
		// 清除webview缓存相关
		static final String webview_front_size = "webview_front_size";
		//记录电话会议提示个数
		static final String tel_hint_count = "tel_hint_count";
		//记录现在开始下进入的电话会议
		static final String tel_now_enter_flag = "tel_now_enter_flag";
	}

	/**
	 * boss模式
	 */
	public static interface Boss {
		static final String tableName = "boss";
		static final boolean isAccount = true;

		// 进入boss模式
		static final String is_boss_mode = "is_boss_mode";
		// 强制进入boss模式
		static final String enforce_boss_mode = "enforce_boss_mode";
		// 强制进入普通模式
		static final String enforce_normal_mode = "enforce_normal_mode";
		//第一次进入boss列表
		static final String is_first_enter = "is_first_enter";
	}

	/**
	 * 通讯录
	 */
	public static interface Contact {
		static final String tableName = "contact";
		static final boolean isAccount = true;

		static final String NEED_RELOAD_CONTACT = "need_reload_contact";
		static final String LAST_UPDATE_CONTACT_TIME = "last_update_contact_time";
		static final String LAST_UPDATE_DEPARTMENT_TIME = "last_update_department_time";
		// 表示当前本地的最大时间戳
		static final String FETCH_CORPTEAM_TIMETAG = "fetch_corpteam_timetag";

		static final String SHOW_CONTACT_UPDATE = "show_contact_update";
		static final String CONTACT_LOADING = "contact_loading";
		static final String CAN_SEARCH = "can_search";

		// 表示当前本地的最大时间戳
		static final String UPDATE_FREQUENT_LIST_TIMETAG = "update_frequent_list_timetag";
		/**
		 * This key string keeps the upper case of its constant name, unlike most keys in this
		 * group.
		 */
		static final String SPECIAL_OFTEN_CONTACT = "SPECIAL_OFTEN_CONTACT";

		// 会话列表是否显示通讯录页面的应用更新小点
		static final String SHOW_BIZ_NEWS = "show_biz_news";

		static final String SHOW_CONTACTS_NUMBER = "show_contacts_number";


		static final String DEFAULT_ICON_URL = "default_icon_url";

		//卡片的关注字段
		static final String CARD_FIELDS = "card_fields";
		//可见性权限字段
		static final String VISIBLE_PERMISSION = "VISIBLE_PERMISSION";
		//只获取快速搜索备注列表时间戳
		static final String UPDATE_REMARK_LIST_TIMETAG = "update_remark_list_timetag";

		//手机是否是绑定的
		static final String IS_MOBILE_BIND = "IS_MOBILE_BIND";
		static final String IS_EMAIL_BIND = "IS_EMAIL_BIND";

	}

	/**
	 * 会话
	 */
	public static interface Session {
		static final String tableName = "session";
		static final boolean isAccount = false;

		static final String double_clicke_audio_record_tip = "double_clicke_audio_record_tip";

	}

	/**
	 * 收藏
	 */
	public static interface Favor {
		/**
		 * The Favor group's stored table name is the plural "favors".
		 */
		static final String tableName = "favors";

		static final boolean isAccount = true;

		static final String favor_exceed = "favor_exceed";

		// 表示当前本地的最大时间戳
		static final String fetch_timetag = "fetch_timetag";

	}


	/**
	 * 我的贴纸
	 */
	public static interface Emoticon {
		static final String tableName = "emoticon";

		static final boolean isAccount = true;


		//最新贴纸的名字
		static final String last_emoticon_name = "last_emoticon_name";
		//最新贴纸的更新日期
		static final String last_emoticon_update_time = "last_emoticon_update_time";

	}

	/**
	 * 待办
	 */
	public static interface Todo {
		static final String tableName = "todo";

        static final boolean isAccount = true;

        /**
         * labels_timetag saves under the singular "label_timetag", while tasks_timetag keeps its
         * plural.
         */
        static final String labels_timetag = "label_timetag";
        static final String tasks_timetag = "tasks_timetag";

        //增加未读待办数据
        static final String unread_task_message = "unread_task_message";

        //待办新手引导
        static final String todo_tour = "todo_tour";
        //添加任务的新手引导
        static final String add_task_tour = "add_task_tour";

    }


	/**
	 * 智能Urge
	 */
	public static interface Urge {
		/**
		 * The Urge group is stored under the table name "UrgeManager", not "Urge".
		 */
		static final String tableName = "UrgeManager";
		static final boolean isAccount = true;

		static final String key_last_urge_send_time = "key_last_urge_send_time";//用户最后一次urge时间
		static final String key_urge_use_times = "key_urge_use_times";//累积使用urge的时间
		static final String key_urge_ignore_times = "key_urge_ignore_times";//累积被忽略少的次数
		static final String key_urge_open = "key_urge_open";//urge功能是否打开

	}

}
