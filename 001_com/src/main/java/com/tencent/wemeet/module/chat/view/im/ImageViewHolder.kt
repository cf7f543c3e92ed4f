/*
 * Binds one chat image message into a list row. setImage picks where the picture comes from and
 * wires its taps, while updateImageProgress and updateMessageStatus change the upload overlay as a
 * send goes on. The source is tried in order: the sender's local original, then a downloaded local
 * thumbnail, then a remote thumbnail fetched with Glide, then a damaged placeholder. Image taps go
 * to the listener from setOnSelectListener, which is read when the tap happens, so it may be set
 * before or after binding. Long presses and the retry icon use the constructor's listeners, with
 * the caller's tag stored on those views.
 */
package com.tencent.wemeet.module.chat.view.im

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ISelectListener
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import com.umeng.analytics.autotrack.ClickTracker

class ImageViewHolder(
    val context: Context,
    itemView: View,
    longClickListener: View.OnLongClickListener? = null,
    clickListener: View.OnClickListener? = null
) : ImBinadableViewHolder(itemView, longClickListener, clickListener) {

    private val msgImage: MaskImageView = itemView.findViewById(R.id.ivMsgImage)
    private val msgSendFailed: ImageView = itemView.findViewById(R.id.ivSendFailed)
    private val layoutProgress: LinearLayout = itemView.findViewById(R.id.layoutProgress)
    private val tvProgress: TextView = itemView.findViewById(R.id.tvProgress)
    /**
     * Set only by setImage from the first list entry, and read again when a tap fires, so a tap
     * reports the message bound most recently.
     */
    private lateinit var imageInfo: ImageInfo
    private var mListener: ISelectListener? = null

    override fun setImage(list: ArrayList<ImageInfo>, tag: Any?) {
        // Only the first entry is used; an empty list throws here before any view is touched.
        imageInfo = list[0]
        // A recycled holder must not keep the previous message's click action.
        msgImage.setOnClickListener(null)
        // The sender branch tints the mask but leaves the progress row alone, because
        // updateMessageStatus decides what shows during the upload. Only this branch wires the
        // retry icon to clickListener.
        if (imageInfo.isSender && imageInfo.sendOrigPath.isNotEmpty()) {
            msgImage.maskColor = ContextCompat.getColor(context, R.color.wm_black_trans60)
            msgImage.setOnLongClickListener(longClickListener)
            msgImage.tag = tag
            msgSendFailed.setOnClickListener(clickListener)
            msgSendFailed.tag = tag
            ChatImageUtil.loadLocalImage(
                context,
                msgImage,
                imageInfo.sendOrigPath,
                imageInfo.origWidth,
                imageInfo.origHeight
            )
            msgImage.setOnClickListener { view ->
                mListener?.onSelect(imageInfo)
                ClickTracker.trackViewOnClick(view)
            }
        } else if (imageInfo.thumbDownloadStatus == ChatImageUtil.STATE_DOWNLOADED && imageInfo.thumbPath.isNotEmpty()) {
            // A thumbnail already on disk needs no progress row, so the row is hidden and the
            // local file is loaded at the thumbnail's size.
            layoutProgress.visibility = View.GONE
            msgImage.setOnLongClickListener(longClickListener)
            msgImage.tag = tag
            ChatImageUtil.loadLocalImage(
                context,
                msgImage,
                imageInfo.thumbPath,
                imageInfo.thumbWidth,
                imageInfo.thumbHeight
            )
            msgImage.setOnClickListener { view ->
                mListener?.onSelect(imageInfo)
                ClickTracker.trackViewOnClick(view)
            }
        } else if (imageInfo.thumbUrl.isNotEmpty()) {
            // The progress row acts as a busy indicator and the percentage text stays hidden. The
            // image has no tap action until one of the callbacks below installs it.
            layoutProgress.visibility = View.VISIBLE
            tvProgress.visibility = View.GONE
            msgImage.setOnLongClickListener(longClickListener)
            msgImage.tag = tag
            Glide.with(context)
                .load(imageInfo.thumbUrl)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        layoutProgress.visibility = View.GONE
                        msgImage.setImageResource(R.drawable.wm_ic_thumb_refresh)
                        ChatImageUtil.setParamOnFail(msgImage)
                        msgImage.setOnClickListener { view ->
                            mListener?.onSelect(imageInfo, loadSucc = false)
                            ClickTracker.trackViewOnClick(view)
                        }
                        // Returning true tells Glide the failure is handled, so Glide does not put
                        // its own error image over the refresh icon set above. A tap then reports
                        // loadSucc = false.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        layoutProgress.visibility = View.GONE
                        // Scaling is skipped when either stored size is 0, so a message without
                        // thumbnail sizes keeps the size Glide gave it.
                        if (imageInfo.thumbWidth != 0 && imageInfo.thumbHeight != 0) {
                            ChatImageUtil.scaleImageToFixSize(
                                msgImage,
                                imageInfo.thumbWidth,
                                imageInfo.thumbHeight
                            )
                        }
                        msgImage.setOnClickListener { view ->
                            mListener?.onSelect(imageInfo)
                            ClickTracker.trackViewOnClick(view)
                        }
                        // Returning false lets Glide go on and set the drawable into msgImage.
                        return false
                    }
                })
                .into(msgImage)
        } else {
            // No usable source: a long press still works, but there is no tap action because the
            // click listener was cleared above.
            msgImage.setOnLongClickListener(longClickListener)
            msgImage.tag = tag
            layoutProgress.visibility = View.GONE
            msgImage.setImageResource(R.drawable.wm_ic_thumb_damaged)
            ChatImageUtil.setParamOnFail(msgImage)
        }
        // Receivers never keep the mask. Senders keep it until updateMessageStatus clears it for
        // status 2 or 3.
        if (!imageInfo.isSender) msgImage.dismissMask()
    }

    override fun updateImageProgress(progress: Double) {
        // Takes a fraction and truncates it to a whole percent. For example, 0.456 becomes 45.6
        // and shows as "45%". Only the text changes here; updateMessageStatus controls visibility.
        tvProgress.text = "${(progress * 100).toInt()}%"
    }

    override fun updateMessageStatus(status: Int, isSender: Boolean) {
        // Status is ignored for received messages: the mask and the retry icon are always hidden.
        if (!isSender) {
            msgImage.dismissMask()
            msgSendFailed.visibility = View.GONE
            return
        }

        // 1: transferring, 2: transferred, 3: transfer failed
        when (status) {
            // A status outside 1 to 3 leaves every view as it was.
            2 -> {
                msgImage.dismissMask()
                msgImage.setBackgroundColor(Color.TRANSPARENT)
                layoutProgress.visibility = View.GONE
                tvProgress.visibility = View.GONE
                msgSendFailed.visibility = View.GONE
            }
            1 -> {
                msgImage.showMask()
                layoutProgress.visibility = View.VISIBLE
                tvProgress.visibility = View.VISIBLE
                msgSendFailed.visibility = View.GONE
            }
            // Failure clears the mask and shows the retry icon. Its click goes to the
            // constructor's clickListener, which only setImage's sender branch attaches.
            3 -> {
                msgImage.dismissMask()
                msgImage.setBackgroundColor(Color.TRANSPARENT)
                layoutProgress.visibility = View.GONE
                tvProgress.visibility = View.GONE
                msgSendFailed.visibility = View.VISIBLE
            }
        }
    }

    fun setOnSelectListener(listener: ISelectListener) {
        mListener = listener
    }
}
