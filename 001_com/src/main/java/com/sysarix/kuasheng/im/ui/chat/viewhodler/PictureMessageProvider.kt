/*
 * Shows a picture chat message in a list row and opens a gallery preview when it is tapped. On
 * bind, the message content is parsed from JSON into an ImageElem and the thumbnail view is sized.
 * The image then comes from a cached local file when that file exists and storage read permission
 * is granted, otherwise from an http(s) snapshot URL, otherwise from a placeholder drawable. A
 * coroutine may prefetch the full image into Glide's disk cache, and a click collector kept in the
 * view's tag is replaced on every bind. A tap loads this session's messages of type 1 or 3,
 * falling back to the adapter's data on error, and the tapped message's index in that list picks
 * the starting page.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.ext.loadLocalPath
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemPictureBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.MsgAdapter
import com.sysarix.kuasheng.im.ui.chat.ext.getCacheFilePath
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.im.ui.chat.helper.BossAccountManager
import com.sysarix.kuasheng.im.ui.chat.helper.getImageMinEdge
import com.sysarix.kuasheng.im.ui.chat.helper.getThumbnailDisplaySize
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.textmsg.ChatRecordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PictureMessageProvider : BaseMsgViewHolder() {
    companion object {
        private const val TAG = "PictureMessageProvider"
    }

    /**
     * Fixed value reported through itemViewType at the end of the class.
     */
    private val mItemViewType = 1

    override fun bindContentView() {
        // Any Throwable while parsing yields null, and then the whole let block is skipped, so
        // nothing in the row is updated for that bind.
        val imageElem =
            try {
                GsonUtils.fromJson(msgInfo.content, ImageElem::class.java)
            } catch (t: Throwable) {
                null
            }

        val contentBinding = MessageItemPictureBinding.bind(baseViewHolder.getView(R.id.thumb_container))
        imageElem?.let {

            // 获取缩略图大小
            val thumbSize = it.getThumbnailDisplaySize(CommonHelper.dp2px(160f).toFloat(), it.getImageMinEdge())
            // The pair is applied as width first, height second.
            setLayoutParams(thumbSize.first, thumbSize.second, contentBinding.messageItemThumbThumbnail)

            // Known non-negative dimensions of at most 640×480 = 307,200 pixels use the original
            // URL. For example 600×400 = 240,000 qualifies, while 1080×720 = 777,600 falls back to
            // the thumbnail URL.
            val snapshotUrl: String? = if (it.width >= 0 && it.height >= 0 && it.width * it.height <= 640 * 480) {
                it.url
            } else {
                it.getThumbnailUrl()
            }

            KyLog.i(
                TAG, msgInfo.messageId
                    .toString() + ", image size: " + it.width + ", " + it.height + ", sendTime: "
                        + msgInfo.sendTime + ", "
            )
            KyLog.d("snapshotUrl:$snapshotUrl")

            var finalFilePath: String? = it.getCacheFilePath()
            // A cached path whose file no longer exists is dropped, so the network branch below is
            // used instead.
            if (finalFilePath != null && !FileUtils.isFileExist(finalFilePath)) {
                finalFilePath = null
            }
            var isLoadLocalSuccess = false
            // The local file is only used on API 23 and above with READ_EXTERNAL_STORAGE granted.
            // The flag is set before loading, so it marks that a local load was started, not that
            // it finished.
            if (finalFilePath != null && Build.VERSION.SDK_INT >= 23
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                isLoadLocalSuccess = true
                contentBinding.messageItemThumbThumbnail.loadLocalPath(
                    finalFilePath,
                    CommonHelper.dp2px(8f)
                )
            }

            if (!isLoadLocalSuccess) {
                // Any URL starting with "http" passes the first test, "https" included. Null,
                // empty or other schemes get the placeholder drawable.
                if (!snapshotUrl.isNullOrEmpty() && (snapshotUrl.startsWith("http") || snapshotUrl.startsWith("https"))) {
                    contentBinding.messageItemThumbThumbnail.loadCorner(
                        url = snapshotUrl,
                        corner = CommonHelper.dp2px(8f),
                        placeholder = R.drawable.bg_kysy_horizontal_shape
                    )
                } else {
                    contentBinding.messageItemThumbThumbnail.setImageResource(R.drawable.bg_kysy_horizontal_shape)
                }
            }

            // If the adapter is a MsgAdapter whose fragment is null, the scope is null. Then
            // neither the prefetch nor the click collector is launched, and taps on this row do
            // nothing.
            val mImageLifecycleScope: LifecycleCoroutineScope? =
                if (getAdapter() is MsgAdapter) (getAdapter() as MsgAdapter).fragment?.lifecycleScope
                else (CommonHelper.getAsLifecycleOwner(contentBinding.messageItemThumbThumbnail) as LifecycleOwner).lifecycleScope
            // Runs on IO. The Glide future returned by submit() is not awaited, so this only
            // queues the download.
            mImageLifecycleScope?.launch(Dispatchers.IO) {
                // The special account requires loading the original image to display
                downloadBigImageIfNeed(contentBinding.messageItemThumbThumbnail, it)
            }

            // Progress views are visible only for messages this user sent whose status equals
            // -1001.
            CommonHelper.visible(
                !isReceivedMessage && msgInfo.msgStatus == -1001,
                contentBinding.progressContainer.root, contentBinding.percentData, progressBar
            )

            setProgress(contentBinding, msgInfo)

            // The previous collector on this view is cancelled before a new one is launched on
            // bind, and it reads clicks for the message carried by the click event.
            (contentBinding.thumbContainer.getTag(R.id.thumb_container) as? Job)?.cancel()
            val clickJob = mImageLifecycleScope?.launch {
                CommonHelper.clicks(contentBinding.thumbContainer, msgInfo)
                    .collect { clicked ->
                        val clickedMessage = clicked?.message ?: return@collect
                        KyLog.i(
                            TAG, "picture img click" + " messageId: " + clickedMessage.messageId + ", seqId:" + clickedMessage
                                .convoSeqId + ", userSeqId:"
                                    + clickedMessage.userSeqId
                        )
                        startImagePreview(clickedMessage, contentBinding, msgInfo)
                    }
            }
            contentBinding.thumbContainer.setTag(R.id.thumb_container, clickJob)
        }
    }

    // 下载原图
    private fun downloadBigImageIfNeed(view: View, imageElem: ImageElem) {
        // Nothing is prefetched unless BossAccountManager.isSpecialAccount is true.
        if (!BossAccountManager.isSpecialAccount) return

        // Files over 1,048,576 bytes get the query suffix appended to the URL. For example,
        // 2,000,000 bytes becomes url plus suffix, while 500,000 bytes keeps the URL unchanged.
        val imageUrl: String = if (imageElem.fileSize > 1024 * 1024) {
            String.format("%1\$s%2\$s", imageElem.url, "?imageMogr2/thumbnail/!72p")
        } else {
            imageElem.url
        }

        if (imageUrl.isNotEmpty()) {
            if ((imageUrl.startsWith("http") || imageUrl.startsWith("https"))) {
                val options = RequestOptions()
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                KyLog.d(TAG, "downloadBigImageIfNeed: $imageUrl")
                // The application context keeps the download from being tied to this row's
                // lifecycle. Low priority and DiskCacheStrategy.ALL let a later load of the same
                // URL be served from the disk cache.
                Glide.with(AppGlobals.get())
                    .applyDefaultRequestOptions(options)
                    .downloadOnly()
                    .load(imageUrl)
                    .submit()
            }
        }
    }

    fun startImagePreview(message: Message, contentBinding: MessageItemPictureBinding, msgInfo: ImMessage) {
        // Asks the repository for this session's messages of types 1 and 3. Results are filtered
        // again to those two types before use.
        ChatRecordRepository().findMessageByMsgType(msgInfo.sessionId, msgInfo.sessionType, 1, 1000, 0, intArrayOf(
            1, 3), object : Callback<List<Message>> {
            override fun onSuccess(messages: List<Message>?) {
                messages?.run {
                    KyLog.d(TAG, "data : $size")
                    val imageMessages: MutableList<Message> = ArrayList()
                    for (message in this) {
                        if (message.msgType == 1 || message.msgType == 3) imageMessages.add(message)
                    }
                    // getImagePosition may insert the tapped message into imageMessages, so size
                    // and indices are read after this call.
                    val position = getImagePosition(message, imageMessages)
                    KyLog.i(TAG, "messages size : ${imageMessages.size} // position:$position",)
                    // Only an index inside the list opens the gallery; any other value shows a
                    // warning toast instead.
                    if (position >= 0 && position < imageMessages.size) {
                        MessageGalleryHelper.startImagePreview(context, imageMessages, position,
                            contentBinding.messageItemThumbThumbnail
                        )
                    } else {
                        ToastUtil.showWarn("发送失败，请稍后再试")
                    }

                }
            }

            override fun onError(code: Int, error: String) {
                KyLog.et(TAG, "onError: $code $error")
                // 强制使用本地查询
                val localData = getAdapter()?.data
                localData?.run {
                    val imageMessages: MutableList<Message> = ArrayList()
                    for (im in this) {
                        if (im.msgType == 1 || im.msgType == 3) imageMessages.add(im.message)
                    }
                    // The index is -1 when the tapped message is absent, and that value is passed
                    // on as is.
                    val position = imageMessages.indexOfFirst { it.messageId == message.messageId }
                    MessageGalleryHelper.startImagePreview(context, imageMessages, position,
                        contentBinding.messageItemThumbThumbnail
                    )
                }
            }
        })
    }

    /**
     * For status 0, this is a linear search by messageId that returns -1 when there is no match
     * and leaves the list unchanged. Otherwise the tapped message is inserted after the last entry
     * sent earlier, or at index 0 if none was. With sendTimes [10, 20, 30] and a tapped time of
     * 25, the scan stops at 20 (index 1), inserts at 2 giving [10, 20, 25, 30], and returns 2.
     */
    private fun getImagePosition(it1: Message, messages: MutableList<Message>): Int {
        var position = -1
        if (it1.msgStatus == 0){

            for ((index, message) in messages.withIndex()) {
                if (message.messageId == it1.messageId){
                    position = index
                    break
                }
            }
            return position
        }

        // The iterator starts past the last element, and after previous() returns the element at
        // index i, nextIndex() is i.
        val listIterator: ListIterator<Message> = messages.listIterator(messages.size)
        while (listIterator.hasPrevious()) {
            if (listIterator.previous().sendTime < it1.sendTime) {
                position = listIterator.nextIndex()
                break
            }
        }

        if (position == -1) {
            position = 0
        } else {
            position++
        }
        messages.add(position, it1)
        return position
    }

    /**
     * Writes the message's send progress to both the circle and the percent label on every bind,
     * so recycled rows show the current message's value.
     */
    private fun setProgress(contentBinding : MessageItemPictureBinding, msgInfo: ImMessage){
        val messageViewModel: MessageViewModel =
            (CommonHelper.getAsLifecycleOwner(context) as ComponentActivity).viewModels<MessageViewModel>().value
        contentBinding.progressContainer.loadingCircleView.setProgress(msgInfo.sendProgress, true)
        contentBinding.percentData.text = CommonHelper.getPercentString(msgInfo.sendProgress)

    }

    /**
     * Intentionally empty; views are bound through MessageItemPictureBinding in bindContentView
     * instead.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {

    }

    override fun contentResId() = R.layout.message_item_picture

    private fun getImageMaxEdge() : Float {
        // 0.4375 of the screen width, for example 1080 px gives 472.5.
        return (CommonHelper.getScreenWidth() * 0.4375).toFloat()
    }

    override val itemViewType: Int get() {
        return mItemViewType
    }

}
