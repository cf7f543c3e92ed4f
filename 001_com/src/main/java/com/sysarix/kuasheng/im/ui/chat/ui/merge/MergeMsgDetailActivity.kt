/*
 * Shows the messages bundled inside one merged chat-record message. onCreate injects the routed
 * extras, parses msgJson into the outer ImMessage and its content into a ChatRecordBean, and
 * builds the title bar, refresh layout, watermark and list. It then creates the view model and
 * calls request(), which looks up the bundled messages by id. The lookup callback finds the
 * earliest and latest send times and flags each message that starts a new run by one sender. On
 * the main thread it then adds a time-range header and fills the adapter. Unless onlyPreview is
 * set, a more button offers to forward the whole merged message to colleagues.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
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
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * @description: 消息转发
 **/
class MergeMsgDetailActivity : BaseActivity() {
    /**
     * Tag used for the error-level log in the request callback.
     */
    private val TAG = MergeMsgDetailActivity::class.java.simpleName

    /**
     * Set by ARouter injection from the "flag_session_id" extra; the lookup in request() takes its
     * session values from recordBean instead.
     */
    @JvmField
    var sessionId: Long = 0

    @JvmField
    var sessionType: Int = 0

    //拿到的JSON是 ImMessage，其 content 为 ChatRecordBean
    @JvmField
    var msgJson: String? = null

    /**
     * When true, the more button is hidden and the adapter is built in preview mode; it comes from
     * the "preview" extra.
     */
    @JvmField
    var onlyPreview: Boolean = false

    var binding: ActivityMergeMsgDetailBinding? = null

    var viewModel: MergeMsgViewModel? = null
    var adapter: MergeMsgDetailAdapter? = null
    /**
     * Stays null when msgJson or the message content is missing; the title then keeps its layout
     * default and request() loads nothing.
     */
    var recordBean: ChatRecordBean? = null
    var msg: ImMessage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initIntentData, because injection is what fills msgJson and onlyPreview.
        ARouter.getInstance().inject(this)
        binding = ActivityMergeMsgDetailBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
            .navigationBarColor(com.sysarix.kuasheng.common.ui.R.color.white)  //导航栏颜色，不写默认黑色
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .init()

