/*
 * Holds named string constants, plus one integer, that callers use as shared keys or flags when
 * passing values between screens or components; nothing here reads or writes them. Because each
 * value is a compile-time constant in a companion object, callers refer to them as
 * RouterFlag.NAME, and the writer and reader of a value only meet if both use the same constant.
 * The values mix styles: some start with "flag_" or "extra_", some are bare snake_case and some
 * are camelCase, so the constant's name does not always predict its string.
 */
package com.sysarix.kuasheng.router

/**
 * The interface declares no members, so implementing it adds no behavior and its only content is
 * the companion below.
 */
interface RouterFlag {
    /**
     * Every String value in this companion is different from every other, so no two constants
     * collide as keys; a new constant needs a value that is not already here.
     */
    companion object {

        /**
         * These two hold different strings, so a reader that checks one will not match a value
         * stored under the other.
         */
        const val FLAG_FILTER_OWNER: String = "flag_filter_owner";
        const val FLAG_FILTER_ALL: String = "flag_filter_all";

        /**
         * Constants in this group carry the "flag_" prefix in their values, which sets them apart
         * from the similarly named "extra_" keys further down.
         */
        const val FLAG_TITLE_NAME: String = "flag_title_name";
        const val FLAG_DATA: String = "flag_data";
        const val FLAG_AT_DATA: String = "flag_at_data";
        const val FLAG_REQUEST_CODE: String = "flag_request_code";
        const val FLAG_VERIFY_TYPE: String = "flag_verify_type";

        /**
         * The key "flag_session_id" differs from SESSION_ID ("session_id") and
         * EXTRA_APP_SESSION_ID, so a session id stored under one is not found under the others.
         */
        const val FLAG_SESSION_ID: String = "flag_session_id";
        const val FLAG_SESSION_TYPE: String = "flag_session_type";
        const val FLAG_SHOW_TEAM_MEMBER_LABEL: String = "flag_show_team_member_label";
        const val FLAG_SHOW_TEAM_MEMBER_TAG: String = "flag_show_team_member_tag";

        const val FLAG_LOADFINISH_INJECTJS: String = "flag_loadfinish_injectjs";
        /**
         * The value "flag_notopbar" does not repeat the constant's name, so a search for the
         * name's text in stored keys will not find it.
         */
        const val FLAG_H5_NOTOPBAT: String = "flag_notopbar";
        const val FLAG_AFTER_CHECKAPP: String = "flag_after_checkapp";


        /**
         * This is the only Int constant here, with value 1, so it cannot stand in for any of the
         * String keys.
         */
        const val FLAG_LOGIN: Int = 0x01;
        /**
         * These file keys have no "extra_" prefix even though their constant names do.
         */
        const val EXTRA_FILE_PATH: String = "file_path";
        const val EXTRA_FILE_NAME: String = "file_name";
        const val EXTRA_FILE_SIZE: String = "file_size";
        const val EXTRA_FILE_URL: String = "file_url";
        const val EXTRA_TEAM_ID: String = "team_id";

        const val EXTRA_VOICES: String = "extra_voices";
        /**
         * The plural "extra_im_user_ids" and the singular EXTRA_IM_USERID ("extra_im_user_id")
         * differ only by a trailing "s", so they address separate values.
         */
        const val EXTRA_IM_USERIDS: String = "extra_im_user_ids";
        const val EXTRA_MAX_LENGTH: String = "extra_max_length";


        /**
         * The bare key "name" is generic and differs from EXTRA_EMPLOYEE_NAME and
         * EXTRA_PUBLISH_NAME.
         */
        const val EXTRA_NAME: String = "name";


        const val EXTRA_COVER_VIDEO: String = "coverVideo";
        const val EXTRA_COVER_VIDEO_SECOND: String = "coverVideoSecond";

        const val EXTRA_PUBLISHER: String = "isPublisher";
        const val EXTRA_EMPLOYEE_ID: String = "employeeId";
        /**
         * The value "totalAccessory" is unrelated to the constant's name, so use the constant, not
         * a guess from its name.
         */
        const val EXTRA_COUNT: String = "totalAccessory";
        const val EXTRA_COUNT_DOWN: String = "countDown";
        const val EXTRA_IS_FORWARD: String = "isForward";
        const val EXTRA_PUBLISH_NAME: String = "publishName";
        const val EXTRA_WORK_LOGIN_TYPE: String = "workLoginType";
        const val EXTRA_WORK_CIRCLE_HOME_TYPE: String = "extraWorkCircleHomeType";
        const val EXTRA_CUSTOM_PUBLISHER: String = "customPublisher";
        const val EXTRA_HTMLCONTENT: String = "htmlContent";
        const val EXTRA_CUSTOM_LABEL_ID: String = "workCircleCustomLabelId";
        const val EXTRA_ISSUBS: String = "isSubs";
        /**
         * The value is the camelCase string "mOpenId" exactly, and keys are case-sensitive.
         */
        const val EXTRA_OPEN_ID: String = "mOpenId";
        const val EXTRA_ADD_USER: String = "addUser";
        const val EXTRA_ADDRESS: String = "extra_address";
        const val EXTRA_PARAM: String = "extra_param";
        const val EXTRA_RESULT: String = "extra_result";
        const val EXTRA_INDEX: String = "extra_index";
        const val EXTRA_INDEX_SECOND: String = "extra_index_second";
        const val EXTRA_DATA: String = "extra_data";
        const val EXTRA_CONTENT: String = "content";
        const val EXTRA_TYPE: String = "extra_type";
        const val EXTRA_URL: String = "extra_url";
        const val EXTRA_PREVIEW: String = "preview";
        const val EXTRA_NO_VIBRATE: String = "extra_no_vibrate";
        const val EXTRA_APP_SESSION_ID: String = "extra_app_session_id";
        const val EXTRA_UPDATE_INFO: String = "extra_update_info";
        const val EXTRA_IM_USERID: String = "extra_im_user_id";
        const val EXTRA_INFO: String = "extra_info";
        const val EXTRA_SPLASH_TIME: String = "extra_splash_time";
        const val EXTRA_PROFILE_CARD_GID: String = "extra_profile_card_gid";
        const val EXTRA_SELECT_ALL: String = "extra_select_all";
        const val EXTRA_HIDE_ALBUM: String = "extra_hide_album";
        const val EXTRA_SCAN_MULTI: String = "extra_scan_multi";
        /**
         * The value starts with "key_" and not "extra_", unlike most constants near it.
         */
        const val EXTRA_SHOW_KEY_BORAD: String = "key_show_keyboard";
        /**
         * Four different session-type keys exist: "sessionType" here, "session_type",
         * "flag_session_type" and "extra_session_type_enum", and a value written under one is not
         * read under another.
         */
        const val EXTRA_SESSIONTYPE: String = "sessionType";

        const val EXTRA_STOP_TIME: String = "stop_time";
        const val EXTRA_REMIND_STATUE: String = "remind_status";
        const val EXTRA_FILTER_VIRACC: String = "filterVirAcc";
        const val EXTRA_FILTER_OFFICE: String = "filterOffice";
        const val EXTRA_COMMON_QR_CODE_DATA_PARAMS: String = "extra_common_qr_code_data_params";
        const val EXTRA_GUIDE_IMAGES: String = "extra_guide_images";      //sp引导
        const val EXTRA_FROM_BOTTOM_ENTER: String = "extra_from_bottom_enter";      //是否是底部进入注册

        const val EXTRA_QUIT_GROUP: String = "extra_quit_group";   //退出或解散群
        const val EXTRA_QUIT_TRANSFORM: String = "extra_quit_transform";   //是退出群或是解散群
        const val EXTRA_CONFIG: String = "config"
        const val EXTRA_DOWNLOAD_COMPLETE: String = "extra_download_complete";

        const val EXTRA_IMG: String = "extra_img";
        const val EXTRA_TEXT: String = "text";
        const val EXTRA_PUBLISH_TIME: String = "publishTime";
        const val EXTRA_ACTION: String = "action";
        const val EXTRA_EMPLOYEE_NUMBER: String = "extra_employee_number";
        const val EXTRA_EMPLOYEE_NAME: String = "extra_employee_name";
        const val EXTRA_ORGANIZATION_READ_NUM: String = "extra_organization_read_num";
        /**
         * The value "extra_organization_name" drops the "route" in the constant's name.
         */
        const val EXTRA_ORGANIZATION_ROUTE_NAME: String = "extra_organization_name";
        const val EXTRA_ORGANIZATION_ROUTE_ID: String = "extra_organization_id";
        const val EXTRA_ORGANIZATION_INDEX: String = "extra_organization_index";
        const val EXTRA_MAINTENANCE_NAME: String = "extra_maintenance_name";
        const val EXTRA_DATE: String = "extra_date";
        const val EXTRA_START_DATE: String = "startDate";
        const val EXTRA_REQUEST_FIRST: String = "requestFirst";
        const val EXTRA_TITLE: String = "extra_title";
        const val EXTRA_ID: String = "extra_id";
        const val EXTRA_LATITUDE: String = "extra_latitude";
        const val EXTRA_LONGITUDE: String = "extra_longitude";
        const val EXTRA_EXT: String = "extra_ext";
        /**
         * These two plain keys have no prefix and stay distinct from the "flag_" and "extra_"
         * session keys above.
         */
        const val SESSION_ID: String = "session_id";
        const val SESSION_TYPE: String = "session_type";
        const val JOB_NUMBER: String = "job_number";
        const val EXTRA_ANNOUNCE_LIST_ID: String = "extra_announce_list_id";
        const val EXTRA_ANNOUNCE_LIST_POS: String = "extra_announce_list_pos";
        const val EXTRA_TIME_START: String = "extra_time_start";
        const val EXTRA_TIME_END: String = "extra_time_end";

        const val EXTRA_CANNOT_LONGCLICK: String = "extra_cannot_long_click";
        const val EXTRA_THUMB_URL: String = "thumb_url";
        const val EXTRA_TOKEN: String = "extra_token";
        const val EXTRA_SSSSION_TYPE: String = "extra_session_type_enum";

        //水印相机
        const val EXTRA_IS_KYE: String = "extra_is_kye";

        //圈联
        const val EXTRA_TRANSITION: String = "extra_transition";
        /**
         * "head_url" here and EXTRA_ACCOUNT_HEAD_URL ("headUrl") are two separate keys despite the
         * similar names.
         */
        const val EXTRA_HEAD_URL: String = "head_url";

        //圈联转账
        const val EXTRA_ACCOUNT_HEAD_URL: String = "headUrl";
        const val EXTRA_ACCOUNT: String = "extra_account";
        const val EXTRA_ACCOUNT_STATE: String = "accountState";
        /**
         * The value "isCanSalaryClick" is camelCase and has no "extra" prefix.
         */
        const val EXTRA_ACCOUNT_SALARY_PROCESS_FLAG: String =
            "isCanSalaryClick";   //判断发薪流程,是否可以点击操作

        //编辑个人信息
        const val EXTRA_IS_ALL_SELECT: String = "extra_is_all_select";

        //通知催办
        const val EXTRA_URGE_SEARCH_ONLY_PERSON: String = "extra_urge_search_only_person";
        const val EXTRA_URGE_USER_IDS: String = "extra_urge_user_ids";
        const val EXTRA_URGE_IS_LIMIT: String = "extra_urge_is_limit";

        //待办
        const val EXTRA_KEY_WORD: String = "key_word";
        /**
         * The bare "status" is separate from EXTRA_REMIND_STATUE ("remind_status") and
         * EXTRA_ACCOUNT_STATE ("accountState").
         */
        const val EXTRA_STATUS: String = "status";
        const val EXTRA_TODO_USER_LIST: String = "todoUserList";
        const val EXTRA_TODO_DETAIL_INFO: String = "todoDetailInfo";
        const val EXTRA_TODO_USER_IS_ONLY_READ: String = "todoUserListIsOnlyRead";
        const val EXTRA_TODO_USER_ADD_TOP: String = "todoUserAddTop";

        //外呼
        const val EXTRA_TYPE_COLOR: String = "type_color";
        const val EXTRA_CONTENT_SIMPLE: String = "content_simple";
        const val EXTRA_HAS_DIALOG: String = "hasDialog";
        const val EXTRA_VOICE_TYPE: String = "extra_voice_type";

        //车辆
        const val EXTRA_PLATENUMBER: String = "extra_plateNumber";
        const val EXTRA_VEHICLETYPE: String = "extra_vehicleType";
        const val EXTRA_DEVICEVENDOR: String = "extra_deviceVendor";
        const val EXTRA_DEVICE_ID: String = "extra_device_id";

        //朋友圈/问答列表（自由表单类型）
        const val EXTRA_SEARCH_TYPE: String = "searchType";

        //业务流程iframe状态管理
        const val EXTRA_APP_MODULE_ID: String = "extra_app_module_id";

        //profile开放编辑权限的状态
        const val EXTRA_OPEN_MEMBER_TYPE: String = "extra_open_member_type";

        /**
         * The camelCase key "isForce" does not follow the "extra_" style of the constant's name.
         */
        const val EXTRA_IS_FORCE: String = "isForce";

        /**
         * The value "extra_create_by" splits the words with an underscore, which the constant's
         * name does not.
         */
        const val EXTRA_CREATBY: String = "extra_create_by";

    }


}
