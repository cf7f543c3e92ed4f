/*
 * Opens the image viewer for chat messages, rich-text records or ready-made image models, and runs
 * the actions offered from its tools sheet. Each start method turns its input into a list of
 * ImageModel and hands it to ImagePreviewHelper, and each one registers showToolsBottomDialog as
 * the tools callback. That dialog builds a list of option codes from the model type, then
 * dispatches the chosen code to forwarding, collecting, sharing, downloading, editing, OCR or QR
 * handling. The model is the only state these steps share: the QR check writes scanResult into it,
 * and the later code 15 action reads it back.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.ky.android.photo.ImagePreviewHelper
import com.ky.android.photo.bean.ImageModel
import com.ky.android.photo.util.DownloadFileCallback
import com.ky.android.photo.util.DownloadFileUtils
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.api.IEnterpriseWxShareService
import com.sysarix.kuasheng.api.IImageEditService
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWxShareService
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.http.util.Md5Utils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.BitmapUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils
import com.sysarix.kuasheng.common.kit.util.ImageUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog
import com.sysarix.kuasheng.common.ui.ext.ToastUtil as UiToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.ChatRecordActivity
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.share.ShareDialog
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.utils.ResultHandlerManager
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

import java.io.File

object MessageGalleryHelper {

    /**
     * Builds one ImageModel per message, in order, so that position indexes the same item in both
     * lists; any exception while building or starting the viewer is only printed.
     */
    fun startImagePreview(
        context: Context,
        messages: MutableList<Message>,
        position: Int = 0,
        view: View? = null,
        isSetGalleryImage:Boolean = true
    ) {
        try {
            // msgType 3 is parsed as a VideoElem and becomes a type 1 model; every other msgType
            // is parsed as an ImageElem and becomes a type 0 model.
            val models = messages.map { imMessage ->
                when (imMessage.msgType) {
                    3 -> {
                        // runCatching turns a parse failure or null content into a null elem, not
                        // an exception that would abort the whole list.
                        val videoElem = runCatching {
                            imMessage.content?.let { it.parseObj(VideoElem::class.java) }
                        }.getOrNull()
                        val model: ImageModel
                        if (videoElem != null) {
                            val videoSnapshot = getVideoSnapshot(context, videoElem)
                            model = ImageModel(videoElem.url, 1)
                            model.data = imMessage
                            model.duration = videoElem.duration
                            model.path = videoElem.filePath
                            model.width = videoElem.width
                            model.height = videoElem.height
                            model.thumb = videoSnapshot
                        } else {
                            // When parsing fails, an empty-url placeholder is still emitted so the
                            // remaining models keep their indices and position still points at the
                            // right message.
                            model = ImageModel("", 1)
                        }
                        model
                    }
                    else -> {
                        val photoElem = runCatching {
                            imMessage.content?.let { it.parseObj(ImageElem::class.java) }
                        }.getOrNull()
                        val model: ImageModel
                        if (photoElem != null) {
                            model = ImageModel(photoElem.url, 0)
                            // Image thumbnails come from the elem's own thumbnail url, while
                            // videos use the snapshot url computed above from the video's width
                            // and height.
                            model.thumb = photoElem.getThumbnailUrl()
                            model.data = imMessage
                            model.path = photoElem.filePath
                            model.fileSize = photoElem.fileSize
                            model.original = photoElem.original
                            model.width = photoElem.width
                            model.height = photoElem.height
                        } else {
                            model = ImageModel("", 0)
                        }
                        model
                    }
                }
            }.toMutableList()
            // Every opened viewer gets the same tools sheet, so long-press actions behave the same
            // whatever the entry point.
            val helper = ImagePreviewHelper.with()
                .setModels(models)
                .position(position)
                .view(view)
                .setDialogToolsImage { context, model ->
                    showToolsBottomDialog(context, model)
                }
            //点击图库时跳转到该会话的聊天记录
            if(isSetGalleryImage) {
                // The gallery jump uses the session of the first message, with messages[0] read
                // only when the callback fires, so all messages passed in are expected to share
                // that session.
                helper.setGalleryImage { context ->
                    ChatRecordActivity.jumpChatRecord(context, messages[0].sessionId, messages[0].sessionType, 2)
                }
            }
            helper.start(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for a snapshot thumbnail sized to the video's own width and height.
     */
    private fun getVideoSnapshot(context: Context, videoElem: VideoElem): String {
        return videoElem.getSnapshotThumbnailUrl(videoElem.width, videoElem.height)
    }

    /**
     * 长文聊天记录，打开图片查看器
     */
    fun startImagePreviewByRich(
        context: Context,
        message: Message,
        position: Int = 0,
        view: View
    ) {
        // Reads the message content as JSON and turns each entry of its "images" array into a type
        // 0 model. For example, two entries give two models that both carry this same message in
        // data.
        try {
            val models = mutableListOf<ImageModel>()
            // Any JSON or Gson failure is swallowed here, which leaves models partly filled or
            // empty, and the viewer is still started afterwards.
            runCatching {
                val jsonObj = CommonHelper.toJsonObj(message.content)
                var list: List<RichTextImageItem>? = null
                // optString reads the "images" field, which is then parsed as a JSON array of
                // RichTextImageItem.
                val imgs = jsonObj?.optString("images")
                if (jsonObj != null && imgs != null) {
                    list = GsonUtils.fromJson<List<RichTextImageItem>>(imgs, object : TypeToken<List<RichTextImageItem>>() {}.type)
                }
                list?.forEach {
                    // A null item url is replaced with an empty string, while thumbUrl is passed
                    // through as it is.
                    val model = ImageModel(it.url?:"", it.thumbUrl, 0)
                    model.data = message
                    models.add(model)
                }
            }
            ImagePreviewHelper.with()
                .setModels(models)
                .position(position)
                .view(view)
                .setDialogToolsImage { context, model ->
                    showToolsBottomDialog(context, model)
                }
                .start(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开图片查看器
     */
    fun startImagePreviewNone(
        context: Context,
        messages: MutableList<ImageModel>,
        position: Int = 0,
        view: View? = null
    ) {
        try {
            // Copies the caller's models into a fresh list before passing it to the helper.
            val models = mutableListOf<ImageModel>()
            models.addAll(messages)
            val helper = ImagePreviewHelper.with()
                .setModels(models)
                .position(position)
            // The view is set only when it is given, so a null view is never passed to the helper
            // here.
            if (view != null){
                helper.view(view)
            }
            helper.setDialogToolsImage { context, model ->
                    showToolsBottomDialog(context, model)
                }
                .start(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载文件
     */
    fun saveFile(message: Message) {
        // Builds a single model from the message with the same msgType 3 split used by
        // startImagePreview, then downloads it.
        val models = mutableListOf<ImageModel>()
        if (message.msgType == 3) {
            val videoElem = runCatching {
                message.content?.let { it.parseObj(VideoElem::class.java) }
            }.getOrNull()

            if (videoElem != null) {
                val model = ImageModel(videoElem.url, 1)
                model.data = message
                models.add(model)
            }
        } else {
            val photoElem = runCatching {
                message.content?.let { it.parseObj(ImageElem::class.java) }
            }.getOrNull()

            if (photoElem != null) {
                val model = ImageModel(photoElem.url, 0)
                model.data = message
                models.add(model)
            }
        }

        // A message whose content fails to parse adds no model, so nothing is downloaded and no
        // error is shown.
        if (models.size > 0) {
            val model = models[0]
            // downLoadPreview is forced to false here, whereas option code 12 sets it from preUrl.
            model.downLoadPreview = false
            DownloadFileUtils.downloadFile(models[0])
        }
    }

    //工具栏Dialog
    private fun showToolsBottomDialog(context: Context?, model: ImageModel?) {
        // Does nothing without a context. The option codes added below decide what the sheet
        // offers, and the callback dispatches on the same codes.
        if (context == null) {
            return
        }
        val dialog = ShareDialog(context)
        val selects: MutableList<Int> = ArrayList()
        // A null model or any type other than 1 gets the image option set; type 1, the video type
        // from startImagePreview, gets the shorter set in the else branch.
        if (model == null || model.type != 1) {
            selects.add(10)
            selects.add(18)
            selects.add(11)
            selects.add(16)
            selects.add(99)
            selects.add(12)
            selects.add(14)
            selects.add(17)
            if (model != null && model.type == 0) {
                try {
                    // QR decoding runs right away, before the dialog is shown; a failure is only
                    // printed, and the sheet still opens without the scan option.
                    checkQrCodeInfo(model, context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Code 15 is offered only if checkQrCodeInfo stored a non-empty scanResult on this
                // model.
                if (model.scanResult?.isNotEmpty() == true) {
                    selects.add(15)
                }
            }
        } else {
            selects.add(10)
            selects.add(18)
            selects.add(16)
            selects.add(99)
            selects.add(99)
            selects.add(13)
        }
        dialog.setData(selects)
        dialog.setCallBack { code ->
            when (code) {
                10 -> {
                    forwardMsgToKs(context, model)
                }
                11 -> {
                    PluginService.getService(IWxShareService::class.java).shareImageToWx(model?.url)
                }
                12 -> {
                    // Code 12 sets downLoadPreview to true only when the model has a non-empty
                    // preUrl, and then downloads the model.
                    if (model != null) {
                        val preUrl = model.preUrl
                        model.downLoadPreview = !preUrl.isNullOrEmpty()
                    }
                    DownloadFileUtils.downloadFile(model)
                }
                13 -> {
                    DownloadFileUtils.downloadFile(model)
                }
                14 -> {
                    editImage(context, model)
                }
                15 -> {
                    // Casts context to Activity, so code 15 expects the dialog to have been opened
                    // from an Activity.
                    if (model?.scanResult != null) {
                        val instance = ResultHandlerManager.getInstance()
                        instance?.parse(context as Activity, model.scanResult)
                    }
                }
                // For a video, code 16 first downloads the file and then shares the local path;
                // for an image, it shares the remote url directly.
                16 -> {
                    if (model != null && model.type == 1) {
                        DownloadFileUtils.downloadFile(model, object : DownloadFileCallback {
                            override fun onResult(filePath: String?) {
                                if (filePath != null) {
                                    PluginService.getService(IEnterpriseWxShareService::class.java).shareVideoToEnterpriseWX(
                                        context,
                                        filePath, ""
                                    )
                                } else ToastUtil.showWarn("视频下载失败")
                            }
                        })

                    } else if (model != null && model.type == 0) {
                        PluginService.getService(IEnterpriseWxShareService::class.java).shareImageUrlToEnterpriseWX(
                            context, model.url, "", true
                        )
                    }
                }
                17 -> {
                    ocrImage(context, model)
                }
                18 -> {
                    collectMsg(context, model)
                }
                else -> {
                    // Any code without its own branch, such as 99, falls through to
                    // UiToastUtil.deving().
                    UiToastUtil.deving()
                }
            }
        }
        dialog.show()
    }

    /**
     * 二维码识别信息
     */
    private fun checkQrCodeInfo(model: ImageModel?, context: Context) {
                // Decodes the image from the path returned by ImageUtils.getImagePath for the
                // model's path and cachePath, passing 500, 500 to decodeBitmap, and then runs the
                // scan service on that bitmap.
                val decodeBitmap = BitmapUtil.decodeBitmap(
                    ImageUtils.getImagePath(
                        model?.path,
                        model?.cachePath
                    ), 500, 500
                )
                if (decodeBitmap != null) {
                    val scanResult =
                        PluginService.getService(IScanService::class.java)?.decodeWithBitmapGetOriginalValue(
                            context,
                            decodeBitmap
                        )
                    // A null scan result leaves any earlier scanResult on the model unchanged.
                    if (scanResult != null) {
                        model?.scanResult = scanResult
                        KyLog.dt(
                            "QrCode decode",
                            "scanResult:" + model?.scanResult
                        )
                    }
                }
    }

    /**
     * 收藏图片
     */
    fun collectMsg(context: Context, model: ImageModel?) {
        // Collects the attached message if the model has one; otherwise it builds a message from
        // the model's fields, owned by the current IM user (0 if the id is null).
        var imMessage:ImMessage? =null
        if (model != null) {
            if(model.data==null){
                var msg : Message ?=null
                // Model type 3 builds a video message and type 1 builds an image message, in both
                // cases with the model url as filePath; any other type builds a bare Message whose
                // content is the url and whose msgSource equals the type.
                when (model.type) {
                    3 -> {
                        val videoElem = VideoElem()
                        videoElem.filePath = model.url
                        videoElem.fileName = ""
                        videoElem.duration = model.duration
                        videoElem.width = model.width
                        videoElem.height = model.height
                        videoElem.fileSize = model.fileSize
                        msg = ImSdkManager.createVideoMessage(
                            PluginService.getService(IUserService::class.java).getImUserId() ?: 0L,
                            3,
                            videoElem
                        )
                    }
                    1 -> {
                        val imageElem = ImageElem()
                        imageElem.filePath = model.url
                        imageElem.fileName = ""
                        imageElem.width = model.width
                        imageElem.height = model.height
                        imageElem.fileSize = model.fileSize
                        msg = ImSdkManager.createImageMessage(
                            PluginService.getService(IUserService::class.java).getImUserId() ?: 0L,
                            1,
                            imageElem
                        )
                    }
                    else -> {
                        msg = Message()
                        msg.sessionId =
                            PluginService.getService(IUserService::class.java).getImUserId() ?: 0L
                        msg.sessionType = 3
                        msg.msgType = model.type
                        msg.content = model.url
                        msg.msgSource = model.type
                    }
                }
                if(msg!=null){
                    imMessage = ImMessage(msg)
                }
            }else{
                // Assumes data always holds a Message; any other object in data would make this
                // cast throw.
                imMessage = ImMessage(model.data as Message)
            }
        }
        // A null model yields no ImMessage, so nothing is collected.
        if(imMessage!=null){
            CollectUtils.handleCollect(context, imMessage)
        }
    }

    /**
     * OCR图片识别
     */
    fun ocrImage(context: Context, model: ImageModel?) {
        // Runs OCR only when a url is present; context must be a FragmentActivity, or the cast
        // throws.
        if(model != null && model.url != null){
            OCR2Helper().ocr(context as FragmentActivity, model.url)
        }
    }

    /**
     * 图片编辑
     */
    fun editImage(context: Context?, model: ImageModel?) {
        // Shows a loading dialog, downloads the image to a local file, then opens the image editor
        // on that file.
        val dialog = KyeLoadingDialog.Builder(context)
            .setIconType(1)
            .setTipWord("加载中...")
            .create(true)
        dialog?.show()
        // The target file name is the MD5 of the url plus ".png", so the same url always maps to
        // the same file in imageDir.
        val local = ImStorageUtils.imageDir.path + "/" + Md5Utils.md5(model?.url) + ".png"
        if (model != null) {
            DownloadFileUtils.downloadImage(model, local, object : DownloadFileCallback {
                override fun onResult(filePath: String?) {
                    // The loading dialog is dismissed on both success and failure, before the
                    // result is checked.
                    dialog.dismiss()
                    if (filePath != null) {
                        val uri = Uri.fromFile(File(filePath))
                        val service = PluginService.getService(IImageEditService::class.java)
                        service.jump(
                            context as Activity,
                            uri,
                            uri,
                            filePath,
                            true,
                            0
                        )
                    } else ToastUtil.showWarn("图片下载失败")
                }
            })
        }
    }

    /**
     * 发送至KS联系人
     */
    fun forwardMsgToKs(context: Context?, model: ImageModel?) {
        // When the model carries a Message, it is forwarded as is; the run branch below runs
        // whenever this let chain yields null, which includes a null model or null data.
        model?.data?.let {
            context?.let { context ->
                val message = it as Message
                ForwardManager.forwardMessage(context, listOf(ImMessage(message)))
            }
        }?: run {
            // With no attached message, the file is downloaded and, for type 0 images only, sent
            // again from the local path as a new image.
            DownloadFileUtils.downloadFile(model, object : DownloadFileCallback {
                override fun onResult(filePath: String?) {
                    if (filePath != null) {
                        context?.let {
                            if(model?.type == 0) {
                                // Glide decodes the downloaded file only so the new image message
                                // can carry its real width and height.
                                Glide.with(AppGlobals.get()).asBitmap()
                                    .load(filePath)
                                    .into(object : SimpleTarget<Bitmap?>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap?>?
                                        ) {
                                            val height: Int = resource.height
                                            val width: Int = resource.width
                                            // The size falls back to 0 if the downloaded file is
                                            // gone by the time the bitmap is ready.
                                            val size = File(filePath).run {
                                                if(this.exists()){
                                                    this.length()
                                                }else{
                                                    0L
                                                }
                                            }
                                            PluginService.getService(IImKitService::class.java).sendImageByLocal(
                                                it, filePath, width, height, size
                                            )
                                        }
                                    })
                            }
                        }
                    } else ToastUtil.showWarn("图片下载失败")
                }
            })
        }
    }

}
