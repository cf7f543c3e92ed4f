/*
 * Puts a chat message list into multi-select mode when this button is clicked. It hides the input
 * panel and the dimission stub, shows a bottom bar and moves it into place, pads the list so the
 * bar covers no rows, flags every message and the adapter, and checks the tapped message. The
 * bar's forward and collect actions act on whichever messages are checked in the adapter data, and
 * an observer restyles the bar as items change. restore() undoes all of this and can run from the
 * back button, the adapter's back hook, the forward callback and the collect action. onClick must
 * run first, because every other method reads the lateinit fields it sets.
 */
package com.sysarix.kuasheng.im.widget.button

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomLabelItem
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MultiChoiceModeLayoutBinding
import com.sysarix.kuasheng.im.ui.chat.MsgAdapter
import com.sysarix.kuasheng.im.ui.chat.input.MessageInputPanel
import com.sysarix.kuasheng.im.ui.collect.utils.CollectProviderManager
import com.sysarix.kuasheng.im.ui.forward.CollectMergeMsgManager
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.widget.ButtonModel
import com.umeng.analytics.autotrack.ClickTracker

class MultiChoiceButton : ButtonModel("多选", R.mipmap.icon_msg_opt_multiple_choice) {

    companion object {
        private const val TAG = "MultiChoiceButton"
    }

    private lateinit var mContext: Context
    private lateinit var multiChoiseButton: View
    private lateinit var adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>
    private lateinit var binding: MultiChoiceModeLayoutBinding
    /**
     * The list's bottom padding from before the bar was added. restore writes it back, and the
     * posted block adds the bar height to it, e.g. 16 px + 120 px bar = 136 px.
     */
    private var originPadding: Int = 0

    /**
     * Only onItemRangeChanged is overridden, so item-level change notifications restyle the bar.
     * notifyDataSetChanged reaches onChanged instead, which is why onClick calls
     * setBottomMenuStyle itself.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            setBottomMenuStyle()
        }
    }

    /**
     * Greys both labels and icons when nothing is checked, and uses the dark colour once at least
     * one message is checked.
     */
    private fun setBottomMenuStyle() {
        val adapter = adapter
        val selectList = adapter.data.filter {
            it.isChecked
        }
        if (selectList.isEmpty()){
            binding.collectTv.setTextColor(Color.GRAY)
            binding.forwardTv.setTextColor(Color.GRAY)
            setCompoundDrawable(true)
        } else {
            binding.collectTv.setTextColor(ContextCompat.getColor(mContext,com.sysarix.kuasheng.common.ui.R.color.color_181818))
            binding.forwardTv.setTextColor(ContextCompat.getColor(mContext,com.sysarix.kuasheng.common.ui.R.color.color_181818))
            setCompoundDrawable(false)
        }
    }

    /**
     * setCompoundDrawables draws a drawable only within its own bounds, so each icon is sized to
     * an 18dp square first. A null drawable just leaves that slot empty.
     */
    private fun setCompoundDrawable(isGray: Boolean) {
        val forwardDrawable = ContextCompat.getDrawable(mContext,if(isGray) R.mipmap.icon_forward_merge_new_gray else R.mipmap.icon_forward_merge_new)
        val collectDrawable = ContextCompat.getDrawable(mContext,if (isGray) R.mipmap.icon_forward_collect_gray else R.mipmap.icon_forward_collect)
        val dp18 = CommonHelper.dp2px(18f)
        forwardDrawable?.setBounds(0, 0, dp18, dp18)
        collectDrawable?.setBounds(0, 0, dp18, dp18)
        binding.forwardTv.setCompoundDrawables(null,forwardDrawable,null,null)
        binding.collectTv.setCompoundDrawables(null,collectDrawable,null,null)
    }

