/*
 * Shows MsgDriectSettingFragment inside a view-binding layout and sets the action bar title.
 */
package com.sysarix.kuasheng.biz.toptab.ui.msgdriect

import android.os.Bundle
import com.sysarix.kuasheng.biz.toptab.R
import com.sysarix.kuasheng.biz.toptab.databinding.ActivityMsgDriectSettingBinding
import com.sysarix.kuasheng.common.ui.BaseActivity

class MsgDriectSettingActivity : BaseActivity() {

    private var binding: ActivityMsgDriectSettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsgDriectSettingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The fragment is added only on a first launch. After recreation, the fragment manager
        // restores the existing fragment, so replacing it again would create a second instance.
        // commitNow runs the transaction before onCreate continues.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, MsgDriectSettingFragment())
                .commitNow()
        }

        initActionBar()
    }

    private fun initActionBar() {
        binding?.run {
            actionBar?.run {
                setTitleTxt("消息直通车设置")
            }
        }
    }
}
