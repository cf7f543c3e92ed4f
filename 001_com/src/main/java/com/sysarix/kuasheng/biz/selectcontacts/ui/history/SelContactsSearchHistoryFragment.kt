/*
 * Shows the contact-picker search history and lets a tap either toggle a selection or start a
 * forward. The view model, shared with the activity, publishes histories. The observer drops
 * repeated type-and-session pairs, fills the multi-type adapter and switches the empty
 * placeholder. A tap turns the history entry into a contact or team item, which goes either to
 * SelectContactsManager (check mode) or to the forward confirm wrap. A selection-change listener
 * is registered when the view is set up and removed in onDestroyView, and updateCheckModel pushes
 * a new mode into the row binder.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ForwardContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsHistoryRemote
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsSearchHistoryBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsSearchHistoryBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsForwardConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search.history.SelContactsSearchHistoryBinder
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import io.reactivex.rxjava3.disposables.Disposable

class SelContactsSearchHistoryFragment : BaseFragment(R.layout.fragment_sel_contacts_search_history) {
    private val binding: FragmentSelContactsSearchHistoryBinding by FragmentBindingProperty(FragmentSelContactsSearchHistoryBinding::class.java)
    /**
     * Scoped to the activity through ownerProducer, so other fragments of the same activity get
     * this same view model instance.
     */
    private val viewModel: SelContactsSearchHistoryViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Read from the arguments only once, on first access; it is false when there are no arguments
     * or no such key.
     */
    private val isCheckModel by lazy {
        arguments?.getBoolean("isCheckModel") ?: false
    }
    /**
     * The mode actually in use, which updateCheckModel can change after the lazy value above is
     * fixed.
     */
    private var _isCheckModel = false
    private var adapter: KyeMultiTypeAdapter? = null
    private var binder: SelContactsSearchHistoryBinder? = null
    private var updateCheckModelDisp: Disposable? = null
    /**
     * True while the forward confirm reports loading; handler ignores taps during that time.
     */
    private var isProgress = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binder is built in initView from _isCheckModel, so this copy must happen before
        // initView.
        _isCheckModel = isCheckModel
        initView()
        initEvent()
        initObserver()
        initData()
    }
    /**
     * Ignores both the change kind and the list and redraws every row, so each row's select
     * indicator matches the manager's current selection.
     */
    private val contactsSelObserver: (change: SelContactsChange, list: List<SelContactItem>) -> Unit = { _, _ ->
        adapter?.notifyDataSetChanged()
    }

    private fun initObserver() {
        viewModel.histories.observe(viewLifecycleOwner) {
            // Keys are "type-sessionId", so a contact and a group that share an id are both kept.
            // For example, (1,5), (2,5), (1,5) keeps only the first two.
            val set = HashSet<String>()
            //按"类型-会话id"去重，只保留第一条
            val filterData = it?.filter { data ->
                val string = "${data.type}-${data.sessionId}"
                if (!set.contains(string)) {
                    set.add(string)
                    return@filter true
                }
                return@filter false
            }
            // A null history list becomes an empty list of items.
            adapter?.items = (filterData ?: emptyList())
            adapter?.notifyDataSetChanged()
            // Gets the unfiltered list, which is empty exactly when the filtered one is, because
            // the filter always keeps the first entry.
            setEmptyView(it)
        }
        //监听是否有变更--只更新显示状态
        SelectContactsManager.observeContactsChange(contactsSelObserver, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener added in initObserver, so a destroyed view's adapter is no
        // longer redrawn on selection changes.
        SelectContactsManager.observeContactsChange(contactsSelObserver,false)
    }

    private fun initView() {
        adapter = KyeMultiTypeAdapter()
        // The delete callback only asks the view model to delete; the refreshed list arrives later
        // through the histories observer.
        binder = SelContactsSearchHistoryBinder(_isCheckModel, ::onItemClick) {
           viewModel.deleteHistory(it)
        }
        adapter?.apply {
            register(SelContactsHistoryRemote::class.java, binder!!)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        WaterMarkHelper.setWaterMark(binding.recyclerView)
        WaterMarkHelper.setWaterMark(binding.noHistoryDataContain)
    }

    private fun onItemClick(
        rootBinding: ItemSelContactsSearchHistoryBinding,
        item: SelContactsHistoryRemote
    ) {
        var contactItem: SelContactItem? = null
        // A missing sessionId becomes 0, which is used as the user id or team id.
        val sessionId = item.sessionId?:0L
        //1:联系人，2、3:群组
        when(item.type) {
            1 -> {
                contactItem = ForwardContactItem().apply {
                    sessionType = 0
                    employeeName = item.text
                    headUrl = item.icon
                    imUserId = sessionId
                    employeeNumber = item.employeeNumber
                }
            }
            2, 3 -> {
                contactItem = TeamItem().apply {
                    // A history type of 3 maps to teamType 2, and a type of 2 maps to teamType 1.
                    teamType = if(item.type == 3) 2 else 1
                    teamName = item.text
                    teamId = sessionId
                    teamIcon = item.icon
                }
            }
        }
        // Any type other than 1, 2 or 3 leaves contactItem null, so the tap does nothing.
        contactItem?.let {
            if (_isCheckModel) {
                // Whether the item is selected is read from the row's indicator, which the redraw
                // in contactsSelObserver keeps in step with the manager.
                if (rootBinding.imgSelect.isSelected) {
                    SelectContactsManager.remove(it)
                } else {
                    // Because && binds tighter than ||, the disable check applies only to
                    // ContactItem, while the "already selected" check applies to every item.
                    if (it is ContactItem && SelectContactsManager.isDisable(it) || SelectContactsManager.has(it)) {
                        ToastUtil.showWarn("该成员不可选或已存在")
                    } else {
                        SelectContactsManager.put(it)
                    }
                }
            } else {
                handler(it)
            }
        }

    }

    private fun handler(section:SelContactItem) {
        if(isProgress) return
        context?.let {
            val confirmWrap = SelectContactsManager.confirmWrap
            // Only a forward confirm wrap is handled; with any other wrap a tap outside check mode
            // has no effect.
            if(confirmWrap is SelContactsForwardConfirmWrap ) {
                confirmWrap.singleModelConfirm(it,section) { status ->
                    isProgress = status == SelContactsConfirmWrap.Status.loading
                }
            }
        }
    }

    private fun initEvent() {
        binding.tvDel.setOnClickListener { showDialog(it) }
    }

    private fun showDialog(v: View) {
        // Captured before the dialog takes focus so that, after dismissal, the soft keyboard is
        // shown again on this same view.
        val focus = requireActivity().currentFocus
        if (activity == null || (activity?.isFinishing == true)) {
            ToastUtil.showWarn("页面异常！")
        }
        // The dialog is built and shown 200 ms after the click, and the keyboard is restored 200
        // ms after the dialog closes.
        v.postDelayed({
            val dialog = KyeAlertDialog(requireActivity()).apply {
                setText("确定要清空所有历史记录吗？")
                setMessageTextColor(resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_03050D))
                setRightBtnText("确定")
                setLeftBtnTextColor(resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_03050D))
                setRightBtnTextColor(resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_5d55ff))
                setCancelable(false)
                setOkListener {
                    dismiss()
                    // Only asks the view model to clear; the empty list and the placeholder come
                    // back through the histories observer.
                    viewModel.clearAllHistorys()
                    ToastUtil.showComplete("已清空所有历史记录")
                }
                setOnDismissListener { v.postDelayed({ KeyboardUtils.showSoftInput(focus) }, 200) }
            }
            dialog.show()
        }, 200L)
    }

    private fun setEmptyView(datas: List<SelContactsHistoryRemote>?) {
        // A null or empty list shows the "no history" placeholder and hides the list container;
        // otherwise the reverse.
        if (datas == null || datas.isEmpty()) {
            binding.noHistoryDataContain.visibility = View.VISIBLE
            binding.noHistoryData.image.loadUrl(R.mipmap.icon_search_no_data_new)
            binding.noHistoryData.text.text = "无历史记录"
            binding.container.visibility = View.GONE
        } else {
            binding.noHistoryDataContain.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    private fun initData() {

    }

    /**
     * Stores the mode both in the arguments and in _isCheckModel. Any earlier pending subscription
     * is disposed, so only the latest mode is applied to the binder before the rows are redrawn.
     */
    fun updateCheckModel(z: Boolean) {
        arguments = Bundle().apply { putBoolean("isCheckModel", z) }
        _isCheckModel = z
        updateCheckModelDisp?.dispose()
        updateCheckModelDisp = withViewCreated().subscribe {_,_ ->
            binder?.isCheckModel = _isCheckModel
            adapter?.notifyDataSetChanged()
        }
    }

}
