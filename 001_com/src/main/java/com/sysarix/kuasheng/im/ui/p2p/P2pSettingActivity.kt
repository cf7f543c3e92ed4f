/*
 * Hosts P2pSettingFragment for one chat session. It reads the session id from the launching
 * intent, titles the action bar according to whether that id is a special account, and on first
 * creation only, hands the id to the fragment under the same "flag_session_id" key.
 */
package com.sysarix.kuasheng.im.ui.p2p

import android.os.Bundle
import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityP2pSettingBinding
import com.sysarix.kuasheng.im.ui.p2p.setting.P2pSettingFragment
import com.sysarix.kuasheng.router.PluginService

class P2pSettingActivity : BaseActivity() {
    private lateinit var mBinding: ActivityP2pSettingBinding
    /**
     * Stays 0 if the intent is null, and becomes -1 if the extra is absent.
     */
    private var mSessionId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityP2pSettingBinding.inflate(layoutInflater);
        setContentView(mBinding.root)
        // Must run before initActionBar and the fragment setup, since both read mSessionId.
        parseIntent()
        initActionBar()
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate; commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            val fragment = P2pSettingFragment.newInstance()
            val extras = Bundle()
            extras.putLong("flag_session_id", mSessionId)
            fragment.arguments = extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow();
        }
    }

    private fun parseIntent() {
        if (intent != null) {
            // 获取这个会话的sessionid
            mSessionId = intent.getLongExtra("flag_session_id", -1)
        }
    }

    private fun initActionBar() {
        // Special accounts get the session-settings title; all other sessions get the chat-details
        // title.
        mBinding.actionBar.setTitleTxt(
            if (isSpecialAccount(mSessionId)) "会话设置"
            else "聊天详情"
        )
    }

    /**
     * Decided by the ISpecialAccountService resolved through PluginService, not locally.
     */
    private fun isSpecialAccount(sessionId:Long): Boolean {
        val service = PluginService.getService(ISpecialAccountService::class.java)
        return service.isSpecialAccounts(sessionId)
    }
}
