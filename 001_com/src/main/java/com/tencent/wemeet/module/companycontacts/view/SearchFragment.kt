/*
 * Hosts the contacts search view in a fragment and relays two things to its owner: close requests
 * from the inner view and soft keyboard height changes. The keyboard listener is added on the host
 * activity in onStart and removed in onStop, so heights are reported only while the fragment is
 * started. onStop first reports 0, letting the owner drop any keyboard offset. The host activity
 * must be an AppCompatActivity, or the casts throw.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsSearchFragmentBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class SearchFragment : ContactsBaseFragment() {

    override val layoutId: Int get() = R.layout.wm_company_contacts_search_fragment
    private lateinit var binding: WmCompanyContactsSearchFragmentBinding
    /**
     * One instance for the fragment's life, so the same object is passed to both add and remove.
     */
    private val softInputChangedListener = SoftInputChangedListenerImpl()

    /**
     * Set by the owner; when either callback is null, its events are skipped.
     */
    var closeCallback: (() -> Unit)? = null
    var softInputChangedCallback: ((Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is lateinit and assigned only here, so handlePopPage must not run before
        // onViewCreated.
        binding = WmCompanyContactsSearchFragmentBinding.bind(view)

        binding.searchFragmentView.closeCallback = {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            closeCallback?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).addSoftInputKeyboardListener(softInputChangedListener)
    }

    override fun onStop() {
        super.onStop()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)

        softInputChangedCallback?.invoke(0) //隐藏搜索页面后，键盘高度置为0

        (activity as AppCompatActivity).removeSoftInputKeyboardListener(softInputChangedListener)
    }

    /**
     * Delegates back navigation to the inner search view.
     */
    fun handlePopPage() {
        binding.searchFragmentView.handlePopPage()
    }

    private inner class SoftInputChangedListenerImpl : Function1<Int, Unit> {
        override fun invoke(height: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "height = $height", null, "unknown_file", "unknown_method", 0)
            softInputChangedCallback?.invoke(height)
        }
    }
}
