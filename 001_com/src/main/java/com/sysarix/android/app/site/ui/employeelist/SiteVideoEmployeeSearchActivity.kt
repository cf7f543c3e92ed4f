package com.sysarix.android.app.site.ui.employeelist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.android.app.site.data.net.SiteRepository
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeeInfo
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeeReqInfo
import com.sysarix.android.app.site.databinding.ActivitySiteVideoEmployeeSearchBinding
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.needHandle
import unnamed.showWarnMsg

/**
 * Searches the employees of a site (office, "extra_maintenance_name") by name, the matched text
 * highlighted.
 */
class SiteVideoEmployeeSearchActivity : BaseActivity() {
    lateinit var binding: ActivitySiteVideoEmployeeSearchBinding
    private val repository = SiteRepository()
    private val items = mutableListOf<Any>()
    private val employeeBinder = VideoEmployeeBinder()
    private var officeId: String? = null
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySiteVideoEmployeeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        officeId = intent.getStringExtra("extra_maintenance_name")
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = KyeMultiTypeAdapter().apply {
            register(SurveillanceVideoEmployeeInfo::class.java, employeeBinder)
            register(String::class.java, PlayVedioEmptyBinder())
            items = this@SiteVideoEmployeeSearchActivity.items
        }
        binding.tvCancel.setOnClickListener { finish() }
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                search(s?.toString()?.trim())
            }
        })
    }

    private fun search(key: String?) {
        searchJob?.cancel()
        if (key.isNullOrEmpty()) {
            items.clear()
            binding.recyclerview.adapter?.notifyDataSetChanged()
            return
        }
        searchJob = lifecycleScope.launch {
            val response = repository.getSurveillanceVideoEmployeeData(
                SurveillanceVideoEmployeeReqInfo(officeId?.toLongOrNull(), key)
            )
            if (!response.needHandle()) return@launch
            items.clear()
            employeeBinder.updateKey(key)
            if (response.success) {
                val rows = response.data?.rows ?: emptyList()
                if (rows.isEmpty()) items.add("") else items.addAll(rows)
            } else {
                response.showWarnMsg("搜索失败")
            }
            binding.recyclerview.adapter?.notifyDataSetChanged()
        }
    }
}
