package com.sysarix.kuasheng.biz.update.utils

import android.text.TextUtils
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.EncryptUtils
import java.io.File
import java.util.Locale

class InstallUtils {
    interface Callback {
        /**
         * 校验结果
         */
        fun onResult(isOK: Boolean)
    }

    companion object {
        const val TAG = "InstallUtils"

        /**
         * 校验文件
         */
        @JvmStatic
        fun checkFile(file: File, md5: String, callback: Callback?) {
            KyExecutor.execute(0) { callback?.onResult(checkFile(file, md5)) }
        }

        fun checkFile(encryptFile: File?, netKye: String): Boolean {
            if (isNullOrEmpty(netKye)) {
                KyLog.i(TAG, "checkFile " + "netKye not null", true)
                return false
            }

            if (encryptFile == null) {
                KyLog.i(TAG, "checkFile " + "encryptFile not null", true)
                return false
            }

            if (encryptFile.exists().not()) {
                KyLog.i(TAG, "checkFile " + "encryptFile not exists", true)
                return false
            }

            val key = netKye.lowercase(Locale.getDefault())
            val encryptionStr = getEncryptionStrToFile(encryptFile)

            KyLog.d(
                TAG,
                "checkFile netKye=${if (TextUtils.isEmpty(key)) "" else key}, encryptionStr=${if (TextUtils.isEmpty(encryptionStr)) "" else encryptionStr}",
                true
            );
            return TextUtils.equals(key, encryptionStr)
        }

        private fun getEncryptionStrToFile(encryptFile: File?): String? {
            var encryptionStr: String? = ""
            if (encryptFile != null && encryptFile.exists()) {
                val fileMd5Str = EncryptUtils.encryptMD5File2String(encryptFile)
                encryptionStr = e(fileMd5Str)
            }
            return encryptionStr
        }

        private fun e(fileMd5Str: String): String? {
            if (TextUtils.isEmpty(fileMd5Str)) {
                return null
            }

            val s1 = fileMd5Str.lowercase(Locale.getDefault())
            val netKey = EncryptUtils.encryptMD52String(s1 + "D45D2D8EC8")

            return if (TextUtils.isEmpty(netKey)) "" else netKey.lowercase(Locale.getDefault())
        }

        fun isNullOrEmpty(value: Any?): Boolean {
            return null == value || ("" == value) || " " == value || "null" == value || value.toString().isEmpty()
        }

    }
}
