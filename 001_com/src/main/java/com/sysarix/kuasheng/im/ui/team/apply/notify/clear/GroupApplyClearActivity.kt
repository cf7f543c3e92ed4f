/*
 * Opens the screen for clearing a group's application records and reports back to the caller when
 * it closes. jumpApplyClear puts the session id and type into an Intent and launches through
 * startForResult, so the caller's callback fires once this activity finishes. onCreate inflates
 * the layout, reads the two extras back and passes them to the fragment as arguments, so
 * parseIntent must run before addFragment. The extra keys must match on both sides.
 */
package com.sysarix.kuasheng.im.ui.team.apply.notify.clear

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamApplyClearBinding

class GroupApplyClearActivity : BaseActivity() {
    private lateinit var mBinding: ActivityTeamApplyClearBinding
    private var mSessionId: Long = 0L
    private var mSessionType: Int = 0
    /**
     * Built when the activity object is created, before onCreate runs.
     */
    private var mFragment: GroupApplyClearFragment = GroupApplyClearFragment.newInstance()

    companion object {
        /**
         * 打开清空申请记录页面，页面结束时回调
         */
        fun jumpApplyClear(context: Context, sessionId: Long, sessionType: Int, callback: ResultCallback) {
            val activity = CommonHelper.getAsLifecycleOwner(context)
            val intent = Intent(context, GroupApplyClearActivity::class.java)
            intent.putExtra("flag_session_id", sessionId)
            intent.putExtra("flag_session_type", sessionType)
            activity.startForResult(intent, callback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTeamApplyClearBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        parseIntent()
        addFragment(mFragment)
    }

    private fun parseIntent() {
        if (intent != null) {
            // Missing extras fall back to 0 for both values.
            mSessionId = intent.getLongExtra("flag_session_id", 0)
            mSessionType = intent.getIntExtra("flag_session_type", 0)
        }
    }

    private fun addFragment(fragment: GroupApplyClearFragment) {
        val bundle = Bundle()
        bundle.putLong("flag_session_id", mSessionId)
        bundle.putInt("flag_session_type", mSessionType)
        fragment.arguments = bundle
        // commitNow attaches the fragment synchronously, so it exists before onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }
}
