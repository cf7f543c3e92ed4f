/*
 * Hosts the contact info view in an activity. The layout is inflated through view binding, and
 * onStart and onStop are forwarded to the embedded view. Back presses go to that view before the
 * default handling. An instance recreated from saved state logs and closes itself rather than
 * rebuilding the page.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.os.Bundle
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsInfoActivityBinding
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ContactsInfoActivity : BaseActivity() {
  override fun getLayoutId(): Int = R.layout.wm_company_contacts_info_activity
  override var useViewBindingInflate: Boolean = true

  private lateinit var binding: WmCompanyContactsInfoActivityBinding

  override fun onCreateSafely(savedInstanceState: Bundle?) {
    super.onCreateSafely(savedInstanceState)
    // A non-null bundle means the system recreated the activity, for example after a configuration
    // change or process death. Both hash codes are logged, then the activity finishes.
    if ((savedInstanceState != null)) {
      LoggerHolder.log(6, LogTag.DEFAULT.name, "hashCode = ${hashCode()}, savedInstanceState = ${savedInstanceState.hashCode()}", null, "unknown_file", "unknown_method", 0)
      finish()
    }
  }

  override fun initViewBinding() {
    super.initViewBinding()
    binding = WmCompanyContactsInfoActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun onStart() {
    super.onStart()
    // Called after super so the view starts and stops within the activity's visible lifetime.
    binding.contactsInfoView.onStart()
  }

  override fun onStop() {
    super.onStop()
    binding.contactsInfoView.onStop()
  }

  override fun onBackPressed() {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
    // True means the view consumed the press and the activity stays open.
    if (binding.contactsInfoView.handleBackPressed()) {
      LoggerHolder.log(6, LogTag.DEFAULT.name, "handleBackPressed return true", null, "unknown_file", "unknown_method", 0)
    } else {
      super.onBackPressed()
    }

  }
}
