/*
 * Lets a caller ask which category id is currently being edited.
 */
package com.sysarix.kuasheng.workbench.listener

/**
 * 获取当前正在编辑的分类id
 */
interface OnEditingListener {
    fun getCurEditingCategoryId(): Int
}
