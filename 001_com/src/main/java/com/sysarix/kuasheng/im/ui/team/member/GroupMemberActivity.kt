/*
 * An activity that shows a group's member list inside GroupMemberFragment, with a title and
 * behaviour chosen by an integer open-member type. jumpSelectMember puts the session id, session
 * type, type code, exit flag and animation flag into intent extras and starts the activity for a
 * result. onCreate reads them back, sets the title, then passes all but the animation flag to the
 * fragment under the same keys. The animation flag also picks the closing animation in finish.
 * updateActionBarRightMenu and showActionBar are public so the action bar can change after
 * creation.
 */
package com.sysarix.kuasheng.im.ui.team.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupMemberBinding
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils

class GroupMemberActivity : BaseActivity() {

    companion object {
        /**
         * 选择成员,比如添加群成员
         *
         * @param context 上下文
         * @param sessionId 会话id
         * @param sessionType 会话类型，群聊
         * @param openMemberType  成员页面类型
         * @param isExitGroup  是否是已经退群成功
         * @param bottomAnim  是否底部弹出
         */
        fun jumpSelectMember(
            context: Context,
            sessionId: Long,
            sessionType: Int,
            openMemberType: Int,
            isExitGroup: Boolean = false,
            bottomAnim: Boolean = true,
            callback: ResultCallback
        ) {
            val activity = context.asLifecycleOwner
            val intent = Intent(context, GroupMemberActivity::class.java)
            intent.putExtra("flag_session_id", sessionId)
            intent.putExtra("flag_session_type", sessionType)
            intent.putExtra("extra_open_member_type", openMemberType)
            intent.putExtra("extra_quit_group", isExitGroup)
            intent.putExtra("extra_from_bottom_enter", bottomAnim)
            activity.startForResult(intent, callback)
            // The transition is only overridden when the context is an Activity, and it is done
            // right after starting; any other context gets the default transition.
            if (context is Activity) {
                if (bottomAnim) {
                    context.overridePendingTransition(
                        com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                        com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
                    )
                } else {
                    context.overridePendingTransition(
                        com.sysarix.kuasheng.common.ui.R.anim.slide_right_in,
                        com.sysarix.kuasheng.common.ui.R.anim.slide_left_out
                    )
                }
            }
        }
    }

