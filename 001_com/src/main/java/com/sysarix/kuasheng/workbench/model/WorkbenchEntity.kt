/*
 * Represents one row of the workbench's multi-type list, where each row is an app, a category
 * title, an add entry, an expand or collapse toggle, or an empty focus marker. The adapter reads
 * itemType, which just returns the mutable type field, so type must be set to one of the TYPE_
 * constants before the row is shown.
 */
package com.sysarix.kuasheng.workbench.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 工作台多类型列表实体
 */
class WorkbenchEntity : MultiItemEntity {

    /**
     * Defaults to 0, which matches none of the TYPE_ constants.
     */
    var type: Int = 0

    //App
    var workAppModel: AppModel? = null

    //App分类标题
    var appCategoryModel: AppCategoryDetailModel? = null


    //折叠开关
    var isRetract: Boolean = false

    //是否是我的关注应用
    var isFocusApp: Boolean = false

    companion object {
        //App
        const val TYPE_APP = 1

        //App分类标题
        const val TYPE_TITLE = 2

        //App添加
        const val TYPE_APP_ADD = 3

        //App扩展（折叠，展开）
        const val TYPE_APP_EXPAND = 4

        //用于区分空的竖线
        const val TYPE_FOCUS_EMPTY = 5
    }


    override val itemType: Int get() {
        return type
    }
}
