/*
 * Reads and writes the current employee's "vip" setting through MyRepository and keeps the result
 * in one LiveData for the screen to observe. queryVerifyFriendNotify fetches the setting and takes
 * it from the first returned row. ksMsgNotifyConfigUpdate sends a new value and copies it into the
 * same LiveData once the server accepts it. zipFile packs the log directory into an archive in the
 * app cache directory.
 */
package com.sysarix.kuasheng.my.ui.auxiliary

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.net.req.EmployeeSetSearchReq
import com.sysarix.kuasheng.my.net.req.EmployeeSetUpdateReq
import com.sysarix.kuasheng.my.utils.ZipUtils
import com.sysarix.kuasheng.router.PluginService

class AuxiliaryFunctionViewMode : ViewModel() {

    val tag = "AuxiliaryFunctionViewMode"

    private val repository = MyRepository()

    private val ksLogFile = "ks_log.zip"

    private val _verifyFriendLd = MutableLiveData<Boolean>()
    /**
     * Returns the same mutable object as the backing field. It holds true when vip is 1, false for
     * any other value, and null when the response is empty or the query fails.
     */
    val verifyFriend: MutableLiveData<Boolean>
        get() = _verifyFriendLd

    // 查询通知
    fun queryVerifyFriendNotify() {
        viewModelScope.request({
            val req =
                EmployeeSetSearchReq(EmployeeSetSearchReq.Vo(employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber))
            repository.ksEmployeeSetSearch(req)
        }, {
            onSuccess = {
                KyLog.i(tag, "verifyFriend it:$it")
                if (!TextUtils.isEmpty(it.toString())) {

                    // The response is serialized and parsed again so that "rows" can be read
                    // generically. If rows is missing or empty, the current value stays as it is.
                    val obj = JSONObject.parseObject(it.toJson())
                    val rows = obj.getJSONArray("rows")

                    if (rows != null && rows.size > 0) {
                        val row = rows[0]
                        val rowObj = row as JSONObject

                        // A missing vip gives a null Integer, which does not equal 1, so the
                        // result is false.
                        verifyFriend.value = rowObj.getInteger("vip") == 1
                    }


                } else {
                    verifyFriend.value = null
                }
            }
            onFailed = { code, message ->
                KyLog.e("queryVerifyFriendNotify failed $code $message")
                verifyFriend.value = null
            }
        })
    }

    /**
     * true is sent as vip=1 and false as 0. On failure the LiveData is not touched, so observers
     * keep the previous value.
     */
    fun ksMsgNotifyConfigUpdate(value: Boolean) {
        val employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber

        val req = EmployeeSetUpdateReq(employeeNumber = employeeNumber, vip = if (value) 1 else 0)

        viewModelScope.request({
            repository.ksEmployeeSetUpdate(req)
        }, {
            onSuccess = {
                KyLog.i(tag, "ksMsgNotifyConfigUpdate it:$it")
                verifyFriend.value = value
            }
            onFailed = { code, message ->
                KyLog.e(tag, "ksMsgNotifyConfigUpdate 更新失败 :$message")
            }
        })
    }

    // 压缩文件
    private fun zipFile(): Boolean {
        // The result is true only when the log directory exists and has entries and ZipUtils
        // reports success; a thrown exception leaves it false.
        var zipSuccess = false
        val fileFrom = FileUtils.create(StorageUtil.getKsLogPath())
        if (fileFrom != null && fileFrom.exists()) {

            val fromFiles = fileFrom.list()
            if (fromFiles == null || fromFiles.isEmpty()) {
                return false
            }

            val fileTo = FileUtils.create(AppGlobals.get().cacheDir.absolutePath + "/" + ksLogFile)

            // Any earlier archive is deleted first so the new zip is not written over a stale
            // file.
            if (fileTo != null && fileTo.exists()) {
                FileUtils.delete(fileTo)
            }

            try {
                val zipSuccess1 = ZipUtils.zipFile(fileFrom, fileTo)

                zipSuccess = zipSuccess1

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return zipSuccess
    }
}
