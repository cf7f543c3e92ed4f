/*
 * Stores each emitted team valid type, then dismisses the popup after every emission.
 */
package com.sysarix.kuasheng.im.widget

private suspend inline fun ImPopupWindow.collectTeamValidType() {
    messageViewModel.teamValidType.collect {
        teamValidType = it
        dismiss()
    }
}
