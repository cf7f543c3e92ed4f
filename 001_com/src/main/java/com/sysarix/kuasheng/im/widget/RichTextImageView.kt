package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem

/**
 * The images of a rich-text message (its "images" list), shown under the text in rows of up to
 * three thumbnails. Hidden when the message has none.
 */
class RichTextImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The image list of the message last shown; empty when it had none. */
    var images: List<RichTextImageItem> = emptyList()
        private set

    init {
        orientation = VERTICAL
    }

    /**
     * Shows the images of [message]; [longClickListener] (e.g. the message menu) is set on each
     * image so a long press on an image acts like one on the text.
     */
    @JvmOverloads
    fun dealRichImageList(message: ImMessage?, longClickListener: View.OnLongClickListener? = null) {
        removeAllViews()
        images = runCatching {
            val json = message?.richImagesJson
            if (json.isNullOrEmpty()) null
            else GsonUtils.fromJson<List<RichTextImageItem>>(json, object : TypeToken<List<RichTextImageItem>>() {}.type)
        }.getOrNull().orEmpty()
        if (images.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val density = resources.displayMetrics.density
        val size = (80 * density).toInt()
        val gap = (4 * density).toInt()
        var row: LinearLayout? = null
        images.forEachIndexed { index, item ->
            if (index % PER_ROW == 0) {
                row = LinearLayout(context).apply { orientation = HORIZONTAL }
                addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = gap })
            }
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnLongClickListener(longClickListener)
            }
            row!!.addView(imageView, LayoutParams(size, size).apply { marginEnd = gap })
            Glide.with(context).load(item.thumbUrl ?: item.url).into(imageView)
        }
    }

    companion object {
        private const val PER_ROW = 3
    }
}
