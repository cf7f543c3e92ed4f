package com.sysarix.kuasheng.biz.todo.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.ITodoService
import com.sysarix.kuasheng.biz.todo.Const
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.TodoHelper
import com.sysarix.kuasheng.biz.todo.adapter.ExpandableAdapter
import com.sysarix.kuasheng.biz.todo.databinding.FragmentTodoHomeBinding
import com.sysarix.kuasheng.biz.todo.entity.req.FieldViewLogSaveReqInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.CountByStatusRespInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoItem
import com.sysarix.kuasheng.biz.todo.viewmodel.TodoViewModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.dropdown.DropDownItem
import com.sysarix.kuasheng.common.ui.dropdown.OnDropDownListener
import com.sysarix.kuasheng.common.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.sysarix.kuasheng.common.ui.groupedadapter.holder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * 待办首页
 *
 */
@Suppress("LocalVariableName")
class TodoHomeFragment : BaseFragment() {
    private val TAG = "TodoHomeFragment"
    var binding: FragmentTodoHomeBinding? = null
    var viewModel: TodoViewModel? = null

    /**
     * Filled by ARouter.getInstance().inject in onCreateView, so it must be set before
     * initObserver registers the unread callback; every use is null-safe.
     */
    @JvmField
    @Autowired
    var imService: ITodoService? = null

    /**
     * Id of a just-created to-do waiting to be scrolled to; -1 means none. Set in onActivityResult
     * for request code 1, then consumed and reset by setPosition.
     */
    private var createSucTodoId = -1L
    private var mKyeAlertDialog: KyeAlertDialog? = null
    private var expandableAdapter: ExpandableAdapter? = null
    /**
     * The pending scroll target is set by setPosition and consumed by the scroll listener in
     * initRv once scrolling stops; -1 means unset.
     */
    private var scrollGroupPosition = -1
    private var scrollChildPosition = -1
    private var isMove = false
    private var mTodoItemsBean: TodoItem? = null
    private var scrollItem: TodoItem? = null
    /**
     * Set when the unread callback fires while the fragment is hidden; onResume clears it and
     * reloads.
     */
    private var needRefresh = false
    /**
     * Invoked by imService when unread state changes: reloads now if visible, otherwise defers to
     * onResume through needRefresh.
     */
    private val todoUnreadPointObserver: () -> Unit = {
        if (isVisibleToUser) {
            initData()
        } else {
            //改变标识，更新首页红点
            needRefresh = true
        }
    }
    /**
     * Read from the "type" argument, falling back to 0 when arguments are null or the key is
     * absent.
     */
    private var type: Int = 0
    private val mDropDownLists = SparseArray<List<DropDownItem>?>()
    private val mCountByStatusRespInfos = SparseArray<CountByStatusRespInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout? {
        // Injection runs first so that imService is ready before onActivityCreated registers the
        // observer.
        ARouter.getInstance().inject(this)
        binding = FragmentTodoHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, so filter state survives configuration changes
        // together with it.
        viewModel = ViewModelProvider(this).get(TodoViewModel::class.java)

        type = arguments?.getInt("type", 0) ?: 0

        // Order matters: initRv creates expandableAdapter before initObserver's callbacks use it,
        // and LiveData still hands the observer the latest list even though initData starts
        // loading earlier.
        initCreate()
        initDropdownmenu()
        initRefreshLayout()
        initRv()
        initData()
        initObserver()
    }


    private fun initObserver() {
        observerIMService(true)
        // Observers are bound to the fragment's view lifecycle, so they stop when its views are
        // destroyed. Every view access still goes through binding?.
        viewModel?.todoListLiveData?.observe(viewLifecycleOwner, { list ->
            dismissLoading()
            refreshFinish()
            list?.let {
                showEmpty(list.size == 0)
                // Group headers are shown in the completed status (2) or whenever sortType is not
                // 2; sortType 2 without status 2 gives a flat list, which setPosition mirrors.
                expandableAdapter?.setHadHeader(if (viewModel?.status == 2) true else viewModel?.sortType != 2)
                expandableAdapter?.notifyChildChanged(list, viewModel?.status == 2)
                // Runs after the adapter holds the new list, so a pending created item is searched
                // for and scrolled to within the current positions.
                setPosition()
            } ?: let {
                // A null list is treated the same as an empty one.
                showEmpty(true)
            }
        })
        viewModel?.enableMoreLiveData?.observe(viewLifecycleOwner, {
            setEnableMore(it)
        })
        viewModel?.itemGroupLiveData?.observe(viewLifecycleOwner, {
            // A new group list refreshes the type tab's options and the adapter's groups together.
            binding?.dropdownmenu?.refreshListView(Const.INDEX_DROPDOWN_TYPE)
            expandableAdapter?.notifyChildChanged(it)
        })
    }

