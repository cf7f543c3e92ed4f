/*
 * Shows a pull-to-refresh list of template statuses for either special-focus or subscription
 * management, chosen by type. onCreate injects router extras, builds the binding and view model,
 * then sets up refresh, list, watermark and response listeners before the first request, since
 * request passes the fetch listener's current value to the view model. A fetch result or failure
 * replaces the adapter list and toggles the empty view. A successful status change raised from a
 * row removes that row in place.
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.work_assistant.adapter.ItemAssistSpecSubsAdapter
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatus
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusChange
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusGetRes
import com.sysarix.kuasheng.biz.work_assistant.databinding.ActivityAssistSpecialSubscribeBinding
import com.sysarix.kuasheng.biz.work_assistant.interf.OnAssistSpecSubsListener
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.biz.work_assistant.viewmodel.WorkAssistViewModel
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

open class WorkAssistSpecSubsActivity : BaseActivity() {

    //是关注还是订阅
    @JvmField
    var type = 1
    lateinit var binding: ActivityAssistSpecialSubscribeBinding
    lateinit var viewModel: WorkAssistViewModel
    var adapter: ItemAssistSpecSubsAdapter? = null
    var templateStatusResponseListener: OnResponseListener? = null
    var operateTemplateStatusResponseListener: OnResponseListener? = null
    private var lastId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initActionBar and initRv, because both read type, which injection fills
        // from the intent.
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, true, Color.parseColor("#EFF1F5"), false)
        binding =
            ActivityAssistSpecialSubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(
            WorkAssistViewModel::class.java
        )
        initActionBar()
        load(savedInstanceState)
    }

    private fun initActionBar() {
        binding.actionBar.setTitleTxt(
            resources.getString(if (type == 1) R.string.work_assist_special_focus_manager else R.string.work_assist_subscribe_manager)
        )
    }

    private fun load(savedInstanceState: Bundle?) {
        initRefreshLayout()
        initRv()
        initWaterMarker()
        initObserver()
        request()
    }

    open fun initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true)
        // A pull reruns the full fetch, which replaces the whole list, so loading more is switched
        // off.
        binding.refreshLayout.setOnRefreshListener { request() }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
    }

    private fun initRv() {
        binding.rv.layoutManager = KyeLinearLayoutManger(this)
        adapter = ItemAssistSpecSubsAdapter(this,
            type,
            object : OnAssistSpecSubsListener {
                override fun onChange(
                    templateCode: Int,
                    operateType: Int,
                    status: Int,
                    messageId: Long,
                    messageTypeId: Long,
                    messageTypeColor: Int,
                    pos: Int
                ) {
                    // The listener field is read when a row fires, not when the adapter is built,
                    // so it already holds the object set by initObserver; pos travels along so the
                    // response can name the row to drop.
                    viewModel.operateTemplateStatus(templateCode,
                        operateType,
                        status,
                        messageId,
                        messageTypeId,
                        messageTypeColor,
                        pos,
                        operateTemplateStatusResponseListener
                    )
                }
            })
        binding.rv.adapter = adapter
    }

    private fun initWaterMarker() {
        WaterMarkHelper.setWaterMark(
            binding.rv,
            0xFFE3E4E8,
            0xFFEFF1F5
        )
    }

    private fun initObserver() {
        templateStatusResponseListener = object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                // Starts empty, so a response of another type or with a null list still ends in
                // refresh, stopping the spinner and showing the empty view.
                var temp: List<TemplateStatus> = ArrayList()
                if (o is TemplateStatusGetRes) {
                    if (o.messageTemplateRespVoList != null) {
                        temp = o.messageTemplateRespVoList!!
                    }
                }
                refresh(temp)
            }

            override fun onFailure(code: Int, msg: String?) {
                // A failed fetch clears the rows instead of keeping stale ones.
                val temp: List<TemplateStatus> =
                    ArrayList()
                refresh(temp)
            }
        }
        operateTemplateStatusResponseListener = object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                if (o is TemplateStatusChange) {
                    val pos = o.pos!!
                    // A negative position skips removal, leaving the list untouched.
                    if (pos >= 0) {
                        val list: List<TemplateStatus> =
                            adapter?.currentList!! as MutableList<TemplateStatus>
                        if (list is MutableList<*>) {
                            // Edits the adapter's current list directly and then notifies it;
                            // removing pos 2 from five rows shifts rows 3 and 4 up to 2 and 3.
                            list.removeAt(pos)
                            adapter?.notifyItemRemoved(pos)
                            // Rebinds the row that moved into pos.
                            adapter?.notifyItemChanged(pos)
                            // Removing the last remaining row brings up the empty view.
                            setEmptyView(list.isEmpty())
                        }
                    }
                }
            }

            // A failed change leaves the row where it was.
            override fun onFailure(code: Int, msg: String?) {}
        }
    }

    fun request() {
        // Only warns; the fetch still runs, and its failure then shows the network-error empty
        // view.
        if (!NetworkUtils.isAvailable(AppGlobals.get() as Context)) {
            ToastUtil.showWarn("当前网络不可用,请检查网络设置")
        }
        viewModel.getTemplateStatusList(type, listener = templateStatusResponseListener)
    }

    private fun refresh(templateStatus: List<TemplateStatus>) {
        adapter?.submitList(templateStatus) { }
        binding.refreshLayout.finishRefresh()
        setEmptyView(templateStatus.isEmpty())
    }

    private fun setEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            // The network is checked at render time, so the same empty list gets a network message
            // offline and a no-data message online.
            if (!NetworkUtils.isAvailable(AppGlobals.get() as Context)) {
                binding.emptyText.text = "您当前网络异常，请检查"
                binding.emptyImage.setImageResource(R.mipmap.icon_search_low_network)
            } else {
                binding.emptyText.text = "暂无数据"
                binding.emptyImage.setImageResource(R.mipmap.image_msg_empty)
            }
            binding.empty.visibility = View.VISIBLE
        } else {
            binding.empty.visibility = View.GONE
        }
    }

    /**
     * Keeps only TemplateStatus items, each replaced by its copy(); for a list of three where one
     * item is a String, two copies come back.
     */
    open fun deepCopy(oldList: List<Any>): List<TemplateStatus> {
        val newList: MutableList<TemplateStatus> =
            ArrayList()
        for (item in oldList) {
            if (item is TemplateStatus) {
                newList.add(item.copy())
            }
        }
        return newList
    }

    /**
     * Removes the first TemplateStatus whose messageTypeId and templateCode both match item; a
     * null list or a non-TemplateStatus item removes nothing, and break stops after one match even
     * when duplicates exist.
     */
    open fun removeItem(list: MutableList<Any>?, item: Any) { // 使用迭代器在遍历中删除元素（避免并发修改异常）
        val iterator: MutableIterator<Any>? = list?.iterator()
        while (iterator != null && iterator.hasNext()) {
            val next: Any? = iterator.next()
            if (next is TemplateStatus && item is TemplateStatus) {
                val messageTypeId: Long = (next as TemplateStatus).messageTypeId
                if (messageTypeId == item.messageTypeId && ((next as TemplateStatus).templateCode == item.templateCode)) {
                    iterator.remove() // 使用迭代器自带的删除方法
                    break
                }
            }
        }
    }
}
