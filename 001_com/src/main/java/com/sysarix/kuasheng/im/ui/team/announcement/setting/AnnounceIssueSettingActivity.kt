/*
 * Opens a screen that hosts AnnounceIssueSettingFragment and hands it session and announcement
 * data. The companion launcher packs five extras into an intent and starts the activity through
 * startForResult with a callback. onCreate reads those extras back and copies them, under the same
 * keys, into the fragment's arguments. Activity results received here go straight to the fragment,
 * which relies on mFragment being assigned in onCreate before any result arrives.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityAnnounceIssueSettingBinding

class AnnounceIssueSettingActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAnnounceIssueSettingBinding
    /**
     * These fields keep their defaults of 0 and null when the intent lacks the matching extra.
     */
    private var mSessionId = 0L
    private var mSessionType = 0
    private var mContent: String? = null
    private var mContentSimple: String? = null
    private var mAnnouncementStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAnnounceIssueSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initActionBar()
        // The fragment is created before parseIntent and attached after it, because addFragment
        // builds the arguments from the fields that parseIntent fills.
        mFragment = AnnounceIssueSettingFragment.newInstance()
        parseIntent()
        addFragment(mFragment)
    }

    private fun parseIntent() {
        val intent = intent
        if (intent != null) {
            mSessionId = intent.getLongExtra("session_id", 0)
            mSessionType = intent.getIntExtra("flag_session_type", 0)
            mContent = intent.getStringExtra("content")
            mContentSimple = intent.getStringExtra("content_simple")
            mAnnouncementStr = intent.getStringExtra("extra_data")
        }
    }

    private fun addFragment(fragment: AnnounceIssueSettingFragment) {
        val bundle = Bundle().apply {
            putLong("session_id", mSessionId)
            putInt("flag_session_type", mSessionType)
            putString("content", mContent)
            putString("content_simple", mContentSimple)
            putString("extra_data", mAnnouncementStr)
        }
        fragment.arguments = bundle
        // commitNow attaches the fragment synchronously, so it is in place before onCreate
        // returns. replace swaps out whatever the container holds.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    private fun initActionBar() {
        mBinding.actionBar.setLineShow(false)
    }

    /**
     * Reading this field before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mFragment: AnnounceIssueSettingFragment
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is forwarded after the base call, so the fragment sees every result delivered to
        // this activity.
        mFragment.onActivityResult(requestCode,resultCode,data)
    }

    companion object {
        /**
         * 打开公告发布设置页面，并通过 callback 返回结果
         */
        fun jumpAnnounceIssueSettingActivity(
            context: Context,
            sessionId: Long,
            sessionType: Int,
            contentSimple: String,
            content: String,
            announcementString: String?,
            callback: ResultCallback
        ) {
            val activity = CommonHelper.getAsLifecycleOwner(context)
            val intent = Intent(context, AnnounceIssueSettingActivity::class.java).apply {
                putExtra("session_id", sessionId)
                putExtra("flag_session_type", sessionType)
                putExtra("content_simple", contentSimple)
                putExtra("content", content)
                // announcementString may be null, and then getStringExtra in parseIntent returns
                // null for this key.
                putExtra("extra_data", announcementString)
            }
            activity.startForResult(intent, callback)
        }
    }
}
