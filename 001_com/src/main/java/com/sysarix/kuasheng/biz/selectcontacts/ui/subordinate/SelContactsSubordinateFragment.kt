/*
 * Shows one level of a contact picker. A ViewModel shared with the host activity supplies the
 * contact list, search results and loading state through LiveData, and the fragment draws them
 * into a single RecyclerView. That view is switched between a browse adapter and a search adapter.
 * A breadcrumb bar built from SelectContactsManager.navigations finishes the entries above the
 * tapped level. Selection changes published by SelectContactsManager redraw the attached adapter
 * and the select-all toggle; the listener is registered in initObserve and removed in onDestroy.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.subordinate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TitleItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsSubordinateBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.SelContactsTitleBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemOptBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemSearchBinder
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

class SelContactsSubordinateFragment : BaseFragment(R.layout.fragment_select_contacts_subordinate) {

    private val mBinding: FragmentSelectContactsSubordinateBinding by FragmentBindingProperty(
        FragmentSelectContactsSubordinateBinding::class.java
    )

    // 与宿主 Activity 共享的 ViewModel
    private val mViewModel: SelContactsSubordinateViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Browse adapter, created in initView and attached by default and whenever search mode ends.
     */
    private lateinit var mAdapter: KyeMultiTypeAdapter
    /**
     * Kept as a field so onSearchKeyChange can pass the current key to the binder that renders
     * search rows.
     */
    private lateinit var searchBinder: SelContactsItemSearchBinder
    private lateinit var mSearchAdapter: KyeMultiTypeAdapter


    /**
     * Adapters must exist before the observers in initObserve assign items to them, and data
     * loading starts only after both are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {

        //导航
        val navigations = SelectContactsManager.navigations
        mBinding.navigation.visibility = View.VISIBLE
        val items = navigations.keys.map { NavigationLayout.Item(it) }
        mBinding.navigation.setItems(items.toMutableList())
        mBinding.navigation.setCallback {
            // 从栈顶开始关闭，直到点击的导航项
            for ((name, ref) in navigations.entries.toList().asReversed()) {
                // With entries A, B, C and B tapped, C is finished and the loop stops at B, so the
                // tapped level itself stays open.
                if (name != it?.name) ref.get()?.finish()
                else break
            }
        }

        mBinding.selAll.rlSelAll.setOnClickListener {
            // The new state is the inverse of what the icon shows now; the icon is updated by the
            // list observers, not here.
            val selectAll = !mBinding.selAll.imgSelect.isSelected
            // 数据更新 触发RV刷新 自己也会刷新
            mViewModel.selAll(selectAll)
        }

        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)

        mAdapter = KyeMultiTypeAdapter()
        mAdapter.register(TitleItem::class.java, SelContactsTitleBinder())   //标题
        mAdapter.register(ContactItem::class.java, SelContactsItemOptBinder())  //部门或人员
        mBinding.rvRecycler.adapter = mAdapter

        mSearchAdapter = KyeMultiTypeAdapter()
        mSearchAdapter.register(TitleItem::class.java, SelContactsTitleBinder())   //标题
        searchBinder = SelContactsItemSearchBinder()
        mSearchAdapter.register(ContactItem::class.java, searchBinder)  // 人员搜索

        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }


    private fun initObserve() {
        mViewModel.contacts.observe(viewLifecycleOwner) {
            // A null list is drawn as empty, but the original value goes to updateSelAll and
            // setEmptyView, which handle null themselves.
            mAdapter.items = it ?: emptyList()
            mAdapter.notifyDataSetChanged()
            updateSelAll(it)
            setEmptyView(it)
        }

        mViewModel.searchContacts.observe(viewLifecycleOwner) {
            mSearchAdapter.items = it ?: emptyList()
            mSearchAdapter.notifyDataSetChanged()
        }

        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // A blank message counts as no message.
            val msg = it.second?.takeIf { m -> m.isNotBlank() }
            // True shows the loading view, with the message if there is one; false dismisses it
            // and shows any message as a warning toast.
            if (it.first) {
                if (msg != null) {
                    showLoading(msg)
                } else {
                    showLoading()
                }
            } else {
                dismissLoading()
                if (msg != null) {
                    ToastUtil.showWarn(msg)
                }
            }
        }

        // True registers the listener; onDestroy passes false to remove the same lambda instance.
        SelectContactsManager.observeContactsChange(contactsObserver, true)
    }

    /**
     * The change type and list are ignored; whichever adapter is attached is fully redrawn, so
     * search rows refresh too.
     */
    private val contactsObserver: (SelContactsChange, List<SelContactItem>) -> Unit =
        { type, changeList ->
            mBinding.rvRecycler.adapter?.notifyDataSetChanged()
            updateSelAll(mViewModel.contacts.value)
        }

    /**
     * The toggle is checked only when hasAll holds. Otherwise it is disabled only when every item
     * is disabled. A null list leaves it enabled, but an empty list reaching the else branch makes
     * all() true and disables it.
     */
    private fun updateSelAll(it: List<ContactItem>?) {
        if (null != it && SelectContactsManager.hasAll(it)) {
            mBinding.selAll.imgSelect.isSelected = true
            mBinding.selAll.imgSelect.isEnabled = true
        } else {
            mBinding.selAll.imgSelect.isSelected = false
            mBinding.selAll.imgSelect.isEnabled = !(it?.all { contactItem ->
                SelectContactsManager.isDisable(
                    contactItem
                )
            } ?: false)
        }

    }

    private fun setEmptyView(it: List<ContactItem>?) {
        // Null and empty lists both hide the list and the select-all row and show the no-data
        // text.
        if (it.isNullOrEmpty()) {
            mBinding.selAll.rlSelAll.visibility = View.GONE
            mBinding.rvRecycler.visibility = View.GONE
            mBinding.noDataTxt.text = "暂无人员"
            mBinding.noDataTxt.visibility = View.VISIBLE
        } else {
            mBinding.selAll.rlSelAll.visibility = View.VISIBLE
            mBinding.rvRecycler.visibility = View.VISIBLE
            mBinding.noDataTxt.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }

    /**
     * Only the adapter is swapped, so each keeps its own items; the breadcrumb is hidden while
     * searching.
     */
    fun setSearchStatus(isSearch: Boolean) {
        if (isSearch) {
            mBinding.rvRecycler.adapter = mSearchAdapter
            mBinding.navigation.visibility = View.GONE
        } else {
            mBinding.rvRecycler.adapter = mAdapter
            mBinding.navigation.visibility = View.VISIBLE
        }
    }

    fun onSearchKeyChange(key: String) {

        mViewModel.onSearchKeyChange(key)

        // Set after the ViewModel call so the binder holds the same key that produced the results.
        searchBinder.key = key

    }


}
