/*
 * Shows one department of an organisation tree as a list and lets the user drill into child
 * departments. The view model is shared with the activity and sends back a ContactNodeModel.
 * mRequestObserver takes that reply, records the current department, extends the breadcrumb path
 * in mNavigationItems and rebuilds the adapter rows from typed buckets in a fixed order. Tapping a
 * department row or an earlier breadcrumb asks the view model for that department's children, and
 * the answer returns through the same observer. The part-time switch writes a LiveData flag that
 * both filters contacts and chooses which counters the header line shows.
 */
package com.sysarix.kuasheng.contacts.ui.organization

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.kit.RequestCallbackWrapper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.switchbutton.SwitchButtonView
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.FragmentContactListBinding
import com.sysarix.kuasheng.contacts.model.BaseContact
import com.sysarix.kuasheng.contacts.model.ContactDptModel
import com.sysarix.kuasheng.contacts.model.ContactEmptyModel
import com.sysarix.kuasheng.contacts.model.ContactLabelModel
import com.sysarix.kuasheng.contacts.model.ContactModel
import com.sysarix.kuasheng.contacts.model.ContactNodeModel
import com.sysarix.kuasheng.contacts.ui.organization.search.ContactsListSearchActivity
import com.sysarix.kuasheng.contacts.ui.organization.viewholder.ContactBinder
import com.sysarix.kuasheng.contacts.ui.organization.viewholder.ContactDptBinder
import com.sysarix.kuasheng.contacts.ui.organization.viewholder.ContactEmptyBinder
import com.sysarix.kuasheng.contacts.ui.organization.viewholder.ContactLabelBinder
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit

@SuppressLint("NotifyDataSetChanged")
class ContactsListFragment : BaseFragment(R.layout.fragment_contact_list) {

    private val mBinding by FragmentBindingProperty(FragmentContactListBinding::class.java)

    /**
     * Scoped to the host activity, so any other fragment of the same activity that uses this view
     * model shares its LiveData and loaded state.
     */
    private val mViewModel: ContactsListViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Rows handed to the adapter; cleared and refilled from the bucket lists on every load or
     * filter change, so it holds only derived data.
     */
    private val mItems = ArrayList<BaseContact>()
    /**
     * Breadcrumb path in visiting order; the last element is the department currently shown.
     */
    private val mNavigationItems = LinkedList<ContactDptModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObserve()

