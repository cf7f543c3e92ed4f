/*
 * Shows the members of one team for contact selection, with a select-all row, an optional guest
 * filter and a member list. Team id, name and type come from the fragment arguments and are copied
 * into an activity-scoped view model before `loadData` runs. The view model then drives the screen
 * through LiveData for rows, select-all state, loading state and work-status refreshes. Selection
 * changes made anywhere reach `contactsObserver`, which is registered in `initObserve` and removed
 * in `onDestroy`. In restricted view, the list is cut to five rows followed by a tip row.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.item.CenterTipsItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsTeamItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.CenterTipsBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemOptBinder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

class SelContactsTeamItemFragment : BaseFragment(R.layout.fragment_select_contacts_team_item) {

    private val mBinding by FragmentBindingProperty(FragmentSelectContactsTeamItemBinding::class.java)

    /**
     * The view model belongs to the activity, not this fragment, so other fragments in the same
     * activity that request this class get the same instance and state.
     */
    private val mViewModel by viewModels<SelContactsTeamItemMemberViewModel>(
        ownerProducer = { requireActivity() }
    )

    /**
     * rv - adapter
     */
    private lateinit var mAdapter: KyeMultiTypeAdapter

    /**
     * 事件回调
     */
    private var onSelContacts: (() -> Unit)? = null
    private var onLoadStatusListener: ((Boolean) -> Unit)? = null

    /**
     * This is null only when there are no arguments, and a missing key gives 0; `onViewCreated`
     * maps null to 0 as well.
     */
    private val teamId by lazy {
        arguments?.getLong("teamId", 0L)
    }
    private val teamName by lazy {
        arguments?.getString("teamName")
    }
    /**
     * A missing key yields 1, the same default `onViewCreated` uses for null.
     */
    private val teamType by lazy {
        //如果有读取 参数传递的群或组类型
        arguments?.getInt("teamType", 1)
    }
    /**
     * Both parameters are ignored: any change recomputes the select-all state and redraws every
     * row.
     */
    private val contactsObserver: (SelContactsChange, List<SelContactItem>) -> Unit =
        { changeType: SelContactsChange, changeList: List<SelContactItem> ->
            mViewModel.updateAllSelStatus()
            //刷新列表中的已选状态
            mBinding.rvRecycler.adapter?.notifyDataSetChanged()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObserve()
        //数据加载
        mViewModel.apply {
            this.teamId = this@SelContactsTeamItemFragment.teamId ?: 0L
            this.teamType = this@SelContactsTeamItemFragment.teamType ?: 1
            // Inside `apply`, `teamId` resolves to the view model's field set just above, so the
            // lookup uses a non-null id; teams absent from the map get role type 1.
            this.roleType = SelectContactsManager.cookie.teamRoleTypeMap[teamId] ?: 1

            loadData()
        }
    }

    private fun initView() {
        //头部导航
        val navigations = SelectContactsManager.navigations
        mBinding.navigation.visibility = View.VISIBLE
        mBinding.navigation.setItems(navigations.keys.map { NavigationLayout.Item(it) }.toMutableList())
        //点击导航项时，关闭其后打开的页面
        mBinding.navigation.setCallback { item ->
            val list = navigations.entries.toList()

            // This walks from the last entry back to the first and finishes each entry's page
            // until it meets the clicked name. For example, with A, B, C and B clicked, only C is
            // finished. A reference whose `get()` returns null is skipped.
            for (index in (list.size - 1) downTo 0) {
                val navigation = list[index]
                if (navigation.key == item?.name) {
                    //当前
                    break
                } else {
                    navigation.value.get()?.finish()
                }
            }
        }

        //全选
        mBinding.selAll.rlSelAll.setOnClickListener {
            // The target is the opposite of the icon's current selected state, so one tap toggles.
            mViewModel.selAll(!mBinding.selAll.imgSelect.isSelected)
        }

        //只有企业群组，才展示过滤器
        if (mViewModel.isCorpTeam) {
            mBinding.selAll.rlGuest.visibility = View.VISIBLE
        } else {
            mBinding.selAll.rlGuest.visibility = View.GONE
        }
        // On maps to role filter 1 and off maps to 0.
        mBinding.selAll.sbvGuest.setOnChangedListener { v, checkState ->
            mViewModel.switchFilterRoleType(
                if (checkState) 1
                else 0
            )
        }
        //默认 - 只看内部联系人
        mBinding.selAll.sbvGuest.setSwitchStatus(true)

        //列表
        mBinding.rvRecycler.layoutManager = KyeLinearLayoutManger(context)
        // Rows are either tip items or contact items, and each type has its own binder.
        mAdapter = KyeMultiTypeAdapter().apply {
            register(CenterTipsItem::class.java, CenterTipsBinder())
            register(ContactItem::class.java, SelContactsItemOptBinder())
        }
        mBinding.rvRecycler.adapter = mAdapter
        //水印
        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }

    private fun initObserve() {
        // A status of 1 means selected and enabled, -1 means unselected and disabled, and any
        // other value means unselected but enabled.
        mViewModel.selStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                1 -> {
                    //已选 + Enable
                    mBinding.selAll.imgSelect.isSelected = true
                    mBinding.selAll.imgSelect.isEnabled = true
                }
                else -> {
                    mBinding.selAll.imgSelect.isSelected = false
                    mBinding.selAll.imgSelect.isEnabled = status != -1
                }
            }
        }
        /**
         * 数据变化时刷新
         */
        mViewModel.dataChangeLD.observe(viewLifecycleOwner) {
            //刷新整个列表
            mAdapter.notifyDataSetChanged()
        }
        /**
         * 刷新列表数据
         */
        mViewModel.rvItems.observe(viewLifecycleOwner) { rvDatas ->
            val displayItems = if (mViewModel.restrictedView && mViewModel.totalItems.size > 5) {
                mutableListOf<Any>().apply {
                    addAll(rvDatas.take(5))
                    add(CenterTipsItem("出于信息安全，列表仅展示5名成员"))
                }
            } else {
                ArrayList(rvDatas)
            }
            //刷新列表
            mAdapter.items = (displayItems)
            mAdapter.notifyDataSetChanged()
            // It receives the display list, so a truncated list always counts as non-empty because
            // of the tip row.
            updateUI(displayItems)
        }
        //请求工作状态
        mViewModel.requestRvWorkStatusFlag.observe(viewLifecycleOwner) {
            // This passes a copy of the current rows, or null when `rvItems` has no value yet.
            mViewModel.requestWorkStatusByPage(mViewModel.rvItems.value?.toMutableList())
        }
        //刷新头像右上角
        mViewModel.updateWorkStatusFlag.observe(viewLifecycleOwner) {
            mAdapter.notifyDataSetChanged()
        }

        //监听
        SelectContactsManager.observeContactsChange(contactsObserver, true)
        //加载状态
        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // A blank message is treated the same as no message.
            val errorTip = it.second?.takeIf { tip -> tip.isNotBlank() }
            // A first value of true means loading, and select-all stays disabled until a false
            // value arrives.
            if (it.first) {
                mBinding.selAll.rlSelAll.isEnabled = false
                if (errorTip != null) {
                    showLoading(errorTip)
                } else {
                    showLoading()
                }
            } else {
                mBinding.selAll.rlSelAll.isEnabled = true
                dismissLoading()
                //加载结束提示
                if (errorTip != null) {
                    // Once loading ends, a non-blank message is shown as a warning.
                    ToastUtil.showWarn(errorTip)
                }
            }
        }
    }

    /**
     * 根据列表 切换布局显示
     */
    private fun updateUI(items: List<Any>?) {
        // With no rows, the select-all row, list and divider are hidden and the empty image and
        // text are shown instead.
        if (items.isNullOrEmpty()) {
            //显示-空布局
            mBinding.selAll.rlSelAll.visibility = View.GONE
            mBinding.rvRecycler.visibility = View.GONE
            mBinding.navLine.visibility = View.GONE

            mBinding.includeEmpty.image.setImageResource(R.mipmap.icon_sel_contacts_item_no)
            mBinding.includeEmpty.text.setText("暂无数据")
            mBinding.includeEmpty.root.visibility = View.VISIBLE
        } else {
            //显示-列表
            mBinding.rvRecycler.visibility = View.VISIBLE
            mBinding.navLine.visibility = View.VISIBLE
            mBinding.includeEmpty.root.visibility = View.GONE
            mBinding.navigation.visibility = View.VISIBLE
            mBinding.selAll.rlSelAll.visibility = View.VISIBLE
            //更新全选
            mViewModel.updateAllSelStatus()
        }

        //仅企业群组且非受限查看时展示过滤器
        CommonHelper.visible(
            mBinding.selAll.rlGuest,
            isVisible = mViewModel.isCorpTeam && !mViewModel.restrictedView
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing false removes the observer registered with true in `initObserve`.
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }

    /**
     * 外部business逻辑
     */
    fun setOnSelContactsEvent(onSelContacts: () -> Unit) {
        // The callback is only stored here; nothing in this class invokes it.
        this.onSelContacts = onSelContacts
    }

    /**
     * 加载状态监听
     */
    fun setLoadStatusListener(onLoadStatus: (Boolean) -> Unit) {
        this.onLoadStatusListener = onLoadStatus
    }

    /**
     * 搜索框中输入搜索关键词
     */
    fun onSearchKeyChange(key: String) {
    }
}
