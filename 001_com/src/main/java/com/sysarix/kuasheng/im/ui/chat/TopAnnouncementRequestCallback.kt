/*
 * Bridges the async user lookup back to the announcement banner, handing both outcomes to
 * launchOnMain. An error posts TopAnnouncementErrorAction. A success posts
 * TopAnnouncementUserNameAction with the looked-up user.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.model.Announcement

class TopAnnouncementRequestCallback(
    private val fragment: MessageFragment,
    private val ceilingTop: Announcement
) : RequestCallback {
    override fun onError(code: Int, error: String?) {
        launchOnMain(action = TopAnnouncementErrorAction(fragment, ceilingTop))
    }

    override fun onSuccess(data: Any?) {
        // Null data does nothing, so the operator label keeps whatever text it had.
        data?.let {
            // This is an unchecked cast, so data of any other type throws ClassCastException.
            val imUserInfo = it as ImUserInfo

            launchOnMain(
                action = TopAnnouncementUserNameAction(
                    imUserInfo,
                    ceilingTop,
                    fragment
                )
            )
        }
    }
}
