/*
 * Receives ACTION_SEND shares from other apps, turns the shared text or file into one IM message
 * and hands it to ForwardManager to forward. onCreate checks login first. Only then does
 * parseIntentArgs route by MIME type to handleSendText or handleSendFile. handleSendFile relies on
 * handleShareFile to resolve the stream Uri to a local File, then enforces existence and a 1 byte
 * to 500 MB size range. Every rejection shows a warning toast and finishes.
 */
package com.sysarix.kuasheng.im.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.notEmpty
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.func.richtext.richedittext.handle.Utils
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.router.PluginService
import java.io.File

class ExternalSharingDataActivity : FragmentActivity() {

    companion object {
        /**
         * 500 * 1024 * 1024 = 524,288,000 bytes, which fits in Int; it is widened when compared
         * with File.length().
         */
        private const val MAX_FILE_SIZE = 500 * 1024 * 1024
        /**
         * An empty file has length 0, which is below 1, so it is rejected.
         */
        private const val MIN_FILE_SIZE = 1
        internal val TAG = ExternalSharingDataActivity::class.java
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0, 0 suppresses the enter animation; finish() does the same for the exit.
        overridePendingTransition(0, 0)
        val isLogin: Boolean =
            PluginService.getService(IUserService::class.java).isLogin() //是否登录
        KyLog.i(TAG, "isLogin: $isLogin")
        // The intent is parsed only for a logged-in user; otherwise logout() is called and nothing
        // is shared.
        if (isLogin) {
            parseIntentArgs()
            initObserver()
        } else {
            //未登录状态处理
            PluginService.getService(IUserService::class.java).logout()
        }
    }

    private fun initObserver() {
        // The handler only logs; it does not finish the activity when forwarding completes.
        FlowBus.with<Unit>("forward_message_over").register(this) {
            KyLog.d(TAG, "转发成功...")
        }
    }

    override fun finish() {
        super.finish()
        //关闭页面进入和页面退出的动画
        overridePendingTransition(0, 0)
    }

    private fun parseIntentArgs() {
        if (null != intent) {
            val action = intent.action
            val scheme = intent.scheme
            //第三方跳入可能多个数据
            val packageUri: Uri? = intent.data
            val type = intent.type
            val bundle = intent.extras

            KyLog.d(
                TAG, "action:$action, scheme:$scheme, data:$packageUri, type:$type"
            )
            // Only ACTION_SEND is handled, and only an exact "text/plain" type is read as text;
            // any other type, such as "text/html", takes the file path.
            if (action == Intent.ACTION_SEND) {
                if ("text/plain" == type) {
                    handleSendText(intent)
                } else {
                    handleSendFile(intent)
                }
            }
        }
    }

    private fun handleSendFile(intent: Intent) {
        val sharedFile: File? = handleShareFile(intent)
        if (null == sharedFile) {
            ToastUtil.showWarn("当前文件暂不支持转发！")
            finish()
        } else {
            if (!sharedFile.exists()) {
                ToastUtil.showWarn("当前文件暂不支持转发！")
                finish()
            } else if (MAX_FILE_SIZE < sharedFile.length()) {
                ToastUtil.showWarn("当前文件大于500M不支持转发！")
                finish()
            } else if (MIN_FILE_SIZE > sharedFile.length()) {
                ToastUtil.showWarn("当前文件小于1B不支持转发！")
                finish()
            } else {
                // The file element carries the absolute path, byte length, name and extension; the
                // message is created for loginUserId with 0 as the second argument.
                val fileMessage =
                    ImSdkManager.loginUserId.let {
                        val fileElem = FileElem()
                        fileElem.filePath = sharedFile.absolutePath
                        fileElem.fileSize = sharedFile.length()
                        fileElem.fileName = sharedFile.name
                        // "report.pdf" gives "pdf"; a name with no dot gives "" because of the
                        // default argument.
                        fileElem.extension = fileElem.fileName?.substringAfterLast('.', "")
                        ImSdkManager.createFileMessage(it, 0, fileElem)
                    }

                forwardShareMessage(ImMessage(fileMessage))
            }
        }
    }

    private fun handleSendText(intent: Intent) {
        // A null extras Bundle or a missing EXTRA_TEXT both give null and lead to the warning
        // branch.
        val text = intent.extras?.getString(Intent.EXTRA_TEXT)
        if (null != text) {
            val textMessage =
                ImSdkManager.loginUserId.let {
                    ImSdkManager.createTextMessage(
                        it, 0, text
                    )
                }
            forwardShareMessage(ImMessage(textMessage))
        } else {
            KyLog.d(TAG, "文本获取失败")
            ToastUtil.showWarn("文本获取失败！")
            finish()
        }
    }

    /**
     * The single message is wrapped in a list because forwardMessage takes a list of messages.
     */
    private fun forwardShareMessage(message: ImMessage) {
        val forwardList = ArrayList<ImMessage>()
        forwardList.add(message)
        ForwardManager.forwardMessage(this@ExternalSharingDataActivity, forwardList)
    }

    private fun handleShareFile(intent: Intent?): File? {
        if (null != intent) {
            try {
                // The extra is first checked to be a Uri before it is read as a typed value; a
                // missing or non-Uri stream falls through to return null.
                if (intent.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) is Uri) {
                    val fileUri =
                        intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
                            ?: return null
                    // An empty resolved path skips to the final return null, which handleSendFile
                    // reports as unsupported.
                    val oriFilePath = Utils.getRealPathFromUri(this, fileUri)
                    if (oriFilePath.notEmpty()) {
                        val oriFile = File(oriFilePath)
                        // Files inside this app's own data directory are refused. canonicalPath
                        // resolves ".." and symbolic links, and the trailing separator stops a
                        // sibling such as ".../com.appx" from matching ".../com.app".
                        if (oriFile.canonicalPath.startsWith(File(applicationInfo.dataDir).canonicalPath + File.separator)) {
                            return null
                        }
                        return oriFile
                    }
                }
            } catch (e: Exception) {
                // Any exception, including an IOException from canonicalPath, is printed and the
                // method returns null.
                e.printStackTrace()
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After any result the task moves to the back instead of finishing; passing false means it
        // moves only if this activity is the root of its task.
        moveTaskToBack(false);
    }
}
