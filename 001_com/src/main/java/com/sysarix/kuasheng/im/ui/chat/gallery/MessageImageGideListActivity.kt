/*
 * Shows a session's messages in a four-column grid grouped by send month, with a selection mode.
 * onCreate reads sessionId and sessionType from the intent and finishes when sessionId is not
 * positive. Otherwise it wires the views and observers and then calls initData on the view model.
 * The items observer turns the message list into grid cells and pads each month's last row. The
 * selStatus observer switches the binder's select mode, the bottom bar and the action bar button.
 * Taps and checks come back through binderListener.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.widget.EqualsWHImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityMessageImageGideListBinding
import com.sysarix.kuasheng.im.databinding.ItemMessageImageGideBinding
import java.text.SimpleDateFormat
import java.util.Date

class MessageImageGideListActivity : BaseActivity() {
    private val mBinding by lazy {
        ActivityMessageImageGideListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val mViewModel by viewModels<MessageImageGideListViewModel>()
    private lateinit var mAdapter: KyeMultiTypeAdapter
    private lateinit var itemBinder: MessageImageGideItemBinder

    /**
     * Checked cells keyed by messageId. Checking the same message twice overwrites one entry, and
     * unchecking removes it.
     */
    private val selectedMap = mutableMapOf<Long, MsgImgGridItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, false, 0, true)
        // A missing extra reads as 0, which the check below treats as invalid.
        val sessionId = intent.getLongExtra("sessionId", 0)
        val type = intent.getIntExtra("sessionType", 0)
        if (sessionId <= 0) {
            finish()
            return
        }
        initView()
        initObserve()
        mViewModel.initData(sessionId, type)
    }

    private fun initView() {
        mBinding.actionBar.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
        mBinding.actionBar.setTitleTxtColor(com.sysarix.kuasheng.common.ui.R.color.white)
        mBinding.actionBar.setBgColor(Color.parseColor("#2e3132"))
        // The span of 4 must match the modulus used for padding in initObserve, or months would
        // not start on new rows.
        mBinding.recycler.layoutManager = GridLayoutManager(this, 4)
        mBinding.recycler.adapter = KyeMultiTypeAdapter().also {
            mAdapter = it
            // The same itemBinder instance is kept so that initObserve can switch its select mode
            // later.
            itemBinder = MessageImageGideItemBinder(binderListener)
            it.register(MsgImgGridItem::class.java, itemBinder)
        }
        mBinding.tvDownload.setOnClickListener {
            ToastUtil.deving()
        }
        mBinding.tvShare.setOnClickListener {
            ToastUtil.deving()
        }
    }

    private val binderListener = object : MessageImageGideItemBinder.ItemClickListener {
        override fun onItemClick(binding: ItemMessageImageGideBinding, holder: MsgImgGridItem, position: Int) {
            // Padding cells carry a null message, so tapping them does nothing.
            holder.message?.run {
                statImagePreview(this, binding.ivItem)
            }
        }

        override fun onCheck(imMessage: MsgImgGridItem?, check: Boolean, position: Int) {
            imMessage?.message?.run {
                if (check) {
                    selectedMap[this.messageId] = imMessage
                } else {
                    selectedMap.remove(this.messageId)
                }
            }
        }
    }

    /**
     * Builds the preview list from the adapter's current cells in grid order. Padding cells are
     * skipped, and only msgType 1 or 3 is kept. The start index is the tapped message's position
     * in that filtered list, not its grid position.
     */
    private fun statImagePreview(it: Message, view: EqualsWHImageView) {
        mAdapter.items?.run {
            val firstList = mutableListOf<Message>()
            this.forEach { message ->
                (message as MsgImgGridItem).message?.also {
                    // The filter keeps preview indexes independent of empty cells. For example,
                    // with cells [A, empty, B], tapping B gives index 1.
                    if (it.msgType == 1 || it.msgType == 3) {
                        firstList.add(it)
                    }
                }
            }
            val imgPosition = firstList.indexOfFirst { message -> message.messageId == it.messageId }
            MessageGalleryHelper.startImagePreview(this@MessageImageGideListActivity, firstList, imgPosition, view)
        }
    }


    private fun initObserve() {
        mViewModel.selStatus.observe(this) {
            // Both branches call notifyDataSetChanged so that already bound cells redraw in the
            // new mode.
            itemBinder.setSelectStatus(it)
            if (it) {
                mBinding.actionBar.setRightDefaultTxt("取消", -1) {
                    // Each button flips selStatus, so this observer runs again and installs the
                    // opposite button.
                    mViewModel.selStatus.postValue(false)
                }
                mBinding.layoutBottom.visibility = View.VISIBLE
                mAdapter.notifyDataSetChanged()
            } else {
                mBinding.actionBar.setRightDefaultTxt("选择", -1) {
                    mViewModel.selStatus.postValue(true)
                }
                mBinding.layoutBottom.visibility = View.GONE
                mAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.items.observe(this) {
            val items = mutableListOf<MsgImgGridItem>()
            // Pair of the current month key and the number of cells placed so far in that month.
            var lastKey = "" to 0
            it?.forEach { im ->
                val time = getTime(im.sendTime)
                if (lastKey.first == time) {
                    lastKey = time to lastKey.second + 1
                } else {
                    // fill the last row of the previous month with empty cells so each month starts on a new row
                    val conflictCount = lastKey.second % 4
                    if (conflictCount != 0) {
                        (conflictCount until 4).forEach {
                            items.add(MsgImgGridItem(lastKey.first, null))
                        }
                    }
                    lastKey = time to 1
                }
                items.add(MsgImgGridItem(time, im))
            }
            mAdapter.items = items
            mAdapter.notifyDataSetChanged()
            // Empty or null data shows emptyView, but the adapter still gets the empty list first.
            if (it.isNullOrEmpty()) {
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.recycler.visibility = View.GONE
            } else {
                mBinding.emptyView.visibility = View.GONE
                mBinding.recycler.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Formats with the default locale and time zone. A date in the current month gets the fixed
     * label instead of its year and month, so all of this month's images share one key.
     */
    private fun getTime(time: Long): String {
        val format = SimpleDateFormat("yyyy年MM月")
        val key = format.format(Date(time))
        if (key == format.format(Date(System.currentTimeMillis()))) {
            return "本月"
        } else {
            return key
        }
    }


}
