/*
 * Shows the screen for picking a group member to @-mention, opened and closed with bottom slide
 * animations. jumpSelectMember puts the member list into the intent under "extra_data" and
 * launches this activity for a result. onCreate reads that list back, puts its size in the action
 * bar title, and passes the same list under the same key to a GroupSelectedMemberFragment. Back
 * presses reach that fragment before the activity finishes with its exit animation.
 */
package com.sysarix.kuasheng.im.ui.team.member.selected

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupSelectedMemberBinding

/**
 * [群@成员界面]
 */
class GroupSelectedMemberActivity : BaseActivity() {

    companion object {
        /**
         * 群@成员界面
         * @param context Context
         * @param groupMembers ArrayList<ImGroupMember>
         */
        fun jumpSelectMember(context: Context, groupMembers: ArrayList<ImGroupMember>,
                             callback: ResultCallback) {
            // The launch goes through the lifecycle owner resolved from context, and the given
            // callback receives this screen's result.
            val activity = CommonHelper.getAsLifecycleOwner(context)
            val intent = Intent(context, GroupSelectedMemberActivity::class.java)
            // The key must match the one parseIntent reads, and the list must stay Serializable to
            // travel in the intent.
            intent.putExtra("extra_data", groupMembers)
            activity.startForResult(intent, callback)
            // The transition override applies only when context is itself an Activity; other
            // contexts open with the default animation.
            if (context is Activity) {
                context.overridePendingTransition(
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
                )
            }
        }
    }

    // selected members
    private lateinit var selectedGroupMembers: ArrayList<ImGroupMember>

    private lateinit var mBinding: ActivityGroupSelectedMemberBinding

    // fragments

    private var fragment: GroupSelectedMemberFragment = GroupSelectedMemberFragment.newInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupSelectedMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Order matters: the binding must exist before parseIntent sets the title. parseIntent
        // also assigns the lateinit list that addFragment reads, and reading it first throws
        // UninitializedPropertyAccessException.
        parseIntent()
        initActionBar()
        addFragment()
    }

    private fun parseIntent() {
        if (intent != null) {
            selectedGroupMembers = intent.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>
            // The count fills the string's placeholder, so a list of 8 members gives a title
            // carrying 8.
            val title = getString(R.string.team_select_at_member_num, selectedGroupMembers.size)
            updateActionBarTitle(title)
        }
    }

    private fun addFragment() {
        val bundle = Bundle()
        bundle.putSerializable("extra_data", selectedGroupMembers)
        fragment.arguments = bundle
        // commitNow attaches the fragment synchronously, so it is in place before onCreate returns
        // and can receive onBackPressed.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()

    }

    fun initActionBar() {
        mBinding.actionBar.setLineShow(false)
    }

    fun updateActionBarTitle(title: String) {
        mBinding.actionBar.setTitleTxt(title)
    }

    fun showActionBar(isShow: Boolean) {
        CommonHelper.visible(mBinding.actionBar, isShow)
    }

    override fun onBackPressed() {
        // The fragment handles the press first; super then finishes the activity, which runs the
        // exit animation set in finish.
        fragment.onBackPressed()
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // The screen revealed gets no enter animation, and this one slides out with
        // pop_out_top_to_bottom.
        overridePendingTransition(0, R.anim.pop_out_top_to_bottom)
    }
}
