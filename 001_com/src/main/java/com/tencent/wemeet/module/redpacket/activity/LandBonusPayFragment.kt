/*
 * Supplies BonusPayFragment with the _land variant of the bonus-pay layout through layoutId.
 * newInstance creates it with no arguments, and all other behaviour is inherited.
 */
package com.tencent.wemeet.module.redpacket.activity

import com.tencent.wemeet.module.redpacket.R

class LandBonusPayFragment : BonusPayFragment() {

    override val layoutId: Int get() {
        return R.layout.wm_red_packet_fragment_bonus_pay_land
    }

    companion object {
        private const val TAG = "LandBonusPayFragment"

        @JvmStatic
        fun newInstance(): LandBonusPayFragment = LandBonusPayFragment()
    }
}
