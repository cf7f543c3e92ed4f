/*
 * Binds rows of the group-owner transfer list, drawing each ImGroupMember as one of three row
 * kinds picked by clientType: a top tip, a bottom tip or a member row. convert first re-fetches
 * the holder's child views into the adapter's fields, then the chosen bind method sets which of
 * the three sections is visible and fills it. Member rows hand avatar, name, tag, medal and work
 * status to TeamMemberUIUtils, along with the current search keywords and the optional mWorkTypes
 * map.
 */
package com.sysarix.kuasheng.im.ui.team.member.transform

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.utils.TeamMemberUIUtils

class GroupTransformOwnerAdapter : BaseQuickAdapter<ImGroupMember, BaseViewHolder>(R.layout.item_team_transform_owner) {

    private val mSelectMembers = ArrayList<Long>()
    /**
     * These view fields are shared by all rows and are overwritten on each convert, so they point
     * at a given row's views only during that call.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var ivTag: AppCompatImageView
    private lateinit var llMemberLayout: LinearLayout
    private lateinit var tvTop: AppCompatTextView
    private lateinit var llTop: LinearLayout
    private lateinit var tvBottom: AppCompatTextView
    private var mSearchKeyWords = ""
    private lateinit var medalLabel: ImageView
    private lateinit var viewWorkStatus: WorkStatusView
    var mWorkTypes: HashMap<String, WorkTypesResInfo>? = null
    private lateinit var workRootContent: LinearLayout
    private lateinit var tvWorkContent: TextView
    private lateinit var ivWorkContent: ImageView


    /**
     * Must run at the start of every bind, because the holder being bound may differ from the one
     * whose views the fields last held.
     */
    fun initView(holder: BaseViewHolder) {
        ivHead = holder.getView(R.id.ivHead)
        tvName = holder.getView(R.id.tvName)
        ivTag = holder.getView(R.id.ivTag)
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

    override fun convert(holder: BaseViewHolder, item: ImGroupMember) {
        initView(holder)
        // 1: top tip row, 2: bottom tip row, otherwise a member row
        when (item.clientType) {
            1 -> {
                bindTopLayout(item)
            }
            2 -> {
                bindBottomLayout(item)
            }
            else -> {
                bindGroupMemberLayout(item)
            }
        }
    }

    private fun bindTopLayout(item: ImGroupMember) {
        // Each bind method sets the visibility of all three sections, because a recycled holder
        // may still show the layout of a different row kind.
        visible(llTop, true)
        visible(llMemberLayout, false)
        visible(tvBottom, false)
        tvTop.text = item.clientTip
    }

    private fun bindBottomLayout(item: ImGroupMember) {
        visible(llTop, false)
        visible(llMemberLayout, false)
        visible(tvBottom, true)
        tvBottom.text = item.clientTip
    }

    private fun bindGroupMemberLayout(item: ImGroupMember) {
        visible(llTop, false)
        visible(llMemberLayout, true)
        visible(tvBottom, false)
        // Uses whatever keywords were set at the moment this row is bound.
        TeamMemberUIUtils.setUserIconAndName(context, item, true, mSearchKeyWords, tvName, ivHead, ivTag)

        TeamMemberUIUtils.setMedalLabel(item.userId, medalLabel)
        // 设置工作状态
        TeamMemberUIUtils.setWorkContentAndStatus(context, item.accountId, mWorkTypes, viewWorkStatus, workRootContent, tvWorkContent, ivWorkContent)

    }

    /**
     * Only stores the keywords; rows already on screen keep their old content until they are bound
     * again.
     */
    fun setSearchKeyWords(kyeWords: String) {
        this.mSearchKeyWords = kyeWords
    }
}
