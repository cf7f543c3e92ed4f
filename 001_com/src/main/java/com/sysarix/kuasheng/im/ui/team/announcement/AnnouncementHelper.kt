/*
 * Holds one process-wide AnnounceObservable that screens use to follow announcement updates;
 * registerAnnouncementObserver forwards the observer and its register flag to it unchanged.
 */
package com.sysarix.kuasheng.im.ui.team.announcement

import com.sysarix.kuasheng.im.data.AnnounceObservable
import com.sysarix.kuasheng.im.data.AnnounceObserver

object AnnouncementHelper {

    /**
     * 观察公告信息订阅
     */
    val onAnnounceObservable = AnnounceObservable()


    /**
     * 公告信息注册观察者监听事件
     * @param observer AnnounceObserver
     */
    fun registerAnnouncementObserver(observer: AnnounceObserver, register: Boolean) {
        onAnnounceObservable.registerObserver(observer, register)
    }

}
