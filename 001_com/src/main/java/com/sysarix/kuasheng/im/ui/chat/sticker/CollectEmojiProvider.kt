/*
 * Renders the collected-sticker page of the sticker panel as a five-column grid and lets the user
 * slide a finger across stickers after a long press to preview each one. A long press opens a
 * CollectEmojiPopupWindow, highlights the pressed cell and records the on-screen rectangle of
 * every tagged sticker cell in rectMap. The recycler's move callbacks then hit-test the finger
 * against those rectangles to move the popup and the highlight, and lifting the finger clears the
 * rectangles. When the package holds fewer than two entries, an add button opens a single-image
 * gallery picker whose result is saved through CollectViewModel.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyRes
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.utils.getBinding
import com.sysarix.kuasheng.common.ui.widget.recycleview.CustomLongRecyclerView
import com.sysarix.kuasheng.func.album.extend.engine.KyeGlideEngine
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnSelectLimitTipsListener
import com.sysarix.kuasheng.func.album.extend.style.KyeSelectStyleManager
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemCollectEmojiLayoutBinding
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.model.CustomEmoticonPackageInfo
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.viewModel
import com.sysarix.kuasheng.im.widget.CollectEmojiPopupWindow
import com.sysarix.kuasheng.im.widget.CustomQuickAdapter
import com.sysarix.kuasheng.im.widget.decoration.AverageGridItemDecoration

/**
 * 收藏表情页：长按表情后记录各表情的位置，手指移动时根据坐标命中关系切换选中项
 */
class CollectEmojiProvider : BaseItemProvider<CustomEmoticonPackageInfo>() {

    /**
     * Fixed view type that the owning multi-type adapter uses to route this package kind to this
     * provider.
     */
    override val itemViewType: Int
        get() = 257

    override val layoutId: Int
        get() = R.layout.single_touch_rv_layout

