/*
 * Opens the group application detail screen. jump() puts a GroupApplyNotifyBean into the intent
 * under "extra_data" and starts this activity through startForResult so the given ResultCallback
 * gets the outcome. onCreate copies that same bean into a new GroupApplyDetailFragment's arguments
 * under the same key. The key string must stay identical in jump, onCreate and the fragment that
 * reads it.
 */
package com.sysarix.kuasheng.im.ui.team.apply.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityTeamApplyBinding
import com.sysarix.kuasheng.im.model.GroupApplyNotifyBean

class GroupApplyDetailActivity : BaseActivity() {

    private lateinit var mBinding: ActivityTeamApplyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityTeamApplyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        if (intent == null) {
            finish()
        }
        // Only adds the fragment on first creation, because after recreation the fragment manager
        // restores the existing fragment and its arguments, and adding again would put a second
        // copy into the container.
        if (savedInstanceState == null) {
            val baseFragment: Fragment = GroupApplyDetailFragment.newInstance()
            val bundle = Bundle()
            val bean = intent.getParcelableExtra<GroupApplyNotifyBean>("extra_data")
            bundle.putParcelable("extra_data", bean)
            baseFragment.arguments = bundle
            // commitNow runs the transaction synchronously, so the fragment is attached to
            // R.id.container before onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.container, baseFragment).commitNow()
        }
    }

    companion object {
        fun jump(context: Context, bean: GroupApplyNotifyBean, callback: ResultCallback) {
            val lifecycleOwner = context.asLifecycleOwner
            val intent = Intent(context, GroupApplyDetailActivity::class.java)
            intent.putExtra("extra_data", bean)
            // The bean travels only as a Parcelable extra, so it must stay Parcelable for both the
            // putExtra here and the getParcelableExtra in onCreate.
            lifecycleOwner.startForResult(intent, callback)
        }
    }


}
