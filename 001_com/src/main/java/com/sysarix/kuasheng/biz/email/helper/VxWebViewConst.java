/*
 * Declares only constants: string keys with a data_ prefix, module IDs, sub-action IDs and email
 * type codes, grouped so related values sit together; nothing in this file reads them.
 */
package com.sysarix.kuasheng.biz.email.helper;

public class VxWebViewConst {

    public static final String DATA_URL = "data_url";
    public static final String DATA_TITLE = "data_title";
    public static final String DATA_EXTRA = "data_extra";
    public static final String DATA_UUID = "data_uuid";
    public static final String DATA_MODULE_ID = "data_app_module_id";
    public static final String DATA_SUB_ACTION = "data_sub_action";
    // 模块ID
    public static final int APP_MODULE_NONE = 0;
    public static final int APP_MODULE_EMAIL = 1;
    // 模块子命令ID
    public static final int APP_SUB_ACTION_NONE = 0;
    /**
     * Sub-action IDs run from 1001 to 1003, so they differ from the module IDs 0 and 1 and from
     * the email types 10 and 20.
     */
    public static final int APP_SUB_ACTION_EMAIL_HOME_PAGE = 1001;
    public static final int APP_SUB_ACTION_NEW_EMAIL_PAGE = 1002;
    public static final int APP_SUB_ACTION_EMAIL_DETAIL_PAGE = 1003;

    // 群发邮件和新科技邮件
    public static final int EMAIL_TYPE_GROUP = 10;
    public static final int EMAIL_TYPE_NEW_TECHNOLOGY = 20;
}