    private lateinit var mBinding: ActivityGroupMemberBinding
    private var mIsQuickGroup = false
    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    private val TAG = "GroupMemberActivity"
    /**
     * One fragment instance per activity, created with the activity; every later call that goes to
     * the fragment uses this reference.
     */
    private var mFragment = GroupMemberFragment.newInstance()
    private var mOpenMemberType = -1
    private var mIsFromBottomAnim = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // parseIntent must run first, because initKeyActionBar and addFragment both read the
        // fields it fills; otherwise they would see the initial values.
        parseIntent()
        initKeyActionBar()
        addFragment(mFragment)
    }

    private fun addFragment(fragment: GroupMemberFragment) {
        var mBundle = Bundle()
        mBundle.putLong("flag_session_id", mSessionId)
        mBundle.putInt("flag_session_type", mSessionType)
        mBundle.putInt("extra_open_member_type", mOpenMemberType)
        mBundle.putBoolean("extra_quit_group", mIsQuickGroup)
        // Arguments are attached before the transaction so the fragment can read them when it is
        // created.
        fragment.arguments = mBundle
        // commitNow attaches the fragment synchronously, so it is in place when onCreate returns.
        supportFragmentManager
            .beginTransaction()
            .replace(
                com.sysarix.kuasheng.im.R.id.container,
                fragment
            )
            .commitNow()

    }

    private fun parseIntent() {
        if (intent != null) {
            mSessionId = intent.getLongExtra("flag_session_id", 0)
            mSessionType = intent.getIntExtra("flag_session_type", 0)
            // A missing extra yields 0, not the field's initial -1, so it takes the default title
            // branch below.
            mOpenMemberType = intent.getIntExtra("extra_open_member_type", 0)
            mIsQuickGroup = intent.getBooleanExtra("extra_quit_group", false)
            mIsFromBottomAnim = intent.getBooleanExtra("extra_from_bottom_enter", true)
        }
    }

    private fun initKeyActionBar() {
        mBinding.actionBar.setLineShow(false)
         // 4 shows the transfer-owner title, 5 select member, 1 delete members and 3 add manager;
         // any other value, such as 0 or 2, shows the general members title.
         when (mOpenMemberType) {
            4 -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_setting_transfer_owner))
            }
             5 -> {
                 mBinding.actionBar.setTitleTxt(getString(R.string.team_select_member))
             }
            1 -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_members_delete_title))
            }

            3 -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_manager_add_title))
            }
             else -> {
                 mBinding.actionBar.setTitleTxt(getString(R.string.team_members_title))
             }
         }
    }

    /**
     * Owners, managers or users with the module's group-member permission get a popup menu with
     * add and remove items. Everyone else gets a plain "添加" text button. Both add paths call the
     * fragment's addTeamMembers with the current session id.
     */
    fun updateActionBarRightMenu(groupMember: ImGroupMember) {
        if (GroupHelper.instance.isOwnerOrManager(groupMember)
            || KyeModulePermissionUtils.hasGroupMemberManager()
        ) {
            var menuItems = ArrayList<PopupMenuItem>().apply {
                add(
                    PopupMenuItem(
                        1,
                        R.mipmap.ic_add_normal_icon,
                        "${resources.getString(R.string.team_members_add_common_title)}",
                        com.sysarix.kuasheng.common.ui.R.color.color_03050D
                    )
                )
                add(
                    PopupMenuItem(
                        3,
                        R.mipmap.ic_remove_normal_icon,
                        "${resources.getString(R.string.team_members_delete_title)}",
                        com.sysarix.kuasheng.common.ui.R.color.color_03050D
                    )
                )
            }
            mBinding.actionBar.setPopMenuRightWithMark(
                this,
                R.mipmap.icon_more,
                menuItems,
                { item ->
                    var tagValueToEdit = item?.tag
                    // Tags match the ids given to the menu items above: 1 is add, 3 is remove.
                    when (tagValueToEdit) {
                        1 -> {
                            // 添加群成员
                            if (mFragment != null)
                                mFragment.addTeamMembers(mSessionId)
                        }
                        3 -> {
                            // 删除群成员
                            jumpSelectMember(
                                context = this,
                                sessionId=  mSessionId,
                                sessionType= mSessionType,
                                openMemberType = 1,
                                callback  =  ResultCallback {
                                    // The result callback only logs; it does nothing else with the
                                    // result.
                                    KyLog.i(arrayOf(TAG ,"移除成员成功"))
                                })
                        }
                    }
                },
                2
            )
        } else {
            mBinding.actionBar.setRightDefaultTxt(
                "添加",
                Color.parseColor("#1A1A1A")
            ) { view ->
                if (mFragment != null)
                    mFragment.addTeamMembers(mSessionId)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hiding the soft keyboard from the focused view keeps it from staying open after the page
        // is paused.
        val currentFocus = currentFocus
        if (currentFocus != null) {
            KeyboardUtils.hideSoftInput(currentFocus)
        }
    }

    override fun onBackPressed() {
        // The activity only goes back when the fragment returns true; on false the fragment has
        // handled the back press itself.
        if (mFragment.isOnBackPressed()) {
            super.onBackPressed()
        }
    }

    fun showActionBar(isShow: Boolean) {
        mBinding.actionBar.visible(isShow)
    }

    override fun finish() {
        super.finish()
        // Calling overridePendingTransition right after super.finish sets the closing animation.
        // Bottom-entered pages slide out downward, others to the right, with no enter animation
        // for the page underneath.
        if (mIsFromBottomAnim) {
            overridePendingTransition(
                0,
                R.anim.pop_out_top_to_bottom
            )
        } else {
            overridePendingTransition(
                0,
                R.anim.pop_out_left_to_right
            )
        }

    }
}
