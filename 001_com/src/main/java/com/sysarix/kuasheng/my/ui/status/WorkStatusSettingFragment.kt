/*
 * Shows the user's work statuses and auto-response notes, and sends the combined choice to the
 * view model as one update request. The screen first fills itself from cached strings kept by the
 * work-status service. On every resume, and on each pushed work-status event, it reloads in a
 * chain: status list, then current work type and its config, then the note list. The status and
 * note lists handed to the adapters are only cleared, refilled or flagged in place, followed by
 * notifyDataSetChanged. While a status update is pending, onUpdateWorkType blocks further status
 * taps.
 */
package com.sysarix.kuasheng.my.ui.status

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.workstate.WorkStatusBean
import com.sysarix.kuasheng.biz.workstate.WorkStatusObserverManager
import com.sysarix.kuasheng.biz.workstate.mode.WorkStatusListConfig
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.my.databinding.FragmentWorkStatusSettingBinding
import com.sysarix.kuasheng.my.model.AutoResponseBean
import com.sysarix.kuasheng.my.model.NoteBean
import com.sysarix.kuasheng.my.net.req.AutoRpDeleteReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpGetIncrementReqInfo
import com.sysarix.kuasheng.my.net.req.WorkTypeReqInfo
import com.sysarix.kuasheng.my.net.req.WorkTypeUpdateReqInfo
import com.sysarix.kuasheng.my.ui.status.adapter.AutoResponseAdapter
import com.sysarix.kuasheng.my.ui.status.adapter.WorkStatusAdapter
import com.sysarix.kuasheng.my.ui.status.viewholder.AutoResponseItemClickListener
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

class WorkStatusSettingFragment : BaseFragment() {

    companion object {
        fun newInstance(): WorkStatusSettingFragment {
            return WorkStatusSettingFragment()
        }
    }
    
    /**
     * Set in onCreateView; several methods dereference it with !!, so they may only run while the
     * view exists.
     */
    private var mBinding: FragmentWorkStatusSettingBinding? = null

    //view model
    private lateinit var viewModel: WorkStatusSettingViewMode

    //workStatusService
    private var workStatusService: IWorkStatusService? = null

    /**
     * Its data is workStatusBeanList, given through setNewInstance in initWorkStatusRv.
     */
    private var mWorkStatusAdapter: WorkStatusAdapter? = null

    /**
     * Status rows from the cache or from viewModel.mWorkStatusList; their selected and checkEnable
     * flags are rewritten in place.
     */
    private var workStatusBeanList: java.util.ArrayList<WorkStatusBean> = arrayListOf()

    /**
     * Notes shown in the auto-response list: only enabled notes, and after setChose at most one
     * marked chosed unless ids repeat.
     */
    private var mItems: java.util.ArrayList<NoteBean> = arrayListOf()

    private var mAutoRpAdapter: AutoResponseAdapter? = null

    /**
     * Taken from the auto-response data; 0 makes setMaxItem return early and leaves the add button
     * as it was.
     */
    private var maxSize: Int = 0

    /**
     * Position of the note whose delete request is pending. It is consumed by the
     * deleteAutoResponseResult observer and cleared on failure or when the notes are reloaded, so
     * an old index is never applied to a new list.
     */
    private var delIndex: Int? = null

    /**
     * 是否需要刷新选中状态。
     */
    var needSelectedStatusUpdate: Boolean = true

    /**
     * Read once in initData; employeeNumber goes into every request made here.
     */
    private var openId: String? = null
    private var employeeNumber: String? = null

    /**
     * 工作状态更新请求
     */
    private var onUpdateWorkType: Boolean = false

    /**
     * 更新的工作状态
     */
    private var finalWorkStatus: Int = 0

