/*
 * Keys for the confirm-click handlers kept in a session's action map.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.item

enum class SelAction {
    ConfirmBtnClick,
    ForwardConfirmClick;
}
