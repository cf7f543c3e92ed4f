/*
 * Binds rows of the at-member picker, and the row's clientType picks which section of the shared
 * item layout is shown: a classify header, an @all row, or a member row with check mark, avatar,
 * name, medal and work status. Every bind first reloads the row's views into fields, so those
 * fields only refer to the holder being bound at that moment. The selection is kept as a list of
 * user ids that the check mark reads. The setters only store state and take effect on the next
 * bind, so callers must refresh the list after changing them. The payload overload lets callers
 * rebind only the check mark, the user info or the work status of member rows.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.utils.TeamMemberUIUtils

class GroupAtMemberAdapter :
    BaseQuickAdapter<ImGroupMember, BaseViewHolder>(R.layout.item_group_at_member) {

    private var mSearchKeyWords: String = ""
    /**
     * Selected user ids. addSelect does not check for an existing entry, so adding the same id
     * twice stores it twice, and a single removeSelect then leaves isSelect true.
     */
    private val mSelectMembers: ArrayList<Long> = ArrayList()
    private var mIsSingleSelect = false
    private var mIsNormalShowName = false
    private var mRoleLevel = 0

    /**
     * Passed unchanged to TeamMemberUIUtils for each member's work status; it may be null.
     */
    var mWorkTypes: HashMap<String, WorkTypesResInfo>? = null

    var showLabel = true

    private lateinit var rlAtAllMember: RelativeLayout
    private lateinit var tvClassify: AppCompatTextView
    private lateinit var llClassify: LinearLayout
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var ivTag: AppCompatImageView
    private lateinit var ivCheck: AppCompatImageView
    private lateinit var llMemberLayout: LinearLayout
    private lateinit var medalLabel: ImageView//员工标签
    private lateinit var viewWorkStatus: WorkStatusView
    private lateinit var workRootContent: LinearLayout
    private lateinit var tvWorkContent: TextView
    private lateinit var ivWorkContent: ImageView


    /**
     * Re-fetches every view from the given holder into the fields. It must run at the start of
     * each bind, because otherwise the fields still point at the previously bound row.
     */
    fun initView(
        holder: BaseViewHolder
    ) {
        rlAtAllMember = holder.getView(R.id.rlAtAllMember)
        tvClassify = holder.getView(R.id.tvClassify)
        llClassify = holder.getView(R.id.llClassify)
        ivHead = holder.getView(R.id.ivHead)
        tvName = holder.getView(R.id.tvName)
        ivTag = holder.getView(R.id.ivTag)
        ivCheck = holder.getView(R.id.ivCheck)
        llMemberLayout = holder.getView(R.id.llMemberLayout)
        medalLabel = holder.getView(R.id.medalLabel)
        viewWorkStatus = holder.getView(R.id.view_work_status)
        workRootContent = holder.getView(R.id.work_root_content)
        tvWorkContent = holder.getView(R.id.tv_work_content)
        ivWorkContent = holder.getView(R.id.iv_work_content)
    }

    override fun convert(holder: BaseViewHolder, item: ImGroupMember) {
        initView(holder)
        // The branches set section visibility explicitly, because a recycled holder may last have
        // shown a different row type.
        when (item.clientType) {
            //分类
            1 -> {
                bindClassifyLayout(item)
            }
            //受限
            2 -> {
                bindLimitLayout(item)
            }
            //@所有人
            3 -> {
                bindAtAllMemberLayout(item)
            }
            else -> {
                bindGroupMemberLayout(item)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ImGroupMember,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        initView(holder)
        when (item.clientType) {
            //分类
            1 -> {
                bindClassifyLayout(item)
            }
            //受限
            2 -> {
                bindLimitLayout(item)
            }
            //@所有人
            3 -> {
                bindAtAllMemberLayout(item)
            }
            else -> {
                // Payload codes: 1 check mark only, 2 name and avatar only, 3 work status only.
                // Every matching code is applied, so a payload list of [2, 3] rebinds both user
                // info and work status.
                when {
                    payloads.isEmpty() -> {
                        bindGroupMemberLayout(item)
                    }
                    // Payload entries are matched as Int values; any other payload object falls
                    // through to the full rebind below.
                    payloads.contains(1) || payloads.contains(2) || payloads.contains(3) -> {
                        if (payloads.contains(1)) bindCheckState(item)
                        if (payloads.contains(2)) bindUserInfo(item)
                        if (payloads.contains(3)) bindWorkContentAndStatus(item)
                    }
                    //全量刷新
                    else -> {
                        bindGroupMemberLayout(item)
                    }
                }
            }
        }
    }


    private fun bindClassifyLayout(item: ImGroupMember) {
        CommonHelper.visible(llClassify, showLabel)
        tvClassify.text = item.clientTip
        CommonHelper.visible(llMemberLayout, false)
        CommonHelper.visible(rlAtAllMember, false)
    }

    private fun bindLimitLayout(item: ImGroupMember) {

    }

    private fun bindAtAllMemberLayout(item: ImGroupMember) {
        CommonHelper.visible(llClassify, false)
        CommonHelper.visible(llMemberLayout, false)
        CommonHelper.visible(rlAtAllMember, true)
    }

    private fun bindGroupMemberLayout(item: ImGroupMember) {
        // bindCheckState runs first because it is also the step that switches the row over to the
        // member section.
        bindCheckState(item)
        bindUserInfo(item)
        bindWorkContentAndStatus(item)
    }

    private fun bindCheckState(item: ImGroupMember) {
        CommonHelper.visible(llClassify, false)
        CommonHelper.visible(llMemberLayout, true)
        CommonHelper.visible(rlAtAllMember, false)
        // The check mark is hidden in single-select mode, but its selected or unselected image is
        // still set from mSelectMembers.
        CommonHelper.visible(ivCheck, !mIsSingleSelect)
        if (isSelect(item.userId)) {
            ivCheck.setImageResource(R.mipmap.ic_common_selected)
        } else {
            ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
        }
    }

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
        TeamMemberUIUtils.setMedalLabel(item.userId,medalLabel)
    }

    private fun bindWorkContentAndStatus(item: ImGroupMember) {
        TeamMemberUIUtils.setWorkContentAndStatus(
            context,item.accountId,mWorkTypes,
            viewWorkStatus,workRootContent,tvWorkContent,ivWorkContent)
    }

    fun isSelect(userId: Long): Boolean = mSelectMembers.contains(userId)

    fun addSelect(userId: Long) {
        mSelectMembers.add(userId)
    }

    fun removeSelect(userId: Long) {
        mSelectMembers.remove(userId)
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter what isSelect reports.
     */
    fun getSelectMembers(): ArrayList<Long> {
        return mSelectMembers
    }

    /**
     * Replaces the whole selection with the given ids; the adapter keeps its own list instead of
     * holding the caller's.
     */
    fun setSelectMembers(selectMembers: List<Long>) {
        mSelectMembers.clear()
        mSelectMembers.addAll(selectMembers)
    }

    fun setSearchKeyWord(kyeWord: String) {
        mSearchKeyWords = kyeWord
    }

    fun setShowNormalName(isShowNormalName: Boolean) {
        mIsNormalShowName = isShowNormalName
    }

    fun setSingleSelect(isSingleSelect: Boolean) {
        mIsSingleSelect = isSingleSelect
    }

    fun setUserRoleLevel(roleLevel: Int?) {
        // A null role level keeps the previous value instead of resetting it.
        roleLevel?.let {
            mRoleLevel = it
        }
    }
}
