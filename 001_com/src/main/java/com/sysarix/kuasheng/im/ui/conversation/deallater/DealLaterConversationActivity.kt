/*
 * Hosts the deal-later conversation list fragment under a top bar and talks to it only through
 * FlowBus string keys. Updates on the "conversation_deal_late_count" key set the title count and
 * turn the "handle all" button on or off. Confirming the button's dialog posts on
 * "conversation_deal_later", which the fragment listens for to handle every pending conversation.
 */
package com.sysarix.kuasheng.im.ui.conversation.deallater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityDealLaterConversationBinding
import com.sysarix.kuasheng.im.utils.FlowBus
import kotlinx.coroutines.launch

class DealLaterConversationActivity : BaseActivity() {
    private var _binding: ActivityDealLaterConversationBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDealLaterConversationBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        // The fragment manager restores the fragment after recreation, so it is added only on
        // first creation; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DealLaterConversationFragment.newInstance())
                .commitNow()
        }
        initTopBar()
    }

    private fun initTopBar() {
        // Until a count arrives, the right button starts active in the dark color with the confirm
        // listener.
        _binding?.topbar?.setRightDefaultTxt(
            "全部处理",
            ContextCompat.getColor(this, com.sysarix.kuasheng.common.ui.R.color.color_2F3034),
            rightClickListener()
        )
        // The pending count drives the title and whether "handle all" is enabled
        FlowBus.with<Int?>("conversation_deal_late_count").register(this@DealLaterConversationActivity) {
            // A null count is ignored. For example, 3 gives the title "稍后处理(3)", the dark color
            // and a listener. 0, or any negative value, gives "稍后处理(0)", gray7 and a null
            // listener, so the button does nothing.
            it?.let {
                _binding?.topbar?.setTitleTxt(if (it > 0) "稍后处理(${it})" else "稍后处理(0)")
                _binding?.topbar?.setRightDefaultTxt(
                    "全部处理",
                    if (it > 0) ContextCompat.getColor(
                        this,
                        com.sysarix.kuasheng.common.ui.R.color.color_2F3034
                    ) else ContextCompat.getColor(this, com.sysarix.kuasheng.common.ui.R.color.gray7),
                    if (it > 0) rightClickListener() else null
                )
            }
        }
    }

    private fun rightClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // Clicks that ViewClickUtil reports as repeats within 1000 ms are dropped, so the
            // dialog does not open twice.
            if (ViewClickUtil.isFastDoubleClick(it, 1000L)) {
                return@OnClickListener
            }
            val kyeAlertDialog = KyeAlertDialog(this@DealLaterConversationActivity).setText("确定消息全部已处理吗？")
            kyeAlertDialog.setRightBtnText("确定")
            kyeAlertDialog.setOkListener {
                kyeAlertDialog.dismiss()
                // The post runs in lifecycleScope, so it is cancelled if the activity is destroyed
                // first. It carries a null payload, because the listener only needs the signal.
                lifecycleScope.launch {
                    FlowBus.with<Any?>("conversation_deal_later").post(null)
                }
            }
            kyeAlertDialog.show()
        }
    }

    companion object {
        /**
         * Opens the screen with no extras; the fragment needs no arguments.
         */
        fun start(context: Context) {
            val starter = Intent(context, DealLaterConversationActivity::class.java)
            context.startActivity(starter)
        }
    }
}
