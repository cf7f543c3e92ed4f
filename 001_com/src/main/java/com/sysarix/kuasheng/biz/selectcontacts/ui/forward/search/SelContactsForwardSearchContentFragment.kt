/*
 * Shows search results for choosing where to forward. Contacts and group chats from the shared
 * SelContactsSearchViewModel are turned into one list of label, item and more rows for a
 * multi-type adapter. onSearchKeyChange passes the key to both item binders and to the view model.
 * The observer then rebuilds the list and toggles the empty view. Item clicks reach handler, which
 * passes the item to the forward confirm wrap and ignores further clicks while that wrap reports
 * loading.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsLabelModel
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsMoreModel
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsSearchBaseBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsForwardConfirmWrap
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.history.SelContactsSearchHistoryViewModel
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.SelContactsLabelBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.SelContactsMoreBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemSearchBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsForwardTeamItemBinder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper

import io.reactivex.rxjava3.disposables.Disposable

class SelContactsForwardSearchContentFragment :
    BaseFragment(R.layout.fragment_sel_contacts_search_base) {

    private val binding by FragmentBindingProperty(FragmentSelContactsSearchBaseBinding::class.java)

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for it gets this same
     * instance.
     */
    private val viewModel: SelContactsSearchViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Public because the contact binder subclass uses it to record picked contacts in search
     * history.
     */
    val historyViewModel: SelContactsSearchHistoryViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Read from the arguments once, on first access; a missing bundle or key gives false.
     */
    private val isCheckModel: Boolean by lazy {
        arguments?.getBoolean("isCheckModel") ?: false
    }

    /**
     * Pending key update, replaced on each onSearchKeyChange so that only the latest key is
     * applied.
     */
    private var disposable: Disposable? = null

    private var mAdapter: KyeMultiTypeAdapter? = null
    private var contactBinder: SelContactsItemSearchBinder? = null
    private var teamBinder: SelContactsForwardTeamItemBinder? = null
    /**
     * Working check mode, seeded from isCheckModel in onViewCreated, overwritten by
     * updateCheckModel and copied into both binders.
     */
    private var _isCheckModel = false
    private var updateCheckModelDisp: Disposable? = null

    /**
     * True while the confirm wrap reports loading; handler drops clicks meanwhile.
     */
    private var isProgress = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initViews, which copies this value into the binders.
        _isCheckModel = isCheckModel
        initViews()
        initObserver()
    }

    private fun initObserver() {
        // Each emission pairs contacts (first) with teams (second); the list is rebuilt from
        // scratch each time.
        viewModel.searchItems.observe(viewLifecycleOwner) {
            val list = mutableListOf<Any>()

            if (it.first.isNotEmpty()) {
                list.add(SelContactsLabelModel("联系人"))
            }

            // With 5 contacts and no expand, the rows are the label, 3 contacts and a more row.
            // With 3 or fewer contacts, or when expanded, all are shown. Null entries are dropped.
            if (!viewModel.isContactExpand && it.first.size > 3) {
                list.addAll(it.first.take(3).filterNotNull())
                list.add(SelContactsMoreModel("更多联系人"))
            } else {
                list.addAll(it.first.filterNotNull())
            }

            if (it.second.isNotEmpty()) {
                list.add(SelContactsLabelModel("群聊"))
            }

            // Group chats are never truncated.
            list.addAll(it.second.filterNotNull())


            mAdapter?.items = (list)

            val sp = if (list.isNotEmpty()) {
                null
            } else {
                // The key comes from teamBinder, set by onSearchKeyChange, and searchSetSpan is
                // given it to mark inside the message.
                val key = teamBinder?.key ?: ""
                SpannableStringUtil.searchSetSpan(requireActivity(), "未找到“${key}”的相关结果", key)
            }
            setEmptyView(list.isEmpty(), sp)

            // Full rebind after the items are replaced, since no diff is computed.
            mAdapter?.notifyDataSetChanged()

            binding.tvExpandUp.visible(viewModel.isContactExpand)
        }

        // Added here with true and removed in onDestroyView with false, so each view registers
        // once.
        SelectContactsManager.observeContactsChange(contactsSelObserver, true)
    }

    private fun initViews() {
        mAdapter = KyeMultiTypeAdapter().also { adapter ->
            contactBinder = SelContactsForwardSearchContentFragmentInitViews1(
                this,
                SelContactsForwardSearchContentFragmentInitViews2(this)
            ).apply { isCheckModel = _isCheckModel }.also {
                adapter.register(ContactItem::class.java, it)
            }

            // Team clicks call handler directly; contact clicks reach it through the InitViews2
            // function.
            teamBinder = SelContactsForwardTeamItemBinder { item ->
                handler(item)
            }.apply { isCheckModel = _isCheckModel }.also {
                adapter.register(TeamItem::class.java, it)
            }

            adapter.register(SelContactsLabelModel::class.java, SelContactsLabelBinder())
            // Tapping the more row only sets the expand flag on the view model.
            adapter.register(SelContactsMoreModel::class.java, SelContactsMoreBinder {
                viewModel.isContactExpand = true
            })
        }

        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = mAdapter
        binding.recycler.addOnScrollListener(onScrollListener)

        binding.tvExpandUp.setOnClickListener {
            viewModel.isContactExpand = false
        }

        WaterMarkHelper.setWaterMark(binding.recycler)

    }

    // Hides the soft keyboard while the result list is scrolled
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll state change, including the return to idle; if the service is not
        // an InputMethodManager, nothing happens.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val imm = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }

    /**
     * Ignores the kind of change and the list; any selection change repaints every row.
     */
    private val contactsSelObserver: (SelContactsChange, List<SelContactItem>) -> Unit =
        { _, _ ->
            mAdapter?.notifyDataSetChanged()
        }

    /**
     * Acts only when attached and when the manager's confirmWrap is a
     * SelContactsForwardConfirmWrap; otherwise the click is dropped.
     */
    fun handler(section: SelContactItem) {
        if (isProgress) {
            return
        }
        context?.let { context ->
            SelectContactsManager.confirmWrap?.let {
                if (it is SelContactsForwardConfirmWrap) {
                    // isProgress stays true only while the status equals loading; any other status
                    // lets clicks through again.
                    it.singleModelConfirm(context, section) { status ->
                        isProgress = status == SelContactsConfirmWrap.Status.loading
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        SelectContactsManager.observeContactsChange(contactsSelObserver, false)
    }

    /**
     * With a null str, the earlier empty text stays; the no-data image is always hidden.
     */
    private fun setEmptyView(show: Boolean, str: CharSequence? = null) {
        if (show) {
            binding.container.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
            binding.searchNoData.image.visibility = View.GONE
            if (str != null) {
                binding.searchNoData.text.text = str
            }
        } else {
            binding.container.visibility = View.VISIBLE
            binding.noData.visibility = View.GONE
        }
    }

    /**
     * The work waits on withViewCreated, and any earlier pending subscription is disposed first.
     */
    fun onSearchKeyChange(key: String) {
        disposable?.dispose()
        disposable = withViewCreated().subscribe { _, _ ->
            contactBinder?.key = key
            teamBinder?.key = key
            // The binders get the key before the search runs, so rows built from the new results
            // use it.
            viewModel.onKeySearch(key)
        }
    }

    fun updateCheckModel(selectModel: Boolean) {
        // Replaces the whole arguments bundle, so isCheckModel, if not yet read, yields the new
        // mode.
        arguments = Bundle().apply {
            putBoolean("isCheckModel", selectModel)
        }
        _isCheckModel = selectModel
        updateCheckModelDisp?.dispose()
        updateCheckModelDisp = withViewCreated().subscribe { _, _ ->
            contactBinder?.isCheckModel = _isCheckModel
            teamBinder?.isCheckModel = _isCheckModel
            mAdapter?.notifyDataSetChanged()
        }
    }
}
