/*
 * Turns OCR result lines into a flat grid of single-character cells, tracks which cells are
 * selected, and starts OCR requests. setData fills charList row by row; selectAll and
 * updateSelectSize recount the selected non-blank cells and post that count through selectSize;
 * getSelectText joins the selected characters back into lines. ocrImage reports success or failure
 * to the caller's listener.
 */
package com.sysarix.kuasheng.func.ocr.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import com.sysarix.kuasheng.func.ocr.data.CharBean
import com.sysarix.kuasheng.func.ocr.net.listener.OnResponseListener
import com.sysarix.kuasheng.func.ocr.net.res.OCRResponse

import java.util.concurrent.atomic.AtomicInteger

class OCRViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        var TAG: String = javaClass.simpleName
    }

    var maxSize: Int = 0

    var selectSize: MutableLiveData<AtomicInteger> = MutableLiveData(AtomicInteger(0))

    var charList: MutableList<CharBean> = mutableListOf()

    /**
     * Cells of 24dp that fit across the screen after 56dp of margin; if dp2px scales by 3, a
     * 1080px screen gives (1080 - 168) / 72 = 12 after integer division.
     */
    var column: Int = (CommonHelper.getScreenWidth() - CommonHelper.dp2px(56.0f)) / CommonHelper.dp2px(24.0f)

    private val repository = ImageGalleryRepository()

    fun setData(list: List<String>?) {
        charList.clear()
        if (list == null) return
        for ((index, item) in list.withIndex()) {
            val length = item.length
            if (length > 0) {
                for (i in 0 until length) {
                    val char = item.substring(i, i + 1)
                    charList.add(CharBean(index, char))
                }
                // pad the remaining cells of the last row with empty entries
                val padding = (column - item.length % column) % column
                for (i in 0 until padding) {
                    charList.add(CharBean(index, ""))
                }
            }
        }
        for (item in charList) {
            Log.e(TAG, ("setData: char item $item"))
        }
    }

    fun getSelectText(): String {
        val builder = StringBuilder()
        // A newline is added only when the row index changes and text already exists, so output
        // never starts with a newline, and rows without selected cells add no blank lines.
        var lastRow = 0
        charList.filter { it.isSelected }.forEach {
            if (lastRow != it.rowIndex) {
                lastRow = it.rowIndex
                if (!TextUtils.isEmpty(builder)) {
                    builder.append("\n")
                }
            }
            builder.append(it.char)
        }
        return builder.toString()
    }

    fun selectAll(isSelectAll: Boolean) {
        for (item in charList) {
            item.isSelected = isSelectAll
        }
        val size = selectSize.value
        if (size != null) {
            if (isSelectAll) {
                // Padding cells and whitespace-only characters are excluded from the count.
                size.set(charList.count { !TextUtils.isEmpty(it.char) && !TextUtils.isEmpty(it.char?.trim()) })
            } else {
                size.set(0)
            }
            // The same AtomicInteger instance is posted again, so observers are notified of the
            // new count.
            selectSize.postValue(size)
        }
    }

    fun updateSelectSize() {
        var size = 0
        for (item in charList) {
            if (item.isSelected && !TextUtils.isEmpty(item.char) && !TextUtils.isEmpty(item.char!!.trim())) size++
        }
        val selectSize = this.selectSize.value
        if (selectSize != null) {
            selectSize.set(size)
            this.selectSize.postValue(selectSize)
        }
    }

    fun ocrImage(imageUrl: String?, isFast: Boolean, listener: OnResponseListener<OCRResponse>?) {
        // A null URL returns without a request, and the listener is not called.
        imageUrl ?: return
        viewModelScope.request({

            repository.ocrImage(imageUrl, isFast, listener)
        }) {
            setOnSuccess {
                Log.e(TAG, "ocrImage: success " + it)
                val response = it as OCRResponse
                listener?.onSuccess(response)
                Log.e(TAG, "ocrImage: convert " + response)
            }
            setOnFailed { errorCode, errorMsg ->
                Log.e(TAG, "ocrImage: error " + errorCode + " " + errorMsg)
                // A missing error code reaches the listener as -1.
                listener?.onFailure(errorCode ?: -1, errorMsg)
            }
        }
    }
}
