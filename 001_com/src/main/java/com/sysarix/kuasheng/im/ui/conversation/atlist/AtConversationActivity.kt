/*
 * Screen hosting the @-mention conversation list: it inflates its binding, places an
 * AtConversationFragment in the container only on a fresh start, then sets the top bar title.
 */
package com.sysarix.kuasheng.im.ui.conversation.atlist

import android.os.Bundle

import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityAtConversationBinding

class AtConversationActivity : BaseActivity() {

    private var _binding: ActivityAtConversationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAtConversationBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        // With saved state the fragment manager has already restored the fragment, so no new one
        // is created.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AtConversationFragment.newInstance())
                .commitNow()
        }
        initTopBar()
    }

    private fun initTopBar() {
        _binding?.topbar?.setTitleTxt("@我的")
    }
}
