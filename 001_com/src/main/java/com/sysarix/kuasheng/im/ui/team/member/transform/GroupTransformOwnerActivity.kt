/*
 * Hosts the group-owner transfer screen. jumpSelectMember packs the session id, session type and a
 * quit flag into an Intent and starts this activity for a result. onCreate reads those extras back
 * into fields, titles the action bar and places a GroupTransformOwnerFragment in the container,
 * passing only the session id and type as its arguments. The soft keyboard is hidden when the
 * screen pauses, or when a touch goes down and BoardUtils says the focused input should close.
 */
package com.sysarix.kuasheng.im.ui.team.member.transform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupTransformOwnerBinding
import com.sysarix.kuasheng.im.utils.BoardUtils

class GroupTransformOwnerActivity : BaseActivity() {

    private var mSessionId = 0L
    private var mSessionType = 0
    private var isExit = false
    private lateinit var mBinding: ActivityGroupTransformOwnerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupTransformOwnerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must run before addFragment, which copies mSessionId and mSessionType into the
        // fragment's arguments; missing extras leave them at 0 and false.
        parseIntent()

        initActionBar()
        addFragment()
    }

    private fun parseIntent() {
        if (intent != null) {
            mSessionId = intent.getLongExtra("flag_session_id", 0L)
            mSessionType = intent.getIntExtra("flag_session_type", 0)
            isExit = intent.getBooleanExtra("extra_quit_transform", false)
        }
    }

    private fun initActionBar() {
        mBinding.actionBar.setLineShow(false)
        mBinding.actionBar.setTitleTxt(getString(R.string.team_setting_transfer_owner))
    }

    private fun addFragment() {
        val fragment = GroupTransformOwnerFragment.newInstance()
        val bundle = Bundle()
        bundle.putLong("flag_session_id", mSessionId)
        bundle.putInt("flag_session_type", mSessionType)
        fragment.arguments = bundle
        // replace removes any fragment already in the container, and commitNow attaches the new
        // one synchronously, so it exists before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitNow()
    }

    fun showActionBar(isShow: Boolean) {
        visible(mBinding.actionBar, isShow)
    }



    override fun onPause() {
        super.onPause()
        // With no focused view, nothing is hidden.
        currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override fun finish() {
        super.finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so this runs once per gesture; the event is still
            // passed on below, so the touched view receives it as usual.
            if (BoardUtils.isShouldHideKeyboard(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(currentFocus)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        fun jumpSelectMember(
            context: Context,
            sessionId: Long,
            sessionType: Int,
            isExit: Boolean = false,
            callback: ResultCallback
        ) {
            val owner = context.asLifecycleOwner
            val intent = Intent(context, GroupTransformOwnerActivity::class.java)
            intent.putExtra("flag_session_id", sessionId)
            intent.putExtra("flag_session_type", sessionType)
            intent.putExtra("extra_quit_transform", isExit)
            // The callback goes to startForResult together with the lifecycle owner taken from
            // context; this activity has no result handling of its own.
            owner.startForResult(intent, callback)
        }
    }
}
