/*
 * Manages the user's collected stickers: it fetches the collection list and saves, deletes and
 * reorders stickers through CollectRepository. The fetched list reaches observers through a shared
 * flow, while save, delete and move results go back through callbacks passed in by the caller.
 * Saving a local image takes two steps: upload the file to get a server URL, then save a record
 * built from that URL. Adding a URL that is already uploaded skips the upload step.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CollectSaveBean
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CollectStickerInfoJsonModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CollectViewModel : ViewModel() {

    private val _repository = CollectRepository()

    /**
     * With default settings this flow has no replay, so a list emitted before anyone collects
     * newCollectList is lost; an emitted null means the fetch failed.
     */
    private val _newCollectList by lazy { MutableSharedFlow<List<CollectSaveBean>?>() }

    val newCollectList: SharedFlow<List<CollectSaveBean>?> by lazy { _newCollectList.asSharedFlow() }

    /**
     * 获取收藏列表
     *
     */
    fun getCollectList() {
        viewModelScope.launch {
            val response = _repository.getCollectList()

            // Code 0 counts as success, but if expressionVoList is null nothing is emitted, so
            // observers hear only about a non-null list or a failure.
            if (response.code == 0) {
                val collectList: List<CollectSaveBean>? = response.data?.expressionVoList
                collectList?.let {
                    KyLog.et(TAG, "getCollectList: emit ${collectList}")
                    _newCollectList.emit(collectList)
                }
            } else {
                KyLog.et(TAG, "getCollectList: fail ")
                _newCollectList.emit(null)
            }

        }
    }

    fun saveCollectSticker(imageInfo: ImageInfo, callback: (CollectSaveBean?) -> Unit) {
        viewModelScope.launch {
            _repository.uploadCollectSticker(imageInfo.path).collect { uploadResult ->
                if (uploadResult.isNullOrEmpty()) {
                    callback(null)
                    return@collect
                }

                // 上传成功，并获取到了服务器的地址，发起第二步
                val stickerInfoJsonModel = CollectStickerInfoJsonModel()
                stickerInfoJsonModel.img = uploadResult
                // The extension is the text after the last dot, so "a/b.gif" gives "gif"; if there
                // is no dot, substringAfterLast returns the whole URL.
                stickerInfoJsonModel.ext = uploadResult.substringAfterLast('.')
                stickerInfoJsonModel.w = imageInfo.width
                stickerInfoJsonModel.h = imageInfo.height

                val saveCollectResponse =
                    _repository.saveCollectSticker(stickerInfoJsonModel)

                KyLog.et(TAG, "saveCollectSticker: $saveCollectResponse")

                // A null data field counts as failure: the caller gets null, and the server
                // message is shown as a warning when there is one.
                if (saveCollectResponse.data == null) {
                    callback.invoke(null)

                    saveCollectResponse.msg?.let { msg ->
                        ToastUtil.showWarn(msg)
                    }
                    return@collect
                }
                callback.invoke(saveCollectResponse.data)
            }
        }
    }

    fun addCollectSticker(imageUrl: String, callback: (CollectSaveBean?) -> Unit) {
        viewModelScope.launch {

            // 已经上传成功，直接发起保存命令
            val stickerInfo =
                run {
                    val stickerInfoJsonModel = CollectStickerInfoJsonModel()
                    stickerInfoJsonModel.img = imageUrl
                    // Width and height are not set here, so they keep the model's default values.
                    stickerInfoJsonModel.ext = imageUrl.substringAfterLast('.')
                    stickerInfoJsonModel
                }

            val saveCollectResponse = _repository.saveCollectSticker(stickerInfo)
            KyLog.et(TAG, "saveCollectSticker: $saveCollectResponse")

            // On failure only the warning is shown and the callback is not called.
            if (saveCollectResponse.data == null) {
                saveCollectResponse.msg?.let { msg ->
                    ToastUtil.showWarn(msg)
                }
                return@launch
            }

            callback.invoke(saveCollectResponse.data)

        }
    }

    /**
     * 删除收藏
     *
     */
    fun deleteCollectSticker(ids: LongArray, callback: (Any?) -> Unit, onFail: (() -> Unit)? = null) {
        // The success result is logged and passed to the callback; the failure handler ignores
        // both of its arguments and calls onFail only if one was supplied.
        request(
                { _repository.deleteCollectSticker(ids) },
                {
                    onSuccess = {
                        KyLog.et(TAG, "deleteCollectSticker: $it")
                        callback.invoke(it)
                    }
                    onFailed = { _, _ ->
                        onFail?.invoke()
                    }
                }
        )
    }

    /**
     * 上移表情到第一个位置
     *
     */
    fun moveFirstCollectSticker(ids: LongArray, callback: (Any?) -> Unit, onFail: (() -> Unit)? = null) {
        // Same callback handling as deleteCollectSticker, but it asks the repository to move the
        // given ids to the first position.
        request(
                { _repository.moveFirstCollectSticker(ids) },
                {
                    onSuccess = {
                        KyLog.et(TAG, "moveFirstCollectSticker: $it")
                        callback.invoke(it)
                    }
                    onFailed = { _, _ ->
                        onFail?.invoke()
                    }
                }
        )
    }

    companion object {
        private const val TAG = "CollectViewModel"
    }
}
