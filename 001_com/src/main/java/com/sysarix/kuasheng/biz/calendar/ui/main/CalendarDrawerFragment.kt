/*
 * Drawer screen for the calendar: it switches between list and day display, picks whose calendar
 * is shown (the user's own or a subscribed person's), starts a subscription and offers recoloring
 * or unsubscribing per subscription. It shares one CalendarMainViewModel with the host activity.
 * Clicks push choices through setControl and then call the activity's back handling, while the
 * mainCtrlModel observer redraws the selection state. The sync observer is registered in
 * initObserve and removed in onDestroy.
 */
package com.sysarix.kuasheng.biz.calendar.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.FragmentCalendarDrawerBinding
import com.sysarix.kuasheng.biz.calendar.helper.CalendarSyncEventManager
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeModel
import com.sysarix.kuasheng.biz.calendar.model.DisplayModel
import com.sysarix.kuasheng.biz.calendar.ui.dialog.CalendarInSubscribeDialog
import com.sysarix.kuasheng.biz.calendar.ui.dialog.CalendarSelColorDialog
import com.sysarix.kuasheng.biz.calendar.ui.subscribe.list.CalendarSubscribeActivity
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialogfragment.BottomSheetDialogFragment
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty

class CalendarDrawerFragment : BaseFragment(R.layout.fragment_calendar_drawer) {

    /**
     * Created in initEvents; its items are replaced wholesale by the subscribeListLD observer.
     */
    private var mAdapter: MultiTypeAdapter? = null

    // shared with the host activity
    private val mViewModel by viewModels<CalendarMainViewModel>(ownerProducer = { requireActivity() })
    private val mBinding by FragmentBindingProperty(FragmentCalendarDrawerBinding::class.java)

    /**
     * Any sync event reloads the subscription list and ignores the payload; it is held in a field
     * so the same instance is passed to register and unregister.
     */
    private val onCalendarSync = Observer<Any?> { mViewModel.updateSubscribeList() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers run, so that the first subscribeListLD
        // emission has somewhere to go.
        initEvents()
        initObserve()

        // Runs after the observers are attached, so the data it loads reaches the views.
        mViewModel.initData()
    }

    private fun initEvents() {
        mBinding.tvDrawerSwitchList.setOnClickListener {
            mViewModel.setControl(DisplayModel.List)
            activity?.onBackPressed()
        }
        mBinding.tvDrawerSwitchDay.setOnClickListener {
            mViewModel.setControl(DisplayModel.Day)
            activity?.onBackPressed()
        }

        mBinding.llDrawerCalendarMy.setOnClickListener {
            mViewModel.setControl(account = UserUtil.employeeNumber)
            activity?.onBackPressed()
        }

        mBinding.tvDrawerCalendarSubscription.setOnClickListener {
            // With an empty list, the callback runs at once and a success toast is shown.
            // Otherwise the callback is deferred until the dialog shown over the top activity is
            // dismissed, and it never runs if there is no top activity.
            mViewModel.toSubscribe { list, callback ->
                if (list.isEmpty()) {
                    callback()
                    ToastUtil.showComplete("订阅成功")
                } else {
                    ActivityManager.getInstance().getTopActivity()?.let {
                        CalendarInSubscribeDialog(it, list).apply {
                            setOnDismissListener { callback() }
                        }.showDialog()
                    }
                }
            }
        }

        mBinding.rvSubscription.layoutManager = LinearLayoutManager(context)
        mAdapter = MultiTypeAdapter().apply {
            // The first lambda opens the per-subscription action sheet; the second switches the
            // shown calendar to that subscription.
            register(CalendarSubscribeModel::class.java, CalendarSubscriptionBinder({ _, item ->
                showUpdateAllDialog(item)
            }, { _, item ->
                val currSelAccount = mViewModel.getCurrAccount()
                // Tapping the already-shown account does nothing and leaves the drawer open.
                if (currSelAccount == item.subscribeNumber) return@CalendarSubscriptionBinder
                // Clears the flag on the previously selected entry, so at most one row stays
                // marked.
                mViewModel.subscribeListLD.value?.find { it.subscribeNumber == currSelAccount }
                    ?.apply {
                        isSel = false
                    }
                item.isSel = true
                mViewModel.setControl(account = item.subscribeNumber)
                mAdapter?.notifyDataSetChanged()
                activity?.onBackPressed()
            }))
        }
        mBinding.rvSubscription.adapter = mAdapter

        mBinding.tvCalendarSubscribe.setOnClickListener {
            startActivity(Intent(activity, CalendarSubscribeActivity::class.java))
        }
    }


