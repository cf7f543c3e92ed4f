/*
 * Hosts the invite list view in an activity. The layout is inflated with view binding, and onStart
 * and onStop are forwarded to the view. Unlike the other two contact activities, back presses get
 * only the default handling. A recreated instance logs and finishes at once.
 */
package com.tencent.wemeet.module.companycontacts.activity

import android.os.Bundle
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsInviteActivityBinding
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ContactsInviteActivity : BaseActivity() {
  override fun getLayoutId(): Int = R.layout.wm_company_contacts_invite_activity
  override var useViewBindingInflate: Boolean = true

  private lateinit var binding: WmCompanyContactsInviteActivityBinding

  override fun onCreateSafely(savedInstanceState: Bundle?) {
    super.onCreateSafely(savedInstanceState)
    // Any restored state closes the activity instead of restoring the list.
    if ((savedInstanceState != null)) {
      LoggerHolder.log(6, LogTag.DEFAULT.name, "hashCode = ${hashCode()}, savedInstanceState = ${savedInstanceState.hashCode()}", null, "unknown_file", "unknown_method", 0)
      finish()
    }
  }

  override fun initViewBinding() {
    super.initViewBinding()
    binding = WmCompanyContactsInviteActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun onStart() {
    super.onStart()
    binding.inviteView.onStart()
  }

  override fun onStop() {
    super.onStop()
    binding.inviteView.onStop()
  }
}
