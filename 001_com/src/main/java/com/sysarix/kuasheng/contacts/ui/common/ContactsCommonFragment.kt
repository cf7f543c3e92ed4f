/*
 * Shows the user's frequent contacts in a list and lets them add or remove entries, with the view
 * model holding the list and doing the network work. Once the view exists, the fragment observes
 * the view model's contact list and redraws whenever it changes. The list is loaded at view
 * creation and reloaded on every resume, so changes made elsewhere show up on return. The add flow
 * opens the contact picker with a limit taken from the current list size, and sends the chosen
 * employee numbers to the view model. A long press on a row opens a popup that removes that
 * contact.
 */
package com.sysarix.kuasheng.contacts.ui.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.VibrateUtils
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentCommonContactBinding
import com.sysarix.kuasheng.contacts.net.res.ContactCommonResBean
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import com.umeng.analytics.autotrack.FragmentTracker

/**
 * The adapter is lateinit and created in initView, so onViewCreated must call initView before the
 * observer can call commonContactRefreshUI.
 */
class ContactsCommonFragment : Fragment(R.layout.fragment_common_contact) {
    private val mViewModel by viewModels<ContactsCommonViewModel>()
    private val mBinding: FragmentCommonContactBinding by FragmentBindingProperty(FragmentCommonContactBinding::class.java)
    private lateinit var mAdapter: KyeMultiTypeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        mViewModel.contactCommons.observe(viewLifecycleOwner) { commonContactRefreshUI(it) }

        mViewModel.initData()
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        mViewModel.requestCommonContact()
        FragmentTracker.trackFragmentResume(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        mBinding.rvRecycler.layoutManager = LinearLayoutManager(context)
        mAdapter = KyeMultiTypeAdapter().apply {
            // The one String item in the list, the empty string put first by
            // commonContactRefreshUI, is drawn by this binder as the add row.
            this.register(String::class.java,
                ContactsCommonAddBinder { view ->
                    addFrequentContacts()
                    ClickTracker.trackViewOnClick(view)
                })
            this.register(ContactCommonResBean::class.java,
                ContactsCommonItemBinder(
                    {
                        // A contact without an IM user id still opens a profile card, using 0 as
                        // the id.
                        RouterManager.jumpProfileCardActivity(activity, it.imUserId ?: 0L)
                    }
                ) { view, entity ->
                    VibrateUtils.vibrate(70)
                    ContactsCommonPopupMenu(activity, mutableListOf(
                        PopupMenuItem(0, 0, "移除常用联系人")
                    ), object : ContactsCommonPopupMenu.MenuItemClickListener {
                        override fun onItemClick(item: PopupMenuItem) {
                            val employeeNumber = entity.employeeNumber
                            // A contact without an employee number cannot be removed, so the menu
                            // click does nothing for it.
                            if (employeeNumber != null) {
                                mViewModel.remove(
                                    listOf(employeeNumber)
                                ) {}
                            }
                        }
                    }).show(
                        view,
                        KyDisplayUtil.getScreenWidth() - KyDisplayUtil.dp2px(16f),
                        KyDisplayUtil.dp2px(56f)
                    )
                })
        }
        mBinding.rvRecycler.adapter = mAdapter

        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)

        mBinding.layoutCommonNoData.tvAdd.setOnClickListener { view ->
            addFrequentContacts()
            ClickTracker.trackViewOnClick(view)
        }
    }

    private fun commonContactRefreshUI(list: List<ContactCommonResBean>) {
        // On an empty list the adapter keeps its old items and is only hidden; the no-data layout
        // with its own add button takes its place.
        if (list.isEmpty()) {
            mBinding.layoutCommonNoData.root.visibility = View.VISIBLE
            mBinding.rvRecycler.visibility = View.GONE
        } else {
            mBinding.layoutCommonNoData.root.visibility = View.GONE
            mBinding.rvRecycler.visibility = View.VISIBLE

            // The leading empty string puts the add row above the contacts, so the adapter's
            // positions are one more than the list's.
            val mutableList = mutableListOf<Any>("")
            mutableList.addAll(list)
            mAdapter.items = mutableList
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun addFrequentContacts() {
        val maxSize = 150
        // The free slots are 150 minus the current count; a list that has not loaded yet counts as
        // zero. For example, 148 contacts give a delta of 2, which becomes the picker's selection
        // limit.
        val delta = maxSize - (mViewModel.contactCommons.value?.size ?: 0)
        if (delta <= 0) {
            ToastUtil.showWarn("添加人数已达上限")
            return
        }

        PluginService.getService(ISelectContactsService::class.java)?.toSelect(
            SelectOption.formNormal().apply {
                this.title = "添加常用联系人"
                this.selectLimit = delta
                // Contacts already in the list are preselected by IM id; any without an IM id are
                // skipped.
                mViewModel.contactCommons.value?.mapNotNull { it.imUserId }?.let {
                    this.selectedImIds.addAll(it)
                }
                // The signed-in user's own employee number is disabled, so they cannot add
                // themselves.
                PluginService.getService(IUserService::class.java)?.employeeNumber?.let {
                    this.disableEmployeeNos.add(it)
                }
            },
            onConfirmCallback = { context, json, onResult ->
                val result = json.tryParseArray {
                    it.getString("employeeNumber")
                }
                if (result != null) {
                    mViewModel.add(result, onResult)
                } else {
                    onResult(false)
                }
            }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
