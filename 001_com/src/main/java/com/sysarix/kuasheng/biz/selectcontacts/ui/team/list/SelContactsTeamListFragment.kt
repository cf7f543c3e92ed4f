package com.sysarix.kuasheng.biz.selectcontacts.ui.team.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsTeamListBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2.SelContactsTeamListV2ViewModel
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsTeamItemBinder
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

/**
 * 选择联系人-团队列表
 */
class SelContactsTeamListFragment : BaseFragment(R.layout.fragment_select_contacts_team_list) {

    private val mBinding: FragmentSelectContactsTeamListBinding by FragmentBindingProperty(FragmentSelectContactsTeamListBinding::class.java)

    /** 与宿主 Activity 共享的 ViewModel */
    private val mViewModel: SelContactsTeamListV2ViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Reads the "isCheckModel" argument, falling back to false when the fragment has no arguments
     * or the key is absent; the value is computed once and later handed to each team item binder.
     */
    private  val isCheckModel : Boolean by lazy { arguments?.getBoolean("isCheckModel",false)?:false }

    /** 列表适配器 */
    private lateinit var mAdapter: KyeMultiTypeAdapter

    /** 选择的联系人数据变化 */
    private val contactsObserver: (SelContactsChange, List<SelContactItem>) -> Unit = { type, changeList ->
        mBinding.rvRecycler.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initObserve because the teamItems observer writes to mAdapter,
        // which is lateinit and only assigned in initView; initData is called last so the
        // observers are already registered when data arrives.
        initView()
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {
        // 路由
        val navigations = SelectContactsManager.navigations
        val pageArraySet = navigations.keys
        // Each key of SelectContactsManager.navigations becomes one navigation item, in the map's
        // iteration order.
        val allItems = pageArraySet.map { NavigationLayout.Item(it) }
        mBinding.navigation.isVisible = true
        mBinding.navigation.apply {
            this.setItems(allItems.toMutableList())
            // On a tap, walks the navigation entries from last to first, finishing each entry's
            // page until it reaches the entry whose key equals the tapped item's name, which stays
            // open; for keys A, B, C and a tap on B, only C is finished. If no key matches, every
            // entry is finished, and entries whose get() returns null are skipped.
            this.setCallback {
                val entryList = navigations.entries.toList()
                // 从后面往前关闭，遍历路由
                var i = entryList.size - 1
                while (i >= 0) {
                    val entry = entryList[i--]
                    if (entry.key == it?.name) break
                    entry.value.get()?.finish()
                }
            }
        }

        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        mAdapter = KyeMultiTypeAdapter().apply {
            register(TeamItem::class.java, SelContactsTeamItemBinder().apply {
              this.isCheckModel  = this@SelContactsTeamListFragment.isCheckModel
            })
        }
        mBinding.rvRecycler.adapter = mAdapter
        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }

    private fun initObserve() {
        // Each emission replaces the whole adapter list and redraws it, then toggles the empty
        // placeholder.
        mViewModel.teamItems.observe(viewLifecycleOwner) {
            mAdapter.items = (it)
            mAdapter.notifyDataSetChanged()
            setEmptyView(it)
        }
        // The pair's first value shows or hides the loading dialog, and the second value is an
        // optional message; a blank message counts as none. When loading ends with a message, that
        // message is shown as a warning toast.
        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            val message = it.second.takeIf { msg -> !msg.isNullOrBlank() }
            if (it.first) {
                if (message == null) {
                    showLoading()
                } else {
                    showLoading(message)
                }
            } else {
                dismissLoading()
                if (message != null) ToastUtil.showWarn(message)
            }
        }

        // 观察已选联系人变化
        SelectContactsManager.observeContactsChange(contactsObserver, true)
    }

    /**
     * 设置空数据时的view
     */
    private fun setEmptyView(list: List<*>?) {
        // A null or empty list hides the RecyclerView and shows the placeholder image and text;
        // otherwise the RecyclerView is shown and the placeholder is hidden.
        if (list.isNullOrEmpty()) {
            mBinding.rvRecycler.isGone = true
            mBinding.noData.image.setImageResource(R.mipmap.icon_sel_contacts_item_no)
            mBinding.noData.text.text = "暂无数据"
            mBinding.noData.root.isVisible = true
        } else {
            mBinding.rvRecycler.isVisible = true
            mBinding.noData.root.isGone = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same contactsObserver instance that initObserve registered, so the
        // observer, which reaches into mBinding, stops being called once the view is destroyed.
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }

}
