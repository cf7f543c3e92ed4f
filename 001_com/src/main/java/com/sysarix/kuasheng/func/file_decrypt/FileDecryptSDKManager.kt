/*
 * Activates the native document-decryption SDK with an offline code and app credentials, then logs
 * whether activation succeeded. The constants mirror SDK return codes, of which only UD_SUCCESS is
 * compared here.
 */
package com.sysarix.kuasheng.func.file_decrypt

import android.os.Build
import android.util.Log
import com.leagsoft.emm.docsafeapi.NativeDocSafeApi

/**
 * 文件解密Manager
 */
object FileDecryptSDKManager {
    private const val TAG="FileDecryptManager"

    /**
     * 解密成功
     */
    const val UD_SUCCESS = 0

    /**
     * 没执行激活操作
     */
    const val UD_ERROR_API_NOT_ACTIVATED = 102

    /**
     * 临时文件已经存在
     */
    const val UD_ERROR_FILE_TEMP_EXIST = 110

    const val decryptAppId = "YOUR_DECRYPT_APP_ID"

    const val decryptAppKey = "YOUR_DECRYPT_APP_KEY"

    const val decryptOfflineCode = "YOUR_DECRYPT_OFFLINE_CODE"



    /**
     * 文件解密SDK初始化
     */
    fun initFileDecryptSdk() {
        // Below Android P nothing runs and nothing is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Any non-zero result, for example 102, is logged as failure; exceptions are
                // caught so the caller never sees them.
                val result =
                    NativeDocSafeApi.initWithOfflineCode(decryptOfflineCode, decryptAppId, decryptAppKey, 1)
                Log.i(TAG,"文件预览解密SDK激活结果：" +
                        if (result == UD_SUCCESS) "成功" else "失败"
                )


            } catch (e: Exception) {
                Log.e(TAG,"initFileDecryptSdk e:" + e)
                e.printStackTrace()
            }
        }
    }

}
