/*
 * Shows one page of work-assistant messages in a RecyclerView and keeps that list in step with the
 * server and with the user's actions. The page's filter (status, type, source id, level, name,
 * date) comes from saved state or arguments in load(), which also builds the adapter and the five
 * response listeners that every later call depends on. request() asks the activity-scoped
 * WorkAssistViewModel for groups, and dataResponseListener reverses the result, appends a TimeItem
 * and submits it. Clicks, menus and dialogs call back into the view model, and the other listeners
 * patch single rows or remove rows after a 200 ms delay on a copied list. A delayed loading dialog
 * and a one-time automatic retry on empty results wrap the first request.
 */
package com.sysarix.kuasheng.biz.work_assistant.fragment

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.WorkAssistConfig
import com.sysarix.kuasheng.biz.work_assistant.adapter.ItemAssistGroupRvAdapter
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistantGroup
import com.sysarix.kuasheng.biz.work_assistant.bean.ReadHandleState
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusChange
import com.sysarix.kuasheng.biz.work_assistant.bean.TimeItem
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistChangeContent
import com.sysarix.kuasheng.biz.work_assistant.databinding.FragmentAssistListBinding
import com.sysarix.kuasheng.biz.work_assistant.interf.BinderCallback
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.biz.work_assistant.viewmodel.WorkAssistViewModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 *  消息列表 Fragment
 */
open class WorkAssistListFragment() : BaseFragment(), BinderCallback {
    /**
     * TAG is used by the stack-trace logging in the read-state listener and in refreshChangeItem.
     */
    companion object {
        private const val TAG = "WorkAssistList"
    }

    /**
     * The filter is stored in a Bundle rather than in fields because Android re-creates fragments
     * through the no-argument constructor and passes back only the arguments; load() reads these
     * same keys.
     */
    constructor(
        status: Int,
        type: Int,
        messageTypeId: Long = 0,
        messageTypeColor: Int = -1,
        messageType: String = "",
        messageDate: Long = 0
    ) : this() {
        val bundle = Bundle()
        bundle.putInt("status", status) // 1：已处理 0：未处理 -1 列表
        bundle.putInt("type", type) // -1 默认  0：待处理 1：已处理 2：紧急 3：特别关注  4：搜索
        bundle.putLong("messageTypeId", messageTypeId) // 消息来源ID
        bundle.putInt("messageTypeColor", messageTypeColor) // 消息等级：1-3 ，有的页面没有，不需要
        bundle.putString("messageType", messageType) // 消息来源名称
        bundle.putLong("messageDate", messageDate) // 搜索时间，毫秒值
        this.arguments = bundle
    }

    /**
     * All view access goes through binding?., so calls made when no view has been inflated do
     * nothing instead of throwing.
     */
    var binding: FragmentAssistListBinding? = null

