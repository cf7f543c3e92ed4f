/*
 * Declares one call that shows a capacity card list, given a Variant list and a
 * CapacityCardListFragment callback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment

interface ICapacityCardListController {
    fun showCapacityCardList(list: Variant.List, callback : CapacityCardListFragment.Callback)
}
