/*
 * Shows a selectable list of capacity cards and keeps it in step with a view model. User actions
 * (tapping a row, pressing confirm, supplying the initial card list) go out as events through
 * getViewModel().handle, and the view model answers through the @VMProperty methods, which rebuild
 * the rows, move the selection tick, set texts or record downloaded background paths. The adapter
 * is created in onFinishInflate, so property updates that reach getAdapterCasted depend on
 * inflation having finished. Each row's background is loaded from the path stored for its position
 * and cut at the bottom by CutBottomTransformation. The selection result goes out through the two
 * callbacks, which must be set before the view model reports a selection or that report is
 * dropped.
 */
package com.tencent.wemeet.sdk.giftcard

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.util.Util
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmCapacityCardListViewBinding
import com.tencent.wemeet.module.base.databinding.WmItemCapacityCardBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.umeng.analytics.autotrack.ClickTracker
import java.nio.ByteBuffer
import java.security.MessageDigest

class CapacityCardListView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, attrs, style), MVVMView<StatefulViewModel> {
    /**
     * Taken from the file-level VIEW_MODEL_TYPE constant, so this view pairs with the view model
     * of that type.
     */
    override val viewModelType: Int get() = VIEW_MODEL_TYPE

    /**
     * Inflating with this as parent attaches the layout's children straight to this LinearLayout.
     */
    val binding = WmCapacityCardListViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Keyed by adapter position, holding a downloaded image file path; written by
     * onCapacityCardBackgroundLoaded and read by setBackground on every bind.
     */
    private val backgroundImagePaths = SparseArray<String>()

    /**
     * Called only from onSelectedCardIdUpdate, on an invalid result; when null the event is
     * ignored.
     */
    private var clearCallback: (() -> Unit)? = null
    private var selectCallback: ((String, Variant) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The confirm press sends only an event; any outcome comes back through
        // onSelectedCardIdUpdate.
        binding.confirm.setOnClickListener {
            onConfirmCard()
            ClickTracker.trackViewOnClick(it)
        }
        binding.cardList.apply {
            layoutManager = LinearLayoutManager(context)
            // The only place the adapter is set, and getAdapterCasted's cast relies on it.
            adapter = BindableAdapter({ ViewHolderImpl(it) }, R.layout.wm_item_capacity_card)
            setHasFixedSize(true)
        }
    }

    // -> ViewModel
    private fun onSelectCard(pos: Int) {
        // The tapped position is only forwarded; selectedIndex changes solely through
        // onSelectIndexChange.
        getViewModel().handle(176778, Variant.ofInt(pos))
    }

    private fun onConfirmCard() {
        getViewModel().handle(702800)
    }

    fun setSelectCardCallback(cb: (String, Variant) -> Unit) {
        selectCallback = cb
    }

    fun setClearCardCallback(cb: () -> Unit) {
        clearCallback = cb
    }

    fun initCardItems(items: Variant.List, cardId: Variant?) {
        // The list is always sent, and the selected id key only when cardId is non-null.
        getViewModel().handle(921642, Variant.newMap().apply {
            set("CapacityCardListInitFields_kPtrCardList", items)
            cardId?.let { set("CapacityCardListInitFields_kStringSelectedCardId", it) }
        })
    }

    // <- ViewModel

    private fun getAdapterCasted() = binding.cardList.adapter as BindableAdapter<HolderData>

    @VMProperty(name = 669728)
    fun onCardListUiUpdate(list: Variant.List) {
        // The whole row list is replaced on each update, each entry mapped field by field into a
        // HolderData.
        getAdapterCasted().notifyDataSetChanged(list.map {
            val map = it.asMap()
            HolderData(
                map.getInt("CapacityCardListCardListUiFields_kIntegerCardUiDataUpgradeCapacity"),
                map.getString("CapacityCardListCardListUiFields_kStringCardUiDataCardTitleMain"),
                map.getString("CapacityCardListCardListUiFields_kStringCardUiDataCardTitleSub"),
                map.getString("CapacityCardListCardListUiFields_kStringCardUiDataCardTitleSource"),
                map.getBoolean("CapacityCardListCardListUiFields_kBooleanCardUiDataWillExpireSoon")
            )
        })
    }

    /**
     * -1 matches no position, so no row shows the tick or border until the view model sets an
     * index.
     */
    private var selectedIndex = -1

    @VMProperty(name = 598853)
    fun onSelectIndexChange(index: Int) {
        selectedIndex = index
        // A full refresh rebinds both the previously selected row and the new one.
        getAdapterCasted().notifyDataSetChanged()
    }

    @VMProperty(name = 406176)
    fun onSelectedCardIdUpdate(result: Variant) {
        // An invalid result means the selection was cleared, so clearCallback runs instead of
        // selectCallback.
        if (result.isValid) {
            val map = result.asMap()
            val id = map.getString("CapacityCardListSelectedCardFields_kStringSelectedCardCardId")
            val item = map.get("CapacityCardListSelectedCardFields_kPtrSelectedCardCardItem").copy()
            selectCallback?.invoke(id, item)
        } else {
            clearCallback?.invoke()
        }
    }

    @VMProperty(name = 427409)
    fun onButtonTextUpdate(data: Variant.Map) {
        binding.confirm.text = data.getString("CapacityCardListButtonTextFields_kStringOk")
    }

    @VMProperty(name = 280891)
    fun onCardListTitleUpdate(text: String) {
        binding.title.text = text
    }

