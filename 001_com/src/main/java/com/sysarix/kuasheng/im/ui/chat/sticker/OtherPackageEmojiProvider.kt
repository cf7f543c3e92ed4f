/*
 * Renders one sticker package as a four-column grid under a title header, and turns a long press
 * followed by dragging into a preview popup that follows the finger. Each convert call builds a
 * fresh adapter for its package. A tap publishes the chosen bean through the hosting activity's
 * MessageViewModel. A long press opens OtherEmojiPopupWindow, highlights the item and records the
 * on-screen bounds of every tagged emoji view in rectMap. The recycler's move callback hit-tests
 * the finger against rectMap to move the popup and highlight, and the up callback resets
 * everything. rectMap, curBean, curLayout and dialog are shared by every package row this provider
 * binds.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyRes
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.utils.getBinding
import com.sysarix.kuasheng.common.ui.widget.recycleview.CustomLongRecyclerView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemCustomEmojiLayoutBinding
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.model.CustomEmoticonPackageInfo
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.widget.CustomQuickAdapter
import com.sysarix.kuasheng.im.widget.OtherEmojiPopupWindow
import com.sysarix.kuasheng.im.widget.decoration.AverageGridItemDecoration

class OtherPackageEmojiProvider : BaseItemProvider<CustomEmoticonPackageInfo>() {

    /**
     * Screen-space bounds of the emoji item views, captured at long-press time and cleared on
     * finger up, so outside a gesture onMove finds nothing to hit.
     */
    private val rectMap = hashMapOf<View, Rect>()
    /**
     * The bean currently previewed; onMove compares against it so the popup is re-shown only when
     * the finger enters a different item.
     */
    private var curBean: CustomEmoticonBean? = null
    private var curLayout: View? = null
    /**
     * Created on long press and nulled on finger up; while it is null, the dismiss and show calls
     * in onMove do nothing.
     */
    private var dialog: OtherEmojiPopupWindow? = null

    override val layoutId: Int get() = R.layout.single_long_click_rv_layout
    override val itemViewType: Int get() = 0
    override fun convert(helper: BaseViewHolder, item: CustomEmoticonPackageInfo) {
        val rv: CustomLongRecyclerView = helper.getView(R.id.rv)
        // The span count is MAX_CUSTOM_EMOJI_COUNT, so each row holds four icons.
        rv.layoutManager = GridLayoutManager(rv.context, MAX_CUSTOM_EMOJI_COUNT)
        // The guard stops a recycled row that is bound again from stacking a second decoration.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(AverageGridItemDecoration(com.sysarix.kuasheng.common.res.R.dimen.dp_66))
        }
        val list = item.emoticonDetailVoList
        val customAdapter: CustomQuickAdapter<CustomEmoticonBean> =
            CustomQuickAdapter(R.layout.item_custom_emoji_layout, list) { helper: BaseViewHolder, entity: CustomEmoticonBean ->
                val binding = ItemCustomEmojiLayoutBinding.bind(helper.itemView)
                binding.icon.loadUrl(entity.iconUrl)
                binding.name.text = entity.iconName
                // Tags the item view with its bean under R.id.emoji_item; onMove reads this tag
                // back from the views stored in rectMap.
                binding.root.setTag(R.id.emoji_item, entity)
            }
        customAdapter.setOnItemClickListener { adapter, view, position ->
            KyLog.et(TAG, "convert: $position")
            val customEmoticonBean =
                item.emoticonDetailVoList[position]
            // The click is sent to the MessageViewModel of the activity that owns the adapter's
            // context, and emitted inside a coroutine launched for that context.
            val messageViewModel = (CommonHelper.getAsLifecycleOwner(customAdapter.context) as ComponentActivity)
                .viewModels<MessageViewModel>().value
            CommonHelper.launch(customAdapter.context) {
                messageViewModel.clickEmojiListener.emit(customEmoticonBean)
            }
        }
        // Returning true marks the long press as handled.
        customAdapter.setOnItemLongClickListener { adapter, view, position ->
            handleLongCLick(rv, customAdapter.data[position], view, position)
            true
        }
        val textView = TextView(rv.context).apply {
            // A package with no name gets a fixed default label.
            text = if (item.emoticonName == null) {
                "默认表情"
            } else {
                item.emoticonName
            }
            setHeaderStyle(this)
        }
        customAdapter.addHeaderView(textView)
        rv.adapter = customAdapter

        rv.onMoveListener = (object : CustomLongRecyclerView.OnMoveListener {
            override fun onMove(event: MotionEvent) {
                for ((k, v) in rectMap) {
                    if (v.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        val bean = k.getTag(R.id.emoji_item) as CustomEmoticonBean
                        if (curBean != bean) {
                            dialog?.dismiss()
                            // One is subtracted because the header occupies adapter position 0;
                            // for example, the first emoji sits at child adapter position 1 and is
                            // passed to the popup as 0.
                            dialog?.show(k, bean, rv.getChildAdapterPosition(k) - 1)
                            curBean = bean
                            // The old highlight is cleared before the new item's layout is taken,
                            // so only one item is tinted at a time.
                            curLayout?.setBackgroundColor(rv.resources.getColor(com.sysarix.kuasheng.common.ui.R.color.transparent))
                            curLayout = k.getBinding(ItemCustomEmojiLayoutBinding::class.java).layoutEmoji
                            curLayout?.setBackgroundColor(Color.parseColor("#0F000000"))
                            break
                        }
                    }
                }
            }

            // Finger up ends the gesture: the popup is dropped, so the next long press builds a
            // new one.
            override fun onUp(event: MotionEvent) {
                dialog?.dismiss()
                dialog = null
                rectMap.clear()
                curBean = null
                curLayout?.setBackgroundColor(rv.resources.getColor(com.sysarix.kuasheng.common.ui.R.color.transparent))
                curLayout = null
            }
        })
    }

    private fun setHeaderStyle(tv: TextView) {
        tv.textSize = 12f
        tv.setTextColor(KyRes.getColor(R.color.color_858793))
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.bottomMargin = KyDisplayUtil.dp2px(15f)
        tv.layoutParams = layoutParams
    }

    private fun handleLongCLick(
        recyclerView: CustomLongRecyclerView,
        bean: CustomEmoticonBean,
        view: View,
        p: Int,
    ) {
        // Closes any popup left from an earlier gesture before it is replaced.
        dialog?.dismiss()
        rectMap.clear()
        // Stops ancestors from intercepting the touch stream, so the following drag keeps reaching
        // the recycler's move callbacks.
        recyclerView.requestDisallowInterceptTouchEvent(true)
        dialog = OtherEmojiPopupWindow(context)
        dialog?.show(view, bean, p)
        curBean = bean
        curLayout = view.getBinding(ItemCustomEmojiLayoutBinding::class.java).layoutEmoji
        curLayout?.setBackgroundColor(Color.parseColor("#0F000000"))

        // Remember the on-screen bounds of every emoji item so drag moves can be hit-tested
        val list: ArrayList<View> = arrayListOf()
        // Collects the views tagged "emoji_item". Bounds are taken only once, here, so if items
        // move after the long press their stored rects go stale.
        ToastUtil.dfsViewByTag(recyclerView, list, "emoji_item")
        for (childView in list) {
            val rect = Rect()
            childView.getGlobalVisibleRect(rect)
            rectMap[childView] = rect
        }
    }

    companion object {
        private const val MAX_CUSTOM_EMOJI_COUNT = 4
        private const val TAG = "OtherPackageEmoji"
    }
}
