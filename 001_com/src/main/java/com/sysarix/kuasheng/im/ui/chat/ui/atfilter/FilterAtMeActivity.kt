/*
 * Hosts either FilterAtFragment or SpecialUserFragment in a separate activity, chosen by the from
 * type in the launching intent. jumpFilterAtMeActivity writes session id, session type, from type
 * and sender ids as extras. onCreate copies them into fields, and getFragment passes the same four
 * values to the chosen fragment as arguments. Opening and finishing both use the bottom slide
 * animations.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.atfilter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.im.ui.conversation.ConversationConst

class FilterAtMeActivity : BaseFragmentActivity() {

    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    private var mFromType = 0
    private var sendUserIds: LongArray? = null

    companion object {
        fun jumpFilterAtMeActivity(
            context: Context,
            sessionId: Long,
            sessionType: Int,
            fromType: Int,
            sendUserId: LongArray? = null
        ) {
            // A null sendUserId is stored as a null extra and read back as null in onCreate.
            val intent = Intent(context, FilterAtMeActivity::class.java)
            intent.putExtra("session_id", sessionId)
            intent.putExtra("session_type", sessionType)
            intent.putExtra("from_type", fromType)
            intent.putExtra("send_user_ids", sendUserId)
            context.startActivity(intent)
            // The transition is overridden on the calling activity right after startActivity, so
            // the new screen slides in from the bottom.
            CommonHelper.getAsLifecycleOwner(context)
                .overridePendingTransition(
                    R.anim.bottom_enter_anim,
                    R.anim.bottom_exit_anim
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are copied before super.onCreate, so the fields already hold the intent
        // values during the base class's creation. A missing session type defaults to -1 here, not
        // the 0 used by FilterAtFragment.
        mSessionId = intent.getLongExtra("session_id", -1)
        mSessionType = intent.getIntExtra("session_type", -1)

        mFromType = intent.getIntExtra("from_type", 0)
        sendUserIds = intent.getLongArrayExtra("send_user_ids")
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this@FilterAtMeActivity, false)
            .transparentStatusBar()
            .init()
        CommonHelper.getRootView(this@FilterAtMeActivity).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.bottom_enter_anim,
            R.anim.bottom_exit_anim
        )
    }

    override fun getFragment(): Fragment {
        // Both branches get identical arguments. FilterAtFragment reads only session_id,
        // session_type and from_type from them.
        return if (ConversationConst.isFilterAt(mFromType)) FilterAtFragment.newInstance()
            .apply {

                arguments = Bundle().apply {
                    putLong("session_id", mSessionId)
                    putInt("session_type", mSessionType)
                    putInt("from_type", mFromType)
                    putLongArray("send_user_ids", sendUserIds)
                }
            } else SpecialUserFragment.newInstance().apply {
            arguments = Bundle().apply {
                putLong("session_id", mSessionId)
                putInt("session_type", mSessionType)
                putInt("from_type", mFromType)
                putLongArray("send_user_ids", sendUserIds)
            }
        }
    }
}
