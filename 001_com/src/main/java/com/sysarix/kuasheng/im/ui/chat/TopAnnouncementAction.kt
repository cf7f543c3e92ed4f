/*
 * Shows or closes the pinned announcement banner on the chat screen. For a non-null announcement,
 * it starts the show animation, stores the id on the fragment, and fills in the summary and
 * release time. It then requests the publisher asynchronously; TopAnnouncementRequestCallback
 * fills in the operator name later. Tapping the close icon or the banner runs the close animation
 * and asks the view model to close the announcement. A banner tap also opens the announcement
 * detail for the current session. A null announcement only runs the close animation.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * 置顶公告.
 */
internal class TopAnnouncementAction(
    private val ceilingAnnouncement: Announcement?,
    private val fragment: MessageFragment
) : () -> Unit {
    override fun invoke() {
        ceilingAnnouncement?.let { ceilingTop ->
            fragment.startAnnounceTopAnimation()
            // A missing id is stored as -1, while the close calls below pass 0 for a missing id.
            fragment.topAnnouncementId = ceilingTop.id ?: -1L
            fragment.binding.includeTodoAnnouncement.tvSimpleContent.text = ceilingTop.contentSimple
            // tvOp is not set here, so it keeps its previous text until the callback posts a name.
            UserUtils.getUserAsync(
                ceilingTop.imUserId ?: 0L,
                TopAnnouncementRequestCallback(
                    fragment,
                    ceilingTop
                )
            )
            // A null releaseTime is formatted as 0.
            fragment.binding.includeTodoAnnouncement.tvTime.text = TimeUtil.getDateTime4(
                ceilingTop.releaseTime ?: 0L)
            // The listeners are reassigned on every run, replacing any that were bound to an
            // earlier announcement.
            fragment.binding.includeTodoAnnouncement.ivCloseTopAnnouncement.setOnClickListener {
                fragment.closeAnnounceTopAnimation()
                fragment.viewModel.closeTopAnnouncement(
                    ceilingTop.id ?: 0L)

            }
            //todo 连点
            fragment.binding.includeTodoAnnouncement.root.setOnClickListener {
                fragment.closeAnnounceTopAnimation()
                fragment.viewModel.closeTopAnnouncement(
                    ceilingTop.id ?: 0L)

                // Navigation happens after the close request, using the fragment's current session
                // id and type.
                RouterManager.jumpAnnounceDetailActivity(
                    ceilingTop.id ?: 0L,
                    fragment.mSessionId,
                    fragment.mSessionType
                )

            }

        }
        if (null == ceilingAnnouncement) {
            fragment.closeAnnounceTopAnimation()
        }
    }

}
