/*
 * Opens the announcement detail screen and passes its launch data on to the fragment that shows
 * it. The companion's jump packs the session and announcement extras into an Intent started for a
 * result. onCreate reads those extras back into the fields, then copies them into the arguments of
 * a new AnnounceDetailFragment placed in the container. parseIntent must run before addFragment
 * because the arguments are built from the fields. The same five keys are used in jump,
 * parseIntent and addFragment, so a key changed in one place must change in all three.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityAnnounceDetailBinding

class AnnounceDetailActivity : BaseActivity() {

    private lateinit var mBinding: ActivityAnnounceDetailBinding

    /**
     * Each default here matches the fallback used in parseIntent, so the fields hold the same
     * values whether or not an extra is present.
     */
    private var mSessionId = 0L
    private var mSessionType = 1
    private var mAnnouncementId = 0L
    private var mAnnounceIds : LongArray?= null
    private var mPos = 0

    companion object {
        fun jump(
            context: Context,
            sessionId: Long,
            sessionType: Int,
            announceId: Long?,
            announceIds: LongArray?,
            position: Int = 0,
            callback: ResultCallback
        ) {
            // Whatever result this screen sets is meant to reach callback through startForResult.
            CommonHelper.getAsLifecycleOwner(context).apply {
                startForResult(
                    Intent(context, AnnounceDetailActivity::class.java).apply {
                        putExtra("session_id", sessionId)
                        putExtra("flag_session_type", sessionType)
                        // announceId is nullable. When it is null, getLongExtra finds no usable
                        // value and parseIntent falls back to 0L.
                        putExtra("extra_id", announceId)
                        putExtra("extra_announce_list_id", announceIds)
                        putExtra("extra_announce_list_pos", position)
                    },
                    callback
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAnnounceDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        parseIntent()
        initActionBar()
        addFragment(AnnounceDetailFragment.newInstance())
    }

    private fun parseIntent() {
        // Without an intent, every field keeps its declared default and the fragment still gets a
        // full argument set.
        val intent = intent ?: return
        mSessionId = intent.getLongExtra("session_id", 0L)
        mSessionType = intent.getIntExtra("flag_session_type", 1)
        mAnnouncementId = intent.getLongExtra("extra_id", 0L)
        mAnnounceIds = intent.getLongArrayExtra("extra_announce_list_id")
        mPos = intent.getIntExtra("extra_announce_list_pos", 0)
    }

    private fun initActionBar() {
       mBinding.actionBar.setLineShow(false)
    }

    private fun addFragment(fragment: AnnounceDetailFragment) {
        // replace puts a new fragment in the container and drops any earlier one in it, including
        // one the fragment manager restored on recreation.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container, fragment.apply {
                    arguments = Bundle().apply {
                        putLong("session_id", this@AnnounceDetailActivity.mSessionId)
                        putInt("flag_session_type", mSessionType)
                        putLong("extra_id", mAnnouncementId)
                        putLongArray("extra_announce_list_id", mAnnounceIds)
                        putInt("extra_announce_list_pos", mPos)
                    }
                }
            )
            .commitNow()
    }
}
