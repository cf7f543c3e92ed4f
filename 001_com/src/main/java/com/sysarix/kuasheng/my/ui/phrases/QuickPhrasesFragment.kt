/*
 * Shows an editable list of quick phrases, first filled from a JSON cache held by
 * IWorkStatusService and then merged with incremental data from the server. requestQuickPhrases
 * loads the cache into mDataList and asks the view model for the increment. The autoResponseBean
 * observer passes the reply to handleRemoteData, which reconciles mDataList and writes the cache
 * back. Rows can be dragged to a new order, edited through the page opened with request code 1001,
 * or deleted by a queued server call whose reply removes the row. The add button turns grey once
 * the row count reaches the limit.
 */
package com.sysarix.kuasheng.my.ui.phrases

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.FragmentQuickPhrasesBinding
import com.sysarix.kuasheng.my.manager.MyContactManager
import com.sysarix.kuasheng.my.model.AutoResponseBean
import com.sysarix.kuasheng.my.model.NoteBean
import com.sysarix.kuasheng.my.net.req.AutoRpGetIncrementReqInfo
import com.sysarix.kuasheng.my.ui.status.WorkStatusSettingViewMode
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener
import java.util.Collections

class QuickPhrasesFragment : BaseFragment() {

    private var mBinding: FragmentQuickPhrasesBinding? = null
    /**
     * Holds mDataList, which initView hands to it. Each change edits mDataList first and then
     * sends the matching notify call, and saveLocalDataList reads the rows back from this
     * adapter's data.
     */
    private var mQuickPhrasesRvAdapter: QuickPhrasesAdapter? = null
    /**
     * Scoped to this fragment; replies to getIncrement and deleteIncrement come back through the
     * LiveData observed in initData.
     */
    private lateinit var viewModel: WorkStatusSettingViewMode

    // 数据
    private val mDataList: MutableList<NoteBean> = ArrayList()
    /**
     * The last non-null server reply; handleRemoteData sets its note list to mDataList after
     * merging.
     */
    private var mResponseData: AutoResponseBean? = null

    // 员工号
    private var employeeNumber: String? = null

    // 最大限制
    private var mMaxSize = -1

    private var mUpdateId: Long = 0

    // Rows whose delete request is still waiting for its reply, oldest first.
    private val mPendingDeletes: MutableList<NoteBean> = ArrayList()

