/*
 * Renders a team system notice as a chat row. The message content is parsed from JSON into a
 * SystemMessageBean, and the shared system-notice layout is filled inside a coroutine started
 * through CommonHelper.launch. Only notice type 16 is handled: it shows the team block and uses
 * the group name as the title. The operation type then picks the body text, the highlighted
 * operator name, the icon placeholder and the corner badge. For any other notice or operation type
 * this method sets none of those views.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.text.TextUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.NimMessageItemSystemNoticeBinding
import com.sysarix.kuasheng.im.model.SystemMessageBean
import com.sysarix.kuasheng.im.utils.NotificationMessageUtil
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.router.navigation.RouterManager

open class SystemMessageProvider : BaseMsgViewHolder() {

    companion object {
        private const val TAG = "SystemMessageProvider"
    }

    /**
     * Row view type returned by itemViewType; it differs from the 5100 used by
     * SystemServerMessageProvider, which shares the same layout.
     */
    private val mItemViewType = 3100
    override fun contentResId(): Int {
        return R.layout.nim_message_item_system_notice
    }

    override val itemViewType: Int get() {
        return mItemViewType
    }

    override fun isBroaden() = true

    /**
     * Nothing happens at inflation, because bindContentView looks the views up again on every
     * bind.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {

    }


    override fun bindContentView() {
        // Both data and item are nullable; when item is null the noticeType check below fails and
        // no view is changed.
        val data = GsonUtils.fromJson(msgInfo.content, SystemMessageBean::class.java)
        val item = data?.data
        // Binds to the container inside this row's holder, so each call refers to the views of the
        // row being bound.
        val binding = NimMessageItemSystemNoticeBinding.bind(
            baseViewHolder.getView(R.id.system_message_container)
        )
        CommonHelper.launch(context) {
            // 16: team notice
            if (item?.noticeType == 16) {
                binding.llNoticeOfTeam?.visibility = View.VISIBLE
                binding.ivCorner?.visibility = View.VISIBLE
                // The name is resolved through TeamUtils inside the coroutine; a null groupId sets
                // the title to null, which clears it.
                binding.tvTitle?.text = item?.groupId?.let { groupId ->
                    "${TeamUtils.getGroupNameOrRemarks(groupId)}"
                }
                // Without LinkMovementMethod the clickable span on the operator name would not
                // receive taps.
                binding.tvContent?.movementMethod = LinkMovementMethod.getInstance()
                // Returning true marks the long press as handled, so it goes no further.
                binding.tvContent?.setOnLongClickListener {
                    true
                }

                when (item?.optType) {
                    // team dissolved
                    1 -> {
                        binding.tvContent.apply {
                            // The body text is NotificationMessageUtil.getMsg applied to the item
                            // serialized back to JSON. Within it, optUserName is drawn in
                            // color_7972FE, and tapping it runs the lambda below.
                            TextUtils.setTextHighLightWithClick2(
                                this,
                                ContextCompat.getColor(context, com.sysarix.kuasheng.common.ui.R.color.color_7972FE),
                                (NotificationMessageUtil.getMsg(GsonUtils.toJson(item), false)).toString(),
                                item?.optUserName
                            ) {
                                // An id of 0 counts as no user. For example, optUserId 0 gives a
                                // null userId and no profile page opens.
                                val userId = item?.optUserId.takeIf { id -> id != 0L }
                                if (userId != null) {
                                    RouterManager.jumpProfileCardActivity(it.context, userId)
                                }
                            }
                        }

                        binding.ivIcon.apply {
                            loadUrl(
                                item?.groupIcon, when (item?.groupType) {
                                    2 -> R.mipmap.icon_corp_team_kye
                                    else -> R.mipmap.icon_normal_team_kye
                                }
                            )
                        }

                        binding.ivCorner.apply {
                            setBackgroundResource(R.mipmap.icon_dissolved)
                        }

                    }
                    // removed from team
                    2 -> {
                        binding.tvContent.apply {
                            TextUtils.setTextHighLightWithClick2(
                                this,
                                ContextCompat.getColor(context, com.sysarix.kuasheng.common.ui.R.color.color_7972FE),
                                (NotificationMessageUtil.getMsg(
                                    GsonUtils.toJson(item), false
                                )).toString(),
                                item?.optUserName
                            ) {
                                val userId = item?.optUserId.takeIf { id -> id != 0L }
                                if (userId != null) {
                                    RouterManager.jumpProfileCardActivity(it.context, userId)
                                }
                            }

                        }
                        binding.ivIcon.apply {
                            // The removed case always uses the normal placeholder, whatever the
                            // groupType.
                            loadUrl(item?.groupIcon, R.mipmap.icon_normal_team_kye)
                        }
                        binding.ivCorner.apply {
                            setBackgroundResource(R.mipmap.icon_removed)
                        }
                    }
                }

            }
        }

    }
}
