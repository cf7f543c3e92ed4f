/*
 * Shows WorkStatusSettingFragment in R.id.container and holds the AUTO_RESPONSE_EDIT_CODE
 * constant.
 */
package com.sysarix.kuasheng.my.ui.status

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityWorkStatusSettingBinding

class WorkStatusSettingActivity : BaseActivity() {

    private var mBinding: ActivityWorkStatusSettingBinding? = null

    companion object {
        const val AUTO_RESPONSE_EDIT_CODE = 1010
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWorkStatusSettingBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        // The fragment is added only on first launch; after recreation the fragment manager
        // restores the one it held.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WorkStatusSettingFragment.newInstance())
                .commitNow()
        }
    }

}
