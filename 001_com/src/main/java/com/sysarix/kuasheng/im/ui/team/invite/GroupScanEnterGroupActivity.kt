/*
 * Opens a screen that reads a ScanInviterBean from the launching intent under "flag_data" and
 * passes it to a GroupScanEnterGroupFragment under the same key. Callers use jump, which starts
 * the activity for a result delivered to a ResultCallback.
 */
package com.sysarix.kuasheng.im.ui.team.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamScanEnterBinding
import com.sysarix.kuasheng.im.model.ScanInviterBean

/**
 * 扫码加入群聊
 **/
class GroupScanEnterGroupActivity : BaseActivity() {

    private var mScanInviterBean: ScanInviterBean? = null

    private lateinit var mBinding: ActivityTeamScanEnterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTeamScanEnterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // parseIntent must run before addFragment, because the fragment's arguments are built from
        // mScanInviterBean.
        parseIntent()
        addFragment(GroupScanEnterGroupFragment.newInstance())
    }

    private fun parseIntent() {
        intent?.run {
            // If the extra is absent, the bean stays null and the fragment receives null.
            mScanInviterBean = getParcelableExtra("flag_data")
        }
    }

    private fun addFragment(fragment: GroupScanEnterGroupFragment) {
        val args = Bundle()
        args.putParcelable("flag_data", mScanInviterBean)
        fragment.arguments = args

        // commitNow runs the replace synchronously, so the fragment is attached before onCreate
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    companion object {
        fun jump(context: Context, data: ScanInviterBean, callback: ResultCallback) {
            val lifecycleOwner = CommonHelper.getAsLifecycleOwner(context)
            val i = Intent(context, GroupScanEnterGroupActivity::class.java).apply {
                putExtra("flag_data", data)
            }
            lifecycleOwner.startForResult(i, callback)
        }
    }
}
