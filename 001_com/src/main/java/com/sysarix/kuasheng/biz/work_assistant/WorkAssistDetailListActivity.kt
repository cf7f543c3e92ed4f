/*
 * Shows one message type's work-assistant messages as a paged, bottom-anchored list and keeps
 * read, handled, follow and unsubscribe state in step with the server. Intent values injected in
 * onCreate choose the query and the behavior. getData sends requests through WorkAssistViewModel,
 * and the results come back to the OnResponseListener objects built in initObserve. Each removal
 * copies the adapter's current list, edits the copy and submits it, then closes the activity if
 * only a TimeItem or nothing is left. Delayed work runs on one main-thread Handler that onPause
 * and onDestroy clear, and a change stream registered in onCreate also marks and drops items.
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EdgeEffect
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.work_assistant.adapter.ItemAssistRvAdapter
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.PageRows
import com.sysarix.kuasheng.biz.work_assistant.bean.ReadHandleState
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusChange
import com.sysarix.kuasheng.biz.work_assistant.bean.TimeItem
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistChangeContent
import com.sysarix.kuasheng.biz.work_assistant.databinding.ActivityAssistDetailListBinding
import com.sysarix.kuasheng.biz.work_assistant.interf.BinderCallback
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.biz.work_assistant.manager.WorkAssistantChangeObservers
import com.sysarix.kuasheng.biz.work_assistant.viewmodel.WorkAssistViewModel
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.LoadingHeader
import com.sysarix.kuasheng.router.navigation.RouterManager
import org.json.JSONArray
import org.json.JSONException

/**
 * Serves as the adapter's BinderCallback, so taps, long presses and dialog buttons in
 * ItemAssistRvAdapter come back to the onItem handlers below with an adapter position, which each
 * handler checks against the current list.
 */
open class WorkAssistDetailListActivity : BaseActivity(), BinderCallback {
    companion object {
        private const val TAG = "WorkAssistDetailList"
    }

    /**
     * These public fields are written by the ARouter injector before initActionBar and load run. A
     * field keeps its default when the Intent lacks the matching extra.
     */
    @JvmField
    var name: String? = null

    @JvmField
    var messageTypeId = 0L

    @JvmField
    var messageStatus = 0

    @JvmField
    var messageTypeColor = 0

    @JvmField
    var messageCount = 0L

    @JvmField
    var isSubs = false

    @JvmField
    var type = 0

    @JvmField
    var startDate = 0L

    /**
     * True when the last page came back full. It gates both the scroll-to-top loader and
     * pull-to-refresh, so once it is false no further page is requested.
     */
    var hasMore: Boolean = false
    /**
     * Set by item clicks unless messageStatus is 1, and never cleared here, so every later
     * onResume schedules state polls for the whole list.
     */
    var clickedItem: ItemAssistant? = null

    var adapter: ItemAssistRvAdapter? = null
    lateinit var binding: ActivityAssistDetailListBinding
    lateinit var viewModel: WorkAssistViewModel