    /**
     * 请求id
     */
    private var reqId: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentWorkStatusSettingBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)
            .get(WorkStatusSettingViewMode::class.java)
        // Nullable; all later uses go through ?. so a missing service skips caching and the cached
        // reads.
        workStatusService = PluginService.getService(IWorkStatusService::class.java)
        // initData reads the binding, view model and service, so these three must be assigned
        // first.
        initData()
        initWaterMark()



        return mBinding!!.root
    }

    /**
     * The watermark is drawn only when the binding and its root layout exist.
     */
    private fun initWaterMark() {
        mBinding?.rootLL?.let {
            WaterMarkHelper.setWaterMark(
                it
            )
        }
    }

    private fun initData() {
        openId = PluginService.getService(IUserService::class.java).openId
        employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        // This fragment is the lifecycle owner; each pushed value goes to pushWorkStatusEvent,
        // which reloads the status list.
        WorkStatusObserverManager.instance
            .pushWorkStatusLiveDataObserver(this, pushWorkStatusNotificationLiveDataObserver)

        // Adapters are created and bound before showCacheData fills their lists, so cached data
        // shows before any response arrives.
        initWorkStatusRv()
        initAutoRpRv()
        showCacheData()

        // On either result the pending flag is cleared. On failure the selection made at tap time
        // is undone by reselecting the work type stored in the service, converted to Int.
        viewModel.updateWorkStatusResult.observe(viewLifecycleOwner) { b ->
            if (b) {
                onUpdateWorkType = false
            } else {
                onUpdateWorkType = false
                workStatusService?.workStatusType?.let { workType ->
                    setSelectedStatusByWorkType(workType.toInt(), true)
                }
            }
        }

        viewModel.deleteAutoResponseResult.observe(viewLifecycleOwner) { b ->
            if (b) {
                // Removal waits 200 ms on the recycler view. It then drops the remembered
                // position, redraws and re-checks the add-button limit; if the notes were reloaded
                // in between, delIndex is null and nothing is removed.
                mBinding?.rvAutoResponse?.postDelayed({
                    delIndex?.let {
                        mItems.removeAt(it)
                    }
                    delIndex = null
                    mAutoRpAdapter?.notifyDataSetChanged()
                    setMaxItem()
                }, 200)
            } else {
                delIndex = null

            }
        }

        // A list already present means this is a reload: it is replaced and
        // needSelectedStatusUpdate is set to false, so the next config selects without its own
        // redraw. On the first load the flag stays true. A non-empty list then triggers the
        // current-work-type request.
        viewModel.mWorkStatusList.observe(viewLifecycleOwner) { workStatusList ->
            workStatusList?.let {
                if (workStatusBeanList.isNotEmpty()) {
                    workStatusBeanList.clear()
                    needSelectedStatusUpdate = false
                }

                workStatusBeanList.addAll(workStatusList)

                if (workStatusBeanList.isNotEmpty()) {
                    viewModel.requestCurrentWorkType(WorkTypeReqInfo(employeeNumber))

                }
            }
        }
        // The selection uses the flag from the list observer, and the flag is then reset to true.
        // setWorkStatusEnable redraws whenever displayTypes is non-null, covering the skipped
        // redraw. Notes are requested last.
        viewModel.workStatusListConfig.observe(viewLifecycleOwner) { workStatusListConfig ->
            workStatusListConfig?.let {
                setSelectedStatusByWorkType(it.workType, needSelectedStatusUpdate)
                needSelectedStatusUpdate = true
                setWorkStatusEnable(it.displayTypes, true)
                requestIncrement()
            }
        }

        // The new notes are cached as JSON, and the config is read back from the service's cached
        // string with Gson before both are applied.
        viewModel.autoResponseBean.observe(viewLifecycleOwner) { data ->
            data?.let {
                workStatusService?.saveAutoResponseBean(JSON.toJSONString(it))

                val workStatusListConfig = GsonUtils.fromJson(
                    workStatusService?.workStatusListConfig,
                    WorkStatusListConfig::class.java
                )

                setAutoRpRvData(data, workStatusListConfig)

                setViewState(data, workStatusListConfig)
            }
        }

        // Opens the editor with request code 1010 and the values "", -1 and -1L where the edit
        // path passes the note's text, position and id.
        mBinding?.tvAutoResponseAdd?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }

            RouterManager.jumpAutoResponseEditActivity(
                context.getActivity(), 1010, "", -1, -1L, 1
            )
        }
        // Toggling shows or hides the note list and sends the new state at once through
        // requestWorkTypeUpdate.
        mBinding?.cbAutoResponseToggle?.setOnChangedListener { buttonView, isChecked ->
            mBinding?.cbAutoResponseToggle?.isCheck = isChecked
            mBinding?.llAutoResponse?.visibility = if (isChecked) View.VISIBLE else View.GONE

            requestWorkTypeUpdate()
        }
    }

    /**
     * Runs only when both the config and the auto-response cache strings are non-empty; the
     * status-list cache is optional. Any parse failure is printed and skips the rest, leaving the
     * screen for the network chain to fill.
     */
    private fun showCacheData() {
        if (!TextUtils.isEmpty(workStatusService?.workStatusListConfig)
            &&
            !TextUtils.isEmpty(workStatusService?.autoResponseBean)
        ) {
            val autoResponseBean: AutoResponseBean
            val workStatusInfo: WorkStatusListConfig
            try {
                if (workStatusService?.workStatusListStr != null) {
                    // Parsed with fastjson and copied into the existing list, so the adapter's
                    // list keeps its identity.
                    val beanList = JSONObject.parseArray(
                        workStatusService?.workStatusListStr,
                        WorkStatusBean::class.java
                    )

                    workStatusBeanList.clear()

                    workStatusBeanList.addAll(beanList)

                }

                autoResponseBean = JSONObject.parseObject(
                    workStatusService?.autoResponseBean,
                    AutoResponseBean::class.java
                )

                workStatusInfo = JSONObject.parseObject(
                    workStatusService?.workStatusListConfig, WorkStatusListConfig::class.java
                )
                setAutoRpRvData(autoResponseBean, workStatusInfo)

                setViewState(autoResponseBean, workStatusInfo)


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 工作状态列表
     */
    private fun initWorkStatusRv() {
        // Tapping a disabled status only shows a warning. Tapping an enabled one while an update
        // is pending is ignored; otherwise it is selected at once and the whole current state is
        // sent.
        mWorkStatusAdapter = WorkStatusAdapter()
        mWorkStatusAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            if (workStatusBeanList.get(i).checkEnable) {
                if (!onUpdateWorkType) {
                    val workStatusBean = workStatusBeanList.get(i)
                    setSelectedStatusByWorkType(workStatusBean.workType, true)
                    requestWorkTypeUpdate()
                }
            } else {
                ToastUtil.showWarn("当前时间该状态不允许手动切换")
            }
        }
        mBinding?.rvStatusList?.setHasFixedSize(false)
        mBinding?.rvStatusList?.isNestedScrollingEnabled = false
        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding?.rvStatusList?.layoutManager = mLinearLayoutManager
        mBinding?.rvStatusList?.adapter = mWorkStatusAdapter
        mWorkStatusAdapter?.setNewInstance(workStatusBeanList)
    }

    private fun initAutoRpRv() {
        // Editing and choosing act immediately; deleting goes through the view model.
        mAutoRpAdapter = AutoResponseAdapter(object : AutoResponseItemClickListener {
            override fun onEdit(v: View, index: Int, data: NoteBean) {
                if (ViewClickUtil.isFastDoubleClick(view)) {
                    return
                }
                data?.let {
                    RouterManager.jumpAutoResponseEditActivity(
                        context.getActivity(), 1010, it.note, index, it.id, 1
                    )
                }
            }

            // Choosing a note marks only it and sends the update right away, with the current
            // status and toggle.
            override fun onClick(v: View, index: Int, data: NoteBean) {
                setChose(data)
                requestWorkTypeUpdate()

            }

            // The chosen note cannot be deleted. For others, the request is sent and the position
            // remembered; the row disappears only when the result observer confirms.
            override fun onDel(v: View, index: Int, data: NoteBean) {
                if (data != null && data.chosed) {
                    ToastUtil.showWarn("对当前选中的自动回复不可删除")
                    return
                }
                viewModel.deleteAutoResponse(AutoRpDeleteReqInfo(employeeNumber, data?.id))
                delIndex = index
            }
        })
        mBinding?.rvAutoResponse?.setHasFixedSize(false)
        mBinding?.rvAutoResponse?.isNestedScrollingEnabled = false
        mBinding?.rvAutoResponse?.layoutManager = LinearLayoutManager(context)
        mBinding?.rvAutoResponse?.adapter = mAutoRpAdapter
        mItems.let {
            mAutoRpAdapter?.setNewInstance(it)
        }
    }

    /**
     * Marks as selected every row whose workType equals workStatus; with no match, nothing is
     * selected. For type 10 the toggle is unchecked, disabled and its list hidden. For any other
     * type the toggle is only re-enabled, and its checked state stays as it was.
     */
    private fun setSelectedStatusByWorkType(workStatus: Int, needSelectedStatusUpdate: Boolean) {
        for (workStatusBean in workStatusBeanList) {
            workStatusBean.selected = (workStatusBean.workType == workStatus)

        }

        val selectedStatusBean = getSelectedStatusBean()

        // 选中工作类型 10 时关闭并禁用自动回复
        val entirelyFreeStatus =
            selectedStatusBean != null && selectedStatusBean.workType == 10

        if (entirelyFreeStatus) {
            mBinding?.cbAutoResponseToggle?.isEnabled = false
            mBinding?.cbAutoResponseToggle?.isCheck = false
            mBinding?.llAutoResponse?.visibility = View.GONE
        } else {
            mBinding?.cbAutoResponseToggle?.isEnabled = true
        }

        // The adapter is redrawn only on request; callers pass false when a later step redraws
        // anyway.
        if (needSelectedStatusUpdate) {
            mWorkStatusAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns the first selected row, or null if none is.
     */
    private fun getSelectedStatusBean(): WorkStatusBean? {
        for (workStatusBean in workStatusBeanList) {
            if (workStatusBean.selected) {
                return workStatusBean
            }
        }
        return null
    }

    /**
     * Builds the request from what the screen shows: selected work type or 0, toggle 1 or 0,
     * chosen note id or 0, and reqId from the last config. Example: status 3 selected, toggle on,
     * note 42 chosen gives workType 3, autoResponse 1, noteId 42. The binding must exist.
     */
    fun requestWorkTypeUpdate() {
        val currentWorkStatus =
            if (getSelectedStatusBean() == null) 0 else getSelectedStatusBean()!!.workType

        val workTypeUpdateReqInfo = WorkTypeUpdateReqInfo()
        workTypeUpdateReqInfo.id = reqId

        workTypeUpdateReqInfo.autoResponse = if (mBinding!!.cbAutoResponseToggle.isChecked) 1 else 0
        workTypeUpdateReqInfo.workType = currentWorkStatus

        workTypeUpdateReqInfo.noteId = getCheck()

        onUpdateWorkType = true

        this.finalWorkStatus = currentWorkStatus

        viewModel.updateWorkStatus(workTypeUpdateReqInfo)
    }

    /**
     * 设置一些视图的状态
     */
    private fun setViewState(data: AutoResponseBean, workStatusInfo: WorkStatusListConfig) {
        // Config id kept for later update requests; until a config is applied it stays 0.
        reqId = workStatusInfo.id

        mBinding!!.cbAutoResponseToggle.isCheck = workStatusInfo.autoResponse == 1
        // No redraw here, since the selection call below redraws the status list.
        setWorkStatusEnable(workStatusInfo.displayTypes, false)
        setSelectedStatusByWorkType(workStatusInfo.workType, true)

        mBinding!!.llAutoResponse.visibility =
            if (workStatusInfo.autoResponse == 1) View.VISIBLE else View.GONE
        // Persisting the work type lets the failure path of updateWorkStatusResult restore it.
        workStatusService?.saveWorkStatusType(workStatusInfo.workType)
        mAutoRpAdapter?.notifyDataSetChanged()
        maxSize = data.maxSize
        setMaxItem()
    }

    /**
     * 设置当前时间允许切换的状态
     *
     * @param showStatusTypes 允许的状态
     */
    private fun setWorkStatusEnable(showStatusTypes: List<Int>?, isUpdate: Boolean) {
        // Null keeps the previous flags, while an empty list disables every status. Example: [1,
        // 3] enables only statuses 1 and 3, and tapping any other shows the warning.
        if (showStatusTypes == null) {
            return
        }

        for (workStatusBean in workStatusBeanList) {
            workStatusBean.checkEnable = workStatusBean.workType in showStatusTypes
        }
        if (isUpdate) {
            mWorkStatusAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Replaces mItems from the data and sets chosed only to true on the incoming beans, then drops
     * any pending delete index. Redrawing is left to setViewState.
     */
    private fun setAutoRpRvData(data: AutoResponseBean, workStatusList: WorkStatusListConfig) {
        if (data.note != null) {
            data.note?.let { notes ->
                mItems?.clear()
                delIndex = null

                if (notes.isNotEmpty()) {
                    // A null note list keeps the previous items; an empty one clears them. Notes
                    // with enabledFlag 0 are left out, and the one matching the config's noteId
                    // is marked as chosen.

                    notes.forEach {
                        if (it.enabledFlag != 0) {
                            if (workStatusList.noteId == it.id) {
                                it.chosed = true
                            }
                            mItems?.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the id of the first chosen note, or 0 when none is chosen or the list is empty.
     */
    private fun getCheck(): Long {
        var itemId: Long = 0
        for (noteBean in mItems) {
            if (noteBean.chosed) {
                itemId = noteBean.id
                break
            }
        }
        return itemId
    }

    /**
     * Marks every note whose id equals the item's id and unmarks the rest; null unmarks all.
     */
    private fun setChose(item: NoteBean?) {
        for (noteBean in mItems) {
            noteBean.chosed = (item != null && noteBean.id == item.id)
        }
        mAutoRpAdapter?.notifyDataSetChanged()
    }

    /**
     * Example: with maxSize 5, five notes hide the add button and four show it.
     */
    private fun setMaxItem() {
        if (maxSize == 0) return

        if (mItems.size >= maxSize) { //当前数量大于或者等于maxSize，就不让再添加
            mBinding!!.tvAutoResponseAdd.visibility = View.GONE
        } else {
            mBinding!!.tvAutoResponseAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Each return to this screen, for example from the note editor, restarts the reload chain.
     */
    override fun onResume() {
        super.onResume()
        requestWorkStatus()
    }

    /**
     * 查询工作状态配置
     */
    private fun requestWorkStatus() {
        viewModel.requestWorkTypeList(WorkTypeReqInfo(employeeNumber))
    }

    /**
     * 获取自动回复列表
     */
    private fun requestIncrement() {
        viewModel.getIncrement(AutoRpGetIncrementReqInfo(employeeNumber))
    }

    /**
     * 推送工作状态通知的观察者
     */
    private val pushWorkStatusNotificationLiveDataObserver =
        Observer<Int> { pushWorkStatusEvent(it) }

    /**
     * A pushed event only triggers the same reload as onResume and logs it.
     */
    private fun pushWorkStatusEvent(workType: Int) {
        requestWorkStatus()
        KyLog.vt("onWorkStatusEvent", "推送工作状态更新")
    }
}
