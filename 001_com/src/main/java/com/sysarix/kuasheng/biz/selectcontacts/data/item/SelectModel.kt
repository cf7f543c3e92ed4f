/*
 * Two selection modes, single and multiple, as the inline comments mark.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.item

enum class SelectModel {
    SingleSelection, //单选
    MultiSelection,  //多选
}
