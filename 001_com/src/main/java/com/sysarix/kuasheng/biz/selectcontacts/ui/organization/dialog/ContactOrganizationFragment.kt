/*
 * Hosts a search box above two child fragments: a tree browser and a search-results list, shown
 * one at a time depending on whether the search text is blank. A pick in either child becomes a
 * new OrganizationBean in selData. Confirm passes that bean to onConfirmListener with
 * isIncludeChild taken from the toggle, and Reset clears it. Arguments must be read before
 * initFragment, because the tree child receives treeInfo through its own arguments.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationTreeInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsOrganizationBinding
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.ContactOrganizationMainFragment
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.ContactOrganizationSearchFragment
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class ContactOrganizationFragment :
    BaseFragment(R.layout.fragment_sel_contacts_organization) {
    private val mBinding by FragmentBindingProperty(FragmentSelContactsOrganizationBinding::class.java)
    private var treeInfo: ContactOrganizationTreeInfo? = null
    var onConfirmListener: ((OrganizationBean?) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The cast is to a nullable type, so a missing "treeInfo" key leaves treeInfo null.
            treeInfo = it.getSerializable("treeInfo") as ContactOrganizationTreeInfo?
        }
        initTopBar()
        initFragment()
        initEvent()

        // 清除搜索框焦点，隐藏输入法
        val vp = mBinding.editSearch.rootView as ViewGroup
        // Blocking descendant focus while clearing stops the root from moving focus straight onto
        // another focusable child; the old setting is then restored.
        val oldFocusability = vp.descendantFocusability
        vp.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        mBinding.editSearch.clearFocus()
        vp.descendantFocusability = oldFocusability
        KeyboardUtils.hideSoftInput(mBinding.editSearch)
    }

    /**
     * 部门数据
     */
    private var selData: OrganizationBean? = null
    private var mKye: String? = null
    var mMainFragment: ContactOrganizationMainFragment? = null
    var mSearchFragment: ContactOrganizationSearchFragment? = null

    private fun initEvent() {
        mBinding.editSearch.addTextChangedListener(object : KyeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text (including null or whitespace) shows the tree and hides the results;
                // any other text does the reverse, and isSearchState reads this visibility.
                if (s.isNullOrBlank()) {
                    mBinding.calendarMainCalendar.visibility = View.VISIBLE
                    mBinding.searchContainer.visibility = View.GONE
                    return
                } else {
                    mBinding.calendarMainCalendar.visibility = View.GONE
                    mBinding.searchContainer.visibility = View.VISIBLE
                    if (s.toString() != mKye) {
                        mSearchFragment?.updateKey(s.toString())
                    }
                }
            }
        })
        // Returning false leaves the IME action to default handling after the keyboard is hidden.
        mBinding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mBinding.editSearch)
                val newKey = mBinding.editSearch.text.toString()
                if (newKey != mKye) {
                    mSearchFragment?.updateKey(newKey)
                }
            }
            false
        }
        mBinding.tvCheckChild.setOnClickListener {
            mBinding.tvCheckChild.isSelected = !mBinding.tvCheckChild.isSelected
        }
        // Including children starts on, and Reset turns it back on.
        mBinding.tvCheckChild.isSelected = true
        mBinding.tvReset.setOnClickListener {
            selData = null
            // Passing null to updateSel clears the tree's highlighted department along with
            // selData.
            mMainFragment?.updateSel(null)
            mBinding.tvCheckChild.isSelected = true
        }
        mBinding.tvConfirm.setOnClickListener {
            // apply changes the stored selData itself; with no selection the listener receives
            // null. The flag is sent as the strings "1" or "0".
            onConfirmListener?.invoke(selData?.apply {
                isIncludeChild = if (mBinding.tvCheckChild.isSelected) "1" else "0"
            })
        }
    }

    val isSearchState: Boolean
        get() = mBinding.searchContainer.visibility == View.VISIBLE

    private fun initFragment() {
        //init sreach fragment
        val mSearchFragment = ContactOrganizationSearchFragment()
        // Both children are committed through the child fragment manager into containers inside
        // this fragment's layout.
        val transactionSearch = childFragmentManager.beginTransaction()
        // The local val shadows the property, so the qualified this is needed to store it.
        this@ContactOrganizationFragment.mSearchFragment = mSearchFragment
        mSearchFragment.apply {
            // A search pick keeps only id and name, using empty strings for nulls. It then syncs
            // the tree highlight. Clearing the text makes the watcher switch the view back to the
            // tree.
            onSelectedListener = {
                selData = OrganizationBean().apply {
                    departmentId = it?.id ?: ""
                    departmentName = it?.name ?: ""
                }
                mMainFragment?.updateSel(selData?.departmentId)
                mBinding.editSearch.setText("")
                mBinding.editSearch.clearFocus()
                QMUIKeyboardHelper.hideKeyboard(mBinding.editSearch)
            }
        }
        // Focus is cleared and the keyboard hidden only when the keyboard is currently showing.
        mSearchFragment.onTouchHideKeyboardEvent = {
            if (QMUIKeyboardHelper.isKeyboardVisible(activity)) {
                mBinding.editSearch.clearFocus()
                QMUIKeyboardHelper.hideKeyboard(mBinding.editSearch)
            }
        }
        transactionSearch.replace(R.id.search_container, mSearchFragment)
        transactionSearch.commit()

        //init fragment
        val mFragmentMain = ContactOrganizationMainFragment()
        val transaction = childFragmentManager.beginTransaction()
        mMainFragment = mFragmentMain
        // The tree info is handed to the main fragment through its arguments.
        mFragmentMain.arguments = Bundle().apply {
            putSerializable("treeInfo", treeInfo)
        }
        mMainFragment?.onSelectedListener = {
            val data = it?.data as ContactOrganizationTreeInfo?
            selData = OrganizationBean().apply {
                // Tree ids are converted with toString, while search ids are stored as given.
                departmentId = data?.id?.toString() ?: ""
                departmentName = data?.name ?: ""
            }
        }
        transaction.replace(R.id.calendar_main_calendar, mFragmentMain)
        transaction.commit()
    }

    override fun onDestroyView() {
        // Runs before super so the binding's view still exists.
        QMUIKeyboardHelper.hideKeyboard(mBinding.editSearch)
        super.onDestroyView()
    }

    private fun initTopBar() {
        mBinding.mBackView.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Only clears focus on the search box; the text and the visible container stay as they are.
     */
    fun backMain() {
        mBinding.editSearch.clearFocus()
    }
}
