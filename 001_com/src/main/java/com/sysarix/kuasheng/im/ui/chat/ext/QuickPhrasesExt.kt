/*
 * Shows a bottom sheet of quick reply phrases from the chat input panel and appends the tapped
 * phrase to the message being typed. A click first loads the phrases cached as JSON by
 * IWorkStatusService and opens the sheet, which isShowQuick keeps to one at a time. It then
 * fetches the remote list and merges it into the same mDataList the adapter shows. The merged list
 * is written back to the cache. The header "add" row is greyed out and disabled once the list
 * reaches the server-supplied maximum. The dialog callbacks and the network callback share
 * mDataList, mMaxSize, mAdapter and mBinding.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.QuickPhrasesDataCache
import com.sysarix.kuasheng.im.databinding.ItemImKitQuickPhrasesAddBinding
import com.sysarix.kuasheng.im.model.AutoResponseBean
import com.sysarix.kuasheng.my.model.NoteBean
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.router.PluginService

class QuickPhrasesExt : BaseExt() {

    private val TAG = "QuickPhrasesExt"

    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: BaseQuickAdapter<NoteBean, BaseViewHolder>? = null
    private val mDataList: MutableList<NoteBean> = mutableListOf()
    /**
     * A value of -1 means no limit is known yet, so both cap checks are skipped while it stays -1.
     */
    private var mMaxSize: Int = -1
    private var layoutEmpty: ViewGroup? = null
    private var mBinding: ItemImKitQuickPhrasesAddBinding? = null

    override fun iconResId(): Int = R.drawable.input_panel_action_quick_phrases

    override fun title(context: Context): String {
        return context.getString(R.string.quick_reply)
    }

    /**
     * Clicks within 1000 ms of the previous one are ignored, so a fast double tap cannot start two
     * loads.
     */
    override fun onClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick(
                view,
                1000
            )
        ) return
        requestQuickPhrasesNetData()
    }

    /**
     * Set just before the sheet opens and cleared by its dismiss listener. Reloads triggered from
     * inside the sheet therefore only refresh the data and never stack a second sheet.
     */
    private var isShowQuick = false

    private fun showQuickBottomDialog() {
        // May be null; tapping a phrase then only dismisses the sheet.
        val model: MessageViewModel? = context.asLifecycleOwner
            ?.viewModels<MessageViewModel>()?.value

        val dialog =
            BottomDialogHelper.createDialog(context, R.layout.bottom_sheet_dialog_quick_phrases_layout)
        val tvSetting = dialog.findViewById<TextView>(R.id.tv_quick_phrases_setting)
        layoutEmpty = dialog.findViewById(R.id.layout_empty)
        mRecyclerView = dialog.findViewById(R.id.rv_quick_phrases)
        val tvCancel: TextView? = dialog.findViewById(R.id.tv_quick_phrases_cancel)
        mRecyclerView?.layoutManager = KyeLinearLayoutManger(context)

        mBinding = ItemImKitQuickPhrasesAddBinding.inflate(LayoutInflater.from(context))
        // The adapter wraps mDataList itself, so merges done elsewhere appear only after
        // notifyDataSetChanged.
        mAdapter = object : BaseQuickAdapter<NoteBean, BaseViewHolder>(
            R.layout.item_im_kit_quick_phrases,
            mDataList
        ) {
            override fun convert(holder: BaseViewHolder, item: NoteBean) {
                val text = holder.getView<TextView>(R.id.tv_quick_phrases)
                text.setSpand(item.note ?: "")
            }
        }

        mBinding?.let {
            refreshAddBtnStatus(it)
            it.root.setOnClickListener { view ->

                if (ViewClickUtil.isFastDoubleClick(view)) return@setOnClickListener
                // Same cap test as refreshAddBtnStatus; for example, with maxSize 10 and 10
                // phrases the warning toast is shown and the add flow is not started.
                if (!ListUtil.listEmpty(mDataList)
                        && mMaxSize != -1
                        && mDataList.size >= mMaxSize
                ) {
                    ToastUtil.showWarn("快捷短语已达到最大数量")
                    return@setOnClickListener
                }

                // When the add flow reports back, the list is reloaded; because the sheet is
                // already open, only its data changes.
                QuickPhrasesDataCache.startAddQuickPhrases(view.context) {
                    requestQuickPhrasesNetData()
                }
            }
            mAdapter?.addHeaderView(it.root)

            // The sheet is dismissed before the phrase text is appended; a phrase with null text
            // only closes the sheet.
            mAdapter?.setOnItemClickListener { _, view, index ->
                val text = mDataList[index].note
                dialog.dismiss()
                text?.let {
                    model?.appendText(text)
                }
            }
        }

        mRecyclerView?.adapter = mAdapter

        tvSetting?.setOnClickListener {

            if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
            QuickPhrasesDataCache.startQuickPhrasesSetting(context) { _ ->
                requestQuickPhrasesNetData()
            }
        }
        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            isShowQuick = false
        }

        dialog.show()
    }

    private fun requestQuickPhrasesNetData() {
        // The cached copy is applied first so the sheet has content before the network answers. If
        // it parses to null or has no note list, whatever mDataList already held is kept.
        val autoResponseBean = JSON.parseObject(
            PluginService.getService(
                IWorkStatusService::class.java
            ).quickPhrasesJson, AutoResponseBean::class.java
        )
        if (autoResponseBean?.note != null) {
            mMaxSize = autoResponseBean.maxSize
            autoResponseBean.note?.let {

                mDataList.clear()
                mDataList.addAll(it)
                mAdapter?.notifyDataSetChanged()

                mBinding?.let { binding ->
                    refreshAddBtnStatus(binding)
                }
            }
        }
        // The sheet opens after the cached data is applied and before the remote result arrives.
        if (!isShowQuick) {
            isShowQuick = true
            showQuickBottomDialog()
        }

        // The remote answer is parsed with Gson, while the cached one above uses fastjson. A null
        // response or a missing note list leaves the current list unchanged.
        QuickPhrasesDataCache.getQuickPhraseFromNet { data ->

            if (data != null) {
                val obb = GsonUtils.fromJson(data, AutoResponseBean::class.java)
                if (obb != null && obb.note != null) {
                    obb.note?.let {
                        mMaxSize = obb.maxSize
                        handleRemoteData(it)
                    }
                }
            }
        }
    }

    /**
     * Merges the remote list into mDataList using NoteBean equality through contains and indexOf.
     * An empty remote list returns early, so the local list stays intact. Example: local [A, B, C]
     * and remote [A' (A with new text), B (enabledFlag 0), D]. B is dropped, A is taken out and
     * queued, and D is queued, giving tempList [D, A']. C is then removed because remote lacks it.
     * The reinsert gives [A', D].
     */
    private fun handleRemoteData(remoteList: List<NoteBean>) {
        if (remoteList.isEmpty()) return
        val tempList: MutableList<NoteBean> = ArrayList()
        for (remote in remoteList) {

            // Disabled remote entries are removed locally and never queued for re-adding.
            if (remote.enabledFlag == 0) {
                mDataList.remove(remote)
                continue
            }
            if (mDataList.contains(remote)) {
                val index = mDataList.indexOf(remote)

                // An entry whose text changed is moved out of its old place and later re-added at
                // the top with the remote text.
                if (remote.note != mDataList[index].note) {
                    mDataList.removeAt(index)
                    tempList.add(0, remote)
                }
            } else {
                tempList.add(0, remote)
            }
        }

        // 删除远端已不存在的本地数据
        val iterator = mDataList.iterator()
        while (iterator.hasNext()) {
            val localItem = iterator.next()
            if (!remoteList.contains(localItem)) {
                iterator.remove()
            }
        }

        // Inserting each item at index 0 reverses tempList back, so new and changed items end up
        // first, in remote order, ahead of unchanged ones.
        for (item in tempList) {
            mDataList.add(0, item)
        }
        mAdapter?.notifyDataSetChanged()
        mBinding?.let {
            refreshAddBtnStatus(it)
        }
        // Persists the merged list so the next open starts from it.
        saveLocalDataList()
    }

    /**
     * At or above the cap the add row is greyed and disabled; otherwise it is shown in the accent
     * colour and enabled.
     */
    private fun refreshAddBtnStatus(binding: ItemImKitQuickPhrasesAddBinding) {
        if (!ListUtil.listEmpty(mDataList)
                && mMaxSize != -1
                && mDataList.size >= mMaxSize
        ) {
            binding.tvQuickPhrases.setTextColor(Color.parseColor("#B0B3BF"))
            binding.tvQuickPhrases.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(R.mipmap.ic_quick_phrases_add_gray),
                null,
                null,
                null
            )
            binding.root.isEnabled = false
        } else {
            binding.tvQuickPhrases.setTextColor(Color.parseColor("#5D55FF"))
            binding.tvQuickPhrases.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(R.mipmap.ic_quick_phrases_add),
                null,
                null,
                null
            )
            binding.root.isEnabled = true
        }
    }

    /**
     * Re-reads the cached bean so its other fields are kept, or starts an empty one. It then
     * overwrites maxSize and note with the adapter's data, which is mDataList.
     */
    private fun saveLocalDataList() {
        val obb = GsonUtils.fromJson(
            PluginService.getService(
                IWorkStatusService::class.java
            ).quickPhrasesJson,
            AutoResponseBean::class.java
        ) ?: AutoResponseBean()
        obb.maxSize = mMaxSize
        obb.note = mAdapter?.data
        val JsonData = GsonUtils.toJson(obb)
        PluginService.getService(IWorkStatusService::class.java)
            .saveQuickPhrasesJson(JsonData)
    }

    private fun setEmptyStatus() {
        if (mDataList.isNotEmpty()) {
            mRecyclerView?.visibility = View.VISIBLE
            layoutEmpty?.visibility = View.GONE
        } else {
            mRecyclerView?.visibility = View.GONE
            layoutEmpty?.visibility = View.VISIBLE
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.tv_quick_phrases)
    }
}
