/*
 * Hosts a single WorkAssistMainFragment under a top bar whose title depends on the routed type.
 * onCreate injects type, inflates the binding and gets the ViewModel; inject must run first so
 * type is set before initTopBar picks the title and load builds the fragment. The fragment is
 * added once under the tag "assist" and found again by that tag after recreation.
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.work_assistant.databinding.ActivityAssistListBinding
import com.sysarix.kuasheng.biz.work_assistant.fragment.WorkAssistMainFragment
import com.sysarix.kuasheng.biz.work_assistant.viewmodel.WorkAssistViewModel
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

open class WorkAssistListActivity : BaseActivity() {
    /**
     * Defaults to 0; the injector overwrites it from "extra_type" when present.
     */
    @JvmField
    var type: Int = 0

    lateinit var viewModel: WorkAssistViewModel
    private var workAssistFragment: WorkAssistMainFragment? = null

    lateinit var binding: ActivityAssistListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, false, 0, true)
        binding = ActivityAssistListBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        viewModel = ViewModelProvider(this).get(
            WorkAssistViewModel::class.java
        )
        initTopBar()
        load(savedInstanceState)
    }

    private fun initTopBar() {
        val statusbarHeight = KyStatusBar.getStatusbarHeight(this)
        val layoutParams = binding.layoutActionbarTop.layoutParams
        // The bar grows by the status bar height and its content is padded down by the same
        // amount, so it keeps its visible size below the status bar.
        layoutParams?.height = layoutParams.height + statusbarHeight
        binding.layoutActionbarTop.setPadding(0, statusbarHeight, 0, 0)
        binding.layoutActionbarBack.setOnClickListener(View.OnClickListener {
            finish()
        })
        // Types other than 2 and 3 keep the title from the layout.
        if (type == 2) {
            binding.tvActionbarTitle.text =
                getString(R.string.work_assist_emergency_msg)
        } else if (type == 3) {
            binding.tvActionbarTitle.text =
                getString(R.string.work_assist_special_focus)
        }
    }

    fun load(savedInstanceState: Bundle?) {
        initFragment(savedInstanceState)
        initWaterMarker()
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment, so it is looked up rather
        // than added a second time.
        if (savedInstanceState != null) {
            workAssistFragment = supportFragmentManager.findFragmentByTag("assist") as WorkAssistMainFragment
        } else {
            workAssistFragment = WorkAssistMainFragment(0, type!!)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, workAssistFragment!!, "assist")
                .commit()
        }
    }


    private fun initWaterMarker() {
        WaterMarkHelper.setWaterMark(binding.container, 0xFFE3E4E8, 0xFFEFF1F5)
    }

    override fun onDestroy() {
        super.onDestroy()
        workAssistFragment = null
    }
}
