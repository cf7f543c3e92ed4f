/*
 * Builds and runs the action menu for one meeting member, driven by a view model. Setting userInfo
 * sends the member map to the view model, which replies through the @VMProperty callbacks with a
 * list of action ids and a matching list of labels. updateUI pairs the two lists by index, takes
 * an icon and a section for each id from two SparseIntArray tables filled in init, and groups the
 * items into MenuGroups by section, with id 12 held back into a group of its own. A click sends
 * the item id back to the view model, stores it in mLastActionId and dismisses the menu. The view
 * model can also hide the menu, open a nickname editor or start the report page.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.set
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.ReportViolationActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class InMeetingHandupMemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    MemberMenuDialogView(context, attributeSet, defStyle), MVVMView<StatefulViewModel> {

    /**
     * Maps action id to drawable. Ids with no entry here (4, 5, anything above 18) read back as 0
     * from SparseIntArray.
     */
    private val mActionIconMap = SparseIntArray()


    override var userInfo: Variant.Map?
        get() = super.userInfo
        set(info) {
        super.userInfo = info
        // The map is only forwarded while a view model is attached. Otherwise it is logged, and
        // onViewModelAttached later replays the stored userInfo. clickedId changes only on this
        // forwarding path.
        if (isViewModelAttached && info != null) {
            clickedId = if (info.has("user_id")) {
                info.getString("user_id")
            } else ""
            // A missing user_id and an empty one both end as null.
            clickedId = if (TextUtils.isEmpty(clickedId)) {
                null
            } else {
                clickedId
            }
            viewModel.handle(991834, info)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "setUserInfo error, info is $info", null, "unknown_file", "unknown_method", 0)
        }
        }

    /**
     * Replays a userInfo set before attachment, because the setter skipped the view model call
     * then.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        userInfo?.let {
            vm.handle(991834, it)
        }
    }

    /**
     * Holds action ids that match mTextList position by position. Index i of both lists describes
     * the same menu item.
     */
    private var mActionList: Variant.List? = null

    private var mTextList: Variant.List? = null

    //保存最近一次点击事件
    private var mLastActionId = 0

    /**
     * Maps action id to section. Ids absent here read as section 0, so they gather into a separate
     * group of their own.
     */
    private val mActionSectionMap = SparseIntArray()

    init {
        mActionIconMap[0] = R.drawable.wm_handup_tips_pic
        mActionIconMap[1] = R.drawable.wm_membermenu_avatar
        mActionIconMap[2] = R.drawable.wm_membermenu_mute
        mActionIconMap[3] = R.drawable.wm_membermenu_unmute
        mActionIconMap[6] = R.drawable.wm_membermenu_privatechat
        mActionIconMap[7] = R.drawable.wm_membermenu_rename
        mActionIconMap[8] = R.drawable.wm_membermenu_cohost
        mActionIconMap[9] = R.drawable.wm_membermenu_host
        mActionIconMap[10] = R.drawable.wm_member_set_attendee
        mActionIconMap[11] = R.drawable.wm_membermenu_report
        mActionIconMap[12] = R.drawable.wm_membermenu_kickout
        mActionIconMap[13] = R.drawable.wm_membermenu_stop_video
        mActionIconMap[14] = R.drawable.wm_membermenu_recording
        mActionIconMap[15] = R.drawable.wm_membermenu_recording
        mActionIconMap[16] = R.drawable.wm_membermenu_unmute
        mActionIconMap[17] = R.drawable.wm_membermenu_mute
        mActionIconMap[18] = R.drawable.wm_member_set_panelist
        mActionSectionMap[0] = LAYER_SECTION_ONE
        mActionSectionMap[1] = LAYER_SECTION_ONE
        mActionSectionMap[2] = LAYER_SECTION_ONE
        mActionSectionMap[3] = LAYER_SECTION_ONE
        mActionSectionMap[6] = LAYER_SECTION_ONE
        mActionSectionMap[7] = LAYER_SECTION_ONE
        mActionSectionMap[13] = LAYER_SECTION_ONE
        mActionSectionMap[8] = LAYER_SECTION_TWO
        mActionSectionMap[9] = LAYER_SECTION_TWO
        mActionSectionMap[10] = LAYER_SECTION_TWO
        mActionSectionMap[14] = LAYER_SECTION_TWO
        mActionSectionMap[15] = LAYER_SECTION_TWO
        mActionSectionMap[16] = LAYER_SECTION_TWO
        mActionSectionMap[17] = LAYER_SECTION_TWO
        mActionSectionMap[18] = LAYER_SECTION_TWO
        mActionSectionMap[11] = LAYER_SECTION_THREE
        mActionSectionMap[12] = LAYER_SECTION_FOUR
        menuView.onMenuItemClickListener = (object : MemberMenuView.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MemberMenuView.MenuItem) {
                viewModel.handle(898507, Variant.newMap().apply {
                    set("RaiseHandListMenuMenuItemClickFields_kIntegerItemType", item.id)
                })
                // Stored before dismiss() so that dismiss already sees this click when it decides
                // whether to close the nickname editor.
                mLastActionId = item.id
                dismiss()
            }
        })
    }

    companion object {
        private const val LAYER_SECTION_ONE = 1
        private const val LAYER_SECTION_TWO = 2
        private const val LAYER_SECTION_THREE = 3
        private const val LAYER_SECTION_FOUR = 4
    }

    var userItemClickable = true
    private var usernameEditDialog: UsernameEditDialogV2? = null


    var clickedId: String? = null

    /**
     * The nickname editor is closed along with the menu unless the last clicked item was 7. After
     * that id, the editor stays open once the menu goes away.
     */
    override fun dismiss() {
        super.dismiss()
        if (usernameEditDialog != null && mLastActionId != 7
            && usernameEditDialog!!.isShowing
        ) {
            usernameEditDialog!!.dismiss()
        }
    }

    override fun show() {
        super.show()
        userInfo?.let {
            // The host flag is checked first, so a map with both flags set gets the host title.
            // With neither flag the title is empty.
            val isHost = it.get("host").asBoolean()
            val isCoHost = it.get("co_host").asBoolean()

            title = when {
                isHost -> {
                    resources.getString(R.string.wm_inMeetingMemberMenuHost)
                }

                isCoHost -> {
                    resources.getString(R.string.wm_inMeetingMemberMenuCoHost)
                }

                else -> {
                    ""
                }
            }
        }
    }

    @VMProperty(name = 591830)
    fun onHideMenu(newValue: Boolean) {
        // A false value is ignored; the menu is never reopened from here.
        if (newValue) {
            dismiss()
        }
    }

    @VMProperty(name = 476255)
    fun showNicknameInputDialog(userName: String) {
        // Any earlier editor is closed before being replaced, so at most one stays open.
        usernameEditDialog?.dismiss()
        usernameEditDialog = UsernameEditDialogV2(context)
        usernameEditDialog?.initialValue(userName)
        usernameEditDialog?.inputCallback(object : UsernameEditDialogV2.InputCallback {
            override fun onInput(userName: String) {
                viewModel.handle(957862, Variant.ofString(userName))
            }
        })
        usernameEditDialog!!.show()
    }

    @VMProperty(name = 241223)
    fun reportViolation(value: Variant.Map) {
        val reportViolationUrl = value.get("report_violation_url").asString()
        // An empty URL starts nothing. The cookie is passed through unchecked.
        if (!TextUtils.isEmpty(reportViolationUrl)) {
            val intent = Intent(context, ReportViolationActivity::class.java)
            intent.putExtra("url", reportViolationUrl)
            intent.putExtra("title", context.getString(R.string.wm_report_violation))
            intent.putExtra("load_tag", "report_violation")
            intent.putExtra(
                "cookie",
                value.get("cookie").asString()
            )
            context.startActivity(intent)
        }
    }

    @VMProperty(name = 858788)
    fun onMenuTextListChanged(textList: Variant.List) {
        // The text and action lists are both copied on arrival. The menu is only rebuilt once an
        // action list exists, so text that arrives first waits for the actions.
        mTextList = textList.copy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "textlist = $textList", null, "unknown_file", "unknown_method", 0)
        updateUI()
    }

    @VMProperty(name = 399921)
    fun onMenuActionListChanged(newValue: Variant.List) {
        mActionList = newValue.copy()
        updateUI()
    }

    private fun updateUI() {
        if (mActionList != null) {
            val sectionList: MutableList<MemberMenuView.MenuGroup> = ArrayList()
            val sectionMap = HashMap<Int, MutableList<MemberMenuView.MenuItem>>()
            var item: MemberMenuView.MenuItem? = null
            // Example: actions [2, 12, 8, 4] give section 1 → [2], section 2 → [8], section 0 →
            // [4], and item 12 is held back. Labels come from the same index, or "" if the text
            // list is shorter.
            for (i in mActionList!!.indices) {
                val action = getAction(i)
                val menuItem = MemberMenuView.MenuItem(
                    action,
                    getText(i),
                    ResourcesCompat.getColor(resources, getTextColorId(), context.theme),
                    getIconId(action)
                )
                // 移出会议项单独成组
                if (12 == mActionList!!.get(i).asInt()) {
                    item = menuItem
                    continue
                }
                val sectionId = getSectionId(action)
                if (!sectionMap.containsKey(sectionId)) {
                    sectionMap[sectionId] = ArrayList(listOf(menuItem))
                } else {
                    sectionMap[sectionId]?.add(menuItem)
                }
            }
            // Only the last item with id 12 survives, and it always goes to section 4 by itself.
            if (item != null) {
                val sectionId = getSectionId(12)
                sectionMap[sectionId] =
                    ArrayList(
                        listOf(
                            item
                        )
                    )
            }
            // Group order follows HashMap iteration over the section keys, not the order of the
            // action list.
            if (sectionMap.isNotEmpty()) {
                for (i in sectionMap.entries) {
                    val itemList = i.value
                    sectionList.add(MemberMenuView.MenuGroup(itemList))
                }
            }
            menuView.setMenu(MemberMenuView.Menu(sectionList))
        }
    }

    override val viewModelType: Int get() {
        return 181
    }

    /**
     * Returns 0 for an id with no icon entry.
     */
    private fun getIconId(action: Int): Int {
        return mActionIconMap[action]
    }

    private fun getAction(index: Int): Int {
        val item = mActionList?.getOrNull(index)
        return item?.asInt() ?: 0
    }

    /**
     * Returns 0 for an id with no section entry, which puts such items in their own group.
     */
    private fun getSectionId(action: Int): Int {
        return mActionSectionMap[action]
    }

    private fun getTextColorId(): Int {
        return R.color.wm_member_menu_dialog_item_black
    }

    private fun getText(index: Int): String {
        return mTextList?.getOrNull(index)?.asString() ?: ""
    }

}
