/*
 * Shows the teams offered for contact selection, keeping only one team type picked by a fragment
 * argument. On view creation it builds a recycler adapter with a team row binder, observes the
 * team list and loading state, then asks the view model to load data. The view model is scoped to
 * the activity, so any fragment of that activity asking for it gets the same instance and list. A
 * selection listener is registered with SelectContactsManager in initObserve and removed in
 * onDestroyView.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.listv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsTeamListv2Binding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsTeamBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsTeamItemBinder
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

class SelContactsTeamListV2Fragment :
    BaseFragment(R.layout.fragment_select_contacts_team_listv2) {

    private lateinit var mAdapter: KyeMultiTypeAdapter

    private val mBinding: FragmentSelectContactsTeamListv2Binding by FragmentBindingProperty(
        FragmentSelectContactsTeamListv2Binding::class.java
    )

    private val mViewModel: SelContactsTeamListV2ViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        }
    )

    /**
     * A missing bundle or key both give false.
     */
    private val isCheckModel: Boolean by lazy {
        arguments?.getBoolean("isCheckModel", false) ?: false
    }

    /**
     * A bundle without the key defaults to true and gives false, but a null bundle gives true, a
     * corporate list.
     */
    private val isCorpTeam: Boolean by lazy {
        val teamType = arguments?.getBoolean("teamType", true) ?: false
        !teamType
    }

    /**
     * Ignores the change kind and list, and redraws every row so check marks follow the manager's
     * current selection.
     */
    private val contactsObserver: (SelContactsChange, List<SelContactItem>) -> Unit = { _: SelContactsChange, _: List<SelContactItem> ->
        mBinding.rvRecycler.adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        // Runs after the observers are attached, so the results reach this view.
        mViewModel.initData()
    }


    private fun initView() {
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)

        mAdapter = KyeMultiTypeAdapter().apply {
            register(TeamItem::class.java, object : SelContactsTeamItemBinder() {
                override fun onBindViewHolder(
                    binding: ItemSelContactsTeamBinding,
                    item: TeamItem,
                    position: Int
                ) {
                    super.onBindViewHolder(binding, item, position)
                    // Hides this row view in every row of this list, whatever the base binding
                    // set.
                    binding.ivEntryAndResignAmount.visibility = View.GONE
                }
            }.apply {
                // Passes the fragment's check mode to the binder before it is registered.
                this.isCheckModel = this@SelContactsTeamListV2Fragment.isCheckModel
            })
        }

        mBinding.rvRecycler.adapter = mAdapter

        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }


    private fun initObserve() {
        mViewModel.teamItems.observe(viewLifecycleOwner) { list ->
            // corp teams have type 2, the others type 1
            val type = if (isCorpTeam) 2 else 1

            // With isCorpTeam true, only items whose teamType is 2 are kept; otherwise only type
            // 1.
            val filtered = list.filter {
                it.teamType == type
            }
            mAdapter.items = filtered
            mAdapter.notifyDataSetChanged()

            // Uses the filtered list, so the placeholder shows even when the unfiltered list had
            // other types.
            setEmptyView(filtered)
        }

        mViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // Null or blank messages become null, so Pair(true, " ") shows the default loading
            // view.
            val msg = it.second?.let { msg ->
                msg.takeIf { m ->
                    m.isBlank().not()
                }
            }

            if (it.first) {
                if (msg == null) {
                    showLoading()
                } else {
                    showLoading(msg)
                }
            } else {
                // When loading ends, any non-blank message is shown as a warning toast.
                dismissLoading()
                msg?.let { m ->
                    ToastUtil.showWarn(m)
                }
            }
        }

        // The same lambda instance is passed with false in onDestroyView to unregister it.
        SelectContactsManager.observeContactsChange(contactsObserver, true)
    }


    private fun setEmptyView(it: List<*>?) {
        if (it.isNullOrEmpty()) {
            mBinding.rvRecycler.visibility = View.GONE
            mBinding.noData.image.setImageResource(R.mipmap.icon_sel_contacts_item_no)
            mBinding.noData.text.text = "暂无数据"
            mBinding.noData.root.visibility = View.VISIBLE
        } else {
            mBinding.rvRecycler.visibility = View.VISIBLE
            mBinding.noData.root.visibility = View.GONE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        SelectContactsManager.observeContactsChange(contactsObserver, false)
    }


}