        // Must come before initViews, since initActionBar reads recordBean.title and onlyPreview.
        initIntentData()
        initViews()
        // Created before request(), which calls the view model through a null-safe call and would
        // silently do nothing without it.
        viewModel = ViewModelProvider(this)[MergeMsgViewModel::class.java]
        request()
    }

    private fun initViews() {
        initActionBar()
        initRefreshLayout()
        initRv()
        binding?.waterView?.let {
            WaterMarkHelper.setWaterMark(it)
        }
    }

    private fun initActionBar() {
        recordBean?.title?.let {
            binding?.tvTitle?.text = it
        }
        binding?.ivBack?.setOnClickListener {
            finish()
        }
        // Preview mode uses INVISIBLE rather than GONE, so the button's space in the bar is kept.
        if (onlyPreview) {
            binding?.ivMore?.visibility = View.INVISIBLE
        } else {
            binding?.ivMore?.visibility = View.VISIBLE
            binding?.ivMore?.setOnClickListener {
                showMoreDialog()
            }
        }
    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(this)
        binding?.refreshLayout?.setRefreshHeader(header)
        val footer = ClassicsFooter(this)
        binding?.refreshLayout?.setRefreshFooter(footer)
        // Both pull-to-refresh and load-more are disabled; the list is filled once by request(),
        // and the header and footer only serve the bounce effect.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableOverScrollBounce(true) //惯性滑动
        binding?.refreshLayout?.setDragRate(0.5f) //下拉时手势阻尼，降低下拉高度
        binding?.refreshLayout?.setReboundDuration(300) //回弹时动画时长
    }

    private fun initRv() {
        binding?.run {
            rv?.layoutManager = LinearLayoutManager(this@MergeMsgDetailActivity)
            // The adapter is also kept in a field so that setTimeTips and the request callback can
            // reach it.
            rv?.adapter = MergeMsgDetailAdapter(arrayListOf(), onlyPreview).also {
                this@MergeMsgDetailActivity.adapter = it
            }
        }
    }

    private fun showMoreDialog() {
        val btn1 = this@MergeMsgDetailActivity.resources.getString(R.string.send_to_colleague)
        val list = mutableListOf<String>()
        list.add(btn1)
        // The dialog has an empty title and one entry; the click handler matches the tapped item
        // by its title text.
        BottomDialogHelper.createListDialog(this@MergeMsgDetailActivity, "", list)
        { view, bottomDialogClickItem, selectList ->
            when (bottomDialogClickItem.title) {
                btn1 -> {
                    msg?.let {
                        // Forwards the outer merged message itself as one item, not the messages
                        // inside it.
                        ForwardManager.forwardMessage(this@MergeMsgDetailActivity, listOf(it))
                    } ?: ToastUtil.showWarn("消息数据异常")
                }

                else -> {
                }
            }
        }.show()
    }

    private fun initIntentData() {
        KyLog.i("MergeMsgDetailActivity:${msgJson}")
        // A null msgJson leaves msg null, and then recordBean is null too.
        msg = msgJson?.run {
            GsonUtils.fromJson(this, ImMessage::class.java)
        }
        // The outer message's content is itself JSON for a ChatRecordBean, so it is parsed a
        // second time.
        recordBean = msg?.content?.run {
            GsonUtils.fromJson(this, ChatRecordBean::class.java)
        }
    }

    @SuppressLint("InflateParams")
    fun setTimeTips(startTime: Long, endTime: Long) {
        // The header is added only once, so a second call does not stack another time tip.
        if (!adapter?.hasHeaderLayout()!!) {
            val timeTip0 = TimeUtil.getDateTime5(startTime)
            val timeTip30 = TimeUtil.getDateTime5(endTime)
            var timeTips = if (!TextUtils.isEmpty(timeTip30)) timeTip30 else ""
            // If both formatted times are non-empty and differ, for example "A" and "B", the tip
            // reads "A ~ B". If they are equal, or only one is non-empty, that single text is
            // used.
            timeTips = if (!TextUtils.isEmpty(timeTip0)) {
                if (TextUtils.isEmpty(timeTips) || timeTip0 == timeTips) timeTip0 else "$timeTip0 ~ $timeTips"
            } else {
                timeTips
            }
            val headerView: View =
                layoutInflater.inflate(R.layout.view_merge_msg_viewholder_timetip, null)
            (headerView.findViewById(R.id.time_text) as TextView).text = timeTips
            adapter?.addHeaderView(headerView)
        }
    }

    private fun request() {
        KyLog.i("MergeMsgDetailActivity:${GsonUtils.toJson(recordBean)}")
        // With no messageIds nothing is requested, and the list stays empty.
        recordBean?.messageIds?.let {
            viewModel?.findMessageForId(
                recordBean?.sessionId!!,
                recordBean?.sessionType!!,
                recordBean?.sendId!!,
                it
            ) { msgs ->
                KyLog.et(TAG, "request: findMessageId:${msgs}")
                // An empty result leaves the list and header untouched.
                if (msgs.isNotEmpty()) {
                    var startTime: Long = 0
                    var endTime: Long = 0
                    var sendId: Long = -1
                    val temps: MutableList<ImMessage> = ArrayList(msgs.size)
                    for (message in msgs) {
                        // Zero means the value is not yet set, so the first message seeds both the
                        // start and end times.
                        if (startTime == 0L) startTime = message.sendTime
                        if (endTime == 0L) endTime = message.sendTime
                        // The running min and max give the range. For example, send times 300, 100
                        // and 200 give a start of 100 and an end of 300.
                        startTime = message.sendTime.coerceAtMost(startTime)
                        endTime = message.sendTime.coerceAtLeast(endTime)
                        // A new ImMessage is built from each result through its constructor, and
                        // the isFirstMessage flag is set on that new object.
                        val tempMsg = ImMessage(message)
                        // sendId starts at -1, so the first message is always flagged. For
                        // example, senders A, A, B, A give true, false, true, true.
                        if (sendId != message.sendId) {
                            sendId = message.sendId
                            tempMsg.isFirstMessage = true
                        } else {
                            tempMsg.isFirstMessage = false
                        }
                        temps.add(tempMsg)
                    }
                    // The header and the adapter list are updated inside
                    // CommonHelper.launchOnMain, with the header added first.
                    CommonHelper.launchOnMain {
                        setTimeTips(startTime, endTime)
                        adapter?.setList(temps)
                    }
                }
            }

        }

    }
}