    @VMProperty(name = 224758)
    fun onCapacityCardBackgroundLoaded(data: Variant.Map) {
        val index = data.getInt("CapacityCardListDownloadedBgImgCardFields_kIntegerDownloadedImageCardIndex")
        val path = data.getString("CapacityCardListDownloadedBgImgCardFields_kStringDownloadedImageFilePath")
        // A later download for the same index replaces its path, and only that row is rebound.
        backgroundImagePaths.append(index, path)
        getAdapterCasted().notifyItemChanged(index)
    }

    // data class of recycler view item
    private data class HolderData(
        var capacity: Int,
        var titleMain: String,
        var titleSub: String,
        var source: String,
        var willExpireSoon: Boolean
    )

    private inner class ViewHolderImpl(itemView: View) : BindableViewHolder<HolderData>(itemView) {
        private val binding = WmItemCapacityCardBinding.bind(itemView)

        override fun onSingleTap(pos: Int, item: HolderData) {
            super.onSingleTap(pos, item)
            onSelectCard(pos)
        }

        private fun setCapacityUI(item: HolderData) {
            // Only 500, 1000 and 2000 have a drawable; for example 750 yields 0, so the row shows
            // the text "750 " instead.
            val icon = when (item.capacity) {
                500 -> R.drawable.wm_capacity_card_item_capacity_text_500
                1000 -> R.drawable.wm_capacity_card_item_capacity_text_1000
                2000 -> R.drawable.wm_capacity_card_item_capacity_text_2000
                else -> 0
            }
            val showImage = icon > 0
            binding.capacityItemCapacityText.run {
                text = if (showImage) null else item.capacity.toString() + " "
                visibility = (!showImage).toVisibility()
            }
            binding.capacityItemCapacityImg.run {
                // With icon 0 this clears the image, which is hidden anyway.
                setImageResource(icon)
                visibility = showImage.toVisibility()
            }
        }

        fun setCapacityBackgroundBitmap(bitmap: Bitmap?) {
            binding.apply {
                // The default background is visible exactly when no custom bitmap is set.
                capacityItemBgUpperDefaultBg.visibility = (bitmap == null).toVisibility()
                capacityItemBgUpperCustomizedImg.setImageBitmap(bitmap)
            }
        }

        private fun setBackground(pos: Int) {
            // Holders are recycled, so the previous row's image is cleared first; without this a
            // stale background could stay while loading or when no path exists.
            setCapacityBackgroundBitmap(null)
            // No downloaded path for this position yet, so the default background stays.
            val path = backgroundImagePaths.get(pos, null) ?: return
            Glide.with(itemView)
                .asBitmap()
                .load(path)
                .transform(CutBottomTransformation())
                .into(object : ImageViewTarget<Bitmap>(binding.capacityItemBgUpperCustomizedImg) {
                    // A null resource is ignored, so the default background set above remains.
                    override fun setResource(resource: Bitmap?) {
                        resource?.let { setCapacityBackgroundBitmap(it) }
                    }
                })
        }

        override fun onBind(pos: Int, item: HolderData) {
            val selected = pos == selectedIndex
            binding.capacityItemSelectedTick.visibility = selected.toVisibility()
            binding.capacityItemSelectedBorder.visibility = selected.toVisibility()
            binding.capacityItemTipWillExpireSoon.visibility = item.willExpireSoon.toVisibility()
            binding.capacityItemCardName.text = item.titleMain
            binding.capacityItemCardDesc.text = item.titleSub
            binding.capacityItemSource.text = item.source
            setCapacityUI(item)
            setBackground(pos)
        }

        fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
    }

    private class CutBottomTransformation : BitmapTransformation() {
        /**
         * Cuts the bottom CUT_HEIGHT_RATIO of the output height, or of the source height when that
         * is smaller, and keeps the full width from the top-left corner. For example, outHeight
         * 1000 loses 46 rows, leaving 954.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // Clamping to the source size keeps the requested region inside the source bitmap for
            // createBitmap.
            val width = minOf(outWidth, toTransform.width)
            val height = minOf(outHeight, toTransform.height)
            return Bitmap.createBitmap(
                toTransform,
                0,
                0,
                width,
                height - (height * CUT_HEIGHT_RATIO).toInt()
            )
        }

        /**
         * The class has no per-instance state, so all instances compare equal and share one
         * constant hash, letting Glide reuse cached results across rows.
         */
        override fun equals(other: Any?): Boolean {
            return other is CutBottomTransformation
        }

        override fun hashCode(): Int {
            return Util.hashCode(
                2052687608,
                Util.hashCode(CUT_HEIGHT_RATIO)
            )
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The disk cache key mixes in the ID and the ratio, so changing the ratio produces new
            // cache entries.
            messageDigest.update(ID_BYTES)
            messageDigest.update(ByteBuffer.allocate(Float.SIZE_BYTES).putFloat(CUT_HEIGHT_RATIO).array())
        }

        companion object {
            const val ID = "com.tencent.wemeet.app.giftcard.CutBottomTransformation"
            /**
             * Encoded with Glide's Key.CHARSET for use in updateDiskCacheKey.
             */
            val ID_BYTES = ID.toByteArray(Key.CHARSET)

            // fraction of the bitmap height cut off at the bottom
            const val CUT_HEIGHT_RATIO = 0.046511627906976744186046511627f
        }
    }
}
