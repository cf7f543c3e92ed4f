/*
 * Hosts the screen for picking which members to urge about a group message. The companion's
 * jumpSelectMember puts the message, the all-select flag and the chosen user IDs into an Intent
 * and starts it for a result, with a bottom-enter animation. onCreate reads those three extras
 * back, sets the title count and passes them unchanged as arguments to a single
 * GroupMessageUrgeSelectedFragment. The fragment can then change the title bar through
 * updateSelectSize and showActionBar. Back presses reach the fragment first, and finish plays a
 * top-to-bottom exit animation.
 */
package com.sysarix.kuasheng.im.ui.team.urge.search.selected

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupSelectedMemberBinding

/**
 * 消息催一催 选择人页面
 **/
class GroupMessageUrgeSelectedActivity : BaseActivity() {

    private var mImMessage: ImMessage? = null
    private var mIsAllSelect = false
    private var optUserIds: LongArray? = null

    /**
     * Created once per Activity instance, and both addFragment and onBackPressed use this same
     * object, so the fragment that gets back presses is the one placed in the container.
     */
    private val fragment = GroupMessageUrgeSelectedFragment.newInstance()
    private lateinit var mBinding: ActivityGroupSelectedMemberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupSelectedMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must run after the binding is set, because it may write the action bar title.
        parseIntent()
        initActionBar()
        addFragment()
    }

    private fun parseIntent() {
        if (intent != null) {
            mImMessage = intent.getSerializableExtra("flag_data") as ImMessage?
            mIsAllSelect = intent.getBooleanExtra("extra_is_all_select", false)
            optUserIds = intent.getLongArrayExtra("extra_urge_user_ids")
            // When all members are selected the title is not set here; otherwise it shows the
            // count, e.g. an array of 3 IDs gives team_select_urge_num with 3, and a missing array
            // gives 0.
            if (!mIsAllSelect) {
                updateSelectSize(optUserIds?.size ?: 0)
            }
        }
    }

    private fun addFragment() {
        val fragment = fragment
        val bundle = Bundle()
        bundle.putSerializable("flag_data", mImMessage)
        bundle.putBoolean("extra_is_all_select", mIsAllSelect)
        bundle.putLongArray("extra_urge_user_ids", optUserIds)
        fragment.arguments = bundle
        // commitNow attaches the fragment synchronously, so it exists before onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    fun initActionBar() {
        mBinding.actionBar.setLineShow(false)
    }

    fun updateSelectSize(size: Int) {
        mBinding.actionBar.setTitleTxt(getString(R.string.team_select_urge_num, size))
    }

    fun showActionBar(isShow: Boolean) {
        mBinding.actionBar.visible(isShow)
    }

    override fun onBackPressed() {
        // The fragment sees the back press before the Activity handles it.
        fragment.onBackPressed()
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.pop_out_top_to_bottom)
    }

    companion object {

        fun jumpSelectMember(
            context: Context,
            imMessage: ImMessage,
            isAllSelect: Boolean,
            optUserIds: LongArray?,
            callback: ResultCallback
        ) {
            val owner = context.asLifecycleOwner
            val intent = Intent(context, GroupMessageUrgeSelectedActivity::class.java).apply {
                putExtra("flag_data", imMessage)
                putExtra("extra_is_all_select", isAllSelect)
                // These keys must match the ones read in parseIntent and copied into the fragment
                // bundle.
                putExtra("extra_urge_user_ids", optUserIds)
            }
            owner.startForResult(intent, callback)
            // The enter animation needs an Activity, so for any other Context it is skipped.
            if (context is Activity) {
                context.overridePendingTransition(
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
                )
            }
        }

    }
}
