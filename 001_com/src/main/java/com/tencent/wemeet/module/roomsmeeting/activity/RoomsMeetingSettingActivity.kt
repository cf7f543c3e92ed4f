/*
 * Hosts the rooms meeting settings screen. The layout defaults to the settings layout but can be
 * swapped through the constructor, and castActivity hands this instance to the fragment host
 * contract.
 */
package com.tencent.wemeet.module.roomsmeeting.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.module.roomsmeeting.view.RoomsCastGuideFragment
import com.tencent.wemeet.sdk.base.BaseActivity

class RoomsMeetingSettingActivity @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = R.layout.wm_activity_rooms_meeting_setting
) : BaseActivity(), RoomsCastGuideFragment.Host {
    override fun getLayoutId(): Int = layoutId
    override fun castActivity(): RoomsMeetingSettingActivity = this
}
