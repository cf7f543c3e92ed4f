/*
 * Holds shared compile-time constants for the H5 workbench: status codes, most-used flags, popup
 * menu ids, permission flags, module types and close-button styles. Callers read them as
 * Const.NAME through the companion object.
 */
package com.sysarix.kuasheng.biz.h5.const_

class Const {
    companion object {
        const val WORKBENCH_STATUS_NORMAL = 0
        const val WORKBENCH_STATUS_EDITING = 1
        const val WORKBENCH_STATUS_WORK_LOGIN = 2
        const val REQUESTCODE_SEARCH_APP = 1//搜索跳转
        const val MOSTUSEFLAG_IS = 1
        const val MOSTUSEFLAG_NO = 0
        const val CATEGORY_FOCUS = "我的关注"
        const val CATEGORY_ID_FOCUS = -10
        //初始化显示菜单
        const val POPUP_MENU_EDIT = 10000//编辑
        const val POPUP_MENU_SORT = 10001//排序
        const val POPUP_MENU_FOCUS = 10002//查看关注
        const val POPUP_MENU_MOVE = 10003//迁移
        //权限
        const val AUTHORITY_HAVE = 1//有权限
        const val AUTHORITY_NO = 0//无权限

        //module类型
        const val RN_APP = 1//rn
        const val H5_APP = 2//高级h5
        const val NATIVE_APP = 3//原生

        /**
         * Close styles are the strings "1" and "2", unlike the integer codes above, so compare
         * them as strings.
         */
        const val CLOSE_STYLE_BLACK = "1"
        const val CLOSE_STYLE_WHITE = "2"
    }


}
