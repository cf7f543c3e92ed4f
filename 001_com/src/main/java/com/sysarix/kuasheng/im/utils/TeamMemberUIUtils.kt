/*
 * Fills the views of a group-member row: the display name with optional search highlighting, the
 * avatar and mask state, the role badge, the medal label, and the working status and content. Each
 * function only writes to the views it is given and reads user data through UserUtils or plugin
 * services.
 */
package com.sysarix.kuasheng.im.utils

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.router.PluginService

object TeamMemberUIUtils {

    fun setUserIconAndName(
        context: Context,
        item: ImGroupMember,
        normalName: Boolean,
        searchKeyWords: String,
        tvName: AppCompatTextView,
        ivHead: MaskImageView,
        ivTag: AppCompatImageView
    ) {
        // The nickname wins over the plain name; when normalName is false, the chosen name goes
        // through UserUtils.getEncryptName before display.
        val name = if (normalName) {
            item.nickName ?: item.name
        } else {
            UserUtils.getEncryptName(item.nickName ?: item.name)
        }
        // Highlighting happens only when there are keywords and the name is non-empty; an empty or
        // null name shows "loading..." in every branch.
        if (searchKeyWords.isNotEmpty()) {
            if (!name.isNullOrEmpty())
                tvName.text = (SpannableStringUtil.searchSetSpan(context, name, searchKeyWords))
            else
                tvName.text = if (name.isNullOrEmpty()) "loading..." else name
        } else {
            tvName.text = if (name.isNullOrEmpty()) "loading..." else name
        }
        // When the member has no icon, the avatar is looked up through UserUtils by userId.
        ivHead.loadBuddyAvatar(item.icon ?: UserUtils.getUserHead(item.userId))
        ivHead.setHeadState(UserUtils.getUserMaskState(item.userId))
        // Role level 1 shows the owner badge and 2 shows the manager badge; any other level hides
        // the tag, so every call leaves the tag either set or hidden.
        when (item.roleLevel) {
            1 -> {
                ivTag.visible(true)
                ivTag.setImageResource(R.mipmap.ic_team_owner)
            }
            2 -> {
                ivTag.visible(true)
                ivTag.setImageResource(R.mipmap.ic_team_manager)
            }
            else -> {
                ivTag.visible(false)
            }
        }
    }

    fun setMedalLabel(imUserId: Long, medalLabel: ImageView) {
        // The medal image is derived from the user's ext data and is set directly on the given
        // view by IMedalService.
        val userExt = UserUtils.getUserExt(imUserId)
        PluginService.getService(IMedalService::class.java)
            .setMetalLabelByUserExt(userExt, medalLabel)
    }

    fun setWorkContentAndStatus(
        context: Context,
        accountId: String,
        workTypes: HashMap<String,WorkTypesResInfo>?,
        viewWorkStatus: WorkStatusView,
        workRootContent: LinearLayout,
        tvWorkContent: TextView,
        ivWorkContent: ImageView
    ) {
        // A null map leaves all the views exactly as they were.
        if (workTypes != null) {
            // A member with no entry in the map gets both the status view and the content row
            // hidden.
            workTypes[accountId]?.let { info ->
                PluginService.getService(IWorkStatusService::class.java)
                    .setWorkStatusViewData(viewWorkStatus, info.workType)
                // The content row appears only when both the icon URL and the text are present;
                // for example, text without a URL hides the row.
                if (info.workingIconUrl.isNullOrEmpty() || info.workingContent.isNullOrEmpty()) {
                    workRootContent.visible(false)
                } else {
                    workRootContent.visible(true)
                    tvWorkContent.text = info.workingContent
                    Glide.with(context).load(info.workingIconUrl).into(ivWorkContent)
                }
            } ?: run {
                viewWorkStatus.visible(false)
                workRootContent.visible(false)
            }
        }
    }

}
