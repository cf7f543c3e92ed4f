/*
 * Hosts a profile card screen for one IM user. The activity reads the user id from its launching
 * intent and sets a full-screen layout. On first creation only, it places a
 * SpecialAccountCardFragment that carries that id into the container.
 */
package com.sysarix.kuansheng.profile.ui.specialcard

import android.os.Bundle
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.ActivitySpecialAccountCardBinding
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity

class SpecialAccountCardActivity : BaseActivity() {

    private var mBinding: ActivitySpecialAccountCardBinding? = null
    private var imUserId: Long? = null

    private var fragment: SpecialAccountCardFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, false, 0, true)
        mBinding = ActivitySpecialAccountCardBinding.inflate(layoutInflater)
        initArguments()
        setContentView(mBinding?.root)
        initFragment(savedInstanceState)
    }

    private fun initArguments() {
        // getLongExtra never returns null, so imUserId is always set here. A missing extra becomes
        // -1, and that value is passed on to the fragment unchanged.
        imUserId = intent.getLongExtra("extra_im_user_id", -1)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the earlier fragment with its arguments,
        // so a new fragment is added only on first launch.
        if (savedInstanceState == null) {
            fragment = SpecialAccountCardFragment.newInstance()

            //传参
            val bundle = Bundle()
            imUserId?.let {
                bundle.putLong("extra_im_user_id", it)
            }
            fragment?.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.containerSpecialCard, fragment!!)
                .commitNow()
        }
    }
}
