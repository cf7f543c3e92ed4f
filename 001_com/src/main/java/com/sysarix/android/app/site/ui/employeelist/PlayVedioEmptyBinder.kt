/*
 * Placeholder row for an empty list. It only inflates site_employee_list_empty and ignores its
 * String item.
 */
package com.sysarix.android.app.site.ui.employeelist

import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.SiteEmployeeListEmptyBinding
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

/**
 * 视频参加人员的空试图  //  联系人
 */
class PlayVedioEmptyBinder : BaseItemViewBinder<String, SiteEmployeeListEmptyBinding>() {
    override fun layoutResId(): Int = R.layout.site_employee_list_empty
    override fun onBindViewHolder(binding: SiteEmployeeListEmptyBinding, item: String, position: Int) {

    }
}
