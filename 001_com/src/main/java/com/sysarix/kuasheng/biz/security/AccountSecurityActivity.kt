/*
 * Hosts the account security screen: onCreate inflates the view binding, sets its root as the
 * content view and places an AccountSecurityFragment in the container.
 */
package com.sysarix.kuasheng.biz.security

import android.os.Bundle
import com.sysarix.kuasheng.biz.security.databinding.ActivityAccountSecurityBinding
import com.sysarix.kuasheng.biz.security.ui.security.AccountSecurityFragment
import com.sysarix.kuasheng.common.ui.BaseActivity

class AccountSecurityActivity : BaseActivity() {

    private var _binding: ActivityAccountSecurityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        // Only a first launch adds the fragment. After recreation the fragment manager restores
        // the existing one, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AccountSecurityFragment.newInstance())
                .commitNow()
        }
    }
}
