/*
 * The two kinds of change to a selection: adding and removing.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

enum class SelContactsChange {

    Add,//添加
    Remove,//删除

}
