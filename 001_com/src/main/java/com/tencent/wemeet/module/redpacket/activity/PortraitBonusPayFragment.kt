/*
 * Supplies BonusPayFragment with the plain bonus-pay layout through layoutId. newInstance builds
 * it with no arguments, and all other behaviour is inherited.
 */
package com.tencent.wemeet.module.redpacket.activity

import com.tencent.wemeet.module.redpacket.R

class PortraitBonusPayFragment : BonusPayFragment() {

    override val layoutId: Int get() {
        return R.layout.wm_red_packet_fragment_bonus_pay
    }

    companion object {
        private const val TAG = "PortraitBonusPayFragment"

        @JvmStatic
        fun newInstance(): PortraitBonusPayFragment = PortraitBonusPayFragment()
    }
}