    companion object {
        fun newInstance(): QuickPhrasesFragment {
            return QuickPhrasesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentQuickPhrasesBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(
            WorkStatusSettingViewMode::class.java
        )
        employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        // initView runs before initData so the adapter exists when the cache load notifies it.
        // Both rely on viewModel and employeeNumber being set above.
        initView()
        initData()
        return mBinding!!.root
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mBinding?.recyclerView?.visibility = View.GONE
        mQuickPhrasesRvAdapter = QuickPhrasesAdapter()
        mQuickPhrasesRvAdapter!!.setNewInstance(mDataList)
        initRecyclerView()

        // 一言 | 添加状态
        initTextAddStatus()
    }

    /**
     * 拖拽功能
     */
    @SuppressLint("RestrictedApi")
    private fun initRecyclerView() {

        //拖拽listener
        val onItemMoveListener: OnItemMoveListener = object : OnItemMoveListener {
            // Called again and again during a drag as the held row passes each neighbour, and
            // returning false refuses a move between different view types. Swapping one step at a
            // time shifts the row: dragging from 0 to 2 swaps 0 with 1, then 1 with 2. The new
            // order is saved only when saveLocalDataList next runs, for example in onPause.
            override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
                if (srcHolder.itemViewType != targetHolder.itemViewType) {
                    return false
                }
                val fromPosition: Int = srcHolder.adapterPosition
                val toPosition: Int = targetHolder.adapterPosition
                Collections.swap(mDataList, fromPosition, toPosition)
                mQuickPhrasesRvAdapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            // Removes the dismissed row unless it is at position 0. Nothing is sent to the server
            // or saved at this point.
            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
                val position: Int = srcHolder.adapterPosition
                if (position != 0) {
                    mDataList.removeAt(position)
                    mQuickPhrasesRvAdapter?.notifyItemRemoved(position)
                }
            }
        }

        //拖拽状态改变listener
        val onItemStateChangedListener: OnItemStateChangedListener =
            OnItemStateChangedListener { viewHolder, actionState ->
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    //拖拽完成
                    viewHolder.itemView.translationZ = 0f
                    // Idle undoes the raised elevation and background set when the drag began, so
                    // a dropped row looks like the others again.
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))

                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    //开始拖拽
                    viewHolder.itemView.translationZ = 10f
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#80ffffff"))
                }

            }

        // 滑动配置
        val mSwipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
            // 编辑
            val width: Int =
                resources.getDimensionPixelSize(com.sysarix.kuasheng.common.res.R.dimen.dp_56)
            // Both right-hand items share one width. The order in which they are added sets the
            // menu positions read in the click listener: edit is 0 and delete is 1.
            var editItem: SwipeMenuItem =
                SwipeMenuItem(context).setBackgroundColor(Color.parseColor("#7972FE"))
                    .setImage(null).setText("编辑").setTextColor(Color.WHITE).setTextSize(14)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(editItem)

            // 删除
            editItem = SwipeMenuItem(context).setBackgroundColor(Color.parseColor("#FD4948"))
                .setImage(null).setText("删除").setTextColor(Color.WHITE).setTextSize(14)
                .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(editItem)


        }

        //点击
        val mItemMenuClickListener: OnItemMenuClickListener =
            OnItemMenuClickListener { menuBridge, position ->
                menuBridge.closeMenu()
                // menuBridge's position is the item index inside the swipe menu, while the
                // listener's position is the row index in mDataList.
                val direction: Int = menuBridge.getDirection()
                val menuPosition: Int = menuBridge.getPosition()
                val noteBean: NoteBean = mDataList[position]
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    if (menuPosition == 0) {
                        val id = noteBean.id
                        // Opens the edit page for this row with request code 1001, passing its
                        // text, row index and id; onActivityResult handles the return.
                        RouterManager.jumpAutoResponseEditActivity(
                            activity, 1001, noteBean.note,
                            position, id, -1
                        )
                    } else {
                        // Deleting needs the network. When offline, the tap only shows a warning
                        // and nothing is queued.
                        val networkAvailable = NetworkUtils.isAvailable(AppGlobals.get())
                        if (!networkAvailable) {
                            ToastUtil.showWarn("网络异常，请检测网络情况")
                            return@OnItemMenuClickListener
                        }
                        val id = noteBean.id
                        // With no employee number the delete is skipped without notice. The row is
                        // queued before the request so the reply observer can find it, and it
                        // stays on screen until a successful reply arrives.
                        employeeNumber?.let {
                            mPendingDeletes.add(noteBean)
                            viewModel.deleteIncrement(id, it)
                        }
                    }
                }
            }


        mBinding?.run {
            recyclerView.layoutManager = KyeLinearLayoutManger(activity)
            recyclerView.addItemDecoration(QuickPhrasesItemDecoration(recyclerView))
            recyclerView.setLongPressDragEnabled(true)      // 长按拖拽
            recyclerView.isItemViewSwipeEnabled = false     // 滑动删除否
            recyclerView.setOnItemMenuClickListener(mItemMenuClickListener)
            recyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
            recyclerView.setOnItemMoveListener(onItemMoveListener)
            recyclerView.setOnItemStateChangedListener(onItemStateChangedListener)
            recyclerView.adapter = mQuickPhrasesRvAdapter
            recyclerView.postDelayed(QuickPhrasesDelayedRunnable(recyclerView), 200)
        }

    }

    /***
     * 数据处理
     */
    private fun initData() {
        //删除回调
        viewModel.delIncrementResponse.observe(viewLifecycleOwner) { response ->
            // Each reply settles the oldest pending delete; a reply with nothing pending is ignored.
            if (mPendingDeletes.isEmpty()) return@observe
            // Replies are matched to pending rows first in, first out, so this relies on replies
            // arriving in request order. A failed reply still takes its row off the queue, and
            // that row then stays in the list.
            val pending = mPendingDeletes.removeAt(0)
            if (response) {
                // delIndex is looked up now, so reordering since the tap does not matter.
                val delIndex = mDataList.indexOf(pending)
                // If a server merge has already taken the row out, indexOf gives -1 and nothing is
                // removed.
                if (delIndex != -1) {
                    mDataList.removeAt(delIndex)
                    mQuickPhrasesRvAdapter?.notifyItemRemoved(delIndex)
                }
                // 无数据
                if (mDataList.size == 0) {
                    setEmptyStatus()
                }
            }
            // Runs on success and on failure: it rewrites the cache from the adapter's rows and
            // checks the add button against the new count.
            saveLocalDataList()
            initTextAddStatus()
        }

        // A null reply only sets the empty state. A non-null reply updates the limit, merges its
        // notes and refreshes the add button.
        viewModel.autoResponseBean.observe(viewLifecycleOwner) { autoResponseBean ->
            autoResponseBean?.let {
                mResponseData = it
                // Keeps the previous limit when the reply has no maxSize.
                mMaxSize = mResponseData?.maxSize ?: mMaxSize
                val note: List<NoteBean>? = mResponseData?.note
                // A reply whose note list is null leaves the rows as they are.
                if (note != null) handleRemoteData(note)
                //设置空状态
                setEmptyStatus()
                // 一言 | 添加状态
                initTextAddStatus()
                return@observe
            }
            setEmptyStatus()
        }
        // The observers are registered first. When the network check fails and shows its tip, the
        // method returns before requestQuickPhrases, so neither the cached rows nor the server
        // increment are loaded.
        if (null != activity && MyContactManager.checkNetUnAvailableAndTips(requireActivity())) {
            return
        }
        //初始化换新列表
        requestQuickPhrases()
    }

    /**
     * 筛选服务器数据位新增的数据，手动新增的数据并操作adapter
     * 服务器获取的数据可能有修改。这里和本地数据进行对比，修改本地数据达到同步服务器数据的目的。
     */
    private fun handleRemoteData(list: List<NoteBean>) {
        // An empty remote list leaves the local rows and the cache unchanged. Otherwise rows are
        // matched through contains and indexOf, which use equals. Disabled remote rows
        // (enabledFlag 0) are dropped, matching rows with a different note are taken out to be
        // added again, unknown rows are collected as new, and local rows missing from the remote
        // list are removed.
        if (list.isNotEmpty()) {
            val autoList: MutableList<NoteBean> = ArrayList()
            for (noteBean in list) {
                // 服务数据删除掉对应本地数据
                if (noteBean.enabledFlag == 0) {
                    mDataList.remove(noteBean)
                    continue
                }
                if (mDataList.contains(noteBean)) {
                    val index: Int = mDataList.indexOf(noteBean)
                    if (noteBean.note != mDataList[index].note) {
                        mDataList.removeAt(index)
                        // Inserting at index 0 here and again below reverses the order twice. New
                        // and changed rows therefore end up at the top in the remote order.
                        autoList.add(0, noteBean)
                    }
                } else { // 新增数据
                    autoList.add(0, noteBean)
                }
            }
            // 同步本地数据
            mDataList.removeAll { !list.contains(it) }
            // 新增数据
            for (noteBean in autoList) {
                // Example: local [A, B, C] and remote [A disabled, B with a new note, D]. A is
                // removed, and autoList becomes [D, B]. C is removed because it is absent from the
                // remote list, and the two inserts give [B, D].
                mDataList.add(0, noteBean)
            }
            // From here on the reply and the adapter share mDataList as their note list.
            mResponseData!!.note = mDataList
            mQuickPhrasesRvAdapter?.notifyDataSetChanged()
            saveLocalDataList()

        }
    }


    /**
     * 请求
     */
    private fun requestQuickPhrases() {
        //初始化快捷短语
        mDataList.clear()
        // Clears mDataList and refills it from the cache when the cache parses and has notes,
        // before requesting the increment. The cache is read with fastjson here but written with
        // GsonUtils in saveLocalDataList.
        val mAutoResponseBean: AutoResponseBean? =
            JSON.parseObject(
                PluginService.getService(IWorkStatusService::class.java).quickPhrasesJson,
                AutoResponseBean::class.java
            )
        //初始化快捷短语
        if (mAutoResponseBean != null && mAutoResponseBean.note != null) {
            // The limit is taken from the cache only when the cache has a note list.
            mMaxSize = mAutoResponseBean.maxSize
            mDataList.addAll(mAutoResponseBean.note!!)
            mQuickPhrasesRvAdapter?.notifyDataSetChanged()
        }
        // 从服务器获取增量数据 ， 结果都会在AutoResponseBean回调
        viewModel.getIncrement(
            AutoRpGetIncrementReqInfo(
                employeeNumber, 2,
                0L
            )
        )
    }


    /**
     * After a successful return from the edit page (request code 1001), the whole list is reloaded
     * from the cache and merged with the server again, rather than one row being patched. A null
     * result Intent skips the reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the auto response edit page.
        if (Activity.RESULT_OK == resultCode && 1001 == requestCode) {
            if (data == null) {
                return
            }
            val i: Int = data.getIntExtra("index", -1)
            val id: Long = data.getLongExtra("id", -1)
            if (i != -1) {
                mUpdateId = id
            }
            KyLog.dt("mark>>>", "index: $i, id: $id")
            requestQuickPhrases()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 保存本地数据
     */
    private fun saveLocalDataList() {
        // Starts from the stored bean so its other fields are kept, or from an empty bean when the
        // read gives null. It then overwrites the limit with mMaxSize and the rows with the
        // adapter's current data.
        var mAutoResponseBean: AutoResponseBean? = GsonUtils.fromJson(
            PluginService.getService(IWorkStatusService::class.java).quickPhrasesJson,
            AutoResponseBean::class.java
        )
        if (null == mAutoResponseBean) {
            mAutoResponseBean =
                AutoResponseBean()
        }
        mAutoResponseBean!!.maxSize = mMaxSize
        mAutoResponseBean!!.note = mQuickPhrasesRvAdapter?.data
        val json = GsonUtils.toJson(mAutoResponseBean)
        PluginService.getService(IWorkStatusService::class.java).saveQuickPhrasesJson(json)
    }

    /**
     * 一言 | 添加状态
     */
    private fun initTextAddStatus() {
        // Greys out the add button and removes its click listener when a known limit has been
        // reached. A limit of -1 means none has been loaded, and an empty list never counts as
        // full. Example: with maxSize 5, five rows are full and four are not.
        if (!ListUtil.listEmpty(mDataList) && mMaxSize != -1 && mDataList.size >= mMaxSize) {
            mBinding?.run {
                tvAdd.setTextColor(Color.parseColor("#B0B3BF"))
                ivAdd.setImageDrawable(resources.getDrawable(R.mipmap.ic_quick_phrases_add_gray))
                layoutAdd.setOnClickListener(null)
            }
        } else {
            mBinding?.run {
                tvAdd.setTextColor(Color.parseColor("#5D55FF"))
                ivAdd.setImageDrawable(resources.getDrawable(R.mipmap.ic_quick_phrases_add))
                layoutAdd.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
                    // Checked again at tap time because the list can change after this listener
                    // was set, for example when requestQuickPhrases reloads the cache.
                    if (!ListUtil.listEmpty(mDataList) && mMaxSize != -1 && mDataList.size >= mMaxSize) {
                        ToastUtil.showWarn("快捷短语已达到最大数量")
                    } else {
                        // Opens the edit page to add a phrase, with empty text, index -1 and id
                        // -1, under the same request code 1001.
                        RouterManager.jumpAutoResponseEditActivity(
                            activity, 1001, "", -1,
                            -1L, -1
                        )
                    }
                }
            }

        }
    }

    /**
     * Saving on pause writes the drag order and any other changes held in memory to the cache.
     */
    override fun onPause() {
        super.onPause()
        saveLocalDataList()
    }


    private fun setEmptyStatus() {
    }


}
