/*
 * Hosts the special-attention conversation list. It inflates its view binding and places a new
 * AttentionMessageFragment into the container only on first creation. It then sets up the top bar,
 * whose right-hand text opens the special list screen through RouterManager.
 */
package com.sysarix.kuasheng.im.ui.conversation.attention

import android.graphics.Color
import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityAttentionMessageLayoutBinding
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class AttentionMessageActivity : BaseActivity() {

  private lateinit var _binding: ActivityAttentionMessageLayoutBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    _binding = ActivityAttentionMessageLayoutBinding.inflate(layoutInflater)
    setContentView(_binding.root)
    // This is skipped when state is restored, because the fragment manager re-adds the saved
    // fragment itself. commitNow attaches the fragment before the top bar is set up.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .replace(
          R.id.container, AttentionMessageFragment.newInstance()
        )
        .commitNow()
    }

    initTopBar()
  }

  private fun initTopBar() {
    _binding.topbar.setTitleTxt("特别关注")
    _binding.topbar.setRightDefaultTxt("管理", Color.parseColor("#2F3034")) {
      RouterManager.jumpSpecialList(this)
      ClickTracker.trackViewOnClick(it)
    }
  }
}
