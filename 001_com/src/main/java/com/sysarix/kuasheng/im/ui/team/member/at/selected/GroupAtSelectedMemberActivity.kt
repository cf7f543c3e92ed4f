/*
 * Opens a member-list screen that slides up from the bottom and returns its outcome through a
 * result callback. The session id, session type and member list travel in as intent extras and are
 * copied into the hosted fragment's arguments under the same keys. The activity itself only holds
 * the action bar and a container. Title and bar visibility are changed from outside, and the back
 * press is handed to the fragment first.
 */
package com.sysarix.kuasheng.im.ui.team.member.at.selected

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupAtSelectedMemberBinding

class GroupAtSelectedMemberActivity : BaseActivity() {

    companion object {

        /**
         * Starts the screen for a result through the context's lifecycle owner. The enter
         * animation is applied only when the context is an Activity.
         */
        fun jumpSelectMember(
            context: Context,
            sessionId: Long,
            sessionType: Int,
            groupMembers: ArrayList<ImGroupMember>,
            callback: ResultCallback
        ) {
            val lifecycleOwner = context.asLifecycleOwner
            val intent = Intent(context, GroupAtSelectedMemberActivity::class.java).apply {
                putExtra("flag_session_id", sessionId)
                putExtra("flag_session_type", sessionType)
                putExtra("extra_data", groupMembers)
            }
            lifecycleOwner.startForResult(intent, callback)
            if (context is Activity) {
                context.overridePendingTransition(
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
                )
            }
        }

    }

    /**
     * One fragment instance is created with the activity and reused for arguments, the transaction
     * and back handling.
     */
    private val mFragment =
        GroupAtSelectedMemberFragment.newInstance()

    private lateinit var mBinding: ActivityGroupAtSelectedMemberBinding

    private var mSessionId: Long = 0L
    private var mSessionType: Int = 0
    private lateinit var selectedGroupMembers: ArrayList<ImGroupMember>


    /**
     * The binding must be inflated before initKeyActionBar touches the action bar. parseIntent
     * must run before addFragment, because the fragment arguments are built from the parsed
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityGroupAtSelectedMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        parseIntent()
        initKeyActionBar()
        addFragment()
    }

    /**
     * When an extra is missing, the numeric values fall back to 0.
     */
    private fun parseIntent() {
        intent?.let {
            mSessionId = it.getLongExtra("flag_session_id", 0L)
            mSessionType = it.getIntExtra("flag_session_type", 0)
            selectedGroupMembers =
                it.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>
        }
    }

    private fun addFragment() {
        mFragment.arguments =
            Bundle().apply {
                putLong("flag_session_id", mSessionId)
                putInt("flag_session_type", mSessionType)
                putSerializable("extra_data", selectedGroupMembers)
            }
        // commitNow attaches the fragment synchronously, so it is in place once onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, mFragment)
            .commitNow()
    }

    private fun initKeyActionBar() {
        mBinding.actionBar.setLineShow(false)
        mBinding.actionBar.setTitleCenter()
    }

    /**
     * Public so that code holding this activity can change the centred title.
     */
    fun updateTitle(title: String) {
        mBinding.actionBar.setTitleTxt(title)
    }

    fun showActionBar(isShow: Boolean) {
        mBinding.actionBar.visible(isShow)
    }

    /**
     * The fragment is notified before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        mFragment.onBackPressed()
        super.onBackPressed()
    }

    /**
     * Pairs the exit animation with every finish, not just back presses.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.pop_out_top_to_bottom)
    }
}
