package com.sysarix.kuasheng.biz.selectcontacts.helper

import android.content.Context

/**
 * The confirm action kept in the session's actionMap (SelAction.ConfirmBtnClick): the caller's
 * context, the selection as JSON, and the finish callback that closes the picker on true.
 */
typealias SelectContactsConfirmBtnClick = (context: Context, data: String, finish: (isSuccess: Boolean) -> Unit) -> Unit
