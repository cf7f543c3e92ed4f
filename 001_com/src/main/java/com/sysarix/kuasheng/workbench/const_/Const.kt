/*
 * Gathers the workbench's integer and string constants: page states, permission and frequent-use
 * flags, request codes for returning results, app type codes, popup menu item ids and close-button
 * styles.
 */
package com.sysarix.kuasheng.workbench.const_

/**
 * 工作台常量类
 */
object Const {

    /**
     * Page states use zero and negative numbers.
     */
    const val WORKBENCH_LOADING = 0                 //加载中
    const val WORKBENCH_NET_ERROR = -1              //网络异常
    const val WORKBENCH_EMPTY = -2                  //空布局

    //---------------------应用状态---------------------
    const val AUTHORITY_NO = 0                      //无权限
    const val AUTHORITY_HAVE = 1                    //有权限

    const val MOSTUSEFLAG_NO = 0                    //非常用
    const val MOSTUSEFLAG_IS = 1                    //是常用

    const val CATEGORY_ID_FOCUS = -10               //我的关注分类id
    /**
     * Request codes 2 to 4 differ, so a result callback can tell which screen returned.
     */
    const val REQUESTCODE_SEARCH_APP = 2          //搜索应用列表返回
    const val REQUESTCODE_WORKBENCH_EDIT = 3          //工作台关注、移动列表回弹
    const val REQUESTCODE_WORKBENCH_EDIT_SEARCH_APP = 4     //工作台编辑、搜索应用

    //应用类型
    const val RN_APP = 1

    const val H5_APP = 2

    const val NATIVE_APP = 3

    const val CATEGORY_FOCUS = "我的关注"

    /**
     * Popup menu ids start at 10000, well clear of the small state and request codes above.
     */
    const val POPUP_MENU_EDIT = 10000     //编辑
    const val POPUP_MENU_SORT = 10001     //排序
    const val POPUP_MENU_FOCUS = 10002    //我的关注
    const val POPUP_MENU_MOVE = 10003     //移动至"

    /**
     * Close styles are strings, not ints, so match them by string equality.
     */
    const val CLOSE_STYLE_BLACK = "1"
    const val CLOSE_STYLE_WHITE = "2"

}
