/*
 * Hosts one GroupInfoEditFragment for editing a single group attribute, picked by an integer type
 * read from the launching intent. onCreate reads the intent values, configures the action bar for
 * that type, then attaches the fragment with the same session id, session type and type as
 * arguments. For type 5, the action bar's save button hands the work to the fragment.
 */
package com.sysarix.kuasheng.im.ui.team.setting.edit

import android.graphics.Color
import android.os.Bundle

import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamInfoEditBinding
import com.umeng.analytics.autotrack.ClickTracker

class GroupInfoEditActivity : BaseActivity() {

    private lateinit var mBinding: ActivityTeamInfoEditBinding
    /**
     * Assigned in addFragment; the type 5 save handler calls through it.
     */
    var mFragment: GroupInfoEditFragment? = null
    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    private var mType = -1
    private var mTransition = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTeamInfoEditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        parseIntent()
        initActionBar()
        // parseIntent must run first, since both later steps read the fields it fills.
        addFragment()
    }

    private fun parseIntent() {
        mSessionId = intent.getLongExtra("flag_session_id", 0)
        mSessionType = intent.getIntExtra("flag_session_type", 0)
        // A missing extra yields 0, not the field's initial -1, so no title branch matches.
        mType = intent.getIntExtra("extra_type", 0)
        mTransition = intent.getBooleanExtra("extra_transition", false)
    }


    private fun initActionBar() {
        mBinding.actionBar.setLineShow(false)
        // 1: group icon, 4: group QR code, 5: group introduction
        when (mType) {
            1 -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_head))
            }

            4 -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_qr_code))
            }

            5 -> {
                mBinding.actionBar.setLeftBackText("取消", Color.parseColor("#6E6D72"), 0)
                mBinding.actionBar.setRightDefaultTxt("保存", Color.parseColor("#7972FE")) { view ->
                    mFragment?.setGroupIntroduce()
                    ClickTracker.trackViewOnClick(view)
                }
            }
        }
    }

    private fun addFragment() {
        mFragment = GroupInfoEditFragment.newInstance()
        mFragment?.let {
            val bundle = Bundle()
            bundle.putLong("flag_session_id", mSessionId)
            bundle.putInt("flag_session_type", mSessionType)
            bundle.putInt("extra_type", mType)
            it.arguments = bundle
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, it)
                .commitNow()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard for whichever view holds focus when leaving the screen.
        currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override fun finish() {
        super.finish()
        if (mTransition) {
            // Runs after super.finish so the slide-down exit applies to this close; 0 gives no
            // enter animation.
            overridePendingTransition(0, R.anim.pop_out_top_to_bottom)
        }
    }

}
