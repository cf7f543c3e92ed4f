/*
 * Hosts the notification settings screen by inflating its view binding and placing a
 * NotifySettingFragment in the container view; the fragment is only added on a fresh start.
 */
package com.sysarix.kuasheng.my.ui.msgnotify

import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityNotifySettingBinding

class NotifySettingActivity : BaseActivity() {
    private var _binding: ActivityNotifySettingBinding? = null
    private var fragment: NotifySettingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityNotifySettingBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            fragment=NotifySettingFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.container,checkNotNull(fragment)).commitNow()
        }
    }
}
