/*
 * Hosts the medal wall for one analysed user. onCreate inflates the binding and then calls
 * initData, which reads the user's IM id, employee number and name from the launch intent.
 * initData also fetches the medal introduction config and stores it in MetalInfoHelper's static
 * fields. initFragment then copies the three values into the arguments of a MetalListFragment
 * placed in medalContainer, so initData must run first.
 */
package com.sysarix.kuangsheng.biz.medal.ui

import android.os.Bundle
import com.sysarix.kuangsheng.biz.medal.R
import com.sysarix.kuangsheng.biz.medal.databinding.ActivityMedalListBinding
import com.sysarix.kuangsheng.biz.medal.help.metal.MetalInfoHelper
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService

class MedalListActivity : BaseActivity() {

    private var mBinding: ActivityMedalListBinding? = null
    private var fragment: MetalListFragment? = null

    // 被分析用户的 IM userId
    var imUserId: Long? = null

    // 被分析用户的 工号
    var mEmployeeNumber: String? = null

    // 被分析用户的 姓名
    var mEmployeeName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        KyStatusBar.setStatusBar(this, false, 0, true)

        mBinding = ActivityMedalListBinding.inflate(layoutInflater)
        initData()
        setContentView(mBinding?.root)
        initFragment(savedInstanceState)
    }

    private fun initData() {
        val bundle = intent
        // getLongExtra returns -1 when the extra is absent, so imUserId is never null after this
        // line and the fragment always receives a long.
        imUserId = bundle.getLongExtra("extra_im_user_id", -1L)
        mEmployeeNumber = bundle.getStringExtra("extra_employee_number")
        mEmployeeName = bundle.getStringExtra("extra_employee_name")

        //获取配置文案 - 缓存
        PluginService.getService(IConfigService::class.java)
            .getGlobalConfig("s_medal_introduction", true) { config ->
                // 文案
                MetalInfoHelper.INTRODUCTION = config
                // The position value is read from the cache only inside the introduction callback,
                // so POSITION is set only when that callback runs.
                val positionConfig = PluginService.getService(IConfigService::class.java)
                    .getGlobalConfigFromCache("i_medal_itd_position")
                MetalInfoHelper.POSITION = positionConfig
            }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment with its saved
        // arguments, so no new one is built and the fragment field stays null.
        if (savedInstanceState == null) {
            fragment = MetalListFragment.newInstance()
            fragment?.apply {
                val bundle = Bundle()
                // Null fields are skipped, and the fragment then falls back to its own defaults:
                // -1 for the id and null for the strings.
                this@MedalListActivity.imUserId?.let { bundle.putLong("extra_im_user_id", it) }
                this@MedalListActivity.mEmployeeNumber?.let { bundle.putString("extra_employee_number", it) }
                this@MedalListActivity.mEmployeeName?.let { bundle.putString("extra_employee_name", it) }
                this.arguments = bundle
            }

            // commitNow runs the replace synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.medalContainer, fragment!!)
                .commitNow()
        }
    }

}
