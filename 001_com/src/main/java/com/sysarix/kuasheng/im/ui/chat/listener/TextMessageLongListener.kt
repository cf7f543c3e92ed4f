/*
 * Handles a long press on a chat text message by showing a popup menu and a text-selection helper
 * over the message's TextView. onLongClick stores the pressed view as the anchor, registers an
 * attach-state listener and a RecyclerView scroll listener, then builds the popup. If the popup
 * has buttons, it is shown and a new selection helper is created. Dragging the list hides the
 * popup and cursors; when scrolling stops they reappear, unless the view was detached or the popup
 * was dismissed within the last 300 ms. Dismissing the popup schedules destroy 100 ms later, which
 * removes both listeners and releases the popup and helper.
 */
package com.sysarix.kuasheng.im.ui.chat.listener

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.text.SelectableTextHelper
import com.sysarix.kuasheng.im.widget.ImPopupWindow

class TextMessageLongListener(
    val message: ImMessage,
    val textView: TextView,
    private val optAdapter: BaseQuickAdapter<ImMessage, BaseViewHolder>?,
    val isVoiceText: Boolean = false,
    val rootView: View? = null
) : View.OnLongClickListener {

    /**
     * Set only by onLongClick; the scroll listener, destroy and the dismiss callback all read it,
     * so none of them may run before a long press.
     */
    private lateinit var anchorView: View
    private lateinit var context: Context
    private var window: ImPopupWindow? = null
    private lateinit var tvContent: String
    private var helper: SelectableTextHelper? = null
    /**
     * Time of the last popup dismissal in milliseconds, compared with VALID_INTERVAL when
     * scrolling stops.
     */
    private var dismissTime = 0L
    /**
     * Written by AttachStateChangeListener; a detached anchor makes an idle scroll tear everything
     * down instead of reshowing the popup.
     */
    var isDetached = false
    private val onAttachStateChangeListener by lazy { AttachStateChangeListener(this) }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    window?.dismiss()
                    window = null
                    helper?.hideSelectCursor()
                    // The dismiss above fires the dismiss callback, which posts destroyRunnable;
                    // removing that callback keeps the listeners alive until scrolling stops. For
                    // example, a drag that ends 200 ms after this dismissal leads to destroy
                    // instead of a new popup.
                    anchorView.removeCallbacks(destroyRunnable)
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Show the menu again once scrolling stops, unless the view is detached or the menu was just dismissed
                    if (!isDetached && System.currentTimeMillis() - dismissTime > VALID_INTERVAL) {
                        if (window == null) {
                            createWindow()
                        }
                        window?.show(anchorView)
                        // Restores the selection that the select listener last stored on the
                        // message.
                        helper?.showSelectView(message.selectText, 0)
                    } else {
                        destroy()
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun destroy() {
        optAdapter?.recyclerView?.removeOnScrollListener(onScrollListener)
        window?.dismiss()
        window = null
        helper?.destroy()
        helper = null
        anchorView.removeOnAttachStateChangeListener(onAttachStateChangeListener)
    }
    private val destroyRunnable = object : Runnable {
        override fun run() {
            destroy()
        }
    }

    override fun onLongClick(view: View): Boolean {
        context = view.context
        view.addOnAttachStateChangeListener(onAttachStateChangeListener)
        isDetached = false
        anchorView = view
        tvContent = textView.text.toString()
        optAdapter?.recyclerView?.addOnScrollListener(onScrollListener)
        createWindow()
        // A window without buttons is not shown and no selection helper is created; the listeners
        // are removed again.
        if (window?.getButtonList() == null || window?.getButtonList()?.isEmpty() == true) {
            destroy()
            return true
        }
        window?.show(rootView ?: anchorView)
        createSelectTextHelper()
        return true
    }

    private fun createWindow() {
        window = ImPopupWindow.Builder(context).apply {
            message = this@TextMessageLongListener.message
            isSelectAllMode = true
            adapter = optAdapter
            isVoiceText = this@TextMessageLongListener.isVoiceText
            onDismissListener = {
                dismissTime = System.currentTimeMillis()
                anchorView.postDelayed(destroyRunnable, 100)
            }
        }.build()
    }

    private fun createSelectTextHelper() {
        // Clears the old helper's callbacks before destroying it, so it can no longer update the
        // popup or the message.
        helper?.setSelectListener(null)
        helper?.setCursorTouchListener(null)
        helper?.destroy()
        helper = null
        val newHelper = SelectableTextHelper.Builder(textView)
            .setCursorHandleSizeInDp(20f)
            .build()
        newHelper.setSelectListener { text, isAll ->
            val flag = text == tvContent
            window?.refreshList(flag)
            message.isSelectAll = flag
            message.selectText = text.toString()
            KyLog.et(TAG, "animate selected: $text $isAll")
        }
        newHelper.setCursorTouchListener {
            KyLog.et(TAG, "animate: touch $it")
        }
        newHelper.showSelectView(tvContent, 0)
        helper = newHelper
    }

    companion object {
        private const val VALID_INTERVAL = 300L
        private const val TAG = "TextMessageLongListener"
    }
}