    override fun onClick(adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>, view: View, message: ImMessage) : Boolean {
        this.adapter = adapter
        mContext = view.context
        // Registered on each entry and unregistered in restore.
        adapter.registerAdapterDataObserver(adapterDataObserver)
        val recyclerView = adapter.recyclerView
        // Read before any padding change, so restore goes back to the real original.
        originPadding = recyclerView.paddingBottom
        val owner = CommonHelper.getAsLifecycleOwner(mContext)
        (owner.findViewById<View>(R.id.inputPanelFrameLayout) as? MessageInputPanel)?.closeConversationInputPanel()
        val panelFrameLayout = owner.findViewById<View>(R.id.inputPanelFrameLayout)
        if (panelFrameLayout != null) {
            CommonHelper.gone(panelFrameLayout)
        }

        val dimissionViewStubRoot = owner.findViewById<View>(R.id.dimission_view_stub_root)
        if (dimissionViewStubRoot != null) {
            CommonHelper.gone(dimissionViewStubRoot)
        }

        val multiChoiseButton = owner.findViewById<View>(R.id.multi_choise_layout)
        CommonHelper.visible(multiChoiseButton)

        // 若富文本容器可见则把多选栏挂到其中，否则放回原父布局
        val rootView = owner.findViewById<FrameLayout>(R.id.rich_fragment_container)
        val parent = multiChoiseButton.parent as ViewGroup
        // Each popup builds a new button, so the bar's own layout parent is kept on the bar.
        val originParent = multiChoiseButton.getTag(R.id.multi_choise_layout) as? ViewGroup
            ?: parent.also { multiChoiseButton.setTag(R.id.multi_choise_layout, it) }
        // A view can have only one parent, so it must be detached before addView on either
        // container.
        parent.removeView(multiChoiseButton)
        if (rootView.visibility == View.VISIBLE){
            rootView.addView(multiChoiseButton)
        } else {
            originParent.addView(multiChoiseButton)
        }
        CommonHelper.updateGravity(multiChoiseButton,Gravity.BOTTOM)
        this.multiChoiseButton = multiChoiseButton

        // Posted so the bar has been laid out. Before layout its height would be 0 and the padding
        // would not grow.
        multiChoiseButton.post {
            val rv = recyclerView
            val globalVisibleRect = Rect()
            multiChoiseButton.getGlobalVisibleRect(globalVisibleRect)
            val paddingBottom = originPadding + multiChoiseButton.height // 底部内边距
            rv.setPadding(rv.paddingLeft, rv.paddingTop, rv.paddingRight, paddingBottom) // 为 RecyclerView 添加底部内边距
        }
        // Each entry rebinds and replaces the click listeners, so they always close over the
        // current adapter.
        val binding = MultiChoiceModeLayoutBinding.bind(multiChoiseButton)
        this.binding = binding
        binding.layoutForwardBatch.setOnClickListener {
            // The checked messages are captured when the bar is clicked. Nothing happens if none
            // are checked.
            val selectList = adapter.data.filter {
                it.isChecked
            }
            if (selectList.isEmpty()) {
                return@setOnClickListener
            }
            BottomDialogHelper.createListDialog(
                multiChoiseButton.context, "",
                arrayListOf(
                    "合并转发",
                    "逐条转发"
                ),
                fun(_: View, item: BottomLabelItem, _: Int) {
                    // restore is passed to ForwardManager as the close callback. A title matching
                    // neither option does nothing.
                    val close = { restore() }
                    when (item.title) {
                        "逐条转发" -> {
                            ForwardManager.forwardMessage(
                                multiChoiseButton.context,
                                selectList, 1, close
                            )
                        }

                        "合并转发" -> {
                            ForwardManager.forwardMessage(
                                multiChoiseButton.context,
                                selectList, 2, close
                            )
                        }
                    }
                }
            ).show()
        }

        binding.layoutCollectMerge.setOnClickListener { clickedView ->
            if (ViewClickUtil.isFastDoubleClick(clickedView)) {
                return@setOnClickListener
            }
            val selectList = adapter.data.filter {
                it.isChecked
            }
            if (selectList.isEmpty()) {
                return@setOnClickListener
            }

            // The labelled return leaves the whole listener on the first message that fails a
            // check, so nothing is collected if any one message is rejected. Status is checked
            // before type.
            selectList.forEach {
                val msgType = it.getMsgType()
                // 仅发送成功（状态 0）的消息可收藏
                if (it.msgStatus != 0) {
                    ToastUtil.showWarn("未发送成功的消息不支持收藏")
                    return@setOnClickListener
                }

                // 不支持收藏的消息类型
                if (msgType == 101 ||
                    msgType == 103 ||
                    msgType == 104 ){
                    ToastUtil.showWarn("自定义表情/名片/部分文件/特殊消息不支持收藏！")
                    return@setOnClickListener
                }
            }
            CollectMergeMsgManager.collectMergeMessage(mContext,selectList)
            // The explanatory dialog appears while the first-tips flag is false. Its OK button
            // sets the flag, so later collects show only the toast.
            if(!CollectProviderManager.isFirstTips()){
                KyeAlertDialog(view.context).apply {
                    setSingleBnt(true)
                    setCenterBtnText("知道了")
                    setTitleText(view.context.resources.getString(R.string.how_query_favor))
                    setText(view.context.resources.getString(R.string.first_favor_hint))
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setOkListener {
                        CollectProviderManager.setFirstTips(true)
                        dismiss()
                    }
                }.show()
            } else {
                ToastUtil.showComplete("已收藏")
            }
            // Runs right away, without waiting for the dialog to close.
            restore()
        }

        // Added on each entry and removed in restore, so back presses go to normal handling again
        // afterwards.
        CommonHelper.getAsLifecycleOwner(mContext).onBackPressedDispatcher
            .addCallback(onBackpressCallback)

        adapter.data.forEach {
            it.isMutliMode = true
        }
        (adapter as MsgAdapter).isMultiChoice = true
        adapter.setBackPressed {
            restore()
        }
        message.isChecked = true
        // This full refresh does not fire onItemRangeChanged, so the bar is styled explicitly on
        // the next line.
        adapter.notifyDataSetChanged()
        setBottomMenuStyle()
        return true
    }

    /**
     * It is created enabled, so while registered it consumes every back press. It restores only
     * while the bar is visible.
     */
    private val onBackpressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (multiChoiseButton.visibility == View.VISIBLE) {
                restore()
            }
        }
    }

    /**
     * Hides the bar, clears the message flags, detaches the back callback and observer, restores
     * padding, turns off adapter multi-choice and shows the stub and input panel again.
     */
    internal fun restore() {
        CommonHelper.gone(multiChoiseButton)
        restoreRecyclerViewState()
        onBackpressCallback.remove()
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        adapter.recyclerView.setPadding(adapter.recyclerView.paddingLeft,adapter.recyclerView.paddingTop,adapter.recyclerView.paddingRight,originPadding)
        (adapter as MsgAdapter).isMultiChoice = false

        // The lookups are null-safe, so a missing view is simply skipped.
        CommonHelper.getAsLifecycleOwner(mContext).findViewById<View>(R.id.dimission_view_stub_root)?.apply {
            CommonHelper.visible(this)
        }

        CommonHelper.getAsLifecycleOwner(mContext).findViewById<View>(R.id.inputPanelFrameLayout)?.apply {
            CommonHelper.visible(this)
        }
    }

    /**
     * Clears both the mode flag and the checked flag on every message, so the next entry starts
     * with nothing checked.
     */
    private fun restoreRecyclerViewState() {
        val adapter = adapter
        adapter.data.forEach {
            it.isMutliMode = false
            it.isChecked = false
        }
        adapter.notifyDataSetChanged()
    }

}
