/*
 * Binds the rows of a group member list. Each ImGroupMember is one of three kinds: a header tip
 * (clientType 1), a footer tip (clientType 2) or a member row. All three use one layout, and the
 * adapter switches between them by showing and hiding its sections. Member rows show the avatar,
 * name, medal and work status through TeamMemberUIUtils. They also show a check icon whose state
 * comes from openMemberType, the viewer level given to setUserRoleLevel, the row's roleLevel, the
 * selection list and the mute exclusion list. None of the setters here notify the adapter, so the
 * caller must refresh rows after changing selection or options.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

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
import com.sysarix.kuasheng.im.model.UnEnableMuteBean
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.TeamMemberUIUtils

/**
 * openMemberType picks the check mode. 0 hides the check icon, modes 1, 3, 5 and 6 follow the
 * rules in bindOption, and any other value ends with the icon hidden.
 */
class CorpGroupMemberAdapter(private val openMemberType: Int) :
    BaseQuickAdapter<ImGroupMember, BaseViewHolder>(R.layout.item_team_member) {

    /**
     * Views of the row being bound. initView reassigns them on every convert, so they always point
     * at the holder bound last.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var ivTag: AppCompatImageView
    private lateinit var ivCheck: AppCompatImageView
    private lateinit var llMemberLayout: LinearLayout

    private lateinit var tvTop: AppCompatTextView
    private lateinit var llTop: LinearLayout

    private lateinit var tvBottom: AppCompatTextView
    private lateinit var medalLabel: ImageView

    private lateinit var viewWorkStatus: WorkStatusView
    private lateinit var workRootContent: LinearLayout
    private lateinit var tvWorkContent: TextView
    private lateinit var ivWorkContent: ImageView

    /**
     * Passed to TeamMemberUIUtils with each name. It is empty until setSearchKeyWord is called.
     */
    private var mSearchKeyWords = ""

    /**
     * User ids checked in the list. This is an ArrayList, so adding the same id twice keeps two
     * entries, and removeSelect drops only the first of them.
     */
    private val mSelectMembers = arrayListOf<Long>()

    /**
     * Ids of members that cannot be muted, read only in mode 6. It is null until setMuteList is
     * called.
     */
    private var mUnEnableMuteUserIds: List<Long>? = null
    /**
     * Work type lookup handed unchanged to setWorkContentAndStatus. It is public so the owner can
     * assign it before rows are bound.
     */
    var mWorkTypes: HashMap<String, WorkTypesResInfo>? = null
    /**
     * Set by setUserRoleLevel and false until then.
     */
    private var mIsNormalShowName = false
    private var mRoleLevel = 0
    /**
     * Read once when the adapter is created, so this instance does not see a later change to the
     * permission.
     */
    private var mHasGroupMemberManager = KyeModulePermissionUtils.hasGroupMemberManager()

    /**
     * Must run before any bind helper, because those helpers read the lateinit fields it fills.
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
     * clientType 1 and 2 mark tip rows placed in the data list. Every other value, including 0, is
     * a real member.
     */
    override fun convert(holder: BaseViewHolder, item: ImGroupMember) {
        initView(holder)
        when (item.clientType) {
            1 -> {
                bindTopLayout(item)
            }
            2 -> {
                bindBottomLayout(item)
            }
            else -> {
                bindGroupLayout(item)
            }
        }
    }

    /**
     * In a header row only llTop shows, holding clientTip.
     */
    private fun bindTopLayout(item: ImGroupMember) {
        CommonHelper.visible(llTop, true)
        CommonHelper.visible(llMemberLayout, false)
        CommonHelper.visible(tvBottom, false)

        tvTop.text = item.clientTip
    }

    private fun bindBottomLayout(item: ImGroupMember) {
        CommonHelper.visible(llTop, false)
        CommonHelper.visible(llMemberLayout, false)
        CommonHelper.visible(tvBottom, true)

        tvBottom.text = item.clientTip
    }

    /**
     * Every section's visibility is set on each bind, because a recycled holder may last have
     * shown a tip row.
     */
    private fun bindGroupLayout(item: ImGroupMember) {
        CommonHelper.visible(llTop, false)
        CommonHelper.visible(llMemberLayout, true)
        CommonHelper.visible(tvBottom, false)

        //是否是选择模式
        if (openMemberType != 0) {
            ivCheck.visibility = View.VISIBLE
        } else {
            ivCheck.visibility = View.GONE
        }

        // bindOption can override the visibility just set. For example, a non-zero mode other than
        // 1, 3, 5 or 6 hides the icon again.
        bindOption(item, ivCheck)

        // mIsNormalShowName and mSearchKeyWords come from setUserRoleLevel and setSearchKeyWord,
        // so those setters only affect rows bound after they are called.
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

        TeamMemberUIUtils.setWorkContentAndStatus(
            context,
            item.accountId,
            mWorkTypes,
            viewWorkStatus,
            workRootContent,
            tvWorkContent,
            ivWorkContent
        )
    }

    private fun bindOption(item: ImGroupMember, ivCheck: AppCompatImageView) {
        when (openMemberType) {
            // Mode 1: the logged-in user's own row always gets the disabled icon, and this is
            // checked before any role rule.
            1 -> {
                //自己不可选
                if (item.userId == ImSdkManager.getLoginUserId()) {
                    ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                } else {
                    // A level 1 viewer can pick rows of level 2 and of any other level, but not
                    // other level 1 rows. Example: with viewer level 1, row level 2 and the row's
                    // id in mSelectMembers, the row gets the selected icon.
                    if (mRoleLevel == 1) {
                        when (item.roleLevel) {
                            1 -> {
                                ivCheck.visibility = View.VISIBLE
                                //禁用
                                ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                            }
                            2 -> {
                                ivCheck.visibility = View.VISIBLE
                                if (isSelect(item.userId)) {
                                    ivCheck.setImageResource(R.mipmap.ic_common_selected)
                                } else {
                                    ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                                }
                            }
                            else -> {
                                ivCheck.visibility = View.VISIBLE
                                if (item.userId == ImSdkManager.getLoginUserId()) {
                                    ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                                } else {
                                    if (isSelect(item.userId)) {
                                        ivCheck.setImageResource(R.mipmap.ic_common_selected)
                                    } else {
                                        ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                                    }
                                }
                            }
                        }
                    } else if (mRoleLevel == 2 || mHasGroupMemberManager) {
                        // Reached for a level 2 viewer, or a viewer of another level who holds
                        // group member manager permission. Both level 1 and level 2 rows are
                        // disabled, so only rows of other levels can be picked.
                        when (item.roleLevel) {
                            1 -> {
                                ivCheck.visibility = View.VISIBLE
                                //禁用
                                ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                            }
                            2 -> {
                                ivCheck.visibility = View.VISIBLE
                                //禁用
                                ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                            }
                            else -> {
                                ivCheck.visibility = View.VISIBLE
                                if (isSelect(item.userId)) {
                                    ivCheck.setImageResource(R.mipmap.ic_common_selected)
                                } else {
                                    ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                                }
                            }
                        }
                    }
                }
            }
            // Mode 3 sets an icon only for a level 1 viewer. Level 1 and 2 rows are disabled and
            // the rest follow the selection list. For any other viewer level this branch changes
            // nothing.
            3 -> {
                if (mRoleLevel == 1) {
                    when (item.roleLevel) {
                        1 -> {
                            ivCheck.visibility = View.VISIBLE
                            //禁用
                            ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                        }
                        2 -> {
                            ivCheck.visibility = View.VISIBLE
                            //禁用
                            ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                        }
                        else -> {
                            ivCheck.visibility = View.VISIBLE
                            if (isSelect(item.userId)) {
                                ivCheck.setImageResource(R.mipmap.ic_common_selected)
                            } else {
                                ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                            }
                        }
                    }
                }
            }
            // Mode 5 ignores roles: every row, including the user's own, can be selected.
            5 -> {
                ivCheck.visibility = View.VISIBLE
                if (isSelect(item.userId)) {
                    ivCheck.setImageResource(R.mipmap.ic_common_selected)
                } else {
                    ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                }
            }
            // Before setMuteList is called, the null-aware contains gives null, and null == true
            // is false. So every row then falls through to the selection check.
            6 -> {
                ivCheck.visibility = View.VISIBLE
                // 不可禁言的成员显示为禁用
                if (mUnEnableMuteUserIds?.contains(item.userId) == true) {
                    ivCheck.setImageResource(R.mipmap.ic_common_select_unenable)
                } else {
                    if (isSelect(item.userId)) {
                        ivCheck.setImageResource(R.mipmap.ic_common_selected)
                    } else {
                        ivCheck.setImageResource(R.mipmap.ic_common_select_unselect)
                    }
                }
            }
            else -> {
                // Hides the icon even though bindGroupLayout showed it for this non-zero mode.
                ivCheck.visibility = View.GONE
            }
        }
    }

    /**
     * Linear scan over mSelectMembers.
     */
    fun isSelect(userId: Long): Boolean {
        return mSelectMembers.contains(userId)
    }

    fun addSelect(userId: Long) {
        mSelectMembers.add(userId)
    }

    fun removeSelect(userId: Long) {
        mSelectMembers.remove(userId)
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show up the next time rows
     * are bound.
     */
    fun getSelectMembers() = mSelectMembers

    /**
     * Copies the given ids into the selection, so later changes to the passed list do not reach
     * the adapter.
     */
    fun setSelectMembers(selectMembers: List<Long>) {
        mSelectMembers.clear()
        mSelectMembers.addAll(selectMembers)
    }

    /**
     * Also recomputes mIsNormalShowName. It is true for an owner or manager as judged by
     * GroupHelper, in mode 5, or when the user holds the plaintext user name permission.
     */
    fun setUserRoleLevel(roleLevel: Int) {
        mRoleLevel = roleLevel
        mIsNormalShowName = GroupHelper.instance.isOwnerOrManager(roleLevel)
                || openMemberType == 5
                || KyeModulePermissionUtils.hasUserNamePlaintextShowOp()
    }

    fun setSearchKeyWord(kyeWord: String) {
        mSearchKeyWords = kyeWord
    }

    /**
     * Keeps only each bean's imUserId and replaces any earlier list.
     */
    fun setMuteList(unEnableMuteBeans: List<UnEnableMuteBean>) {
        mUnEnableMuteUserIds = unEnableMuteBeans.map { it.imUserId }
    }

}
