package com.sysarix.kuasheng.biz.selectcontacts.data.item

/**
 * Used as the key of the session actionMap.
 */
internal enum class SelAction {
    ConfirmBtnClick,
    ForwardConfirmClick;
}
