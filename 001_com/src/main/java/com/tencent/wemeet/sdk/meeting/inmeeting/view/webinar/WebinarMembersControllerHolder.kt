/*
 * Implementers must be Views. The controller lookup starts at the parent and walks upward. If no
 * ancestor is a holder, a non-View or null parent is eventually reached and the cast fails.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar

import android.view.View
import com.tencent.wemeet.module.base.R

interface WebinarMembersControllerHolder {
    val controller: WebinarMembersController
        get() {
            val self = this as View
            // Cached on the view; otherwise taken from the nearest holder ancestor
            return self.getTag(R.id.tag_webinar_member_controller)?.let {
                it as WebinarMembersController
            } ?: (self.parent as View).let {
                var view = it
                while (view !is WebinarMembersControllerHolder) {
                    view = view.parent as View
                }
                // Reading the ancestor's controller may itself walk and cache, so each holder on
                // the path ends up tagged.
                view.controller.also { controller ->
                    self.setTag(R.id.tag_webinar_member_controller, controller)
                }
            }
        }
}
