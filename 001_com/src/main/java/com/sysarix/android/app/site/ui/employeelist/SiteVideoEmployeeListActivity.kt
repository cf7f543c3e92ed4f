package com.sysarix.android.app.site.ui.employeelist

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeeInfo
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeeReqInfo
import com.sysarix.android.app.site.databinding.ActivitySiteVideoEmployeeListBinding
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

/**
 * The employees of a site (office) seen from its camera screen; "extra_maintenance_name" carries
 * the office id. The search box opens the name search over the same office.
 */
class SiteVideoEmployeeListActivity : BaseActivity() {
    lateinit var binding: ActivitySiteVideoEmployeeListBinding
    private val repository = SiteRepository()
    private val items = mutableListOf<Any>()
    private var officeId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySiteVideoEmployeeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        officeId = intent.getStringExtra("extra_maintenance_name")
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = KyeMultiTypeAdapter().apply {
            register(SurveillanceVideoEmployeeInfo::class.java, VideoEmployeeBinder())
            register(String::class.java, PlayVedioEmptyBinder())
            items = this@SiteVideoEmployeeListActivity.items
        }
        binding.flSearchEt.setOnClickListener {
            ARouter.getInstance().build("/app_site/SiteVideoEmployeeSearchActivity")
                .withString("extra_maintenance_name", officeId)
                .navigation(this)
        }
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            val response = repository.getSurveillanceVideoEmployeeData(
                SurveillanceVideoEmployeeReqInfo(officeId?.toLongOrNull())
            )
            items.clear()
            if (response.success) {
                val rows = response.data?.rows ?: emptyList()
                binding.tvPrompt.text = "共${rows.size}人"
                if (rows.isEmpty()) items.add("") else items.addAll(rows)
            } else {
                items.add("")
                response.showWarnMsg("获取人员失败")
            }
            binding.recyclerview.adapter?.notifyDataSetChanged()
        }
    }
}
