/*
 * Bottom-sheet dialog with two five-column grids: a top row of recent forward targets read from
 * stored history, and a bottom row of share actions chosen by integer function codes. Construction
 * builds the code-to-icon/label table, inflates the layout and loads the forward history only when
 * a forward callback is given. Callers then pass action codes to setData and register setCallBack.
 * Tapping a target or an action sends it to the matching callback and cancels the dialog.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeGridLayoutManager
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.forward.ForwardHistoryBean
import com.sysarix.kuasheng.im.ui.forward.ForwardPreviewContactBinder
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.umeng.analytics.autotrack.ClickTracker

class ShareDialog(
    context: Context,
    private val mForwardCallBack: ((Section) -> Unit)? = null
) : BottomSheetDialog(context) {
    private lateinit var mView: View
    private var mRv: RecyclerView? = null
    private var mRvBottom: RecyclerView? = null
    private var mAdapter: KyeMultiTypeAdapter? = null
    private var mBottomAdapter: KyeMultiTypeAdapter? = null
    private var mSendToView: View? = null
    /**
     * Function code to (icon resource, label). FUNC_SAVA_PIC and FUNC_SAVA_VIDEO share the same
     * icon. FUNC_EMPTY has no entry, so its cells get a null icon and text.
     */
    private val mIconHashMap = HashMap<Int, Pair<Int, String>>()

    private val mSortList: ArrayList<ItemShareBean> = ArrayList()

    init {
        mIconHashMap[FUNC_SEND_TO_FRIENDS] = Pair(R.mipmap.icon_share_to_friends, "发送给同事")

        mIconHashMap[FUNC_SEND_TO_WECHAT] =
            Pair(R.mipmap.icon_share_to_wechat, "发送给\n微信朋友")

        mIconHashMap[FUNC_SAVA_PIC] = Pair(R.mipmap.icon_share_save, "保存图片")

        mIconHashMap[FUNC_SAVA_VIDEO] = Pair(R.mipmap.icon_share_save, "保存视频")

        mIconHashMap[FUNC_EDIT] = Pair(R.mipmap.icon_share_edit, "编辑")

        mIconHashMap[FUNC_SCAN_QRCODE] =
            Pair(R.mipmap.icon_share_scan_qrcode, "识别图中\n二维码")

        mIconHashMap[FUNC_SHARE_ENTERPRISE_WX] =
            Pair(R.mipmap.icon_share_to_enterprise_wx, "发送企业\n微信好友")

        mIconHashMap[FUNC_OCR] = Pair(R.mipmap.icon_share_ocr, "提取文字")

        mIconHashMap[FUNC_COLLECT] = Pair(
            R.mipmap.icon_share_collect,
            "收藏"
        )

        initViews()
    }

    private fun initViews() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val context = context
        val layoutInflater =
            LayoutInflater.from(context)
        mView = layoutInflater.inflate(R.layout.dialog_share, null)
        setContentView(mView)
        //设置弹框背景透明
        try {
            (mView.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mSendToView = mView.findViewById(R.id.rl_send_to)
        mRv = mView.findViewById(R.id.rv)
        mRvBottom = mView.findViewById(R.id.rv_bottom)

        mAdapter = KyeMultiTypeAdapter()

        // Tapping a recent forward target passes its Section to mForwardCallBack and closes the
        // dialog.
        mAdapter?.register(Section::class.java, ForwardPreviewContactBinder { _, item ->
            mForwardCallBack?.invoke(item)
            cancel()
        })

        mBottomAdapter = KyeMultiTypeAdapter()
        // mShareDialogCallBack is read only when a cell is tapped, so setCallBack can be called
        // any time before the user taps.
        mBottomAdapter?.register(ItemShareBean::class.java, ItemShareBinder(context = context) {
            mShareDialogCallBack?.invoke(it.type)
            cancel()
        })

        // The adapter gets mSortList itself. setData never reassigns items; it refills this list
        // in place and then notifies.
        mBottomAdapter?.items = mSortList

        mRv?.layoutManager = KyeGridLayoutManager(context, SPAN_COUNT)
        mRv?.adapter = mAdapter

        mRvBottom?.layoutManager = KyeGridLayoutManager(context, SPAN_COUNT)
        mRvBottom?.adapter = mBottomAdapter

        mTvCancel = mView.findViewById(R.id.tv_cancel)
        mTvCancel?.let {
            it.setOnClickListener {
                cancel()
                ClickTracker.trackViewOnClick(it)
            }
        }

        // Without a forward callback the forward history is never loaded.
        if (mForwardCallBack != null) {
            setForwardData()
        }

    }

    companion object {
        val TAG: String = javaClass.simpleName
        const val FUNC_SEND_TO_FRIENDS = 10
        const val FUNC_SEND_TO_WECHAT = 11

        const val FUNC_SAVA_PIC = 12
        const val FUNC_SAVA_VIDEO = 13
        const val FUNC_EDIT = 14
        const val FUNC_SCAN_QRCODE = 15
        const val FUNC_SHARE_ENTERPRISE_WX = 16
        const val FUNC_OCR = 17
        const val FUNC_COLLECT = 18

        /**
         * Placeholder code with no table entry; ItemShareBinder draws it as an empty, untappable
         * cell.
         */
        const val FUNC_EMPTY = 99

        private const val SPAN_COUNT = 5
    }

    private var mTvCancel: TextView? = null
    private var mShareDialogCallBack: ((Int) -> Unit)? = null

    /**
     * Turns action codes into cells in the given order. For example, setData(listOf(FUNC_SAVA_PIC,
     * FUNC_EMPTY)) gives a save cell with its icon and label, followed by a blank cell.
     */
    fun setData(array: List<Int>) {
        // An empty input clears any existing cells. The refresh is skipped only when both lists
        // are already empty.
        if (array.isEmpty() && mSortList.isEmpty()) {
            return
        }

        mSortList.clear()
        array.forEachIndexed { _, i ->
            mSortList.add(
                ItemShareBean(
                    type = i,
                    icon = mIconHashMap[i]?.first,
                    text = mIconHashMap[i]?.second
                )
            )
        }
        mBottomAdapter?.notifyDataSetChanged()
    }

    fun setForwardData() {
        // Stored history is parsed into ForwardHistoryBean records and turned into Sections. A
        // missing or unparsable value leaves items null.
        val forwardHistory = KvImUtils.getForwardHistory()
        val items = forwardHistory?.tryParseArray(
            ForwardHistoryBean::class.java
        )?.map {
            it.toSection()
        }
        items?.forEach { item ->
            // 会话类型 0 用默认头像, 2 用企业群图标, 其余用普通群图标
            item.iconRes = when (item.sessionType) {
                0 -> com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
                2 -> R.mipmap.icon_corp_team_kye
                else -> R.mipmap.icon_normal_team_kye
            }
        }
        // If no targets are found, the whole send-to row is hidden, and the adapter gets an empty
        // list.
        if (items.isNullOrEmpty()) {
            mSendToView?.visibility = View.GONE
        } else {
            mSendToView?.visibility = View.VISIBLE
        }
        mAdapter?.items = items ?: emptyList()
        mAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The callback receives the function code of the tapped bottom cell, such as FUNC_OCR.
     */
    fun setCallBack(callback: (type: Int) -> Unit) {
        mShareDialogCallBack = callback
    }
}
