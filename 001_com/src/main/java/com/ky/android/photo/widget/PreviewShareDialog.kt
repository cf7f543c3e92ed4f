/*
 * Shows a bottom sheet with two five-column grids: an upper one of recent forward contacts read
 * from stored history, and a lower one of action buttons built from integer action codes. In both
 * grids a tap runs the matching callback and then cancels the sheet. All views are built once in
 * the constructor, so forward history is loaded only when a forward callback is passed in. The
 * action grid stays empty until setData is called.
 */
package com.ky.android.photo.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ky.android.photo.PreviewForwardPreviewContactBinder
import com.ky.android.photo.PreviewItemShareBinder
import com.ky.android.photo.R
import com.ky.android.photo.bean.PreviewForwardHistoryBean
import com.ky.android.photo.util.KvPreviewUtils
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeGridLayoutManager

class PreviewShareDialog(
    context: Context,
    private val mForwardCallBack: ((contact: Section) -> Unit)? = null
) : BottomSheetDialog(context) {
    companion object {
        val TAG: String = javaClass.simpleName
        /**
         * FUNC_EMPTY has no entry in mIconHashMap, so setData turns it into an item with null icon
         * and text, while its code 99 is still kept on the item.
         */
        const val FUNC_EMPTY = 99
        const val FUNC_SEND_TO_FRIENDS = 10
        const val FUNC_SEND_TO_WECHAT = 11
        const val FUNC_SAVA_PIC = 12
        const val FUNC_SAVA_VIDEO = 13
        const val FUNC_EDIT = 14
        const val FUNC_SCAN_QRCODE = 15
        const val FUNC_SHARE_ENTERPRISE_WX = 16
        const val FUNC_OCR = 17

        private const val SPAN_COUNT = 5
    }

    private lateinit var mView: View
    private var mShareDialogCallBack: ((Int) -> Unit)? = null
    private var mRv: RecyclerView? = null
    private var mRvBottom: RecyclerView? = null
    private var mAdapter: KyeMultiTypeAdapter? = null
    private var mBottomAdapter: KyeMultiTypeAdapter? = null

    /**
     * Maps each action code to its icon resource and label. A code missing from this map yields
     * null icon and text instead of an error.
     */
    private val mIconHashMap = HashMap<Int, Pair<Int, String>>(
        mapOf(
            FUNC_SEND_TO_FRIENDS to Pair(R.mipmap.icon_share_to_friends, "发送给同事"),
            FUNC_SEND_TO_WECHAT to Pair(R.mipmap.icon_share_to_wechat, "发送给\n微信朋友"),
            FUNC_EDIT to Pair(R.mipmap.icon_share_edit, "编辑"),
            FUNC_SAVA_PIC to Pair(R.mipmap.icon_share_save, "保存图片"),
            FUNC_SAVA_VIDEO to Pair(R.mipmap.icon_share_save, "保存视频"),
            FUNC_SCAN_QRCODE to Pair(R.mipmap.icon_share_scan_qrcode, "识别图中\n二维码"),
            FUNC_SHARE_ENTERPRISE_WX to Pair(R.mipmap.icon_share_to_enterprise_wx, "发送企业\n微信好友"),
            FUNC_OCR to Pair(R.mipmap.icon_share_ocr, "提取文字")
        )
    )

    /**
     * Declared above the init block so it already exists when initViews gives it to the bottom
     * adapter. setData refills it in place rather than replacing it.
     */
    private val mSortList = ArrayList<ItemShareBean>()
    private var mSendToView: View? = null

    init {
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initViews() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val inflater = LayoutInflater.from(context)
        mView = inflater.inflate(R.layout.dialog_share, null)
        setContentView(mView)
        // The cast and background change sit in a try block, so a missing or non-ViewGroup parent
        // only prints a stack trace and the sheet keeps its default background.
        try {
            val parentView = mView.parent as ViewGroup
            parentView.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        KyeMultiTypeAdapter().apply {
            // The sheet is cancelled even when mForwardCallBack is null.
            val fun1 = fun(_: Int, contact: Section) {
                mForwardCallBack?.invoke(contact)
                cancel()
            }
            this.register(Section::class.java, PreviewForwardPreviewContactBinder(fun1))
            mAdapter = this
        }

        mSendToView = mView.findViewById(R.id.rl_send_to)
        mRv = mView.findViewById(R.id.rv)
        mRvBottom = mView.findViewById(R.id.rv_bottom)
        KyeMultiTypeAdapter().apply {
            val fun1 = fun(bean: ItemShareBean) {
                mShareDialogCallBack?.invoke(bean.type)
                cancel()
            }
            this.register(ItemShareBean::class.java, PreviewItemShareBinder(context, fun1))
            this.items = mSortList
            mBottomAdapter = this
        }
        mRv?.layoutManager = KyeGridLayoutManager(context, SPAN_COUNT)
        mRv?.adapter = mAdapter

        mRvBottom?.layoutManager = KyeGridLayoutManager(context, SPAN_COUNT)
        mRvBottom?.adapter = mBottomAdapter

        mTvCancel = mView.findViewById(R.id.tv_cancel)
        mTvCancel?.setOnClickListener {
            cancel()
        }

        // Without a forward callback the contact grid never receives items.
        if (mForwardCallBack != null) {
            setForwardData()
        }
    }

    /**
     * array需要显示的功能按钮
     */
    fun setData(array: List<Int>) {
        // Skips work only when both the old and new lists are empty. An empty array against a
        // filled list still clears it. Example: setData(listOf(10, 99)) yields one item with the
        // send-to-friends icon and label, and one item with null icon and text.
        if (array.isEmpty() && mSortList.isEmpty()) {
            return
        }
        mSortList.clear()
        array.forEach {
            val pair = mIconHashMap[it]
            mSortList.add(ItemShareBean(it, pair?.first, pair?.second))
        }
        mBottomAdapter?.notifyDataSetChanged()
    }

    /**
     * Parses stored JSON into PreviewForwardHistoryBean objects and converts each one to a
     * Section. A null JSON string or a null parse result leaves contacts null, which hides the
     * send-to block and gives the adapter an empty list.
     */
    private fun setForwardData() {
        val json = KvPreviewUtils.getForwardHistory()
        val forwardHistoryModels = json?.tryParseArray(PreviewForwardHistoryBean::class.java)
        val contacts = forwardHistoryModels?.map { forwardHistoryModel ->
            forwardHistoryModel.toSection()
        }

        contacts?.forEach { contact ->
            // sessionType: 0 单聊, 2 企业群, 其它为普通群
            contact.iconRes = when (contact.sessionType) {
                0 -> com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
                2 -> R.mipmap.icon_corp_team_kye
                else -> R.mipmap.icon_normal_team_kye
            }
        }
        // Visible only when at least one contact was loaded.
        mSendToView?.isVisible = !contacts.isNullOrEmpty()

        mAdapter?.items = contacts ?: emptyList()
        mAdapter?.notifyDataSetChanged()
    }

    private var mTvCancel: TextView? = null

    data class ItemShareBean(var type: Int, var icon: Int?, var text: String?)

    /**
     * The callback receives the tapped item's action code before the sheet is cancelled. A tap
     * made before any callback is set only closes the sheet.
     */
    fun setCallBack(callback: (Int) -> Unit) {
        mShareDialogCallBack = callback
    }
}
