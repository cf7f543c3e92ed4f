/*
 * Shows the in-meeting member action menu as a dialog, driven by a StatefulViewModel through
 * @VMProperty callbacks. The view model pushes an action id list and a parallel text list, and
 * each change rebuilds the menu in updateUI. updateUI maps each action to an icon and a section
 * through the two SparseIntArray tables filled in init, then groups adjacent items that share a
 * section. Clicking an item sends its id back through viewModel.handle, records it and dismisses
 * the dialog. dismiss uses that recorded id to decide whether the nickname edit dialog opened by
 * showNicknameInputDialog stays open, and show picks the title from the userInfo map.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import androidx.core.util.set
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UsernameEditDialogV2

/**
 * 内部成员菜单对话框
 */
@WemeetModule(name = "member")
abstract class BaseMenuDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MemberMenuDialogView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    // 记录上一次 Action ，避免在 dismiss 的时候把输入框也 dismiss 了
    private var mLastActionId: Int = 0

    /**
     * Kept so that a later showNicknameInputDialog or dismiss can close it; it is replaced each
     * time a new nickname dialog is shown.
     */
    private var usernameEditDialog: UsernameEditDialogV2? = null

    /**
     * Action ids by menu position, set from the view model; updateUI does nothing while this is
     * null.
     */
    private var mActionList: Variant.List? = null

    /**
     * Per-position maps read for item_text and item_enable, indexed in step with mActionList, so a
     * missing entry gives an empty label and an enabled item.
     */
    private var mTextList: Variant.List? = null

    /**
     * Action id to drawable id; SparseIntArray returns 0 for an action not listed here, so such an
     * item gets icon id 0.
     */
    private val mActionIconMap: SparseIntArray = SparseIntArray()

    /**
     * Action id to section constant, used to split the menu into groups; unlisted actions read as
     * section 0, which differs from every constant, so a run of them forms its own group.
     */
    private val mActionSectionMap: SparseIntArray = SparseIntArray()

    /**
     * Set by the view model and cleared on every dismiss.
     */
    var userItemClickable = false

    /**
     * Fills both lookup tables before any list arrives, then installs the click listener on the
     * inherited menuView.
     */
    init {

        // <editor-fold desc="初始化iconIdMap">

        // 将（与会人菜单）的 Action 与图标 id 进行映射
        // 置为静音
        mActionIconMap[4] = R.drawable.wm_membermenu_mute
        // 取消静音
        mActionIconMap[5] =
            R.drawable.wm_membermenu_unmute
        // 停止邀请
        mActionIconMap[6] =
            R.drawable.wm_memberlist_icon_phone_off_default
        // 邀请
        mActionIconMap[7] =
            R.drawable.wm_memberlist_icon_phone_on_default
        // 聊天
        mActionIconMap[24] =
            R.drawable.wm_membermenu_privatechat
        // 改名
        mActionIconMap[8] =
            R.drawable.wm_membermenu_rename
        // 设置联席主持人
        mActionIconMap[12] =
            R.drawable.wm_membermenu_cohost
        // 取消联席主持人
        mActionIconMap[13] =
            R.drawable.wm_membermenu_cohost
        // 转换主持人
        mActionIconMap[9] =
            R.drawable.wm_membermenu_host

        // 开始录制
        mActionIconMap[26] =
            R.drawable.wm_membermenu_recording
        // 停止录制
        mActionIconMap[27] =
            R.drawable.wm_membermenu_recording
        // 停止视频
        mActionIconMap[16] =
            R.drawable.wm_membermenu_stop_video
        // 指定下一主持人
        mActionIconMap[10] =
            R.drawable.wm_membermenu_host
        // 屏蔽聊天
        mActionIconMap[17] =
            R.drawable.wm_membermenu_chat_shield
        // 不允许私聊
        mActionIconMap[18] =
            R.drawable.wm_membermenu_chat_forbid
        // 允许私聊
        mActionIconMap[19] =
            R.drawable.wm_membermenu_chat_unforbid
        // 举报
        mActionIconMap[20] =
            R.drawable.wm_membermenu_report
        // 踢出会议
        mActionIconMap[11] =
            R.drawable.wm_membermenu_kickout
        // 修改头像
        mActionIconMap[21] =
            R.drawable.wm_membermenu_avatar
        // 等候室
        mActionIconMap[25] =
            R.drawable.wm_membermenu_waitingroom
        // 停止共享屏幕
        mActionIconMap[23] =
            R.drawable.wm_membermenu_stopscreenshare
        // 停止举手
        // 有举手的情况下此处使用举手icon
        mActionIconMap[3] =
            R.drawable.wm_handup_tips_pic
        // 放下手
        mActionIconMap[15] =
            com.tencent.wemeet.module.member.R.drawable.wm_menu_attende_handsdown_icon
        // 允许参会人开始录制
        mActionIconMap[36] =
            R.drawable.wm_membermenu_host
        // 不允许参会人开始录制
        mActionIconMap[37] =
            R.drawable.wm_membermenu_host
        // 开启会议名片
        mActionIconMap[22] =
            R.drawable.wm_business_card_logo
        // 问卷按钮
        mActionIconMap[39] =
            R.drawable.wm_membermenu_questionnaire
        // 聚焦
        mActionIconMap[40] = R.drawable.wm_memberlist_icon_focus
        // 解除聚焦
        mActionIconMap[41] =
            com.tencent.wemeet.module.member.R.drawable.wm_membermenu_revoke_focus
        // </editor-fold>

        // <editor-fold desc="初始化sectionMap">

        // 第一部分
        mActionSectionMap[21] =
            LAYER_SECTION_ONE
        mActionSectionMap[10] =
            LAYER_SECTION_ONE
        mActionSectionMap[4] = LAYER_SECTION_ONE
        mActionSectionMap[5] = LAYER_SECTION_ONE
        mActionSectionMap[24] =
            LAYER_SECTION_ONE
        mActionSectionMap[16] = LAYER_SECTION_ONE
        mActionSectionMap[8] = LAYER_SECTION_ONE
        mActionSectionMap[22] =
            LAYER_SECTION_ONE

        // 第二部分
        mActionSectionMap[12] = LAYER_SECTION_TWO
        mActionSectionMap[13] = LAYER_SECTION_TWO
        mActionSectionMap[9] = LAYER_SECTION_TWO
        mActionSectionMap[26] = LAYER_SECTION_TWO
        mActionSectionMap[27] = LAYER_SECTION_TWO

        // 第三部分
        mActionSectionMap[25] =
            LAYER_SECTION_THREE

        // 第四部分
        mActionSectionMap[20] = LAYER_SECTION_FOUR
        mActionSectionMap[17] = LAYER_SECTION_FOUR
        mActionSectionMap[18] =
            LAYER_SECTION_FOUR
        mActionSectionMap[19] =
            LAYER_SECTION_FOUR

        // 第五项
        mActionSectionMap[11] = LAYER_SECTION_FIVER
        mActionSectionMap[37] =
            LAYER_SECTION_FIVER
        mActionSectionMap[36] =
            LAYER_SECTION_FIVER
        mActionSectionMap[39] =
            LAYER_SECTION_FIVER

        // 第六项
        mActionSectionMap[40] = LAYER_SECTION_SIX
        mActionSectionMap[41] = LAYER_SECTION_SIX
        // </editor-fold>

        menuView.onMenuItemClickListener = object : MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MemberMenuView.MenuItem) {
                // The clicked id goes to the view model first and is then recorded; mLastActionId
                // must be set before dismiss() runs, because dismiss reads it to keep the rename
                // input dialog (action 8) open.
                viewModel.handle(
                    1405,
                    Variant.ofInt(item.id)
                )
                mLastActionId = item.id
                dismiss()
            }
        }

    }

    override fun show() {
        // The base show runs first, then the title is overwritten from userInfo when it is
        // present.
        super.show()

        userInfo?.also {
            // Each flag is false when its key is missing.
            val isHost = it.has("host") && it.getBoolean("host")
            val isCoHost = it.has("co_host") && it.getBoolean("co_host")
            val hasOrgInfo = it.has("show_org_info") && it.getBoolean("show_org_info")

            // 需要显示组织信息时，优先以组织信息作为标题
            val orgInfo = if (hasOrgInfo && it.has("org_info_txt")) {
                it.getString("org_info_txt")
            } else {
                ""
            }
            // Priority is org info, then the host label, then the co-host label, then the remark;
            // with show_org_info true but no org_info_txt the title is empty rather than the host
            // label. A remark "(abc)" becomes "abc", since every parenthesis is removed, not just
            // an outer pair.
            val userNickname = when {
                hasOrgInfo -> orgInfo
                isHost -> resources.getString(R.string.wm_inMeetingMemberMenuHost)
                isCoHost -> resources.getString(R.string.wm_inMeetingMemberMenuCoHost)
                else -> {
                    if (it.has("remark")) {
                        it.getString("remark").replace("(", "").replace(")", "")
                    } else {
                        ""
                    }
                }
            }

            title = userNickname
        }
    }

    override fun dismiss() {
        // 自身进行 dismiss
        super.dismiss()
        // Clickability only returns when the view model sets it again through
        // onUserItemClickableChanged.
        userItemClickable = false

        // 修改备注如果没被取消，而 usernameEditDialog 还在展示着，那就把他也 dismiss 了
        // 修改备注的 Action Id 为 8
        usernameEditDialog?.also {
            // Example: clicking rename sets mLastActionId to 8, so the edit dialog survives the
            // menu closing; after any other action a still-showing edit dialog is closed along
            // with the menu. mLastActionId keeps its value across dismisses.
            if (mLastActionId != 8 && it.isShowing) it.dismiss()
        }
    }

    fun setUseForMenu() {
        viewModel.handle(1409)
    }

    // 展示修改成员名称的输入框
    @VMProperty(name = 250406)
    fun showNicknameInputDialog(nickname: String) {
        // Any earlier edit dialog is dismissed before the reference is replaced, so at most one is
        // tracked.
        usernameEditDialog?.also {
            it.dismiss()
        }
        val editDialog = UsernameEditDialogV2(context)
        editDialog.initialValue(nickname)
        editDialog.inputCallback(object : UsernameEditDialogV2.InputCallback {
            override fun onInput(userName: String) {
                // The callback can fire after the view model is detached; in that case the input
                // is dropped instead of calling handle.
                if (isViewModelAttached) {
                    viewModel.handle(
                        1406,
                        Variant.ofMap("nickname" to userName)
                    )
                }
            }
        })
        editDialog.show()
        usernameEditDialog = editDialog
    }

    @VMProperty(name = 250407)
    fun handleReportViolation(newValue: Variant.Map) {
        val reportUrl = newValue["report_violation_url"].asString()
        // An empty URL opens nothing.
        if (!TextUtils.isEmpty(reportUrl)) {
            // The intent carries the URL, a localized title, a load tag and the cookie string
            // taken from the same map.
            val finalUrl = ModuleBase.reportViolationIntentBuilder(context)
            finalUrl.putExtra("url", reportUrl)
            finalUrl.putExtra("title", context.getString(R.string.wm_report_violation))
            finalUrl.putExtra("load_tag", "report_violation")
            finalUrl.putExtra("cookie", newValue["cookie"].asString())
            context.startActivity(finalUrl)
        }
    }

    @VMProperty(name = 250403)
    fun onMenuTextListChanged(textList: Variant.List) {
        // Either list changing triggers a full rebuild, so text and actions may arrive in any
        // order; until an action list exists the rebuild is skipped.
        mTextList = textList.copy()
        updateUI()
    }

    @VMProperty(name = 250404)
    fun onUserItemClickableChanged(clickable: Boolean) {
        userItemClickable = clickable
    }

    @VMProperty(name = 250405)
    fun onMenuActionListChanged(newValue: Variant.List) {
        mActionList = newValue.copy()
        updateUI()
    }

    /**
     * Walks actions in list order and starts a new group whenever the section id changes from the
     * previous item, so sections are not sorted: sections 1, 2, 1 give three groups. Kick-out (11)
     * is held back and appended last.
     */
    private fun updateUI() {
        mActionList?.also { actionList ->
            // 将踢出会议按钮单独摘出来放在最下面展示
            val menuGroups = ArrayList<MemberMenuView.MenuGroup>()
            // -1 means no item has been seen yet, which keeps an empty group from being pushed
            // before the first item.
            var nextSection: Int = -1
            var currentSection: Int = -1
            var currentGroup = ArrayList<MemberMenuView.MenuItem>()
            // 踢出会议按钮
            var kickOutBtn: MemberMenuView.MenuItem? = null
            for (position in actionList.indices) {
                val action = getAction(position)
                val item = MemberMenuView.MenuItem(
                    action,
                    getText(position),
                    ResourcesCompat.getColor(resources,getTextColorId(action), context.theme),
                    getIconId(action),
                    getEnable(position)
                )
                if (11 == actionList[position].asInt()) {
                    // 单独处理踢出会议按钮
                    kickOutBtn = item
                } else {
                    nextSection = getSectionId(action)
                    // Example: actions [4,5,12,11,20] give sections 1, 1, 2, (11 skipped), 4, so
                    // groups [4,5] and [12] are pushed and [20] stays in currentGroup.
                    if (nextSection != currentSection && currentSection != -1) {
                        // 此时更换group，应该将之前的已集合项打包进新的group里面
                        menuGroups.add(MemberMenuView.MenuGroup(currentGroup))
                        currentGroup = ArrayList()
                    }
                    currentGroup.add(item)
                    currentSection = nextSection
                }
            }

            // 单独拎出来之后放在最后面展示
            kickOutBtn?.also {
                // Continuing the example, section 5 differs from 4, so [20] is pushed and kick-out
                // starts its own last group; if kick-out is the only action, currentSection is
                // still -1 and it simply joins the empty current group.
                nextSection = getSectionId(11)
                if (nextSection != currentSection && currentSection != -1) {
                    menuGroups.add(MemberMenuView.MenuGroup(currentGroup))
                    currentGroup = ArrayList()
                }
                currentGroup.add(it)
            }

            // The last open group is pushed only if it has items, so an empty action list gives a
            // menu with no groups.
            if (currentGroup.isNotEmpty()) {
                menuGroups.add(MemberMenuView.MenuGroup(currentGroup))
            }
            menuView.setMenu(MemberMenuView.Menu(menuGroups))
        }
    }

    private fun getAction(position: Int): Int {
        // A missing list or an out-of-range position yields 0.
        return mActionList?.getOrNull(position)?.asInt() ?: 0
    }

    private fun getIconId(action: Int): Int {
        return mActionIconMap[action]
    }

    private fun getSectionId(action: Int): Int {
        return mActionSectionMap[action]
    }

    private fun getTextColorId(action: Int): Int {
        // Only kick-out gets its own text color.
        return if (action == 11) {
            R.color.wm_member_menu_kickout
        } else {
            R.color.wm_member_menu_dialog_item_black
        }
    }

    private fun getEnable(position: Int): Boolean {
        // Defaults to enabled when no text entry exists for the position.
        return mTextList?.getOrNull(position)?.asMap()?.getBoolean("item_enable") ?: true
    }

    private fun getText(position: Int): String {
        return mTextList?.getOrNull(position)
            ?.asMap()
            ?.getString("item_text") ?: ""
    }

    companion object {

        /**
         * Section ids for mActionSectionMap; grouping compares them only for equality, so what
         * matters is that each differs from the others and from 0.
         */
        private const val LAYER_SECTION_ONE: Int = 1

        private const val LAYER_SECTION_TWO: Int = 2

        private const val LAYER_SECTION_THREE: Int = 3

        private const val LAYER_SECTION_FOUR: Int = 4

        private const val LAYER_SECTION_FIVER: Int = 5

        private const val LAYER_SECTION_SIX: Int = 6

    }

}
