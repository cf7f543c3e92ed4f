/*
 * Binds the rows of a group member list, where each ImGroupMember is drawn as a top tip, a bottom
 * tip or a member row, chosen by its clientType. On every bind, convert first looks up the row's
 * views into shared lateinit fields, then one bind method fills them. The payload overload lets a
 * partial refresh redraw only the check mark (1), the user info (2) or the work content and status
 * (3). Selection is a list of user IDs held by the adapter. Each row's check icon depends on
 * openMemberType, the viewer's role level from setRoleLevel, and a member-manager permission read
 * once at construction.
 */
package com.sysarix.kuasheng.im.ui.team.member

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.TeamMemberUIUtils

class GroupMemberAdapter(private val openMemberType: Int) :
    BaseQuickAdapter<ImGroupMember, BaseViewHolder>(R.layout.item_team_member) {
    /**
     * These view fields are shared by all holders and point at whichever holder last ran initView,
     * so every bind path must call initView before touching them.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var ivTag: AppCompatImageView
    private lateinit var llMemberLayout: LinearLayout
    private lateinit var ivCheck: AppCompatImageView
    private lateinit var tvTop: AppCompatTextView
    private lateinit var llTop: LinearLayout
    private lateinit var tvBottom: AppCompatTextView
    private lateinit var medalLabel: ImageView
    private lateinit var viewWorkStatus: WorkStatusView
    private lateinit var workRootContent: LinearLayout
    private lateinit var tvWorkContent: TextView
    private lateinit var ivWorkContent: ImageView

    /**
     * Selected user IDs in insertion order; addSelect appends without checking, so an ID added
     * twice stays selected until removeSelect has run twice.
     */
    private val mSelectMembers = ArrayList<Long>()

    /**
     * Returns the live list rather than a copy, so changes made by the caller also change what
     * isSelect reports.
     */
    fun getSelectMembers(): ArrayList<Long> {
        return mSelectMembers
    }

    /**
     * Rebinds every view field to this holder; any bind method run before it on a new holder would
     * write into the previous holder's views.
     */
    fun initView(holder: BaseViewHolder) {
        ivHead = holder.getView(R.id.ivHead)
        tvName = holder.getView(R.id.tvName)
        ivTag = holder.getView(R.id.ivTag)
        ivCheck = holder.getView(R.id.ivCheck)
        llMemberLayout = holder.getView(R.id.llMemberLayout)
        tvTop = holder.getView(R.id.tvTop)
        llTop = holder.getView(R.id.llTop)
        tvBottom = holder.getView(R.id.tvBottom)
        medalLabel = holder.getView(R.id.medalLabel)
        viewWorkStatus = holder.getView(R.id.view_work_status)
        workRootContent = holder.getView(R.id.work_root_content)
        tvWorkContent = holder.getView(R.id.tv_work_content)
        ivWorkContent = holder.getView(R.id.iv_work_content)
    }

    /**
     * Role level of the viewing user; it stays 0 until setRoleLevel is called, and with 0 the role
     * checks in modes 1 and 3 do not match.
     */
    private var mRoleLevel = 0
    private var mSearchKeyWords = ""
    private var mIsNormalShowName = false
    private var mHasGroupMemberManager = false
    /**
     * Work type info keyed by string, passed as-is to TeamMemberUIUtils when work content is
     * drawn; it may be null.
     */
    var mWorkTypes: HashMap<String, WorkTypesResInfo>? = null
        set

    /**
     * Read only once, so a permission change after the adapter is created is not seen in mode 1.
     */
    init {
        mHasGroupMemberManager = KyeModulePermissionUtils.hasGroupMemberManager()
    }

    override fun convert(holder: BaseViewHolder, item: ImGroupMember) {
        initView(holder)
        // clientType: 1 顶部提示, 2 底部提示, 其余为成员项
        when (item.clientType) {
            1 -> bindTopLayout(item)
            2 -> bindBottomLayout(item)
            else -> bindGroupMemberLayout(item)
        }
    }

    /**
     * Partial-refresh entry: tip rows are always fully redrawn, and member rows redraw only the
     * parts named by the payload codes.
     */
    override fun convert(holder: BaseViewHolder, item: ImGroupMember, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        initView(holder)
        when (item.clientType) {
            1 -> bindTopLayout(item)
            2 -> bindBottomLayout(item)
            else -> {
                when {
                    // An empty payload list means a full bind was requested.
                    payloads.isEmpty() -> bindGroupMemberLayout(item)
                    // Every matching code is applied: a list holding both 1 and 2 rebinds the
                    // check mark and the user info.
                    payloads.contains(1) || payloads.contains(2) || payloads.contains(3) -> {
                        if (payloads.contains(1)) bindCheckState(item)
                        if (payloads.contains(2)) bindUserInfo(item)
                        if (payloads.contains(3)) bindWorkContentAndStatus(item)
                    }
                    else -> bindGroupMemberLayout(item)
                }
            }
        }
    }

    /**
     * Hides the member and bottom views as well, because a recycled holder may last have shown a
     * member row or a bottom tip.
     */
    private fun bindTopLayout(item: ImGroupMember) {
        llTop.run { CommonHelper.visible(this, true) }
        llMemberLayout.run {
            CommonHelper.visible(this, false)
        }
        tvBottom.run {
            CommonHelper.visible(this, false)
        }
        tvTop.text = item.clientTip
    }

    private fun bindBottomLayout(item: ImGroupMember) {
        llTop.run {
            CommonHelper.visible(this, false)
        }
        llMemberLayout.run {
            CommonHelper.visible(this, false)
        }
        tvBottom.run {
            CommonHelper.visible(this, true)
        }
        tvBottom.text = item.clientTip
    }

    /**
     * A full member bind is the three partial binds run in order; the first of them also sets the
     * row's visibility.
     */
    private fun bindGroupMemberLayout(item: ImGroupMember) {
        bindCheckState(item)
        bindUserInfo(item)
        bindWorkContentAndStatus(item)
    }

    /**
     * Shows the member layout and hides both tip views before setting the check mark, so a holder
     * recycled from a tip row looks right.
     */
    private fun bindCheckState(item: ImGroupMember) {
        llTop.run {
            CommonHelper.visible(this, false)
        }
        llMemberLayout.run { CommonHelper.visible(this, true) }
        tvBottom.run {
            CommonHelper.visible(this, false)
        }
        // Default visibility by mode; the when below may change it again.
        if (openMemberType != 0) {
            ivCheck.visibility = View.VISIBLE
        } else {
            ivCheck.visibility = View.GONE
        }
        when (openMemberType) {
            // Mode 5: every member can be selected, including the viewing user.
            5 -> {
                ivCheck.visibility = View.VISIBLE
                when {
                    isSelect(item.userId) -> ivCheck.setImageResource(R.mipmap.ic_common_selected)
                    else -> ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                }
            }
            // Mode 3 shows selectable marks only when the viewer's level is 1; members at level 1
            // or 2 are shown disabled, and all others can be toggled.
            3 -> {
                if (mRoleLevel == 1) {
                    when (item.roleLevel) {
                        1, 2 -> {
                            ivCheck.visibility = View.VISIBLE
                            ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                        }
                        else -> {
                            ivCheck.visibility = View.VISIBLE
                            when {
                                isSelect(item.userId) -> ivCheck.setImageResource(R.mipmap.ic_common_selected)
                                else -> ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                            }
                        }
                    }
                }
            }
            // Mode 1: the viewer's own row is always shown disabled.
            1 -> {
                when (item.userId) {
                    ImSdkManager.loginUserId -> {
                        //自己不可选
                        ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                    }
                    else -> {
                        when {
                            // With the viewer at level 1, level-1 members are disabled and level-2
                            // members can be selected; for example, a viewer at level 1 looking at
                            // a level-2 member gets a selected or unselected icon.
                            mRoleLevel == 1 -> {
                                when (item.roleLevel) {
                                    1 -> {
                                        ivCheck.visibility = View.VISIBLE
                                        ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                                    }
                                    2 -> {
                                        ivCheck.visibility = View.VISIBLE
                                        when {
                                            isSelect(item.userId) -> ivCheck.setImageResource(R.mipmap.ic_common_selected)
                                            else -> ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                                        }
                                    }
                                    else -> {
                                        ivCheck.visibility = View.VISIBLE
                                        when {
                                            item.userId == ImSdkManager.loginUserId -> {
                                                ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                                            }
                                            isSelect(item.userId) -> ivCheck.setImageResource(R.mipmap.ic_common_selected)
                                            else -> ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                                        }
                                    }
                                }
                            }
                            // With the viewer at level 2, or any viewer holding the manager
                            // permission, both level 1 and level 2 are disabled; for example, a
                            // level-2 viewer looking at a level-2 member sees the disabled icon.
                            mRoleLevel == 2 || mHasGroupMemberManager -> {
                                when (item.roleLevel) {
                                    1, 2 -> {
                                        ivCheck.visibility = View.VISIBLE
                                        ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                                    }
                                    else -> {
                                        ivCheck.visibility = View.VISIBLE
                                        when {
                                            isSelect(item.userId) -> ivCheck.setImageResource(R.mipmap.ic_common_selected)
                                            else -> ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other openMemberType hides the check mark.
                ivCheck.visibility = View.GONE
            }
        }
    }

    /**
     * Name and icon depend on mIsNormalShowName and mSearchKeyWords, so changes from setRoleLevel
     * or setSearchKeyWords show only after the row is bound again.
     */
    private fun bindUserInfo(item: ImGroupMember) {
        TeamMemberUIUtils.setUserIconAndName(
            context,
            item,
            mIsNormalShowName,
            mSearchKeyWords,
            tvName,
            ivHead,
            ivTag
        )
        TeamMemberUIUtils.setMedalLabel(item.userId, medalLabel)
    }

    /**
     * The work status is looked up by accountId, not by userId.
     */
    private fun bindWorkContentAndStatus(item: ImGroupMember) {
        TeamMemberUIUtils.setWorkContentAndStatus(
            context, item.accountId, mWorkTypes,
            viewWorkStatus, workRootContent, tvWorkContent, ivWorkContent
        )
    }

    /**
     * A linear scan of the selection list, run once per selectable row on each bind.
     */
    fun isSelect(userId: Long): Boolean = mSelectMembers.contains(userId)
    fun addSelect(userId: Long) {
        mSelectMembers.add(userId)
    }

    fun removeSelect(userId: Long) {
        mSelectMembers.remove(userId)
    }

    /**
     * Replaces the contents but keeps the same list object, so a reference obtained from
     * getSelectMembers stays valid.
     */
    fun setSelectMembers(selectMembers: List<Long>) {
        mSelectMembers.clear()
        mSelectMembers.addAll(selectMembers)
    }

    /**
     * Names are shown in full when the viewer is owner or manager, when openMemberType is 5, or
     * when the plaintext-name permission is granted; for example, mode 5 turns full names on
     * whatever the role level.
     */
    fun setRoleLevel(roleLevel: Int) {
        mRoleLevel = roleLevel
        mIsNormalShowName = GroupHelper.instance.isOwnerOrManager(roleLevel) ||
                (openMemberType == 5) ||
                KyeModulePermissionUtils.hasUserNamePlaintextShowOp()
    }

    /**
     * Only stores the keywords; rows already drawn keep their old text until they are bound again.
     */
    fun setSearchKeyWords(kyeWords: String) {
        mSearchKeyWords = kyeWords
    }
}
