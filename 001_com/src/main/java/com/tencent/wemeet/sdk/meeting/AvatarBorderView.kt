/*
 * An AvatarView whose circular image always has a 1.5 dp white border, and which calls
 * loadSelfAvatar each time a view model is attached.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.CircularImageConfig
import com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.AvatarViewModel
import com.tencent.wemeet.sdk.util.DimenUtil

class AvatarBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AvatarView(context, attrs, defStyleAttr) {

    /**
     * Each call builds a new config, converting 1.5 dp to whole pixels for the current screen
     * density.
     */
    override fun getAvatarConfig() = CircularImageConfig(
        hasBorder = true,
        borderWidth = DimenUtil.dp2px(1.5f).toFloat(),
        borderColor = R.color.wm_white
    )

    override fun onViewModelAttached(vm: AvatarViewModel) {
        super.onViewModelAttached(vm)
        // Runs only after the base class has handled vm.
        loadSelfAvatar()
    }
}