    /**
     * The six filter fields below are written by load() or update() and are read again by
     * request(), the click handlers and onSaveInstanceState().
     */
    private var status = 0
    private var type = 0
    private var messageTypeId = 0L
    private var messageTypeColor = -1
    private var messageType = ""
    private var messageDate = 0L
    private var adapter: ItemAssistGroupRvAdapter? = null
    /**
     * The ViewModel is fetched with the activity as owner, so fragments of the same activity share
     * one instance.
     */
    var viewModel: WorkAssistViewModel? = null
    /**
     * Only the first successful submission scrolls to position 0; after that the flag stays false,
     * so refreshes keep the user's scroll position.
     */
    var scrollToBottom = true
    /**
     * needRefresh is only declared and initialised here.
     */
    private var needRefresh = true
    /**
     * Becomes false in the first request(), so only that request shows the loading dialog.
     */
    private var needShowLoading = true
    /**
     * Used for the 200 ms delayed row removals and state queries; it is separate from mHandlers,
     * so cancelling the loading runnable never cancels these.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Counts automatic retries made by setEmpty(true); it allows one retry and is reset to 0
     * whenever a non-empty result arrives.
     */
    var requestRetryCount = 0 // 为空时自动重试一次

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAssistListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * load() must run before request(), because request() passes listeners that are only assigned
     * in initObserve().
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(
            requireActivity()
        )[WorkAssistViewModel::class.java]
        // Saved state takes priority over the arguments inside load().
        load(savedInstanceState)
    }

    /**
     * Changes the filter of an existing page; the new values also reach onSaveInstanceState, so
     * they survive re-creation. It calls request(), so it must not be called before load() has
     * assigned the listeners.
     */
    fun update(
        status: Int,
        type: Int,
        messageTypeId: Long = 0,
        messageTypeColor: Int = -1,
        messageType: String = "",
        messageDate: Long = 0
    ) {
        this.status = status
        this.type = type
        this.messageTypeId = messageTypeId
        this.messageTypeColor = messageTypeColor
        this.messageType = messageType
        this.messageDate = messageDate
        // The adapter is told the new status before new data arrives, so rows bound from now on
        // use it.
        adapter?.update(status)
        request()
    }

    /**
     * Restores the filter, sets up the list and creates the listeners. If both the bundle and the
     * arguments are null, the field defaults stay (status 0, type 0, color -1).
     */
    fun load(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            this.status = savedInstanceState.getInt("status") // 1：已处理 0：未处理 -1 列表
            this.type = savedInstanceState.getInt("type") // -1 默认  0：待处理 1：已处理 2：紧急 3：特别关注
            this.messageTypeId = savedInstanceState.getLong("messageTypeId") // 消息来源ID
            this.messageTypeColor = savedInstanceState.getInt("messageTypeColor") // 消息等级：1-3 ，有的页面没有，不需要
            this.messageType = savedInstanceState.getString("messageType", "") // 消息来源名称
            this.messageDate = savedInstanceState.getLong("messageDate")
        } else {
            val arguments = this.arguments
            if (arguments != null) {
                this.status = arguments.getInt("status") // 1：已处理 0：未处理 -1 列表
                this.type = arguments.getInt("type") // -1 默认  0：待处理 1：已处理 2：紧急 3：特别关注
                this.messageTypeId = arguments.getLong("messageTypeId") // 消息来源ID
                this.messageTypeColor = arguments.getInt("messageTypeColor") // 消息等级：1-3 ，有的页面没有，不需要
                this.messageType = arguments.getString("messageType", "") // 消息来源名称
                this.messageDate = arguments.getLong("messageDate")
            }
        }
        // A source id of -1 marks the home list; the same test is passed to the list activity in
        // onItemClick.
        val isHome = messageTypeId == -1L
        adapter = ItemAssistGroupRvAdapter(context, status, isHome, this)
        // The third argument is true and stackFromEnd is set, which controls where position 0 and
        // the appended TimeItem end up on screen.
        var linearLayoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, true)
        linearLayoutManager.stackFromEnd = true
        binding?.recycler?.layoutManager = linearLayoutManager
        // Every overscroll glow is drawn black; setting the colour is limited to API 21 and later,
        // where that setter exists.
        binding?.recycler?.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                val edgeEffect = EdgeEffect(view.context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    edgeEffect.color = Color.BLACK
                }
                return edgeEffect
            }
        }
        binding?.recycler?.adapter = adapter
        // Assigns the lateinit listeners; any use of them before this line throws
        // UninitializedPropertyAccessException.
        initObserve()
    }

    private fun initObserve() {
        // Handles results of request(): it builds the display list, updates the empty view and
        // resets the retry counter.
        dataResponseListener = object : OnResponseListener {
            override fun onSuccess(result: Any?) {
                dismissMonkeyLoading()
                val list: MutableList<Any?> = ArrayList()
                var items: MutableList<Any?> = ArrayList()
                try {
                    if (result != null) {
                        // Any non-list result is treated as empty, so it leads to the empty view
                        // and possibly one retry.
                        if (result is List<*>) {
                            items = result as MutableList<Any?>
                        }
                    }
                } catch (e: Exception) {
                    KyLog.e("WorkAssistListFragment", "onChanged: e = $e", true)
                }
                // Example: a received [A, B, C] is reversed in place to [C, B, A], giving list =
                // [C, B, A, TimeItem] whose text is C.messageTip.
                val empty = items.isEmpty()
                if (!empty) {
                    items.reverse()
                    list.addAll(items)
                    // Search results (type 4) get no TimeItem. For other types, the first element
                    // after reversal must be an ItemAssistantGroup, or the cast throws.
                    if (type != 4) {
                        val timeItem = TimeItem()
                        val content = items[0] as ItemAssistantGroup
                        timeItem.text = content.messageTip
                        list.add(timeItem)
                    }
                    requestRetryCount = 0
                }
                // setEmpty(true) can start a retry request from inside this callback.
                setEmpty(empty)
                // The scroll runs in the commit callback, so it targets the new list and not the
                // old one.
                adapter?.submitList(list as List<Any>) {
                    if (scrollToBottom) {
                        scrollToBottom = false
                        binding?.recycler?.scrollToPosition(0)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissMonkeyLoading()
                // A failure shows the empty view only when nothing is on screen yet; rows already
                // shown stay visible. An adapter that is still null gives null here, which does
                // not equal 0.
                val isNull = adapter?.currentList?.size == 0
                setEmpty(isNull)
                msg?.let { ToastUtil.showWarn(it) }
            }
        }

        // Called after a delete request; result must be the deleted ItemAssistant.
        removeResultResponseListener = object : OnResponseListener {
            override fun onSuccess(result: Any?) {
                ToastUtil.showWarn("删除成功")
                val removeDetail = result as ItemAssistant
                // Works on a deep copy of currentList, so the removal builds a new list and does
                // not edit the list the adapter is showing.
                val mutableList = WorkAssistConfig.deepCopy(adapter?.currentList) as MutableList<Any>
                WorkAssistConfig.removeItem(mutableList, removeDetail)
                adapter?.submitList(mutableList) {}
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtil.showWarn("删除失败，请稍后再试")
            }
        }
        // Called with the read/handle state fetched 200 ms after a detail is opened. Only the
        // first state in the list is used; null or empty results are ignored.
        readStateResponseListener = object : OnResponseListener {
            override fun onSuccess(result: Any?) {
                try {
                    val readStates = result as List<ReadHandleState>? ?: return
                    if (readStates.isEmpty()) {
                        return
                    }
                    val readHandleState = readStates[0]
                    val id = readHandleState.messageId

                    val mutableList = adapter?.currentList
                    if (mutableList != null) {
                        for (i in mutableList.indices) {
                            val it1 = mutableList[i]
                            // Rows that are not ItemAssistantGroup, such as the TimeItem, and
                            // groups without a messageVo are skipped.
                            val item = it1 as? ItemAssistantGroup ?: continue
                            val itemDetail =  item.messageVo ?: continue
                            if (itemDetail.messageId == id) {
                                itemDetail.readStatus = readHandleState.readStatus
                                itemDetail.handleStatus = readHandleState.handleStatus
                                // The row is updated in place with a non-null payload, so
                                // RecyclerView passes the change as a partial-bind payload.
                                adapter?.notifyItemChanged(i, Any())
                                // && binds tighter than ||: a row is removed when its type is 0
                                // and it is now handled, or when its type is 1 and it is now read.
                                if (itemDetail.type == 0L && readHandleState.handleStatus == 1L || itemDetail.type == 1L && readHandleState.readStatus == 1L) {
                                    // 处理状态 && 删除
                                    handler.postDelayed({
                                        // The removal waits 200 ms so the in-place update can show
                                        // first; it reads currentList again at that time and does
                                        // not reuse the list captured above.
                                        val mutableList2 = WorkAssistConfig.deepCopy(adapter?.currentList) as MutableList<Any>
                                        WorkAssistConfig.removeItem(mutableList2, itemDetail)
                                        adapter?.submitList(mutableList2) {}
                                    }, 200)
                                }
                                // Only the first row with a matching messageId is updated.
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any cast or lookup failure is logged and otherwise ignored.
                    KyLog.wt(TAG, Log.getStackTraceString(e))
                }
            }

            override fun onFailure(code: Int, msg: String?) {}
        }

        // Called after readBatch; each returned ItemAssistant is matched to a visible row and
        // marked read locally.
        readResultResponseListener = object : OnResponseListener {
            override fun onSuccess(result: Any?) {
                val readResultList = result as List<*>?
                val indexMaps: MutableMap<Long, Int> = mutableMapOf()
                // Builds messageId → row index. If two rows share a messageId, the later index
                // wins.
                val currentList = adapter?.currentList
                currentList?.let {
                    for (i in it.indices) {
                        if (it[i] is ItemAssistantGroup) {
                            val itemDetail = it[i] as ItemAssistantGroup
                            if (itemDetail.messageVo != null) {
                                indexMaps[itemDetail.messageVo!!.messageId] = i
                            }
                        }
                    }
                }

                readResultList?.let {
                    for (i in it.indices) {
                        val itemDetail = it[i] as ItemAssistant
                        // Ids that are not currently shown are skipped; no new rows are added.
                        if (indexMaps.containsKey(itemDetail.messageId)) {
                            val pos = indexMaps[itemDetail.messageId]
                            if (pos != null && pos >= 0 && currentList != null && currentList[pos] is ItemAssistantGroup) {
                                val it1 = currentList[pos] as ItemAssistantGroup
                                if (it1.messageVo != null) {
                                    // markReadLocal may remove the row 200 ms later, and it does
                                    // so on a fresh copy.
                                    markReadLocal(it1.messageVo!!, pos)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {}
        }

        // Applies the result of a follow or unsubscribe call to the row at the position captured
        // when the dialog or menu was opened.
        operateTemplateStatusResponseListener = object : OnResponseListener {
            override fun onSuccess(result: Any?) {
                if (result is TemplateStatusChange) {
                    val tsc = result
                    // pos must be non-null or this throws. Bounds and type checks below cover
                    // lists that changed since the click.
                    val pos = tsc.pos!!
                    if (pos >= 0) {
                        val currentList = adapter?.currentList
                        if (currentList != null) {
                            if (currentList.size > pos && currentList[pos] is ItemAssistantGroup) {
                                val itemAssistantGroup = currentList[pos] as ItemAssistantGroup
                                val itemAssistant = itemAssistantGroup.messageVo
                                if (itemAssistant != null) {
                                    val operateType = tsc.operateType
                                    // Example, unsubscribe with status 1: unsubscribeStatus
                                    // becomes 0 and userUnsubscribeStatus becomes 1. Any other
                                    // status gives unsubscribeStatus 1.
                                    if (operateType != null && operateType == 2) {
                                        // 退订
                                        itemAssistant.unsubscribeStatus = if (tsc.status != null && tsc.status == 1) 0 else 1
                                        // tsc.status must be non-null here, or this throws.
                                        itemAssistant.userUnsubscribeStatus = tsc.status!!
                                        adapter?.notifyItemChanged(pos)
                                    } else if (tsc.operateType != null && tsc.operateType == 1) {
                                        // 关注
                                        itemAssistant.attentionStatus = tsc.status!!
                                        // This is the exact 1/0 state the unsubscribe branch
                                        // produces, so following such a row sets it back to 1/0
                                        // for unsubscribe/user-unsubscribe.
                                        if (itemAssistant.attentionStatus == 1 && itemAssistant.userUnsubscribeStatus == 1 && itemAssistant.unsubscribeStatus == 0) {
                                            // 关注后，为退订状态，需要重新订阅
                                            itemAssistant.unsubscribeStatus = 1
                                            itemAssistant.userUnsubscribeStatus = 0
                                        }
                                        adapter?.notifyItemChanged(pos)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {}
        }
    }

    private lateinit var removeResultResponseListener: OnResponseListener
    private lateinit var dataResponseListener: OnResponseListener
    private lateinit var readStateResponseListener: OnResponseListener
    private lateinit var readResultResponseListener: OnResponseListener
    private lateinit var operateTemplateStatusResponseListener: OnResponseListener
    /**
     * Uses the type's default empty text. If getEmptyStr returns null (types 0 and 1 with no
     * context), nothing happens at all, and that includes the retry.
     */
    private fun setEmpty(empty: Boolean) {
        val str = getEmptyStr(type)
        str?.let { setEmpty(empty, it) }
    }

    /**
     * When the list is empty it hides the recycler and shows the empty view; otherwise it does the
     * reverse. An empty or default s falls back to the generic no-data text.
     */
    private fun setEmpty(
        empty: Boolean,
        s: String = ""
    ) {
        if (empty) {
            binding?.recycler?.visibility = View.INVISIBLE
            // A missing network overrides any custom text and shows the network-error image.
            if (!NetworkUtils.isAvailable(requireActivity())) {
                binding?.emptyText?.text = "您当前网络异常，请检查"
                binding?.emptyImage?.setImageResource(R.mipmap.icon_search_low_network)
            } else {
                if (!TextUtils.isEmpty(s)) {
                    binding?.emptyText?.text = s
                } else {
                    binding?.emptyText?.text = "暂无数据"
                }
                binding?.emptyImage?.setImageResource(R.mipmap.image_msg_empty)
            }
            binding?.empty?.visibility = View.VISIBLE
            // Tapping the empty view re-requests every time; the retry limit does not apply to
            // these taps.
            binding?.empty?.setOnClickListener {
                request()
                ClickTracker.trackViewOnClick(it)
            }
            // Example: the first empty result raises the count from 0 to 1 and requests again. A
            // second empty result shows the empty view with no further request, until a non-empty
            // result resets the count.
            if (requestRetryCount < 1) {
                requestRetryCount++
                request()
            }
        } else {
            binding?.empty?.visibility = View.GONE
            binding?.recycler?.visibility = View.VISIBLE
        }
    }

    /**
     * Types 0 and 1 take their text from string resources and return null without a context; 2, 3
     * and 4 have fixed texts, and any other value gets the generic one.
     */
    private fun getEmptyStr(type: Int): String? {
        when (type) {
            0 -> {
                return getContext()?.getString(R.string.work_assistant_no_wait_read_msg)
            }
            1 -> {
                return getContext()?.getString(R.string.work_assistant_no_done_read_msg)
            }
            3 -> {
                return "暂无特别关注消息"
            }
            2 -> {
                return "暂无紧急消息"
            }
            4 -> {
                return "暂无搜索结果"
            }
            else -> {
                return "暂无消息"
            }
        }
    }

    /**
     * Rows holding exactly one message (doneNumber on the done page, messageNumber otherwise) with
     * messageTypeColor other than 3 open the message itself. Every other group opens a list
     * activity for its source.
     */
    override fun onItemClick(v: View, pos: Int) {
        val currentList = adapter?.currentList
        if (currentList != null && pos >= 0 && pos < currentList.size) {
            val item = currentList[pos]
            if (item is ItemAssistantGroup) {
                val num = if (status == 1) item.doneNumber else item.messageNumber
                // Inside this branch, a click is ignored when WorkAssistConfig.hasFocus(v) is true
                // and the view is not R.id.value.
                if (num == 1L && item.messageTypeColor != 3) {
                    //进入详情
                    if (WorkAssistConfig.hasFocus(v) && v.id != R.id.value) {
                        return
                    }

                    val itemDetail = item.messageVo

                    // Messages with isClick 0 react to nothing: no page is opened and nothing is
                    // marked read.
                    if (itemDetail == null || itemDetail.isClick == 0L) {

                        return
                    }

                    val mobileUrl = itemDetail.mobileUrl
                    if (!TextUtils.isEmpty(mobileUrl)) {
                        viewModel?.onClickItem(requireActivity(), mobileUrl)
                        // On the pending page the server state is fetched 200 ms after opening, so
                        // readStateResponseListener can update or remove the row.
                        if (status == 0) {
                            handler.postDelayed({
                                viewModel?.getReadHandleState(
                                    item.messageId,
                                    readStateResponseListener
                                )
                            }, 200)
                        }
                    }

                    // On the done page nothing is marked read.
                    if (status == 1) {
                        return
                    }

                    // Only unread messages are sent to readBatch; the result goes to
                    // readResultResponseListener.
                    if (itemDetail.readStatus == 0L) {
                        val list =
                            listOf(itemDetail)
                        viewModel?.readBatch(
                            list,
                            readResultResponseListener
                        )
                    }
                } else {
                    // In the group branch, focus blocks the click unless the clicked view is a
                    // TextView.
                    if (WorkAssistConfig.hasFocus(v) && v !is TextView) {
                        return
                    }

                    // The new page gets this group's source and counts, plus this page's own
                    // status, date, type and home flag.
                    RouterManager.jumpWorkAssistantListActivity(
                        item.messageType,
                        item.messageTypeId,
                        status,
                        item.messageTypeColor,
                        item.messageNumber,
                        messageTypeId == -1L,
                        messageDate,
                        type
                    )
                }
            }
        }
    }

    /**
     * Opens the same popup as a long press for rows that carry a messageVo; positions outside the
     * list are ignored.
     */
    override fun onItemMoreDialogClick(v: View?, pos: Int) {
        val currentList = adapter?.currentList
        if (currentList != null && pos >= 0 && pos < currentList.size) {
            val item = currentList[pos]
            if (item is ItemAssistantGroup) {
                val itemDetail = item.messageVo
                if (itemDetail != null) {
                    showPopup(v, itemDetail, pos)
                }
            }
        }
    }

    override fun onItemNoJumpClick(v: View, pos: Int) {
        if (WorkAssistConfig.hasFocus(v) && v.id != R.id.value) {
            return
        }
    }

    override fun onItemLongClick(v: View?, pos: Int) {
        val currentList = adapter?.currentList
        if (currentList != null && pos >= 0 && pos < currentList.size) {
            val item = currentList[pos]
            if (item is ItemAssistantGroup) {
                val itemDetail = item.messageVo
                if (itemDetail != null) {
                    showPopup(v, itemDetail, pos)
                }
            }
        }
    }

    /**
     * Same flow as the single-message branch of onItemClick, but with no message-count or focus
     * checks.
     */
    override fun onItemDetailClick(v: View?, pos: Int) {
        val currentList = adapter?.currentList
        if (currentList != null && pos >= 0 && pos < currentList.size) {
            val item = currentList[pos]
            if (item is ItemAssistantGroup) {
                val itemDetail = item.messageVo

                if (itemDetail == null || itemDetail.isClick == 0L) {
                    return
                }

                val mobileUrl = itemDetail.mobileUrl
                if (!TextUtils.isEmpty(mobileUrl)) {
                    viewModel?.onClickItem(requireActivity(), mobileUrl)
                    if (status == 0) {
                        handler.postDelayed({
                            viewModel?.getReadHandleState(
                                item.messageId,
                                readStateResponseListener
                            )
                        }, 200)
                    }
                }

                if (status == 1) {
                    return
                }

                if (itemDetail.readStatus == 0L) {
                    val itemList = listOf(itemDetail)
                    viewModel?.readBatch(itemList, readResultResponseListener)
                }
            }
        }
    }

    /**
     * Marks the message read and queries its state 200 ms later. Unlike the detail click it opens
     * no URL, and both steps are skipped on the done page or when isClick is 0.
     */
    override fun onItemKnowClick(v: View?, pos: Int) {
        val currentList = adapter?.currentList
        if (currentList != null && pos >= 0 && pos < currentList.size) {
            val item = currentList[pos]
            if (item is ItemAssistantGroup) {
                val detail = item.messageVo ?: return

                if (detail.isClick == 0L) {
                    return
                }

                if (status == 1) {
                    return
                }

                if (detail.readStatus == 0L) {
                    val itemList = listOf(detail)
                    viewModel?.readBatch(itemList, readResultResponseListener)
                }
                handler.postDelayed({
                    viewModel?.getReadHandleState(
                        detail.messageId,
                        readStateResponseListener
                    )
                }, 200)
            }
        }
    }

    /**
     * Followed messages first offer only to cancel following. Other messages offer to unsubscribe.
     * The response listener then updates the row.
     */
    override fun onItemSubscribeDialogClick(v: View?, pos: Int) {
        val currentList = adapter?.currentList
        if (currentList != null && pos >= 0 && pos < currentList.size) {
            val item = currentList[pos]
            if (item is ItemAssistantGroup) {
                val subDetail = item.messageVo
                if (subDetail != null) {
                    if (subDetail.attentionStatus == 1) {
                        // 取消关注 alaertdialog
                        val alert =
                            KyeAlertDialog(requireActivity(), com.sysarix.kuasheng.common.ui.R.layout.dialog_alert)
                        alert.setTitleText("此消息已被关注，取消关注后可进行退订")
                            .setMessageGravity(Gravity.LEFT)
                            .setMessageTextColor(Color.parseColor("#5F5F5F"))
                            .setLeftBtnTextColor(Color.parseColor("#000000"))
                            .setRightBtnTextColor(Color.parseColor("#7972FE"))
                            .setRightBtnText("取消关注")
                        alert.setOkListener {
                            // Arguments 1 and 0 produce a TemplateStatusChange that the listener
                            // handles in its follow branch, with attentionStatus ending at 0 if
                            // status 0 is passed through.
                            viewModel?.operateTemplateStatus(
                                subDetail.templateCode,
                                1,
                                0,
                                item.messageId,
                                item.messageTypeId,
                                item.messageTypeColor,
                                pos,
                                operateTemplateStatusResponseListener
                            )
                            alert.dismiss()
                            ClickTracker.trackViewOnClick(it)
                        }
                        alert.show()
                    } else {
                        // 退订 alaertdialog
                        val alert =
                            KyeAlertDialog(requireActivity(), com.sysarix.kuasheng.common.ui.R.layout.dialog_alert)
                        alert.setTitleText("是否退订消息，退订后将不再接收此类消息，如需再次接收此类消息，请前往【工作助手>已退订消息管理】重新进行订阅。")
                            .setMessageGravity(Gravity.LEFT)
                            .setMessageTextColor(Color.parseColor("#5F5F5F"))
                            .setLeftBtnTextColor(Color.parseColor("#000000"))
                            .setRightBtnTextColor(Color.parseColor("#7972FE"))
                            .setRightBtnText("退订")
                        alert.setOkListener {
                            // Arguments 2 and 1 lead to the listener's unsubscribe branch, which
                            // sets unsubscribeStatus to 0 and userUnsubscribeStatus to 1 when
                            // status 1 comes back.
                            viewModel?.operateTemplateStatus(
                                subDetail.templateCode,
                                2,
                                1,
                                item.messageId,
                                item.messageTypeId,
                                item.messageTypeColor,
                                pos,
                                operateTemplateStatusResponseListener
                            )
                            alert.dismiss()
                            ClickTracker.trackViewOnClick(it)
                        }
                        alert.show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume while isVisibleToUser is true, so changes made on other
        // pages show up.
        if (isVisibleToUser) {
            request()
        }
    }

    /**
     * Chooses the query by type: 3 loads followed messages, 4 passes messageDate, and all other
     * types query without a date. Every branch answers through dataResponseListener.
     */
    fun request() {
        // The loading dialog is only scheduled here; mLoadingRun shows it 300 ms later unless
        // dismissMonkeyLoading cancels it first.
        if (needShowLoading) { // 先显示loading then 请求
            needShowLoading = false
            showMonkeyLoadingDelay()
        }
        if (type == 3) {
            viewModel?.getAttentionMessageTypeList(
                messageTypeId,
                messageTypeColor,
                dataResponseListener
            )
        } else if (type == 4) {
            viewModel?.getGroupData(
                status,
                type,
                messageTypeId,
                messageTypeColor,
                messageDate,
                dataResponseListener
            )
        } else {

            viewModel?.getGroupData(
                status,
                type,
                messageTypeId,
                messageTypeColor,
                listener = dataResponseListener
            )
        }
    }

    /**
     * Applies a read/handled change made elsewhere. Matching rows are marked read and handled,
     * redrawn, and removed 200 ms later.
     */
    fun refreshChangeItem(c: WorkAssistChangeContent?) {
        try {
            if (c == null) {
                return
            }
            // A page with source id 0 takes changes from any source; other pages ignore changes
            // for a different source.
            if (messageTypeId != 0L) {
                if (c.messageTypeId != messageTypeId) {
                    return
                }
            }
            val map = HashMap<String, ItemAssistantGroup>()
            val currentList = adapter?.currentList
            currentList?.apply {
                val indices = this.indices
                for (i in indices) {
                    val currenItem = currentList[i] as? ItemAssistantGroup ?: continue
                    val itemDetail = currenItem.messageVo ?: continue
                    if (c.messageIdList != null && c.messageIdList?.contains(itemDetail.messageId) == true) {
                        itemDetail.readStatus = 1
                        itemDetail.handleStatus = 1

                        // The removal map is keyed by the group's messageId as a string, while the
                        // match above uses messageVo.messageId.
                        map[currenItem.messageId.toString() + ""] = currenItem
                    }
                }
            }
            // The whole list is redrawn because any number of rows may have changed.
            adapter?.notifyDataSetChanged()
            handler.postDelayed({
                val mutableList = WorkAssistConfig.deepCopy(adapter?.currentList) as MutableList<Any>
                // The delayed removal runs on a copy taken at that moment, so changes made during
                // the 200 ms are kept.
                WorkAssistConfig.removeItems(mutableList, map)
                adapter?.submitList(mutableList) {}
            }, 200)

        } catch (e: Exception) {
            KyLog.wt(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Builds a floating menu: copy, then follow or unfollow when templateCode is positive, then
     * more. The menu is shown at the centre of the item's visible area on screen.
     */
    open fun showPopup(itemView: View?, item: ItemAssistant, pos: Int) {
        val menuItems: MutableList<MenuItem> = ArrayList()
        menuItems.add(
            MenuItem(
                "复制",
                R.mipmap.icon_msg_opt_copy,
                FloatMenu.OnItemClickListener { view, position ->
                    val clipText: StringBuilder = StringBuilder()
                    // The copied text is the title followed by one "key:value" line per form
                    // field. Example: form [{"a":"1"},{"b":"2"}] gives "title\na:1\nb:2".
                    clipText.append(item.title)
                    val formStr = item.form
                    // LinkedHashMap keeps the order in which keys were first added. A key repeated
                    // in a later object overwrites the value but keeps its first place.
                    val form: MutableMap<String, String> = LinkedHashMap(5)
                    if (formStr != null) {
                        try {
                            val formJsonArray = JSONArray(formStr)
                            //数组不为空
                            if (formJsonArray.length() > 0) {
                                for (i in 0 until formJsonArray.length()) {
                                    // optJSONObject returns null for entries that are not objects;
                                    // such entries are skipped.
                                    val jsonObj: JSONObject = formJsonArray.optJSONObject(i) ?: continue
                                    val iterator = jsonObj.keys()
                                    while (iterator.hasNext()) {
                                        val key = iterator.next()
                                        // getString throws JSONException for a null value. Fields
                                        // parsed before the exception are still copied.
                                        val value = jsonObj.getString(key)
                                        form[key] = value
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    for (k in form.keys) {
                        clipText.append("\n").append(k).append(":")
                            .append(form[k])
                    }
                    ClipboardUtil.clipboardCopyText(activity, clipText.toString())
                    ToastUtil.showWarn("已复制")
                }
            )
        )
        // The follow entry is shown when attentionStatus is 0; any other value shows unfollow.
        if (item.templateCode > 0) {
            if (item.attentionStatus == 0) {
                // If the message was unsubscribed by the user (1/0), the user must confirm before
                // following. Otherwise the follow call is sent at once.
                menuItems.add(MenuItem(
                    "关注",
                    R.mipmap.icon_msg_opt_focus,
                    FloatMenu.OnItemClickListener { view, position ->
                        if (item.userUnsubscribeStatus == 1 && item.unsubscribeStatus == 0) {
                            val alert =
                                KyeAlertDialog(requireActivity(), com.sysarix.kuasheng.common.ui.R.layout.dialog_alert)
                            alert.setTitleText("此消息已退订，是否进行订阅并关注")
                                .setMessageGravity(Gravity.LEFT)
                                .setMessageTextColor(Color.parseColor("#5F5F5F"))
                                .setLeftBtnTextColor(Color.parseColor("#000000"))
                                .setRightBtnTextColor(Color.parseColor("#7972FE"))
                                .setRightBtnText("关注")
                            alert.setOkListener {
                                viewModel?.operateTemplateStatus(
                                    item.templateCode,
                                    1,
                                    1,
                                    item.messageId,
                                    item.messageTypeId,
                                    item.messageTypeColor,
                                    pos,
                                    operateTemplateStatusResponseListener
                                )
                                alert.dismiss()
                            }
                            alert.show()
                        } else {
                            viewModel?.operateTemplateStatus(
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
                    }
                ))
            } else {
                menuItems.add(MenuItem(
                    "取消关注",
                    R.mipmap.icon_msg_opt_focus,
                    FloatMenu.OnItemClickListener { view, position ->
                        viewModel?.operateTemplateStatus(
                            item.templateCode,
                            1,
                            0,
                            item.messageId,
                            item.messageTypeId,
                            item.messageTypeColor,
                            pos,
                            operateTemplateStatusResponseListener
                        )
                    }
                ))
            }
        }
        // Opens the detail page for this message whether or not it is clickable.
        menuItems.add(MenuItem(
            "更多",
            R.mipmap.icon_msg_opt_more,
            FloatMenu.OnItemClickListener { view, position ->
                RouterManager.jumpWorkAssistantDetailActivity(item)
            }
        ))
        // Without an activity the menu is null and the remaining calls do nothing.
        val floatMenu: FloatMenu? = activity?.let { FloatMenu(it) }
        floatMenu?.items(menuItems)
        var itemRect: Rect = Rect()
        // With a null itemView the rect stays empty, so the menu is shown at (0, 0).
        itemView?.getGlobalVisibleRect(itemRect)
        var itemCenter: Point = Point(itemRect.centerX(), itemRect.centerY())
        floatMenu?.show(itemCenter)
    }

    /**
     * 本地更改已读,单个消息
     */
    open fun markReadLocal(item: ItemAssistant, pos: Int) {
        // Example: on the pending page (status 0), a message with messageTypeColor 2 is redrawn as
        // read now and removed 200 ms later; other messages just stay as read.
        item.readStatus = 1L
        adapter?.notifyItemChanged(pos, Any())
        handler.postDelayed({
            // status is read when the runnable runs, so an update() in between changes the result.
            if (status == 0 && item.messageTypeColor == 2) {
                // 待处理 - 已读 删除
                removeItemAdapter(item)
            }
        }, 200)
    }

    /**
     * Removes one message by working on a deep copy and submitting that copy.
     */
    private fun removeItemAdapter(item: ItemAssistant) {
        val mutableList = WorkAssistConfig.deepCopy(adapter?.currentList) as MutableList<Any>
        WorkAssistConfig.removeItem(mutableList, item)
        adapter?.submitList(mutableList) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // A pending loading runnable or an open loading dialog would otherwise outlive the page.
        dismissMonkeyLoading()
    }

    /**
     * Cancels the delayed show and closes the dialog, but only while isActive() is true.
     */
    private fun dismissMonkeyLoading() {
        if (isActive()) {
            if (mHandlers != null && mLoadingRun != null) {
                mHandlers?.removeCallbacks(mLoadingRun)
            }
            LoadingDialogHelper.dismissLoadingDialog()
        }
    }

    /**
     * Used only for mLoadingRun, so removeCallbacks here leaves the delayed list edits on handler
     * untouched.
     */
    private val mHandlers: Handler? = Handler(Looper.getMainLooper())
    // 延迟显示的 loading
    private val mLoadingRun = Runnable {
        // Checked again when the runnable runs, since the page may have stopped being active
        // during the 300 ms.
        if (isActive()) {
            LoadingDialogHelper.showLoadingDialog(context, true, "加载中..")
        }
    }

    /**
     * Any earlier pending show is removed before posting, so at most one delayed show is queued.
     */
    private fun showMonkeyLoadingDelay() {
        if (isActive()) {
            if (mHandlers != null && mLoadingRun != null) {
                mHandlers?.removeCallbacks(mLoadingRun)
                mHandlers?.postDelayed(mLoadingRun, 300)
            }
        }
    }
    /**
     * Saves the current fields, not the original arguments, so values set by update() are what
     * load() restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("status", this.status) // 1：已处理 0：未处理 -1 列表
        outState.putInt("type", this.type) // -1 默认  0：待处理 1：已处理 2：紧急 3：特别关注
        outState.putLong("messageTypeId", this.messageTypeId) // 消息来源ID
        outState.putInt("messageTypeColor", this.messageTypeColor) // 消息等级：1-3 ，有的页面没有，不需要
        outState.putString("messageType", this.messageType) // 消息来源名称
        outState.putLong("messageDate", this.messageDate)
    }
}
