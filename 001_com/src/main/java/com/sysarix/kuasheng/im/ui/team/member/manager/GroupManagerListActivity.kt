/*
 * Shows one session's group manager list by hosting a GroupManagerListFragment, which gets the
 * session id and type read from the launching intent. The action bar's right-hand text button
 * forwards taps to the fragment's addManager. That view starts hidden, and showRightAddManager
 * switches it on or off. Closing the screen plays an exit animation.
 */
package com.sysarix.kuasheng.im.ui.team.member.manager

import android.graphics.Color
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupManagerListBinding

class GroupManagerListActivity : BaseActivity() {

    private lateinit var mBinding: ActivityGroupManagerListBinding
    private var mSessionId: Long = 0
    private var mSessionType = 0
    /**
     * The fragment is created with the activity, so the action bar click handler and addFragment
     * use the same instance.
     */
    private var mFragment = GroupManagerListFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupManagerListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // This must run before addFragment, or the fragment arguments would carry the default 0
        // values.
        parseIntent()
        initActionBar()
        addFragment()
    }

    private fun parseIntent() {
        // Missing extras fall back to 0 for both id and type.
        mSessionId = this.intent.getLongExtra("flag_session_id", 0)
        mSessionType = this.intent.getIntExtra("flag_session_type", 0)
    }

    private fun initActionBar() {
        mBinding.actionBar.apply {
            setLineShow(false)
            // The right view is hidden here, before its label and click handler are set.
            getRightView()?.let { CommonHelper.visible(it, false) }
            setRightDefaultTxt("添加", Color.parseColor("#03050D")) {
                mFragment.addManager()
            }
        }
    }

    private fun addFragment() {
        mFragment.arguments = Bundle().apply {
            putLong("flag_session_id", mSessionId)
            putInt("flag_session_type", mSessionType)
        }
        // commitNow runs the replace synchronously, so the fragment is attached before onCreate
        // returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mFragment).commitNow()
    }

    fun showRightAddManager(isShow: Boolean) {
        // If the action bar has no right view, this does nothing.
        if (isShow) mBinding.actionBar.getRightView()?.let { CommonHelper.visible(it, true) }
        else mBinding.actionBar.getRightView()?.let { CommonHelper.visible(it, false) }
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish, and an enter animation of 0 means
        // none.
        overridePendingTransition(0, R.anim.pop_out_top_to_bottom)
    }
}
