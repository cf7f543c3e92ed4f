/*
 * Hosts the profile card. onCreate sets the status bar, inflates the binding and reads the IM user
 * ID from the intent. It then shows the binding root and attaches a ProfileCardSplittingFragment
 * to the container. On a fresh start the fragment is created with the ID in its arguments; after
 * recreation the restored one is looked up instead.
 */
package com.sysarix.kuansheng.profile.ui

import android.content.Intent
import android.os.Bundle
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.ActivityProfileCardBinding
import com.sysarix.kuansheng.profile.ui.profilecardsplitting.ProfileCardSplittingFragment
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity

/**
 * 名片页面
 */
class ProfileCardActivity: BaseActivity() {
    /**
     * Kept so onActivityResult can forward results. It stays null if the lookup after recreation
     * finds no ProfileCardSplittingFragment.
     */
    private var fragment: ProfileCardSplittingFragment? = null
    /**
     * im userId
     */
    private var imUserId: Long? = null
    private var mBinding: ActivityProfileCardBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, false, 0, true)
        mBinding = ActivityProfileCardBinding.inflate(layoutInflater)
        initData()
        setContentView(mBinding?.root)
        initFragment(savedInstanceState)
    }
    private fun initData() {
        // A missing extra yields -1, so imUserId is never null here, and -1 is passed on to the
        // fragment.
        imUserId = intent.getLongExtra("extra_im_user_id", -1)
    }
    private fun initFragment(savedInstanceState: Bundle?) {
        // Only a fresh start adds a fragment, because after recreation the fragment manager
        // restores the earlier one. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            fragment = ProfileCardSplittingFragment.newInstance()
            val extras = Bundle()
            imUserId?.let {
                extras.putLong("extra_im_user_id", it)
            }
            fragment?.setArguments(extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment!!)
                .commitNow()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.container) as? ProfileCardSplittingFragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach the fragment.
        if (resultCode == RESULT_OK) {
            fragment?.onSetResult(requestCode, data)
        }
    }
}
