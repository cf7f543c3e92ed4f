/*
 * Hosts the company contacts view in an activity. The layout is inflated through view binding, and
 * a back press goes to the embedded contacts view first. Only when that view declines does the
 * default back handling run and close the activity.
 */
package com.tencent.wemeet.module.companycontacts.activity

import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsActivityBinding
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class CompanyContactsActivity : BaseActivity() {
  override fun getLayoutId(): Int = R.layout.wm_company_contacts_activity
  override var useViewBindingInflate: Boolean = true

  /**
   * Set in initViewBinding, so onBackPressed relies on that having run first.
   */
  private lateinit var binding: WmCompanyContactsActivityBinding

  override fun initViewBinding() {
    super.initViewBinding()
    binding = WmCompanyContactsActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun onBackPressed() {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
    if (binding.contactsView.handleBackPressed()) {
      LoggerHolder.log(6, LogTag.DEFAULT.name, "handleBackPressed return true", null, "unknown_file", "unknown_method", 0)
    } else {
      super.onBackPressed()
    }
  }
}
