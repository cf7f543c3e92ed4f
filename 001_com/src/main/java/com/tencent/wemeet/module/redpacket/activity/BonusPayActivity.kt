package com.tencent.wemeet.module.redpacket.activity

import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * Sending a red packet (scheme wemeet://page/bonus_pay, RedPacketRouterMapping): the screen holds
 * BonusPayView, which adds the portrait and landscape pay fragments to this activity's fragment
 * manager and shows the one matching the orientation.
 */
class BonusPayActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_red_packet_activity_bonus_pay
}
