/*
 * Hosts GroupAtMemberFragment as a full-screen picker for members of one session. jumpSelectMember
 * packs the session id, type, title and filter and display flags into intent extras, then starts
 * the screen for a result through startForResult with the given callback. onCreate reads those
 * extras back into fields and copies them, under the same keys, into the fragment's arguments
 * before committing the fragment. Back presses are offered to the fragment first, and the screen
 * enters and leaves with vertical slide animations.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupAtMemberBinding
import com.sysarix.kuasheng.common.ui.R as CommonUiR

/**
 * 描述：选择群成员界面
 */
class GroupAtMemberActivity : BaseActivity() {

    private lateinit var mBinding: ActivityGroupAtMemberBinding
    /**
     * Created together with the activity, so addFragment can set its arguments and onBackPressed
     * can query the same instance.
     */
    private val mFragment = GroupAtMemberFragment.newInstance()

    private var mSessionId: Long = 0L
    private var mSessionType = 0
    private var mFilterOwner = true
    private var mFilterAll = false
    private var mSingleSelect = false
    private var mTitle: String? = ""
    private var showTag: Boolean = true
    private var showLabel: Boolean = true

    companion object {
        /**
         * @param sessionId 群ID
         * @param sessionType 会话类型
         * @param title 标题
         * @param filterOwner 是否过滤群主
         * @param filterAll 是否过滤所有人
         */
        inline fun jumpSelectMember(
            context: Context, sessionId: Long, sessionType: Int, title: String? = null, filterOwner: Boolean = true,
            filterAll: Boolean = false, showTag: Boolean = true, showLabel: Boolean = true, callback: ResultCallback
        ) {
            val activity = CommonHelper.getAsLifecycleOwner(context)
            val intent = Intent(context, GroupAtMemberActivity::class.java)
            intent.run {
                putExtra("flag_session_id", sessionId)
                putExtra("flag_session_type", sessionType)
                putExtra("flag_title_name", title)
                putExtra("flag_filter_owner", filterOwner)
                putExtra("flag_filter_all", filterAll)
                putExtra("flag_show_team_member_tag", showTag)
                putExtra("flag_show_team_member_label", showLabel)
            }
            activity.startForResult(intent, callback)
            // Only an Activity context can override the transition; for any other context the
            // screen opens with the default animation.
            if (context is Activity) {
                context.overridePendingTransition(
                    CommonUiR.anim.bottom_enter_anim,
                    CommonUiR.anim.bottom_exit_anim
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupAtMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must run before addFragment, which builds the fragment arguments from the fields set
        // here; in the other order the fragment would receive the field initial values instead of
        // the caller's.
        parseIntent()
        addFragment()
        initKeyActionBar()
    }

    private fun parseIntent() {
        if (intent != null) {
            mSessionId = intent.getLongExtra("flag_session_id", 0)
            mSessionType = intent.getIntExtra("flag_session_type", 0)
            // These fallbacks match the defaults of jumpSelectMember, so a missing extra behaves
            // as if the default argument had been passed.
            mFilterOwner = intent.getBooleanExtra("flag_filter_owner", true)
            mFilterAll = intent.getBooleanExtra("flag_filter_all", false)
            mTitle = intent.getStringExtra("flag_title_name")
            showTag = intent.getBooleanExtra("flag_show_team_member_tag", true)
            showLabel = intent.getBooleanExtra("flag_show_team_member_label", true)
        }
    }

    private fun addFragment() {
        val bundle = Bundle()
        bundle.putLong("flag_session_id", mSessionId)
        bundle.putInt("flag_session_type", mSessionType)
        bundle.putBoolean("flag_filter_owner", mFilterOwner)
        bundle.putBoolean("flag_filter_all", mFilterAll)
        bundle.putBoolean("flag_show_team_member_tag", showTag)
        bundle.putBoolean("flag_show_team_member_label", showLabel)
        // Arguments are attached before the transaction so the fragment already has them when it
        // is created.
        mFragment.arguments = bundle
        // A null title, which is the jumpSelectMember default, leaves the action bar title
        // unchanged.
        mTitle?.let { mBinding.actionBar.setTitleTxt(it) }
        // commitNow runs synchronously, so the fragment is attached by the time onCreate goes on
        // to set up the action bar.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mFragment)
            .commitNow()
    }

    override fun onBackPressed() {
        // The fragment decides whether back may close the screen; when it returns false, the press
        // is consumed and the activity stays open.
        if (mFragment.isOnBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // Set here rather than in onBackPressed, so every exit path, not only back, uses the
        // downward slide; 0 gives the screen underneath no enter animation.
        overridePendingTransition(
            0,
            com.sysarix.kuasheng.im.R.anim.pop_out_top_to_bottom
        )
    }

    private fun initKeyActionBar() {
        mBinding.actionBar.run {
            setLineShow(false)
            setTitleCenter()
        }
    }
}
