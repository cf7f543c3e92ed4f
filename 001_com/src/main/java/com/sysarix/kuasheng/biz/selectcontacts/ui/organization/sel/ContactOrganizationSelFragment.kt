/*
 * Hosts two child fragments, a search list and an organization tree, and keeps the one
 * organization the user has picked, handing it to the caller as JSON through a callback.
 * onViewCreated reads treeInfo from the arguments, then initFragment adds both children and
 * initEvent wires the reset and confirm buttons. A pick in the search child is reported at once,
 * while a pick in the tree child is only stored until confirm is pressed. onSearch and the
 * isSearchStatus setter run their work inside a withViewCreated subscription and dispose any
 * earlier one, so only the latest call takes effect.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.sel

import android.os.Bundle
import android.view.View

import com.sysarix.kuasheng.api.SelOrganizationFragment
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactSelOrganizationTreeInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelOrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsSelOrganizationBinding
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.umeng.analytics.autotrack.ClickTracker

import io.reactivex.rxjava3.disposables.Disposable

class ContactOrganizationSelFragment : BaseFragment(R.layout.fragment_sel_contacts_sel_organization),
    SelOrganizationFragment {
    private val mBinding: FragmentSelContactsSelOrganizationBinding by FragmentBindingProperty(
        FragmentSelContactsSelOrganizationBinding::class.java
    )

    private var searchStatus = false
    var mKye: String? = null
    var mSearchFragment: ContactOrganizationSearchSelFragment? = null
    var mMainFragment: ContactOrganizationMainSelFragment? = null
    private var onResultCallback: ((String) -> Unit)? = null

    private var searchKeyDisposable: Disposable? = null
    private var searchStatusChangeDisposable: Disposable? = null

    private var selData: SelOrganizationBean? = null
    private var treeInfo: ContactSelOrganizationTreeInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // This has to run before initFragment, which copies treeInfo into the tree child's
            // bundle; without the argument it stays null.
            treeInfo = arguments?.getSerializable("treeInfo") as ContactSelOrganizationTreeInfo?
        }
        initFragment()
        initEvent()
    }

    private fun initEvent() {
        // Reset clears the stored pick and passes null to the tree child's updateSel so its shown
        // selection is cleared too.
        mBinding.tvReset.setOnClickListener {
            selData = null
            mMainFragment?.updateSel(null)
            ClickTracker.trackViewOnClick(it)
        }
        mBinding.tvConfirm.setOnClickListener {
            // Confirm sends an empty string when nothing is picked, for example right after reset,
            // and otherwise the JSON of the stored pick.
            onResultCallback?.invoke(if (selData == null) "" else selData!!.toJson())
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun backMain() {}

    /**
     * This reads the container's visibility rather than searchStatus, so it only changes once the
     * setter's subscription has run and the views are updated.
     */
    val isSearchState: Boolean
        get() = mBinding.searchContainer.visibility == View.VISIBLE


    private fun initFragment() {
        val fragment = ContactOrganizationSearchSelFragment()
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        mSearchFragment = fragment
        // For a search pick, a null id, name or departmentName becomes an empty string, while code
        // and routes may stay null; the result goes to onResultCallback straight away.
        fragment.onSelectedListener = { contactSelOrganizationTreeInfo ->
            selData = SelOrganizationBean().apply {
                departmentId = contactSelOrganizationTreeInfo?.id?.toString() ?: ""
                name = contactSelOrganizationTreeInfo?.name ?: ""
                departmentName = contactSelOrganizationTreeInfo?.departmentName ?: ""
                departmentCode = contactSelOrganizationTreeInfo?.departmentCode
                departmentRoute = contactSelOrganizationTreeInfo?.departmentRoute
                departmentIdRoute = contactSelOrganizationTreeInfo?.departmentIdRoute
            }
            onResultCallback?.invoke(selData.toJson())
        }
        // Both children are added through childFragmentManager, so they are owned by this
        // fragment.
        transaction.replace(R.id.search_container, fragment)
        transaction.commit()

        val mainFragment = ContactOrganizationMainSelFragment()
        val transaction1 = fragmentManager.beginTransaction()
        mMainFragment = mainFragment
        val bundle = Bundle()
        bundle.putSerializable("treeInfo", treeInfo)
        // mainFragment is given a bundle holding only treeInfo.
        mainFragment.arguments = bundle
        // The tree child hands over a node whose data is cast to ContactSelOrganizationTreeInfo;
        // the pick is only stored here and is sent later by confirm.
        mMainFragment?.onSelectedListener = { contactSelOrganizationTreeInfo ->
            val data = contactSelOrganizationTreeInfo?.data as ContactSelOrganizationTreeInfo?
            selData = SelOrganizationBean().apply {
                departmentId = data?.id?.toString() ?: ""
                name = data?.name ?: ""
                departmentName = data?.departmentName ?: ""
                departmentCode = data?.departmentCode
                departmentRoute = data?.departmentRoute
                departmentIdRoute = data?.departmentIdRoute
            }
        }
        transaction1.replace(R.id.calendar_main_calendar, mainFragment)
        transaction1.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSearch(key: String) {
        // Disposing the earlier subscription means that if calls come in before the view is ready,
        // only the last key is passed on.
        searchKeyDisposable?.dispose()
        searchKeyDisposable =
            withViewCreated().subscribe { _, _ ->
                when {
                    // The search child is updated only when the key differs from mKye.
                    key.toString() != mKye -> {
                        mSearchFragment?.updateKey(key.toString())
                    }
                }
            }
    }

    override var isSearchStatus: Boolean
        get() = searchStatus
        set(isSearchStatus) {
        // searchStatus is assigned inside the subscription, so the getter keeps returning the old
        // value until that subscription runs.
        searchStatusChangeDisposable?.dispose()
        searchStatusChangeDisposable =
            withViewCreated().subscribe { _, _ ->
                searchStatus = isSearchStatus
                when {
                    !searchStatus -> {
                        mBinding.apply {
                            calendarMainCalendar.visibility = View.VISIBLE
                            llOrganizationBottom.visibility = View.VISIBLE
                            searchContainer.visibility = View.GONE
                        }
                    }
                    else -> {
                        mBinding.apply {
                            // INVISIBLE keeps the tree container's layout space, while the bottom
                            // button bar is removed with GONE.
                            calendarMainCalendar.visibility = View.INVISIBLE
                            llOrganizationBottom.visibility = View.GONE
                            searchContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }
    }


    /**
     * Both confirm and search picks go through this callback, so without it their results are
     * dropped.
     */
    override fun setOnResultCallback(callback: (String) -> Unit) {
        onResultCallback = callback
    }
}