    private fun initObserve() {
        CalendarSyncEventManager.registerSyncObserver(true, onCalendarSync)
        mViewModel.subscribeApplyCountLiveData.observe(viewLifecycleOwner) {
            if (it > 0) {
                mBinding.tvCalendarSubscribe.visibility = View.VISIBLE
            } else {
                mBinding.tvCalendarSubscribe.visibility = View.GONE
            }
        }
        mViewModel.subscribeListLD.observe(viewLifecycleOwner) {
            mAdapter?.items = it
            mAdapter?.notifyDataSetChanged()
        }
        mViewModel.mainCtrlModel.observe(viewLifecycleOwner) { item ->
            // changeMod bit 1: display mode changed, bit 2: account changed
            var isUpdate = false
            // changeMod 3 sets both bits, so the display mode and the account are both applied; 1
            // updates only the mode, and 2 only the account.
            if (item.changeMod and 1 > 0) {
                setDisplayModel(item.displayModel)
            }
            if (item.changeMod and 2 > 0) {
                isUpdate = true
                setSelAccount(item.account)
            }
            // Only an account change reloads the subscription list.
            if (isUpdate) {
                mViewModel.updateSubscribeList()
            }

        }
    }

    private fun setSelAccount(account: String?) {
        mBinding.cardViewCheckMy.setBackgroundResource(
            if (account == UserUtil.employeeNumber) {
                // The own-calendar card is highlighted only when the account equals the user's
                // employee number.
                R.mipmap.icon_calendar_subscribe_color10_sel
            } else {
                R.mipmap.icon_calendar_subscribe_color10_normal
            }
        )
        mAdapter?.items?.filterIsInstance<CalendarSubscribeModel>()?.forEach {
            // Every row is re-marked, so exactly the rows whose subscribeNumber matches stay
            // selected.
            it.isSel = it.subscribeNumber == account
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun showUpdateAllDialog(item: CalendarSubscribeModel) {
        BottomSheetDialogFragment.newInstance()
            .setTitle(item.employeeName.toString())
            .setData(mutableListOf("修改日程颜色", "退订日程"))
            .setOnItemClickListener { dialog, s, i ->
                if (!TextUtils.isEmpty(s)) {
                    if (s == "修改日程颜色") {
                        dialog.dismissAllowingStateLoss()
                        // scheduleColor is 1-based and is mapped to a 0–9 index. A null value
                        // gives 0, 10 gives 9 and 12 gives 1.
                        val selColor = ((item.scheduleColor ?: 1) - 1) % 10
                        CalendarSelColorDialog(selColor) { dialg, which ->
                            val subId = item.id?.toString() ?: ""
                            // Turns the dialog's 0-based index back into the 1-based color value.
                            val color = which + 1
                            mViewModel.setSubscribeStyle(subId, color) {
                                dialg.dismissAllowingStateLoss()
                            }
                        }.show(childFragmentManager)
                    } else if (s == "退订日程") {
                        mViewModel.unsubscribe(item)
                    }
                }
                // Runs for every choice, including after the color branch has already dismissed
                // the sheet.
                dialog.dismiss()
            }
            .setShowBottom(true)
            .show(childFragmentManager).setOnDismissListener {
            }
    }

    private fun setDisplayModel(displayModel: DisplayModel?) {
        mBinding.tvDrawerSwitchList.isSelected = displayModel == DisplayModel.List
        // Any value other than List, including null, marks the day option.
        mBinding.tvDrawerSwitchDay.isSelected = displayModel != DisplayModel.List
    }

    override fun onDestroy() {
        CalendarSyncEventManager.registerSyncObserver(false, onCalendarSync)
        super.onDestroy()
    }

}
