/*
 * A single-method callback that answers a team check, with needToast supplied by the caller.
 */
package com.sysarix.kuasheng.im.ui.chat.input

interface InputForTeamCallBack {
    fun isMyTeam(needToast: Boolean): Boolean
}