        // Called after the observers are registered, so values the view model sets from here on
        // reach them.
        mViewModel.initData()
    }

    override fun onDestroyView() {
        // Disposing the pending timer stops showLoading from running after the view is gone.
        loadingDisposable?.dispose()
        loadingDisposable = null
        super.onDestroyView()
    }

    private fun initView() {
        mBinding.layoutSearch.tvSearch.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    ContactsListSearchActivity::class.java
                )
            )
        }
        initAdapter()

        initPartTimeSwitchView()

        mBinding.navigationLayout.setCallback {
            // Breadcrumb items carry their department as data, as set in drawNavigationLayout.
            val item = it?.data as ContactDptModel
            val indexOf = mNavigationItems.indexOf(item)
            if (indexOf < 0) return@setCallback

            // Drops the tapped entry and everything after it; the reply's observer appends the
            // tapped department again. Example: path A,B,C,D, tap B gives index 1, leaving A; the
            // reply then makes it A,B.
            mNavigationItems.removeAll(mNavigationItems.subList(indexOf, mNavigationItems.size).toSet())

            mViewModel.getChildByDepId(item, true)
        }
    }

    /**
     * Only one pending spinner timer is kept; each new loading start replaces it.
     */
    var loadingDisposable: Disposable? = null

    private fun initObserve() {
        mViewModel.loadingStatus.observe(viewLifecycleOwner) { (isLoading, msg) ->
            if (isLoading) {
                loadingDisposable?.dispose()
                // The spinner appears only if loading lasts 300 ms; if loading ends sooner, the
                // else branch disposes the timer first and no spinner is shown.
                loadingDisposable =
                    Single.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe { _, _ ->
                            showLoading()
                        }
            } else {
                loadingDisposable?.dispose()
                loadingDisposable = null
                dismissLoading()
                // A warning is shown only when loading ends with a non-empty message.
                if (!msg.isNullOrEmpty()) {
                    ToastUtil.showWarn(msg)
                }
            }
        }

        mViewModel.contactsLiveData.observe(viewLifecycleOwner, mRequestObserver)
        // Toggling the switch passes the flag to the department binder, recomputes the header
        // counters for the current department and re-filters the rows without a new request.
        mViewModel.mIsOpenIncludePartTimeLiveData.observe(viewLifecycleOwner) {
            mCoreDepartmentListBinder?.setIsIncludePartTime(true == it)
            mNavigationItems.lastOrNull()?.let { bean -> updateDepInfo(bean) }
            refreshRv()
        }
    }

    /**
     * Handles each node reply: records the current department, appends it to the path if absent,
     * rebuilds rows and breadcrumbs, then restores the scroll position.
     */
    private val mRequestObserver = Observer<ContactNodeModel> {
        val items = it.items
        mCurrentDepartmentItem = it.departmentItem
        // The contains check keeps a department that is already on the path from being added
        // twice.
        if (!mNavigationItems.contains(mCurrentDepartmentItem)) {
            mNavigationItems.add(mCurrentDepartmentItem!!)
        }

        // loadUI reads mCurrentDepartmentItem, so it must be set first.
        loadUI(items)
        drawNavigationLayout()

        // Posting waits for the RecyclerView to lay out the new rows. The position saved by
        // onDptClickListener restores scrolling on return; a null department scrolls to 0.
        mBinding.recycler.post {
            val layoutManager = mBinding.recycler.layoutManager as LinearLayoutManager?
            layoutManager?.scrollToPositionWithOffset(it.departmentItem?.recyclerViewPosition ?: 0, 0)
        }
    }

    private var mCurrentDepartmentItem: ContactDptModel? = null

    private lateinit var mAdapter: KyeMultiTypeAdapter

    /**
     * Binders are kept so the part-time flag can be passed to the department binder later.
     */
    private var mCoreContactsListBinder: ContactBinder? = null
    private var mCoreDepartmentListBinder: ContactDptBinder? = null
    private fun initAdapter() {
        mBinding.recycler.layoutManager = LinearLayoutManager(activity)
        with(KyeMultiTypeAdapter().also { mAdapter = it }) {
            register(ContactLabelModel::class.java, ContactLabelBinder())
            register(ContactEmptyModel::class.java, ContactEmptyBinder())

            mCoreContactsListBinder = ContactBinder(onContactClickListener)
            register(ContactModel::class.java, mCoreContactsListBinder!!)

            mCoreDepartmentListBinder = ContactDptBinder(onDptClickListener)
            register(ContactDptModel::class.java, mCoreDepartmentListBinder!!)

            mBinding.recycler.adapter = this
        }

        WaterMarkHelper.setWaterMark(mBinding.recycler)
    }

    /**
     * 包含兼职员工开关
     */
    private fun initPartTimeSwitchView() {
        mBinding.flIncludePartTime.visibility = View.VISIBLE
        with(mBinding.switchBtnIncludePartTime) {
            setOnChangedListener(object : SwitchButtonView.OnChangedListener {
                override fun onChanged(v: View?, checkState: Boolean) {
                    // Setting this value triggers the part-time observer registered in
                    // initObserve.
                    mViewModel.mIsOpenIncludePartTimeLiveData.value = checkState
                }
            })
        }
    }

    /**
     * Buckets filled by loadUI and merged by addItemsAndRefresh; refreshRv reuses them to rebuild
     * rows without a new request.
     */
    private val mDepartmentItems = ArrayList<ContactDptModel>()
    private val mDepartmentDismissItems = ArrayList<ContactDptModel>()
    private val mContactItems = ArrayList<ContactModel>()
    private val mBaseItems = ArrayList<BaseContact>()

    private fun loadUI(baseItems: List<BaseContact>) {
        mItems.clear()
        mDepartmentItems.clear()
        mDepartmentDismissItems.clear()
        mContactItems.clear()
        mBaseItems.clear()
        // 分离类型 按照部门、联系人记性排版优化
        for (baseContact in baseItems) {
            when (baseContact) {
                is ContactDptModel -> {
                    // Cleared on every department because sorting can change which one is last;
                    // addItemsAndRefresh marks the final active one.
                    baseContact.isLast = false
                    // state 1 goes to mDepartmentItems, any other state to
                    // mDepartmentDismissItems, which is listed after them.
                    if (baseContact.state == 1) {
                        mDepartmentItems.add(baseContact)
                    } else {
                        mDepartmentDismissItems.add(baseContact)
                    }
                    // getChildByDepIdLazy is called for every child department in the reply.
                    mViewModel.getChildByDepIdLazy(baseContact, true)
                }
                is ContactModel -> {
                    mContactItems.add(baseContact)
                }
                else -> {
                    mBaseItems.add(baseContact)
                }
            }
        }
        // A placeholder contact is only considered when the current department has isAuthority
        // set.
        if (mCurrentDepartmentItem!!.isAuthority) {
            val roleModel = mContactItems.firstOrNull {
                10 == it.departmentRole || 30 == it.departmentRole
            }
            // Skipped for departmentId 0 and whenever a contact with departmentRole 10 or 30
            // exists.
            if ((null == mCurrentDepartmentItem || 0L != mCurrentDepartmentItem?.departmentId) && roleModel == null) {
                // Inserted at index 0 with departmentRole -1, so it leads the contact rows.
                mContactItems.add(0, ContactModel().apply {
                    departmentRole = -1
                    employeeName = "暂未指定负责人"
                })
            }
        }
        addItemsAndRefresh()
        // Receives only the state-1 departments, already sorted in place by addItemsAndRefresh.
        DepartmentItemsManager.setDepartmentItems(mDepartmentItems)
    }

    /**
     * Appends rows in this order: contacts, other rows, active departments, other departments; it
     * appends without clearing mItems, so callers clear it first.
     */
    private fun addItemsAndRefresh() {
        if (mDepartmentItems.size > 0) {
            // Ascending by sort. Example: sorts 3,1,2 become 1,2,3 and the department with sort 3
            // gets isLast.
            mDepartmentItems.sortWith { o3, o4 ->
                o3.sort - o4.sort
            }
            mDepartmentItems.last().isLast = true
        }

        mContactItems.lastOrNull()?.also {
            // The last contact gets isLast only when both department groups are non-empty.
            it.isLast = mDepartmentItems.isNotEmpty() && mDepartmentDismissItems.isNotEmpty()
        }

        mItems.addAll(
            if (mViewModel.mIsOpenIncludePartTimeLiveData.value == true) {
                mContactItems
            } else {
                // With the switch off, contacts whose laborType is 50 are left out.
                mContactItems.filter {
                    it.laborType != 50
                }
            }
        )
        mItems.addAll(mBaseItems)
        mItems.addAll(mDepartmentItems)
        mItems.addAll(mDepartmentDismissItems)

        if (mItems.size == 0) {
            // A label row is shown when every bucket is empty.
            mItems.add(ContactLabelModel("该节点下辖人员为空"))
        }
        mAdapter.items = mItems
        mAdapter.notifyDataSetChanged()
    }

    //更新部门员工过滤条件 需要重新刷新列表
    fun refreshRv() {
        // Cleared because addItemsAndRefresh only appends; the buckets keep the last loaded data.
        mItems.clear()
        addItemsAndRefresh()
    }

    private val onContactClickListener: (ContactModel) -> Unit = { baseContact: ContactModel ->
        baseContact.imUserId?.let {
            // Null or non-positive imUserId opens nothing.
            if (it > 0) {
                RouterManager.jumpProfileCardActivity(activity, it)
            }
        }
    }

    private val onDptClickListener =
        object : RequestCallbackWrapper<ContactDptModel>() {
            override fun onResult(code: Int, department: ContactDptModel, throwable: Throwable?) {
                // Departments with isExpend false cannot be opened; the user gets a warning
                // instead.
                if (!department.isExpend) {
                    ToastUtil.showWarn("已限制向下继续展开")
                    return
                }

                // Stores the first visible row on the department being left, so coming back via
                // the breadcrumb scrolls to it.
                mViewModel.contactsLiveData.value?.departmentItem?.apply {
                    recyclerViewPosition = (mBinding.recycler.layoutManager as LinearLayoutManager?)
                        ?.findFirstVisibleItemPosition() ?: 0
                }

                // A newly opened department starts at the top.
                department.recyclerViewPosition = 0
                mViewModel.loadingStatus.value = true to null
                mViewModel.getChildByDepId(department, true)
            }
        }

    /**
     * 主导航
     */
    private fun drawNavigationLayout() {
        // With an empty path the breadcrumbs are left as they are.
        if (mNavigationItems.size == 0) {
            return
        }
        // The breadcrumbs are cleared and rebuilt from the whole path each time; null names become
        // empty labels.
        mBinding.navigationLayout.setItems(mutableListOf())
        for (navigationItem in mNavigationItems) {
            mBinding.navigationLayout.addItem(NavigationLayout.Item(navigationItem.departmentName ?: "", navigationItem))
        }

        val last = mNavigationItems.last
        updateDepInfo(last)

    }

    /**
     * 部门信息统计说明
     */
    private fun updateDepInfo(bean: ContactDptModel) {
        var showDepInfo = ""
        // Switch on uses the total counters, switch off uses the ft counters; deptEmploying is
        // shared by both.
        if (mViewModel.mIsOpenIncludePartTimeLiveData.value!!) {
            // Text is built only when all four counters are non-negative and not all zero.
            // Example: entry 2, resign 0, employing 1, quit 0 gives the values 2/0/1/0.
            if (!(bean.deptMonthEntry < 0 || bean.deptMonthResign < 0 || bean.deptEmploying < 0
                        || bean.quitAfterCnt < 0 || bean.deptMonthEntry == 0 && bean.deptMonthResign == 0 && bean.deptEmploying == 0 && bean.quitAfterCnt == 0)
            ) {
                showDepInfo = ("本月入:"
                        + Math.max(bean.deptMonthEntry, 0) + "/"
                        + "上月离:"
                        + Math.max(bean.deptMonthResign, 0) + "/"
                        + "待招:"
                        + Math.max(bean.deptEmploying, 0) + "/"
                        + "待离"
                        + Math.max(bean.quitAfterCnt, 0))

            }
        } else {
            if (!(bean.ftDeptMonthEntry < 0 || bean.ftDeptMonthResign < 0 || bean.deptEmploying < 0
                        || bean.ftQuitAfterCnt < 0 || bean.ftDeptMonthEntry == 0 && bean.ftDeptMonthResign == 0 && bean.deptEmploying == 0 && bean.ftQuitAfterCnt == 0)
            ) {
                showDepInfo = ("本月入:"
                        + Math.max(bean.ftDeptMonthEntry, 0) + "/"
                        + "上月离:"
                        + Math.max(bean.ftDeptMonthResign, 0) + "/"
                        + "待招:"
                        + Math.max(bean.deptEmploying, 0) + "/"
                        + "待离"
                        + Math.max(bean.ftQuitAfterCnt, 0))
            }
        }
        // With no counters to show, the line is hidden and its text emptied.
        if (showDepInfo.isEmpty()) {
            mBinding.tvDepInfo.visibility = View.GONE
            showDepInfo = ""
            mBinding.tvDepInfo.text = showDepInfo
        } else {
            mBinding.tvDepInfo.visibility = View.VISIBLE
            mBinding.tvDepInfo.text = showDepInfo

            // The click listener is only set while the line is visible.
            mBinding.llDepInfo.setOnClickListener {
                toContactDetail(bean)
            }
        }
    }

    /**
     * 进入详情
     */
    private fun toContactDetail(item: ContactDptModel?) {
        // The model is logged before the null check.
        KyLog.i("toContactDetail:" + GsonUtils.toJson(item))
        item ?: return
        val service = PluginService.getService(IWorkService::class.java)
        // LinkedHashMap keeps insertion order for the JSON; the id is sent as a string and type as
        // 1.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["departId"] = item.departmentId.toString()
        map["departName"] = item.departmentName.orEmpty()
        map["type"] = 1
        // Hands the fixed app identifier and the JSON parameters to the work service.
        service.startWorkApp("dbe4f413057345c597b8b8e610a879d5", GsonUtils.toJson(map))
    }
}