    override fun convert(helper: BaseViewHolder, item: CustomEmoticonPackageInfo) {
        val list = item.emoticonDetailVoList

        val context = context
        val addLayout = helper.getView<FrameLayout>(R.id.addEmojiLayout)
        // Entry 0 of the list is drawn as the plus cell, so fewer than two entries means there are
        // no real stickers and only the add layout is shown.
        if (list.size < 2) {
            addLayout.visible()
            helper.getView<ImageView>(R.id.addEmojiIv).setOnClickListener {
                jumpImagePicture()
            }
            return
        } else
            addLayout.gone()
        val recyclerView = helper.getView<CustomLongRecyclerView>(R.id.rv)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
        // convert runs again on every rebind, and this check keeps the spacing decoration from
        // being added more than once.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                AverageGridItemDecoration(com.sysarix.kuasheng.common.res.R.dimen.dp_66)
            )
        }

        val adapter = CustomQuickAdapter(R.layout.item_collect_emoji_layout, list) { holder: BaseViewHolder, s: CustomEmoticonBean ->
            with(ItemCollectEmojiLayoutBinding.bind(holder.itemView)) {
                val iv = singleIv
                // The header view takes adapter position 0, so position 1 is the first data entry,
                // which is the plus cell.
                if (holder.adapterPosition == 1) {
                    iv.setImageDrawable(recyclerView.context.getDrawable(R.drawable.sticker_collection_emoticon_plus_selector))
                } else
                    iv.loadUrl(s.iconUrl)
                //第一个为添加的图标放在adapter第一项
                if (holder.adapterPosition == 1) {
                    // Only cells tagged "emoji_item" are gathered by handleLongCLick as drag
                    // targets, so the plus cell can never be hit while sliding.
                    this.root.tag = null
                } else
                    this.root.tag = "emoji_item"
                // onMove reads the bean back from this keyed tag to find which sticker the finger
                // is over.
                this.root.setTag(R.id.emoji_item, s)
                this.root.setOnClickListener {
                    if (holder.adapterPosition == 1)
                        CollectStickerActivity.jumpCollectPage(recyclerView.context)
                    else
                        (recyclerView.context.asLifecycleOwner as ComponentActivity).viewModel<MessageViewModel>()
                            .apply {
                                recyclerView.context.launch {
                                    clickEmojiListener.emit(s)
                                }
                            }

                }
            }
        }
        // The listener's position indexes adapter.data, as the lookup below shows, so 0 is the
        // plus cell and it opens no preview.
        adapter.setOnItemLongClickListener { _, view, position ->
            if (position == 0)
                return@setOnItemLongClickListener true
            else {
                val bean = adapter.data[position] as CustomEmoticonBean
                handleLongCLick(recyclerView, bean, view, position)
            }
            // Returning true consumes the long press, so no ordinary click fires after the finger
            // is lifted.
            true
        }
        TextView(context).apply {
            text = context.getString(R.string.add_single_emoji_text)
            setHeaderStyle(this)
        }.run {
            adapter.addHeaderView(this)
        }
        recyclerView.adapter = adapter

        // Reads the rectangles, popup and highlight that handleLongCLick stored in the provider's
        // fields, so sliding does nothing until a long press has filled rectMap.
        recyclerView.onMoveListener = (object : CustomLongRecyclerView.OnMoveListener {
            override fun onMove(ev: MotionEvent) {
                for ((k, v) in rectMap) {
                    KyLog.et(
                        TAG,
                        "onMove: ${ev.rawX.toInt()}:${
                            ev.rawY.toInt()
                        } $v"
                    )
                    // Rectangles come from getGlobalVisibleRect at long-press time and are
                    // compared with the pointer's raw coordinates. Cells scrolled after the press
                    // keep their old rectangles.
                    if (v.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        val bean = k.getTag(R.id.emoji_item) as CustomEmoticonBean
                        KyLog.et(
                            TAG,
                            "onMove: find it index = ${bean.index} ${EmojiManager.getDisplayText(bean.index)} $k -> $v"
                        )
                        // Staying inside the current cell skips the rest of the work, so the popup
                        // is not dismissed and re-shown on every move event.
                        if (bean == curBean) {
                            continue
                        }
                        dialog?.dismiss()
                        // Subtracting 1 drops the header slot, so the index matches the data
                        // position that the long-press path passes to show.
                        dialog?.show(k, bean, recyclerView.getChildAdapterPosition(k) - 1)

                        curBean = bean
                        curLayout?.setBackgroundColor(recyclerView.resources.getColor(com.sysarix.kuasheng.common.ui.R.color.transparent))
                        val binding = k.getBinding(ItemCollectEmojiLayoutBinding::class.java)
                        curLayout = binding.layoutEmoji
                        curLayout?.setBackgroundColor(Color.parseColor("#0F000000"))

                        // Stops at the first matching rectangle, so only one sticker is previewed
                        // at a time.
                        return
                    }
                }
            }

            override fun onUp(ev: MotionEvent) {
                // Clearing the rectangles means moves after lifting match nothing until the next
                // long press records them again.
                rectMap.clear()
                curLayout?.setBackgroundColor(recyclerView.resources.getColor(com.sysarix.kuasheng.common.ui.R.color.transparent))
                curLayout = null
            }

        })

    }

    /**
     * Opens the gallery for a single image with the camera entry hidden. Each selected item is
     * saved as a collected sticker from its real path and size, and the collect list is reloaded
     * only when the save callback gets a non-null value.
     */
    private fun jumpImagePicture() {
        PictureSelector.create(context)
            .openGallery(1)
            .setImageEngine(KyeGlideEngine.createGlideEngine())
            .isOriginalControl(true)
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .setSelectorUIStyle(KyeSelectStyleManager.getNumSelectStyle(context))
            .setSelectLimitTipsListener(KyeOnSelectLimitTipsListener())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    result?.forEach {
                        it?.let {
                            KyLog.it(
                                TAG, "文件名: " + GsonUtils.toJson(it)
                            )
                            (context.asLifecycleOwner as ComponentActivity).viewModel<CollectViewModel>()
                                .apply {
                                    saveCollectSticker(
                                        ImageInfo(
                                            it.realPath,
                                            it.width,
                                            it.height
                                        )
                                    ) {

                                        it?.let {
                                            getCollectList()
                                        }
                                    }
                                }

                        }
                    }
                }

                override fun onCancel() {
                    KyLog.dt(TAG, "onCancel")
                }
            })
    }


    /**
     * Styles the text header added above the grid: 12sp grey text with a 10dp bottom margin and a
     * 4dp left margin.
     */
    private fun setHeaderStyle(tv: TextView) {
        tv.textSize = 12f
        tv.setTextColor(KyRes.getColor(R.color.color_858793))

        ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = KyDisplayUtil.dp2px(10f)
            leftMargin = KyDisplayUtil.dp2px(4f)
            tv.layoutParams = this
        }
    }

    /**
     * Maps each tagged sticker cell to its window rectangle. It is filled on a long press, read on
     * every move and cleared on finger up.
     */
    private val rectMap = hashMapOf<View, Rect>()
    /**
     * One popup is shared by all pages that this provider binds, and each new long press replaces
     * it.
     */
    private var dialog: CollectEmojiPopupWindow? = null
    private var curBean: CustomEmoticonBean? = null
    private var curLayout: View? = null

    /**
     * Any older popup and stale rectangles are cleared first, so only the current page's cells can
     * be hit.
     */
    private fun handleLongCLick(
        rv: CustomLongRecyclerView,
        bean: CustomEmoticonBean?,
        view: View,
        position: Int
    ) {
        dialog?.dismiss()
        rectMap.clear()

        // Keeps the parent views from taking over the gesture, so the following moves still reach
        // this recycler's move listener.
        rv.requestDisallowInterceptTouchEvent(true)

        dialog = CollectEmojiPopupWindow(context)
        // When bean is null the method returns here, after the popup is created but before the
        // highlight and rectangles are set, so sliding finds no targets.
        dialog?.show(view, bean ?: return, position)

        curBean = bean
        val binding = view.getBinding(ItemCollectEmojiLayoutBinding::class.java)
        curLayout = binding.layoutEmoji
        curLayout?.setBackgroundColor(Color.parseColor("#0F000000"))

        val list = arrayListOf<View>()
        // Walks the recycler's view tree and collects every view tagged "emoji_item", meaning
        // every sticker cell except the plus cell.
        ToastUtil.dfsViewByTag(rv, list, "emoji_item")
        list.forEach { it ->
            val rect = Rect()
            it.getGlobalVisibleRect(rect)   //这里的坐标都是window坐标
            rectMap[it] = rect
        }
    }

    companion object {
        private const val TAG = "CollectEmojiProvider"
        private const val SPAN_COUNT = 5
    }

}
