/*
 * Hosts CommonSettingFragment in the activity's container view, inflating the layout through view
 * binding and adding the fragment once when the activity is first created.
 */
package com.sysarix.kuasheng.my.ui.common

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityCommonSettingBinding

class CommonSettingActivity : BaseActivity() {

    private var _binding: ActivityCommonSettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCommonSettingBinding.inflate(layoutInflater)

        setContentView(_binding?.root)
        // On recreation the fragment manager restores the existing fragment itself, so replacing
        // only when no state was saved avoids stacking a second copy; commitNow attaches it
        // synchronously before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CommonSettingFragment.newInstance())
                .commitNow()
        }
    }
}
