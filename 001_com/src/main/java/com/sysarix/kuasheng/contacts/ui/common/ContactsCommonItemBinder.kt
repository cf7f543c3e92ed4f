/*
 * Binds one frequent-contact row: the name, a rounded avatar with a mask state looked up from the
 * IM kit service by imUserId, and a medal frame set from the item's headCode through the medal
 * service. Taps and long presses go to the two constructor callbacks, so the owning screen decides
 * what they do. Fast repeated taps are dropped before onClick but still reach the click tracker.
 */
package com.sysarix.kuasheng.contacts.ui.common

import android.view.View
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemBinderFrequentContactsListBinding
import com.sysarix.kuasheng.contacts.net.res.ContactCommonResBean
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

class ContactsCommonItemBinder(
    private val onClick: (ContactCommonResBean) -> Unit,
    private val onLongClick: (View, ContactCommonResBean) -> Unit
) : BaseItemViewBinder<ContactCommonResBean, ItemBinderFrequentContactsListBinding>() {

    override fun onBindViewHolder(binding: ItemBinderFrequentContactsListBinding,
                                  item: ContactCommonResBean, position: Int) {
        with(binding) {
            contactsItemName.text = item.employeeName
            (item.headUrl ?: "").let {
                // Avatar corners use a 6.5dp radius; when headUrl is null an empty url is loaded
                // so the default avatar is shown.
                contactsItemHead.loadCorner(it, KyDisplayUtil.dp2px(6.5f),
                    R.mipmap.icon_avatar_default)
            }

            // The mask state is fetched on every bind, so a recycled row shows the state for the
            // current item's user rather than the previous one.
            val maskState =  PluginService.getService(IImKitService::class.java).getUserMaskState(item.imUserId)
            contactsItemHead?.setHeadState(maskState)

            // When aliveMedalVO is null, a null headCode is passed on, and the medal service
            // decides what the frame shows.
            PluginService.getService(IMedalService::class.java).setHeadMetalByHeadCode(item.aliveMedalVO?.headCode, metalFrame)

            contactsItemName.requestLayout()

            root.setOnClickListener {
                KyLog.i("CoreFrequentContactsBinder", "OnClickListener", true)
                // A fast repeat tap returns early without calling onClick, but it is still
                // tracked, so analytics counts both taps.
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                KyLog.i(
                    "CoreFrequentContactsBinder",
                    "jumpProfileCardActivity",
                    true,
                )
                onClick(item)
                ClickTracker.trackViewOnClick(it)
            }

            //长按
            root.setOnLongClickListener {
                onLongClick(it, item)
                // Returning true consumes the long press, so the click handler does not also run.
                true
            }
        }
    }
}
