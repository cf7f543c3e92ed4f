/*
 * Callback that receives a CloseTaskAtyEvent each time onChange is called.
 */
package com.sysarix.kuasheng.biz.h5.impl

import com.sysarix.kuasheng.biz.h5.keepalive.CloseTaskAtyEvent

interface OnCloseTaskAtyListener {
    fun onChange(event: CloseTaskAtyEvent)
}