    /**
     * All of these are built once in initObserve, which load runs before getData, so the first
     * request already has its listener.
     */
    private var detailDataResponseListener: OnResponseListener? = null
    private var removeResultResponseListener: OnResponseListener? = null
    private var readStateResponseListener: OnResponseListener? = null
    private var readStateListResponseListener: OnResponseListener? = null
    private var readResultResponseListener: OnResponseListener? = null
    private var operateTemplateStatusResponseListener: OnResponseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the injected fields, because the title, the adapter flags
        // and the first query all depend on them.
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityAssistDetailListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[WorkAssistViewModel::class.java]
        // Registered here and unregistered in onDestroy.
        registerWorkAssistantChangeObserver(true)
        initActionBar()
        load(savedInstanceState)
    }

    fun initActionBar() {
        // No title is set when the name extra is absent.
        name?.apply {
            binding.actionBar.setTitleTxt(this)
        }
    }

    /**
     * The order matters: initRv creates the adapter and initObserve creates the listeners before
     * getData issues the first request, whose callbacks use both.
     */
    fun load(savedInstanceState: Bundle?) {
        initRv()
        initObserve()
        getData(true)
        initWaterMarker()
    }

    private fun initWaterMarker() {
        WaterMarkHelper.setWaterMark(
            binding.mRecycler,
            0xFFE3E4E8.toLong(),
            0xFFEFF1F5.toLong()
        )
    }

    private fun initRv() {
        binding.refreshLayout.setRefreshHeader(LoadingHeader(this))
        binding.refreshLayout.setHeaderMaxDragRate(2f)
        binding.refreshLayout.setNestedScrollingEnabled(false)
        // Pulling down fetches the next page rather than reloading, because further pages are
        // drawn above the items already shown.
        binding.refreshLayout.setOnRefreshListener { getData(false) }
        binding.mRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Remembers whether the previous scroll event was already near the top, so only the
            // move into that zone triggers a load.
            var isTop = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A scroll offset of 100 px or less counts as the top. For example, offsets 240
                // then 80 with hasMore true load once, and a following 60 does not load again.
                val top = binding.mRecycler.computeVerticalScrollOffset() <= 100
                if (!isTop && top && hasMore) {
                    getData(false)
                }
                isTop = top
            }
        })

        // Refresh stays disabled until the first page answers and reports hasMore.
        updateRefreshState(false)
        adapter = ItemAssistRvAdapter(this, messageStatus, messageTypeColor, isSubs, this)

        // reverseLayout puts adapter position 0 at the bottom and higher positions above it, so
        // pages appended to the end of the list appear on top.
        binding.mRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true).apply {
            stackFromEnd = true
        };

        binding.mRecycler.setEdgeEffectFactory(object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                val edgeEffect = EdgeEffect(view.context)
                // EdgeEffect.setColor exists only from API 21, so older devices keep the default
                // glow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    edgeEffect.color = -0x1000000
                    return edgeEffect
                } else {
                    return edgeEffect
                }
            }
        })
        binding.mRecycler.adapter = adapter
        // Auto-read applies only to messageStatus 0 with messageTypeColor 3, the same check made
        // inside runnable.
        if (messageStatus == 0 && messageTypeColor == 3) {
            binding.mRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Each state change cancels the pending auto-read, and reaching the idle state
                    // (0) posts it again after delay. As a result, only items left fully visible
                    // for 1.5 s after scrolling stops are marked read.
                    handler.removeCallbacks(getRunnable())
                    if (newState == 0) {
                        handler.postDelayed(getRunnable(), delay.toLong())
                    }
                }
            })
        }
    }

    /**
     * Swaps the list for the empty view. The message and image depend on whether the network is
     * reachable at that moment.
     */
    private fun setEmpty(isEmpty: Boolean, text: String = "") {
        if (isEmpty) {
            binding.refreshLayout.visibility = View.GONE
            if (!NetworkUtils.isAvailable(this)){
                binding.emptyText.setText("您当前网络异常，请检查")
                binding.emptyImage.setImageResource(R.mipmap.icon_search_low_network)

            }else{
                binding.emptyText.setText("暂无数据")
                binding.emptyImage.setImageResource(R.mipmap.image_msg_empty)
            }
            binding.empty.visibility = View.VISIBLE
        } else {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE
        }
    }

    /**
     * Creates the six response listeners once, and every other method passes these same instances
     * to the view model.
     */
    private fun initObserve() {
        detailDataResponseListener = object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                LoadingDialogHelper.dismissLoadingDialog()
                binding.refreshLayout.finishRefresh()
                // A null result becomes an empty page and a null rows list becomes an empty list,
                // so the rest of the method never sees null rows.
                val rows: PageRows<ItemAssistant> =
                    (data as PageRows<ItemAssistant>?) ?: PageRows()
                if (rows.rows == null) {
                    rows.rows = ArrayList()
                }
                // The first page is judged by the adapter being empty, not by the firstPage flag
                // passed to getData. With a null adapter the comparison is false and the page
                // counts as a later one.
                val isFirstPage = adapter?.currentList?.size == 0
                // A full page means more may follow: with a pageSize of 20, 20 rows set hasMore
                // and 19 rows clear it.
                hasMore = rows.rows!!.size >= viewModel.pageSize

                val newList = arrayListOf<Any>()

                if (!isFirstPage) {
                    //copy
                    val oldList = deepCopy(adapter?.currentList)
                    if (oldList != null) {
                        newList.addAll(oldList)
                    }
                }

                // Reversing before appending, under the reverse layout, draws the page's first row
                // highest and its last row next to the items already shown.
                rows.rows?.reverse()
                rows.rows?.forEach {
                    if (it != null) {
                        newList.add(it)
                    }
                }
                // Taken before the TimeItem marker is added, so that marker alone never counts as
                // content.
                val isEmpty = newList.isEmpty() && isFirstPage
                // When the last page has arrived, the list ends with a TimeItem, which is drawn
                // topmost. Type 4 skips it, and its text is the page's messageTip only when there
                // are items to show.
                if (!hasMore && type != 4) {
                    newList.add(TimeItem().also {
                        if (newList.size > 0) {
                            it.text = rows.messageTip
                        }
                    })
                }
                // This work waits until the diff is applied, so scrolling to the bottom item,
                // restarting the auto-read timer and the refresh and empty updates all see the new
                // list.
                adapter?.submitList(newList) {
                    if (isFirstPage) {
                        binding.mRecycler.scrollToPosition(0)
                    }

                    if (messageStatus == 0 && messageTypeColor == 3) {
                        handler.removeCallbacks(getRunnable())
                        handler.postDelayed(getRunnable(), delay.toLong())
                    }
                    updateRefreshState(hasMore)
                    setEmpty(isEmpty)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                LoadingDialogHelper.dismissLoadingDialog()
                binding.refreshLayout.finishRefresh()
                val isFirstPage = adapter?.currentList?.size == 0
                // A failed load shows the empty view only when nothing is displayed yet, and
                // existing items stay.
                setEmpty(isFirstPage)
                if (msg != null) ToastUtil.showWarn(msg)
            }
        }

        removeResultResponseListener = object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                try {
                    ToastUtil.showWarn("删除成功")
                    // The view model hands back the deleted item. A cast failure here lands in the
                    // catch and is only logged.
                    val item = data as ItemAssistant
                    val newList = deepCopy(adapter?.currentList)
                    removeItem(newList, item)
                    // The activity closes once no messages remain, meaning an empty list or one
                    // holding just the TimeItem marker.
                    adapter?.submitList(newList) {
                        if (newList != null && newList.size == 0) {
                            finish()
                        } else {
                            if (newList != null && newList.size == 1 && newList[0] is TimeItem) {
                                finish()
                            }
                        }
                    }
                } catch (e: Exception) {
                    KyLog.wt(TAG, Log.getStackTraceString(e))
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtil.showWarn("删除失败，请稍后再试")
            }
        }
        readStateResponseListener = object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                try {
                    // Only the first state in the reply is applied, and only to the first item
                    // with that messageId.
                    val list = data as List<ReadHandleState>?
                    if (list.isNullOrEmpty()) return

                    val state = list[0]
                    val messageId = state.messageId

                    adapter?.currentList?.forEachIndexed { index, value ->
                        value as? ItemAssistant ?: return@forEachIndexed
                        if (value.messageId == messageId) {
                            value.readStatus = state.readStatus
                            value.handleStatus = state.handleStatus
                            // A non-null payload asks the adapter for a partial rebind of that row
                            // instead of a full one.
                            adapter?.notifyItemChanged(index, Any())
                            // && binds tighter than ||, so a type 0 item is done once handled and
                            // a type 1 item once read. Done items leave the list 200 ms later,
                            // after the rebind has shown their new state.
                            if (value.type == 0L && state.handleStatus == 1L || value.type == 1L && state.readStatus == 1L) {
                                handler.postDelayed({
                                    val newList = deepCopy(adapter?.currentList)
                                    removeItem(newList, value)
                                    adapter?.submitList(newList) {
                                        if (newList == null || newList.size == 0) {
                                            finish()
                                        } else {
                                            if (newList.size == 1 && newList[0] is TimeItem) {
                                                finish()
                                            }
                                        }
                                    }
                                }, 200)
                            }
                            return@onSuccess
                        }
                    }

                } catch (e: Exception) {
                    KyLog.wt(TAG, Log.getStackTraceString(e))
                }
            }

            override fun onFailure(code: Int, msg: String?) {}
        }
        readStateListResponseListener = object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                try {
                    val list = data as List<ReadHandleState>?
                    if (list.isNullOrEmpty()) return

                    // States are keyed by the string form of messageId, the same keys removeItems
                    // looks up.
                    val rsMap = hashMapOf<String, ReadHandleState>()
                    list.forEach {
                        rsMap[it.messageId.toString()] = it
                    }
                    val removeMap = hashMapOf<String, ItemAssistant>()
                    adapter?.currentList?.forEachIndexed { index, item ->
                        item as? ItemAssistant ?: return@forEachIndexed
                        val messageId = item.messageId.toString()
                        if (rsMap.containsKey(messageId)) {
                            rsMap[messageId]?.also {
                                item.readStatus = it.readStatus
                                item.handleStatus = it.handleStatus
                                if (item.type == 0L && it.handleStatus == 1L ||
                                    item.type == 1L && it.readStatus == 1L) {
                                    removeMap[item.messageId.toString()] = item
                                }
                            }
                        }
                    }

                    // Statuses were changed on the adapter's own item objects, so a full rebind is
                    // needed to show them.
                    adapter?.notifyDataSetChanged()
                    // Runs even when nothing qualified for removal. The copy is still submitted
                    // and the close check still applies.
                    handler.postDelayed({
                        val newList = deepCopy(adapter?.currentList)
                        removeItems(newList, removeMap)
                        adapter?.submitList(newList) {
                            if (newList == null || newList.size == 0) {
                                finish()
                            } else {
                                if (newList.size == 1 && newList[0] is TimeItem) {
                                    finish()
                                }
                            }
                        }
                    }, 200)

                } catch (e: Exception) {
                    KyLog.wt(TAG, Log.getStackTraceString(e))
                }
            }

            override fun onFailure(code: Int, msg: String?) {}
        }
        readResultResponseListener = object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                // Each item the server marked read is found with indexOf, so matching depends on
                // ItemAssistant's equals. Items no longer shown are skipped.
                val list: List<ItemAssistant>? = data as List<ItemAssistant>?
                val currentList = adapter?.currentList!!
                list?.forEach {
                    var index = currentList.indexOf(it)
                    if (index >= 0) markReadLocal(it, index)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        }
        operateTemplateStatusResponseListener = object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                try {
                    if (data is TemplateStatusChange) {
                        val change = data as TemplateStatusChange
                        val list = adapter?.currentList
                        list?.forEach {
                            it as? ItemAssistant ?: return@forEach
                            // The change applies to every shown item sharing the template code,
                            // not only the one tapped, and items with code 0 are never touched.
                            if (it.templateCode != 0) {
                                val templateCode = change.templateCode
                                if (templateCode != null && it.templateCode == templateCode) {
                                    // operateType 2 is the unsubscribe toggle: status 1 sets
                                    // unsubscribeStatus 0 and userUnsubscribeStatus 1, while
                                    // status 0 gives 1 and 0.
                                    if (change.operateType != null && change.operateType == 2) {
                                        it.unsubscribeStatus = if (change.status == 1) 0 else 1
                                        it.userUnsubscribeStatus = change.status!!
                                    } else if (change.operateType != null && change.operateType == 1) {
                                        // operateType 1 stores the follow status as sent. A null
                                        // status makes the !! throw into the catch below, after
                                        // any earlier items were already changed.
                                        it.attentionStatus = change.status!!
                                        if (it.attentionStatus == 1 && it.userUnsubscribeStatus == 1 && it.unsubscribeStatus == 0) {
                                            //当用户关注这条消息时，需把消息展示
                                            it.unsubscribeStatus = 1
                                            it.userUnsubscribeStatus = 0
                                        }
                                    }
                                }
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    KyLog.wt(TAG, Log.getStackTraceString(e))
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }

        }
    }

    /**
     * Drops one item by messageId from a copied list and closes the activity when only the
     * TimeItem or nothing remains. Any exception is logged instead of propagating.
     */
    private fun removeItemAdapter(item: ItemAssistant) {
        try {
            val newList = deepCopy(adapter?.currentList)
            removeItem(newList, item)
            adapter?.submitList(newList) {
                if (newList != null && newList.size == 0) {
                    finish()
                } else {
                    if (newList != null && newList.size == 1 && newList[0] is TimeItem) {
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
            KyLog.wt(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Milliseconds the list must stay idle before visible items are auto-marked read.
     */
    val delay = 1500

    /**
     * One main-looper handler carries every delayed task here, so onDestroy can cancel them all at
     * once.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Marks fully visible unread messages as read. Positions come from the layout manager, and an
     * out-of-range window or one with no fully visible row (-1) ends the run silently.
     */
    private val runnable = Runnable {
        if (messageStatus == 0/*0 未读消息*/ && messageTypeColor == 3/*3 系统消息*/) {
            val manager = binding.mRecycler.layoutManager as LinearLayoutManager
            val firstPos: Int = manager.findFirstCompletelyVisibleItemPosition()
            val lastPos = manager.findLastCompletelyVisibleItemPosition()
            val currentList = adapter?.currentList

            if (currentList == null || firstPos < 0 || firstPos >= currentList.size || lastPos < 0 || lastPos >= currentList.size || firstPos > lastPos) return@Runnable

            val readList = arrayListOf<ItemAssistant>()
            // Both ends are inclusive: firstPos 2 and lastPos 5 check positions 2, 3, 4 and 5,
            // skipping TimeItem entries.
            for (i in firstPos..lastPos) {
                val item = currentList[i]
                if (item is ItemAssistant) {
                    if (item.readStatus == 0L) {
                        readList.add(item)
                    }
                }
            }

            // Read results come back through readResultResponseListener, which updates the rows
            // locally.
            if (readList.size > 0) {
                viewModel.readBatch(
                    readList,
                    readResultResponseListener
                )
            }
        }
    }

    /**
     * Returns the same Runnable instance each time, which handler.removeCallbacks needs in order
     * to cancel an earlier post.
     */
    fun getRunnable(): Runnable {
        return runnable
    }

    /**
     * Without a network only a warning is shown, and the request is still sent.
     */
    open fun getData(firstPage: Boolean) {
        if (!NetworkUtils.isAvailable(this)) {
            ToastUtil.showWarn("当前网络不可用,请检查网络设置")
        }
        // Only the first page shows a blocking loading dialog, and both detail listener callbacks
        // dismiss it.
        if (firstPage) LoadingDialogHelper.showLoadingDialog(this, true, "加载中..")

        // Type 3 queries the attention list, which takes neither isSubs nor startDate.
        if(type == 3){
            viewModel.searchAttentionDetailsList(messageTypeId, messageStatus.toLong(), messageTypeColor, firstPage, detailDataResponseListener)
        }else{
            viewModel.searchById(messageTypeId, messageStatus.toLong(), messageTypeColor, firstPage, isSubs,startDate, detailDataResponseListener)
        }
    }

    /**
     * Load-more stays off because further pages come from pull-down and the scroll-to-top check,
     * and pull-down is allowed only while hasMore is true.
     */
    open fun updateRefreshState(hasMore: Boolean) {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(hasMore)
    }

    /**
     * A tap while WorkAssistConfig.hasFocus reports true is ignored unless it came from the
     * R.id.value view.
     */
    override fun onItemClick(v: View, position: Int) {
        if (WorkAssistConfig.hasFocus(v)) {
            if (v.id == R.id.value) {
                // R.id.value 继续处理点击
            } else {
                return
            }
        }

        val currentList = adapter?.currentList
        // Positions from the adapter are checked again against the current list, since a removal
        // may have run after the row was bound. TimeItem rows and rows with isClick 0 do nothing.
        if (currentList == null || position < 0 || position >= currentList.size) return
        val item = currentList[position] as? ItemAssistant ?: return
        if (item.isClick == 0L) return
        val url = item.mobileUrl
        if (!TextUtils.isEmpty(url)) {
            viewModel.onClickItem(this, url)

            // For messageStatus 0, the item's read and handle state is queried again 200 ms after
            // its URL is opened, so readStateResponseListener can drop the item once it is done.
            if (messageStatus == 0) {
                handler.postDelayed({
                    viewModel.getReadHandleState(item.messageId, readStateResponseListener)
                }, 200)
            }
        }

        // With messageStatus 1, nothing is marked read and clickedItem stays unchanged.
        if (messageStatus == 1) return

        if (item.readStatus == 0L) {
            viewModel.readBatch(
                listOf(item),
                readResultResponseListener
            )
        }
        // Remembered so that onResume, after the user returns from the opened page, polls states
        // for the whole list.
        clickedItem = item
    }

    /**
     * The more button and a long press open the same popup for the tapped message.
     */
    override fun onItemMoreDialogClick(v: View?, position: Int) {
        val currentList = adapter?.currentList
        if (currentList == null || position < 0 || position >= currentList.size) return
        val item = currentList[position] as? ItemAssistant ?: return
        showPopup(v, item, position)
    }

    override fun onItemNoJumpClick(v: View, position: Int) {
        if (WorkAssistConfig.hasFocus(v)) {
            when (v.id) {
                R.id.value -> {
                }
                else -> return
            }
        }
    }

    override fun onItemLongClick(v: View?, position: Int) {
        val currentList = adapter?.currentList
        if (currentList == null || position < 0 || position >= currentList.size) return
        val item = currentList[position] as? ItemAssistant ?: return
        showPopup(v, item, position)
    }

    /**
     * Follows the same flow as onItemClick but without the focus check.
     */
    override fun onItemDetailClick(v: View?, position: Int) {
        //跳转详情
        val currentList = adapter?.currentList
        if (currentList == null || position < 0 || position >= currentList.size) return
        val item = currentList[position] as? ItemAssistant ?: return
        if (item.isClick == 0L) return
        val url = item.mobileUrl
        if (!TextUtils.isEmpty(url)) {
            viewModel.onClickItem(this, url)
            if (messageStatus == 0) {
                handler.postDelayed({
                    viewModel.getReadHandleState(item.messageId, readStateResponseListener)
                }, 200)
            }
        }

        if (messageStatus == 1) return
        if (item.readStatus == 0L) {
            viewModel.readBatch(
                listOf(item),
                readResultResponseListener
            )
        }
        clickedItem = item
    }

    /**
     * Acknowledges a message without opening a URL: it marks the message read if needed and
     * queries its state again after 200 ms, which can remove it from the list.
     */
    override fun onItemKnowClick(v: View?, position: Int) {
        val currentList = adapter?.currentList
        if (currentList == null || position < 0 || position >= currentList.size) return
        val item = currentList[position] as? ItemAssistant ?: return
        // Rows with isClick 0 ignore this too, and messageStatus 1 stops before any read or poll.
        if (item.isClick == 0L) return
        if (messageStatus == 1) return
        if (item.readStatus == 0L) {
            viewModel.readBatch(
                listOf(item),
                readResultResponseListener
            )
        }

        handler.postDelayed({
            viewModel.getReadHandleState(item.messageId, readStateResponseListener)
        }, 200)
    }

    /**
     * Both dialogs send operateTemplateStatus. With an active follow, the button unfollows
     * (operateType 1, status 0), since that must happen before unsubscribing; otherwise it
     * unsubscribes (operateType 2, status 1).
     */
    override fun onItemSubscribeDialogClick(v: View?, position: Int) {
        val currentList = adapter?.currentList
        if (currentList == null || position < 0 || position >= currentList.size) return
        val item = currentList[position] as? ItemAssistant ?: return
        if (item.attentionStatus == 1) {//关注状态（0-未关注 1-关注）
            KyeAlertDialog(this, com.sysarix.kuasheng.common.ui.R.layout.dialog_alert).apply {
                setTitleText("此消息已被关注，取消关注后可进行退订")
                setMessageGravity(Gravity.LEFT)
                setMessageTextColor(Color.parseColor("#5F5F5F"))
                setLeftBtnTextColor(Color.parseColor("#000000"))
                setRightBtnTextColor(Color.parseColor("#7972FE"))
                setRightBtnText("取消关注")
                setOkListener { p0 ->
                    viewModel.operateTemplateStatus(
                        item.templateCode,
                        1,
                        0,
                        item.messageId,
                        item.messageTypeId,
                        item.messageTypeColor,
                        position,
                        operateTemplateStatusResponseListener
                    )
                    // The dialog closes right after the request is sent, without waiting for its
                    // result.
                    this.dismiss()
                }
            }.show()
        } else {
            KyeAlertDialog(this, com.sysarix.kuasheng.common.ui.R.layout.dialog_alert).apply {
                setTitleText("是否退订消息，退订后将不再接收此类消息，如需再次接收此类消息，请前往【工作助手>已退订消息管理】重新进行订阅。")
                setMessageGravity(Gravity.LEFT)
                setMessageTextColor(Color.parseColor("#5F5F5F"))
                setLeftBtnTextColor(Color.parseColor("#000000"))
                setRightBtnTextColor(Color.parseColor("#7972FE"))
                setRightBtnText("退订")
                setOkListener { p0 ->
                    viewModel.operateTemplateStatus(
                        item.templateCode,
                        2,
                        1,
                        item.messageId,
                        item.messageTypeId,
                        item.messageTypeColor,
                        position,
                        operateTemplateStatusResponseListener
                    )
                    this.dismiss()
                }
            }.show()
        }
    }

    /**
     * Schedules two polls after the user returns. The first call cancels any pending poll and
     * posts one at 500 ms, and the second adds another at 2500 ms; swapping the two calls would
     * cancel the 2500 ms post.
     */
    override fun onResume() {
        super.onResume()
        if (clickedItem != null) {
            postDelayedReadHandleStateRunnable(500)
            postDelayedReadHandleStateNotRemoveRunnable(2500)
        }
    }

    open fun postDelayedReadHandleStateRunnable(delayMillis: Long) {
        handler.removeCallbacks(mGetReadHandleStateRunnable)
        handler.postDelayed(mGetReadHandleStateRunnable, delayMillis)
    }

    /**
     * Unlike the method above, this keeps earlier posts, so several polls may be pending at once.
     */
    open fun postDelayedReadHandleStateNotRemoveRunnable(delayMillis: Long){
        handler.postDelayed(mGetReadHandleStateRunnable, delayMillis)
    }

    /**
     * Called from onPause, and it cancels every pending poll of this runnable.
     */
    open fun removeReadHandleStateRunnable() {
        handler.removeCallbacks(mGetReadHandleStateRunnable)
    }

    /**
     * Sends the messageIds of every shown message, not only the clicked one, and skips the request
     * when the list holds no messages.
     */
    private val mGetReadHandleStateRunnable = Runnable {
        if (adapter != null) {
            val messageIds = arrayListOf<Long>()
            adapter?.currentList?.indices!!.forEach {
                val item = adapter?.currentList?.get(it)
                if (item is ItemAssistant) {
                    messageIds.add(item.messageId)
                }
            }
            if (messageIds.isNotEmpty()) {
                viewModel.getReadHandleStates(messageIds, readStateListResponseListener)
            }
        }
    }

    /**
     * Updates the row in place with a partial rebind. For messageStatus 0 and an item
     * messageTypeColor of 2, it then removes the row 200 ms later.
     */
    open fun markReadLocal(item: ItemAssistant, position: Int) {
        item.readStatus = 1
        adapter?.notifyItemChanged(position, Any())
        handler.postDelayed({
            if (messageStatus == 0 && item.messageTypeColor == 2) {
                removeItemAdapter(item)
            }
        }, 200)

    }

    /**
     * Builds the popup menu with copy always, follow or unfollow only for items whose templateCode
     * is above 0, and more, which routes to the detail page. The menu appears at the center of the
     * row's visible area.
     */
    open fun showPopup(itemView: View?, item: ItemAssistant, pos:Int) {
        val itemList: MutableList<MenuItem> = arrayListOf()
        itemList.add(
            MenuItem(
                "复制",
                R.mipmap.icon_msg_opt_copy
            ) { view, i ->
                val formData = StringBuilder()
                // The copied text is the title followed by one key:value line per form field.
                formData.append(item.title)
                val form = item.form
                // All objects in the form array feed one insertion-ordered map, so a repeated key
                // keeps its first position but takes the last value. For example, form
                // [{"a":"1"},{"b":"2"}] with title T copies T, a:1 and b:2 on three lines.
                val map = mutableMapOf<String, String>()
                if (form != null) {
                    try {
                        val formArray = JSONArray(form)
                        if (formArray.length() > 0) {
                            for (j in 0 until formArray.length()) {
                                val jsonObject = formArray.optJSONObject(j) ?: continue
                                jsonObject.keys().forEach {
                                    val value = jsonObject.getString(it)
                                    map[it] = value
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is only printed, and fields read before the error are
                        // still copied.
                        e.printStackTrace()
                    }
                }
                val keys = map.keys
                keys.forEach {
                    formData.append("\n")
                    formData.append(it)
                    formData.append(":")
                    formData.append(map[it])
                }

                ClipboardUtil.clipboardCopyText(this, formData.toString())
                ToastUtil.showWarn("已复制")
            })

        if (item.templateCode > 0) {
            if (item.attentionStatus == 0) {
                // Following a message the user unsubscribed from (userUnsubscribeStatus 1,
                // unsubscribeStatus 0) first asks for confirmation. Either path sends operateType
                // 1 with status 1.
                itemList.add(
                    MenuItem(
                        "关注",
                        R.mipmap.icon_msg_opt_focus
                    ) { view, i ->
                        if (item.userUnsubscribeStatus == 1 && item.unsubscribeStatus == 0) {
                            KyeAlertDialog(this, com.sysarix.kuasheng.common.ui.R.layout.dialog_alert).apply {
                                setTitleText("此消息已退订，是否进行订阅并关注")
                                setMessageGravity(Gravity.LEFT)
                                setMessageTextColor(Color.parseColor("#5F5F5F"))
                                setLeftBtnTextColor(Color.parseColor("#000000"))
                                setRightBtnTextColor(Color.parseColor("#7972FE"))
                                setRightBtnText("关注")
                                setOkListener { p0 ->
                                    viewModel.operateTemplateStatus(
                                        item.templateCode,
                                        1,
                                        1,
                                        item.messageId,
                                        item.messageTypeId,
                                        item.messageTypeColor,
                                        pos,
                                        operateTemplateStatusResponseListener
                                    )
                                    this.dismiss()
                                }
                            }.show()

                        } else {
                            viewModel.operateTemplateStatus(
                                item.templateCode,
                                1,
                                1,
                                item.messageId,
                                item.messageTypeId,
                                item.messageTypeColor,
                                pos,
                                operateTemplateStatusResponseListener
                            )
                        }
                    })
            } else {
                itemList.add(
                    MenuItem(
                        "取消关注",
                        R.mipmap.icon_msg_opt_focus
                    ) { view, i ->

                        viewModel.operateTemplateStatus(
                            item.templateCode,
                            1,
                            0,
                            item.messageId,
                            item.messageTypeId,
                            item.messageTypeColor,
                            pos,
                            operateTemplateStatusResponseListener
                        )
                    })
            }
        }

        itemList.add(
            MenuItem(
                "更多",
                R.mipmap.icon_msg_opt_more
            ) { view, i ->
                RouterManager.jumpWorkAssistantDetailActivity(item)
            })

        val menu = FloatMenu(this)
        menu.items(itemList)
        val rect = Rect()
        // With a null itemView the rect stays empty and the menu is shown at (0, 0).
        itemView?.getGlobalVisibleRect(rect)
        menu.show(Point(rect.centerX(), rect.centerY()))
    }


    /** 从现有时间往前推，每5分钟显示一条时间线进行分割 **/
    open fun updateShowTime(list: List<Any?>) {
        // Walks from the last position down, keeping an anchor message that shows its time. For
        // example, anchor messageDate 1,000,000 and next message 1,250,000 differ by 250,000 ms,
        // which is within 300,000, so that time is hidden, while 1,400,000 would become the new
        // anchor. A negative difference also counts as within the window.
        var nextTime: ItemAssistant? = null
        for (i in list.size - 1 downTo 0) {
            val o = list[i]
            when (o) {
                is ItemAssistant -> {
                    if (nextTime == null) {
                        nextTime = o
                        nextTime.isShowTime = true
                    } else {
                        if (o.messageDate - nextTime.messageDate <= 5 * 60 * 1000) {
                            o.isShowTime = false
                        } else {
                            nextTime = o
                            nextTime.isShowTime = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only TimeItem and ItemAssistant entries, each replaced by its copy(). Nulls and other
     * types are dropped, and a null list gives null.
     */
    open fun deepCopy(oldList:List<Any?>?):MutableList<Any>?{
        if(oldList == null) return null
        val newList = mutableListOf<Any>()

        oldList.forEach {
            when(it){
                is TimeItem ->{
                    newList.add(it.copy())
                }
                is ItemAssistant ->{
                    newList.add(it.copy())
                }
            }
        }
        return newList
    }

    /**
     * Removes only the first entry with the item's messageId, and a null list or null item changes
     * nothing.
     */
    open fun removeItem(newList: MutableList<Any>?, item: ItemAssistant?){
        newList?.iterator()?.apply {
            while (this.hasNext()){
                val value = this.next()
                if(value is ItemAssistant && (item != null && value.messageId == item.messageId)){
                    this.remove()
                    break
                }
            }
        }
    }

    /**
     * Removes entries whose messageId string is a key of removeMap and stops after as many
     * removals as the map has keys. With two keys and three matching entries, the third entry
     * stays.
     */
    open fun removeItems(newList: MutableList<Any>?, removeMap: HashMap<String, ItemAssistant>?){
        if(removeMap.isNullOrEmpty()) return
        var alreadyRemoveCount = 0
        newList?.iterator()?.apply {
            while (this.hasNext()){
                val value = this.next()
                if(value is ItemAssistant && removeMap.containsKey(value.messageId.toString())){
                    alreadyRemoveCount++
                    this.remove()

                    //已全部删除，提前结束
                    if(alreadyRemoveCount >= removeMap.size){
                        break
                    }
                }
            }
        }
    }

    /**
     * Receives change notices as JSON strings, and a null string or one that fails to parse is
     * ignored.
     */
    private val workAssistantChangeObserver: Observer<String?> = Observer {
        if (it != null) {
            val rs: WorkAssistChangeContent? = it.runCatching {
                return@runCatching parseObj<WorkAssistChangeContent>(
                    it,
                    WorkAssistChangeContent::class.java
                )
            }.getOrNull()
            rs?.run {
                refreshChangeItem(this)
            }
        }
    }
    /**
     * true adds this activity's observer and false removes it.
     */
    private fun registerWorkAssistantChangeObserver(register: Boolean) {
        WorkAssistantChangeObservers.register(workAssistantChangeObserver, register)
    }

    /**
     * Only notices for this screen's messageTypeId apply. Listed messages are marked read and
     * handled, shown, and then removed after 200 ms.
     */
    private fun refreshChangeItem(c: WorkAssistChangeContent) {
        //更新mymessagetypeid相等的，更新成已读，已办
        if(c.messageTypeId == messageTypeId){
            val changeMap = hashMapOf<String, ItemAssistant>()
            adapter?.currentList?.forEachIndexed { index, item ->
                item as? ItemAssistant ?: return@forEachIndexed
                if(c.messageIdList.contains(item.messageId)){
                    item.readStatus = 1
                    item.handleStatus = 1
                    changeMap[item.messageId.toString()] = item
                }
            }

            adapter?.notifyDataSetChanged()
            handler.postDelayed({
                // Uses WorkAssistConfig's copy and removal helpers rather than this class's open
                // deepCopy and removeItems, so overrides of those do not affect this path.
                val newList = WorkAssistConfig.deepCopy(adapter?.currentList)
                WorkAssistConfig.removeItems(newList as MutableList<Any>?, changeMap)
                adapter?.submitList(newList) {
                    if (newList == null || newList.size == 0) {
                        finish()
                    } else {
                        if (newList.size == 1 && newList[0] is TimeItem) {
                            finish()
                        }
                    }
                }
            }, 200)
        }
    }

    override fun onPause() {
        super.onPause()
        removeReadHandleStateRunnable()
    }

    override fun onDestroy() {
        // Cancels every pending post before teardown, so no delayed removal or finish() runs on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        registerWorkAssistantChangeObserver(false)
    }
}
