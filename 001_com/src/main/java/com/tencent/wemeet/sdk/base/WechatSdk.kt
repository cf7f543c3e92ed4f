/*
 * Wraps the WeChat open SDK for the app: a single IWXAPI, created and registered with the app ID
 * the first time the companion is used, sends share messages, mini-program launches and webview
 * requests. A share request is built in two steps: createWxMessage makes a WXMediaMessage with a
 * JPEG thumbnail, and createWxReq wraps it with a scene and a transaction string such as
 * buildTranscation makes. Intents from WeChat go to onHandleIntent, and the SDK then calls
 * EventHandler, which passes each request and response to the registered callback lists. Listeners
 * must therefore be added before the intent is handled. WechatRespWrapperCallback turns a raw
 * response into plain fields.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.OpenWebview
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.AuthUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList

class WechatSdk {
    companion object {
        private const val DEFAULT_MINI_PRO_USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME"

        /**
         * Created when the companion is first used; the !! makes a null factory result throw at
         * that point, and registerApp runs once right after creation with its result only logged.
         */
        internal val wxapi: IWXAPI =
            WXAPIFactory.createWXAPI(
                AppGlobals.application.applicationContext,
                AuthConstants.AUTH_WECHAT_APPID,
                true
            )!!.apply {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "register: ${registerApp(AuthConstants.AUTH_WECHAT_APPID)}", null, "unknown_file", "unknown_method", 0)
            }

        /**
         * One handler instance serves every onHandleIntent call, so all intents reach the same
         * callback lists.
         */
        private val eventHandler: IWXAPIEventHandler = EventHandler()

        /**
         * Copy-on-write lists let callbacks be added or removed from any thread, even from inside
         * a callback, while EventHandler iterates a snapshot; a lambda added twice is stored
         * twice, and each remove drops one copy.
         */
        private val mReqCallbacks = CopyOnWriteArrayList<(BaseReq) -> Unit>()
        private val mRespCallbacks = CopyOnWriteArrayList<(BaseResp) -> Unit>()


        private const val LOG_TAG = "WechatSdk"

        fun isWXAppInstalled(): Boolean = wxapi.isWXAppInstalled

        /**
         * Decodes the drawable resource into a bitmap for the thumbnail; bmpToByteArray recycles
         * that bitmap after compressing it.
         */
        fun createWxMessage(
            title: String,
            summary: String,
            mediaObject: WXMediaMessage.IMediaObject,
            thumbResId: Int
        ): WXMediaMessage {
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.title = title
            wxMediaMessage.description = summary
            val thumb = BitmapFactory.decodeResource(
                AppGlobals.application.applicationContext.resources,
                thumbResId
            )
            wxMediaMessage.mediaObject = mediaObject
            wxMediaMessage.thumbData = bmpToByteArray(thumb, true)
            return wxMediaMessage
        }

        /**
         * Same as the resource variant, but bmpToByteArray recycles the caller's bitmap after
         * encoding it, so the caller must not draw or reuse it afterwards.
         */
        fun createWxMessage(
            title: String,
            summary: String,
            mediaObject: WXMediaMessage.IMediaObject,
            bitmap: Bitmap
        ): WXMediaMessage {
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.title = title
            wxMediaMessage.description = summary
            wxMediaMessage.mediaObject = mediaObject
            wxMediaMessage.thumbData = bmpToByteArray(bitmap, true)
            return wxMediaMessage
        }

        /**
         * Encodes the bitmap as JPEG, lowering the quality in steps of 5 until the data fits in 64 KB.
         */
        fun bmpToByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
            ByteArrayOutputStream().use {
                var quality = 100
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    it
                )
                var result = it.toByteArray()
                // Quality steps through 100, 95, ... 5, 0, and reaching 0 ends the loop, so an
                // image still above 64 KB at quality 0 is returned at that size; for example, 70
                // KB at quality 100 and 60 KB at quality 95 stops after one step.
                while (result.size > 64 * 1024 && quality >= 5) {
                    quality -= 5
                    if (quality < 0) {
                        quality = 0
                    }
                    // reset empties the stream so the next toByteArray holds only the new encoding
                    // rather than both encodings appended.
                    it.reset()
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        quality,
                        it
                    )
                    result = it.toByteArray()
                }
                // Recycling waits until after the last compress, which still needs the pixels.
                if (needRecycle) {
                    bitmap.recycle()
                }
                try {
                    it.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return result
            }
        }

        /**
         * Message, scene and transaction are copied unchanged into the request; nothing is sent
         * until the caller passes it to the SDK.
         */
        fun createWxReq(
            wxMediaMessage: WXMediaMessage,
            transaction: String,
            wxScene: Int
        ): SendMessageToWX.Req {
            val req = SendMessageToWX.Req()
            req.message = wxMediaMessage
            req.scene = wxScene
            req.transaction = transaction
            return req
        }

        /**
         * request to WeChat mini-program
         *
         * @param path        page path to open inside the mini-program
         * @param debug       flag of debug type
         * @param userName    user name of the mini-program
         * @return            IWXAPI#sendReq ret
         */
        fun sendMiniProgramReq(
            context: Context,
            path: String,
            debug: Boolean,
            userName: String = DEFAULT_MINI_PRO_USER_NAME
        ): Boolean {
            // The install check runs first, so when WeChat is missing the user sees a toast and
            // the caller gets false without any request being sent.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "WechatSdk: isWXAppInstalled: ${wxapi.isWXAppInstalled}", null, "unknown_file", "unknown_method", 0)
            if (!wxapi.isWXAppInstalled) {
                WmToast.makeText(context, R.string.wm_wechat_not_installed).show()
                return false
            }
            val req = WXLaunchMiniProgram.Req()

            // debug selects the preview build of the mini-program, but in a public release version
            // the type is set back to release and the mismatch is logged; without debug the
            // release type is used directly.
            if (debug) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                if (VersionInfo.isPublicReleaseVersion()) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "use wrong type in release version!", null, "unknown_file", "unknown_method", 0)
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                }
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            req.userName = userName
            req.path = path
            // The returned flag is whatever sendReq reports; any response WeChat sends later
            // reaches the app through onHandleIntent and the response callbacks.
            val ret = wxapi.sendReq(req)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "WechatSdk: ret: $ret", null, "unknown_file", "unknown_method", 0)

            return ret
        }

        /**
         * Appends the current time in milliseconds to the prefix, so "img" at time 1234 gives
         * "img1234"; two calls with the same prefix in the same millisecond give equal strings.
         */
        fun buildTranscation(type: String): String {
            return type + System.currentTimeMillis()
        }

        /**
         * Takes the intent WeChat delivered; the SDK parses it and dispatches to eventHandler's
         * onReq or onResp.
         */
        internal fun onHandleIntent(intent: Intent) {
            wxapi.handleIntent(intent, eventHandler)
        }

        internal fun addReqCallback(callback: (BaseReq) -> Unit) {
            mReqCallbacks.add(callback)
        }

        internal fun removeReqCallback(callback: (BaseReq) -> Unit) = mReqCallbacks.remove(callback)

        internal fun addRespCallback(callback: (BaseResp) -> Unit) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "addRespCallback callback:$callback", null, "unknown_file", "unknown_method", 0)

            mRespCallbacks.add(callback)
        }

        internal fun removeRespCallback(callback: (BaseResp) -> Unit): Boolean {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "removeRespCallback callback:$callback", null, "unknown_file", "unknown_method", 0)

            return mRespCallbacks.remove(callback)
        }

        /**
         * Registers the wrapper's innerCallback, a lambda fixed per wrapper instance, so
         * removeRespWrapperCallback with the same wrapper finds that same entry.
         */
        fun addRespWrapperCallback(callback: WechatRespWrapperCallback) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "addRespCallback callback:$callback", null, "unknown_file", "unknown_method", 0)

            mRespCallbacks.add(callback.innerCallback)
        }

        fun removeRespWrapperCallback(callback: WechatRespWrapperCallback): Boolean {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "removeRespCallback callback:$callback", null, "unknown_file", "unknown_method", 0)

            return mRespCallbacks.remove(callback.innerCallback)
        }

        /**
         * The cast requires a WXAppExtendObject as the media object and throws for any other type.
         * extInfo is parsed as a URI and opened with a browsable ACTION_VIEW intent, and NEW_TASK
         * is needed because the start comes from the application context.
         */
        private fun goToShowMsg(showReq: ShowMessageFromWX.Req) {
            val wxMsg = showReq.message
            val obj = wxMsg.mediaObject as WXAppExtendObject
            val sb = StringBuffer()
            sb.append("description: ")
            sb.append(wxMsg.description)
            sb.append("\n")
            sb.append("extInfo: ")
            sb.append(obj.extInfo)
            sb.append("\n")
            sb.append("filePath: ")
            sb.append(obj.filePath)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "msg = $sb", null, "unknown_file", "unknown_method", 0)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector keeps the intent implicit, so the system picks the
            // activity from the data URI and the category alone.
            intent.component = null
            intent.selector = null
            intent.data = Uri.parse(obj.extInfo)
            AuthUtil.getAppContext().startActivity(intent)
        }

        /**
         * Sends an OpenWebview request without an install check and discards sendReq's result.
         */
        fun openUrl(url: String) {
            val req = OpenWebview.Req()
            req.url = url
            wxapi.sendReq(req)
        }

        /**
         * Compares against the launch-mini-program command type noted inline; the wrapper callback
         * uses it to decide whether a response carries extMsg.
         */
        fun isLaunchWxMiniProgram(type: Int): Boolean {
            return type == 19 //ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
        }

        fun isReleaseVersionOnMiniProgram(miniProgramType: Int): Boolean {
            return miniProgramType == 0 //WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }

    }

    /**
     * Every registered request callback sees each request before any type-specific handling runs.
     */
    internal class EventHandler : IWXAPIEventHandler {
        override fun onReq(req: BaseReq) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, req.toString(), null, "unknown_file", "unknown_method", 0)

            mReqCallbacks.forEach {
                it(req)
            }

            // Type 4 is cast to ShowMessageFromWX.Req and passed to goToShowMsg; other types get
            // no handling beyond the callbacks.
            when (req.type) {
                4 -> {//微信终端向第三方程序发起请求，要求第三方程序响应此请求并执行相应的业务逻辑。
                    val showReq = req as ShowMessageFromWX.Req
                    goToShowMsg(showReq)
                }
            }
        }

        /**
         * Each response goes to every registered callback in list order, wrapper callbacks
         * included; if a callback throws, the later ones are not reached.
         */
        override fun onResp(resp: BaseResp) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onResp code=${resp.errCode}", null, "unknown_file", "unknown_method", 0)
            mRespCallbacks.forEach {
                it(resp)
            }
        }
    }

    object ErrCode {
        val ERR_OK = 0
        val ERR_COMM = -1
        val ERR_USER_CANCEL = -2
        val ERR_SENT_FAILED = -3
        val ERR_AUTH_DENIED = -4
        val ERR_UNSUPPORT = -5
        val ERR_BAN = -6
    }


    /**
     * Subclass it, implement onWechatResponse, then pass the instance to addRespWrapperCallback.
     */
    abstract class WechatRespWrapperCallback {
        abstract fun onWechatResponse(type: Int, errCode: Int, errStr: String, extMsg: String = "")

        /**
         * Launch-mini-program responses are cast to WXLaunchMiniProgram.Resp to read extMsg; every
         * other type gets an empty string.
         */
        internal val innerCallback: (BaseResp) -> Unit = { resp ->
            onWechatResponse(
                resp.type,
                resp.errCode,
                resp.errStr,
                if (WechatSdk.isLaunchWxMiniProgram(resp.type)) {
                    (resp as WXLaunchMiniProgram.Resp).extMsg
                } else
                    ""
            )
        }
    }
}
