/*
 * Shows the current user's own avatar. When its view model attaches, it first runs the base replay
 * of any pending user, then requests the self avatar through the shared sentinel.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.AvatarViewModel

class SelfAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AvatarView(context, attrs, defStyleAttr) {

    override fun onViewModelAttached(vm: AvatarViewModel) {
        super.onViewModelAttached(vm)
        loadSelfAvatar()
    }
}