    private fun initData() {
        getHomeItems()
    }

    /**
     * 初始化下拉筛选
     */
    private fun initDropdownmenu() {
        val dropDownDatas = viewModel?.initDropDownDatas()
        if (dropDownDatas != null) {
            binding?.dropdownmenu?.addTabItems(dropDownDatas)
        }

        binding?.dropdownmenu?.setOnDropDownListener(object : OnDropDownListener {
            override fun onItemClick(v: View, tabIndex: Int, position: Int) {
                // Repeated fast taps are logged and ignored, so one selection triggers only one
                // reload.
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    KyLog.e(TAG, "onItemClick isFastDoubleClick", true)
                    return
                }
                // The view model updates its filter state from the tab and row; the reload then
                // starts again from the first page.
                viewModel?.dropDownItemClick(tabIndex, position)
                getHomeItems()
            }
        })
        binding?.dropdownmenu?.closeMenu()
    }

    /**
     * DropDownMenu2 设置tab是否可见
     */
    private fun setDropDowmMenuTabVisible(index: Int, visibility: Int) {
        // The tab view or the child at index may be missing, in which case the call does nothing.
        if (binding?.dropdownmenu?.tabView != null && binding?.dropdownmenu?.tabView!!.getChildAt(index) != null) {
            binding?.dropdownmenu?.tabView!!.getChildAt(index).visibility = visibility
        }
    }

    /**
     * 设置排序是否可见
     */
    private fun setSortTabVisible(visibility: Int) {
        setDropDowmMenuTabVisible(Const.INDEX_DROPDOWN_SORT, visibility)
    }

    private fun initCreate() {
        binding?.ivTodoCreate?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
            // Request code 1 routes the result to the onActivityResult branch that records the
            // created id.
            RouterManager.jumpTodoCreateActivity(requireActivity(), null, false, 1)
        }
    }

    private fun initRefreshLayout() {
        //设置 Header 为 Classics样式
        val header = ClassicsHeader(context)
        binding?.refreshLayout?.setRefreshHeader(header)

        //设置 Footer 为 Classics样式
        val footer = ClassicsFooter(context)
        binding?.refreshLayout?.setRefreshFooter(footer)

        binding?.refreshLayout?.setEnableRefresh(true)
        // Load-more starts disabled; enableMoreLiveData turns it on through setEnableMore when the
        // view model reports another page.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableOverScrollBounce(true)
        binding?.refreshLayout?.setDragRate(0.5f)
        binding?.refreshLayout?.setReboundDuration(300)
        binding?.refreshLayout?.setOnRefreshListener {
            //下拉刷新
            getHomeItems(needLoading = false)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            //上拉加载
            getHomeItems(true, false)
        }
    }

    /**
     * 刷新结束
     */
    private fun refreshFinish() {
        // Both are finished because the same list observer ends either kind of request.
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    /**
     * 设置能否加载更多
     */
    private fun setEnableMore(hasNext: Boolean) {
        binding?.refreshLayout?.setEnableLoadMore(hasNext)
    }

    private fun initRv() {
        binding?.rv?.layoutManager = KyeLinearLayoutManger(context, 50f)

        binding?.rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling has settled after moveToPosition, the target item is flagged and
                // redrawn one time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollChildPosition > -1 && scrollGroupPosition > -1 && isMove && scrollItem != null) {
                        try {
                            // isNeedWave is set before notifyChildChanged so that the rebind sees
                            // it; all four fields are then reset so the effect does not repeat.
                            scrollItem?.isNeedWave = true
                            expandableAdapter?.notifyChildChanged(scrollGroupPosition, scrollChildPosition)
                            scrollItem = null
                            isMove = false
                            scrollGroupPosition = -1
                            scrollChildPosition = -1
                        } catch (e: Exception) {
                            KyLog.e(TAG, "onScrollStateChanged e:$e")
                        }
                    }
                }
            }
        })

        expandableAdapter = ExpandableAdapter(requireContext())
        // Header taps switch a group between expanded and collapsed.
        expandableAdapter!!.setOnHeaderClickListener { adapter, holder, groupPosition ->
            //有header，点击展开/收缩
            adapter as ExpandableAdapter
            if (adapter.isExpand(groupPosition)) {
                adapter.collapseGroup(groupPosition)
            } else {
                adapter.expandGroup(groupPosition)
            }
        }
        expandableAdapter?.setOnChildClickListener(object : GroupedRecyclerViewAdapter.OnChildClickListener {
            override fun onChildClick(
                adapter: GroupedRecyclerViewAdapter?,
                holder: BaseViewHolder,
                groupPosition: Int,
                childPosition: Int
            ) {
                if (ViewClickUtil.isFastDoubleClick(holder.itemView)) {
                    KyLog.e(TAG, "onChildClick isFastDoubleClick", true)
                    return
                }

                // The clicked item is read from the current LiveData value by group and child
                // index; it is null when no list is present.
                val todoItemsBean =
                    viewModel?.todoListLiveData?.value?.get(groupPosition)?.ksTodoItemVos?.get(childPosition)
                // 表单类的详情不区分、协办、转办，所以先处理表单类的
                if (todoItemsBean?.templateCode != null && !StringUtils.isNullOrEmpty(todoItemsBean.templateCode)) {
                    // 表单解密
                    if (TextUtils.isEmpty(todoItemsBean.decryptText)
                        && todoItemsBean.authFieldList != null && todoItemsBean.authFieldList!!.isNotEmpty()
                    ) {
                        // If decryption is needed, a view-log request is sent and the tap ends
                        // here; the callback stores the returned text on the item and redraws only
                        // that child, so a later tap goes on to navigation.
                        if (TodoHelper.needDecrypt(todoItemsBean.authFieldList!![0].toString())) {
                            val saveReqInfo = FieldViewLogSaveReqInfo()
                            saveReqInfo.fieldNameStr =
                                TodoHelper.getFieldValue(
                                    todoItemsBean.authFieldList!![0].toString(),
                                    "fieldNameStr"
                                )
                            saveReqInfo.fieldName =
                                TodoHelper.getFieldValue(
                                    todoItemsBean.authFieldList!![0].toString(),
                                    "fieldName"
                                )
                            saveReqInfo.buttonName = todoItemsBean.buttonName
                            saveReqInfo.dataId = todoItemsBean.todoId
                            saveReqInfo.moduleCode = "153519714075553671"
                            saveReqInfo.fieldContent =
                                TodoHelper.encryptionValue(todoItemsBean.authFieldList!![0].toString())

                            viewModel?.fieldViewLogSave(saveReqInfo) {
                                if (!TextUtils.isEmpty(it)) {
                                    todoItemsBean.decryptText = it
                                    adapter?.notifyChildChanged(groupPosition, childPosition)
                                }
                            }
                            return
                        }
                    }
                    // skipType 2 opens a native page through the IWorkService plugin and 1 opens a
                    // web page; any other value does nothing, and the return keeps forms away from
                    // the detail screen.
                    if (todoItemsBean.skipType == 2) {
                        //原生
                        val workService =
                            PluginService.getService(IWorkService::class.java)
                        workService?.startWorkApp(todoItemsBean.skipContent, todoItemsBean.bzJson)
                    } else if (todoItemsBean.skipType == 1) {
                        //H5
                        WebViewActivity.loadUrl(requireActivity(), todoItemsBean.skipContent)
                    }
                    return
                }
                // Non-form items open the detail screen with request code 10, whose result
                // triggers a reload; the boolean is true when the current account equals the
                // item's openId.
                val todoId = todoItemsBean?.todoId
                if (todoId != null) {
                    //跳转详情
                    RouterManager.jumpTodoDetailActivity(
                        requireActivity(),
                        todoId,
                        viewModel?.getAccount() == todoItemsBean?.openId?.toLong(),
                        10
                    )
                } else {
                    ToastUtil.showWarn("id空异常!")
                }
            }

            override fun onChildCheckboxClick(
                adapter: GroupedRecyclerViewAdapter?,
                holder: BaseViewHolder,
                groupPosition: Int,
                childPosition: Int
            ) {
                // Clicks that arrive while the RecyclerView is computing layout are ignored, so
                // the dialog is not opened then.
                if (binding?.rv?.isComputingLayout!!) {
                    //RecyclerView正在计算布局时不处理点击
                } else {
                    // The dialog needs a host activity, so nothing happens once the fragment is
                    // detached.
                    if (isAdded) {
                        showConfirmDialog(
                            groupPosition,
                            childPosition,
                            holder.itemView.findViewById(R.id.cb)
                        )
                    }
                }
            }
        })
        (binding?.rv?.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        // With change animations off, notifyChildChanged redraws rows in place instead of
        // cross-fading them.
        binding?.rv?.adapter = expandableAdapter
    }

    /**
     * Single entry point for loading; results arrive through the LiveData observers in
     * initObserver. It returns early when the fragment is not attached.
     */
    fun getHomeItems(loadMore: Boolean = false, needLoading: Boolean = true) {
        if (!isAdded) {
            return
        }
        //已完成状态下隐藏排序
        setSortTabVisible(if (viewModel?.status == 2) View.INVISIBLE else View.VISIBLE)

        // INVISIBLE keeps the sort tab's space while in the completed status (2), so the other
        // tabs do not shift.
        if (needLoading) {
            showLoading()
        }
        viewModel?.getHomeItems(loadMore)
    }

    private fun getItemsGroup() {
        viewModel?.getItemGroup()
    }

    private fun update(
        id: String?,
        status: Int?,
        endTimeString: String?,
        remindTime: Int?,
        feedBackTime: Int?,
        priority: Int?
    ) {
        // On success a toast is shown and the list reloads; on failure nothing happens.
        viewModel?.update(id, status, endTimeString, remindTime, feedBackTime, priority) {
            if (it) {
                val string = resources.getString(R.string.todo_finish_toast)
                ToastUtil.showWarn(string)
                getHomeItems()
            }
        }
    }

    private fun completeTodo(todoId: String?) {
        // A null id does nothing; on success the toast is shown and the list reloads.
        todoId?.let { idStr ->
            viewModel?.complete(idStr) {
                if (it) {
                    val string = resources.getString(R.string.todo_finish_toast)
                    ToastUtil.showComplete(string)
                    getHomeItems()
                }
            }
        }
    }

    private fun showEmpty(flag: Boolean) {
        // The message depends first on status 2 (completed) and then on queryType 1, 2 or any
        // other value.
        if (flag) {
            binding?.layoutEmpty?.visibility = View.VISIBLE
            binding?.rv?.visibility = View.GONE
            if (viewModel?.status == 2) {
                binding?.tvEmpty?.text = resources.getString(R.string.todo_not_data_finish)
            } else {
                when (viewModel?.queryType) {
                    1 ->
                        binding?.tvEmpty?.text = resources.getString(R.string.todo_not_data_do)
                    2 ->
                        binding?.tvEmpty?.text = resources.getString(R.string.todo_not_data_create)
                    else ->
                        binding?.tvEmpty?.text = resources.getString(R.string.todo_not_data_ing)
                }
            }
        } else {
            binding?.layoutEmpty?.visibility = View.GONE
            binding?.rv?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK are handled. Code 1 syncs read state, stores the created id
        // (default -1, meaning no scroll) and reloads; code 10 only reloads.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    imService?.todoReadSync()
                    if (data != null) {
                        createSucTodoId = data.getLongExtra("extra_id", -1)
                    }
                    getHomeItems()
                }
                10 -> {
                    getHomeItems()
                }
            }
        }
    }

    /**
     * 显示确认框
     * groupPosition:组Position
     * childPosition:组内Position(列表item)
     */
    private fun showConfirmDialog(groupPosition: Int, childPosition: Int, checkBox: CheckBox?) {
        // The item is reset before lookup, and the method returns when the group has no child
        // list.
        mTodoItemsBean = null
        viewModel?.todoListLiveData?.value?.get(groupPosition)?.ksTodoItemVos?.let {
            mTodoItemsBean = it[childPosition]
        } ?: return
        val isHandle = if (mTodoItemsBean?.todoEmployeeList != null
            && mTodoItemsBean?.todoEmployeeList!!.size > 1
        ) {
            viewModel?.getAccount() == mTodoItemsBean?.openId?.toLong()
        } else {
            viewModel?.getAccount() != mTodoItemsBean?.todoOpenId?.toLong()
        }
        if (isHandle && context != null) {
            mKyeAlertDialog =
                KyeAlertDialog(requireActivity(), com.sysarix.kuasheng.common.ui.R.layout.dialog_alert).setTitleText(
                    getString(R.string.todo_complete_task_message)
                )
            mKyeAlertDialog?.setCanceledOnTouchOutside(false)
            mKyeAlertDialog?.setOkListener {
                mTodoItemsBean?.apply {
                    // Status 2 is the same value that getHomeItems and showEmpty treat as
                    // completed.
                    update(todoId, 2, null, -2, -2, -2)
                }
                // The checkbox is disabled and its listener removed, so it cannot fire again while
                // the reload is in flight.
                if (checkBox != null) {
                    checkBox.isEnabled = false
                    checkBox.setOnCheckedChangeListener(null)
                }
                mKyeAlertDialog?.dismiss()
            }
            mKyeAlertDialog?.setCancelListener {
                // Cancelling unchecks the box so its look matches the unchanged item.
                checkBox?.isChecked = false
                mKyeAlertDialog?.dismiss()
            }
            mKyeAlertDialog?.show()
        } else {
            completeTodo(mTodoItemsBean?.todoId)
        }
    }

    /**
     * Called from onDestroy so that no dialog outlives the fragment.
     */
    private fun dismissConfirmDialog() {
        if (mKyeAlertDialog != null) {
            mKyeAlertDialog?.dismiss()
            mKyeAlertDialog = null
        }
    }

    private fun moveToPosition(position: Int) {
        // Layout positions of the first and last attached children mark the visible range; -1 is
        // used when there are no children.
        val firstItemPosition = binding?.rv?.getChildAt(0)?.let { binding?.rv?.getChildLayoutPosition(it) }
            ?: -1

        var lastItemPosition = -1
        binding?.rv?.let {
            val childAt = it.getChildAt(it.childCount - 1)
            if (childAt != null) {
                lastItemPosition = it.getChildLayoutPosition(childAt)
            }
        }
        //然后区分情况
        if (position >= firstItemPosition && position <= lastItemPosition) {
            //当要置顶的项已经在屏幕上显示时
            val indexOfChild = position - firstItemPosition
            val top = binding?.rv?.getChildAt(indexOfChild)?.top
            if (top != null) {
                binding?.rv?.smoothScrollBy(0, top)
            }
        } else {
            //当要置顶的项不在屏幕上显示时
            binding?.rv?.smoothScrollToPosition(position)
        }
    }

    /**
     * Turns the pending created id into a flat adapter position. Each group counts as its children
     * plus one header row. With groups of 3 and 2 children and a target at index 1 of the second
     * group, position is 4 on reaching that group and the target is 4 + 1 + 1 = 6; for sortType 2
     * the header +1 is left out.
     */
    private fun setPosition() {
        if (createSucTodoId == -1L) {
            return
        }
        var position = 0
        val listItems =
                viewModel?.todoListLiveData?.value

        if (listItems != null && listItems.size != 0) {
            for (i in listItems.indices) {
                // 第几个分组
                val groupItem = listItems[i]
                val count = groupItem.ksTodoItemVos?.size ?: 0
                for (index in 0 until count) {
                    // 获取分组中子item
                    val item = groupItem.ksTodoItemVos?.get(index)
                    if (item?.todoId.equals(createSucTodoId.toString())) {
                        val isNotGroup = viewModel?.sortType == 2
                        moveToPosition(if (isNotGroup) position + index else position + index + 1)
                        scrollItem = item
                        scrollGroupPosition = i
                        scrollChildPosition = index
                        isMove = true
                        // Cleared so that the scroll happens only once per created item.
                        createSucTodoId = -1L
                        return
                    }
                }
                position += count + 1
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Applies a reload that the unread callback deferred while the fragment was hidden.
        if (needRefresh) {
            needRefresh = false
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the unread callback (false) and closes any open dialog.
        observerIMService(false)
        dismissConfirmDialog()
    }

    private fun observerIMService(isRegister: Boolean) {
        // The same lambda instance is passed to register and to unregister, so the two calls
        // match.
        imService?.registerTodoUnreadObserver(todoUnreadPointObserver, isRegister)
    }
}
