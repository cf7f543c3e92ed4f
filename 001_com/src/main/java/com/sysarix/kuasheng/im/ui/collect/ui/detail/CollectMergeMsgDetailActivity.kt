/*
 * Shows a collected merged-forward chat record. The injected collectModel is parsed into a
 * ChatRecordBean, whose session fields and message ids drive a MergeMsgViewModel lookup. The
 * returned messages then fill a MergeMsgDetailAdapter under one header that shows their send-time
 * range. onCreate sets up the binding, recordBean, adapter and viewModel in a fixed order, because
 * both the title and the lookup read recordBean. The more menu has one action, which forwards the
 * collected item through CollectProviderManager and ForwardManager.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.detail

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityMergeMsgDetailBinding
import com.sysarix.kuasheng.im.model.ChatRecordBean
import com.sysarix.kuasheng.im.ui.chat.ui.merge.MergeMsgDetailAdapter
import com.sysarix.kuasheng.im.ui.chat.ui.merge.MergeMsgViewModel
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeMergeMsgItem
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.ui.collect.utils.CollectProviderManager
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 收藏的合并转发消息详情页面
 */
@Route(path = "/module_im/CollectMergeMsgDetailActivity")
class CollectMergeMsgDetailActivity : BaseActivity() {
    /**
     * Filled by ARouter injection from the "data" extra. It stays null if the extra is missing,
     * and then request does nothing.
     */
    @JvmField
    var collectModel: CollectModel? = null
    var binding: ActivityMergeMsgDetailBinding? = null
    var viewModel: MergeMsgViewModel? = null
    var adapter: MergeMsgDetailAdapter? = null
    var recordBean: ChatRecordBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initIntentData, which reads the collectModel set here.
        ARouter.getInstance().inject(this)
        binding = ActivityMergeMsgDetailBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Parses recordBean before initViews, because initActionBar sets the title from it.
        initIntentData()
        initViews()
        // Created before request, which calls findMessageForId on it; if it were null, the ?. call
        // would skip the lookup.
        viewModel = ViewModelProvider(this)[MergeMsgViewModel::class.java]
        request()
    }

    private fun initViews() {
        initActionBar()
        initRefreshLayout()
        initRv()
        binding?.waterView?.let {
            WaterMarkHelper.setWaterMark(
                it, Color.parseColor("#F0F3F9"), Color.parseColor("#00000000")
            )
        }
    }

    private fun initActionBar() {
        recordBean?.title?.let {
            binding?.tvTitle?.text = it
        }
        binding?.ivBack?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
        binding?.ivMore?.setOnClickListener {
            showMoreDialog()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun initRefreshLayout() {
        val mRefreshHeader: RefreshHeader = ClassicsHeader(this)
        binding?.refreshLayout?.setRefreshHeader(mRefreshHeader)
        val mRefreshFooter: RefreshFooter = ClassicsFooter(this)
        binding?.refreshLayout?.setRefreshFooter(mRefreshFooter)
        // Pull-to-refresh and load-more are both off, so the layout only gives the overscroll
        // bounce configured below.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableOverScrollBounce(true) //开启越界回弹功能
        binding?.refreshLayout?.setDragRate(0.5f) //显示下拉高度/手指真实下拉高度=阻尼效果
        binding?.refreshLayout?.setReboundDuration(300) //回弹动画时长（毫秒）
    }

    private fun initRv() {
        binding?.rv?.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list that request later replaces with setList. also stores the
        // instance in adapter, which setTimeTips and request use.
        binding?.rv?.adapter = MergeMsgDetailAdapter(ArrayList()).also {
            adapter = it
        }
    }


    private fun showMoreDialog() {
        val title = resources.getString(R.string.send_to_colleague)
        val data = java.util.ArrayList<String>()
        data.add(title)
        // The dialog has a single entry, and the click handler matches the tapped item by
        // comparing its title with that entry.
        BottomDialogHelper.createListDialog(this, "", data,
            { _, bean, _ ->
                if (bean.title == title) {
                    // The result of forwardToKs picks the branch. A String is shown as a toast, a
                    // Message is wrapped in ImMessage and passed to ForwardManager, and anything
                    // else gives a warning toast.
                    when (val result = CollectProviderManager.forwardToKs(CollectTypeMergeMsgItem(collectModel))) {
                        is String -> ToastUtil.showComplete(result)
                        is Message -> {
                            ForwardManager.forwardMessage(this@CollectMergeMsgDetailActivity, listOf(ImMessage(result)))
                        }
                        else -> {
                            ToastUtil.showWarn("转发数据异常")
                        }
                    }
                }
            }).show()
    }

    private fun initIntentData() {
        collectModel?.let {
            // If collectModel is null, recordBean stays null, so the title keeps its layout text
            // and request returns early.
            recordBean = GsonUtils.fromJson(CollectUtils.getCollectMsgContent(it), ChatRecordBean::class.java)
        }
    }

    /**
     * 添加时间段title
     */
    private fun setTimeTips(startTime: Long, endTime: Long) {
        // Only the first call adds a header; later calls leave the existing time range in place.
        if (!adapter!!.hasHeaderLayout()) {
            val start = TimeUtil.getDateTime5(startTime)
            val end = TimeUtil.getDateTime5(endTime) ?: ""
            // Builds the header text. It is "start ~ end" when both are non-empty and differ,
            // start alone when end is empty or the same, and end when start is empty. If both
            // times format to the same string, it is shown once.
            val tips = if (!TextUtils.isEmpty(start)) {
                if (!TextUtils.isEmpty(end) && start != end) {
                    "$start ~ $end"
                } else start
            } else end
            val headerView = layoutInflater.inflate(R.layout.view_merge_msg_viewholder_timetip, null)
            val textView = headerView.findViewById<TextView>(R.id.time_text)
            textView.text = tips
            adapter?.addHeaderView(headerView)
        }
    }

    private fun request() {
        val list = recordBean?.messageIds
        // With no message ids there is nothing to load, so the list stays empty and no header is
        // added.
        if (list == null) {
            return
        }
        if (collectModel == null) {
            return
        }
        viewModel?.findMessageForId(
            recordBean!!.sessionId!!,
            recordBean!!.sessionType!!,
            recordBean!!.sendId!!,
            list
        ) {
            KyLog.et("MergeMsgDetailActivity", "request: findMessageId:$it")
            // An empty result leaves the list and the header untouched.
            if (it.isNotEmpty()) {
                // The bounds start at the extremes, so the range spans the messages' send times: for
                // sendTimes 100 and 200, startTime is 100 and endTime is 200.
                var startTime = Long.MAX_VALUE
                var endTime = Long.MIN_VALUE
                var firstSendId: Long = -1L
                val imMsgs: MutableList<ImMessage> = ArrayList(it.size)
                it.forEach { record ->
                    startTime = startTime.coerceAtMost(record.sendTime)
                    endTime = endTime.coerceAtLeast(record.sendTime)
                    val imMessage = ImMessage(record)
                    // Marks the first message of each run of consecutive messages from one sender,
                    // not just each sender's first message. For example, sendIds 5, 5, 7, 5 give
                    // true, false, true, true.
                    if (firstSendId != record.sendId) {
                        firstSendId = record.sendId
                        imMessage.isFirstMessage = true
                    } else {
                        imMessage.isFirstMessage = false
                    }
                    imMsgs.add(imMessage)
                }
                // The loop computes both the range and the items first, and then the header and
                // list are updated together through CommonHelper.launchOnMain.
                CommonHelper.launchOnMain {
                    setTimeTips(startTime, endTime)
                    adapter?.setList(imMsgs)
                }
            }
        }
    }

    companion object {
        /**
         * Puts data under the "data" key, the same key the ARouter injector reads into
         * collectModel.
         */
        fun jumpCollectMergeMsgDetailActivity(activity: Activity?, data: CollectModel?) {
            ARouter.getInstance().build("/module_im/CollectMergeMsgDetailActivity")
                .withSerializable("data", data).navigation(activity)
        }
    }
}
