/*
 * Turns request failures into (code, message) pairs and passes server codes to one registered
 * observer. Retrofit HttpException keeps its HTTP status and gets a Chinese description from
 * code2info. Parse, connect, timeout and host failures map to fixed negative codes. The observer
 * lives in a static field, so each registration replaces the previous one.
 */
package com.sysarix.kuasheng.common.http.util

import androidx.lifecycle.Observer
import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

object HttpExceptionUtils {
    const val EX_SOFTWARE_CONNECT_ABORT = "software caused connection abort"
    const val EX_JOB_WAS_CANCELED = "job was cancelled"

    /**
     * Holds at most one listener; passing null to setHttpCodeListener clears it, and the singleton
     * keeps it alive until replaced.
     */
    private var observer: Observer<Int>? = null

    /**
     * 设置code监听器
     *
     * @param observer 当后台code被处理，会出发该回调
     */
    fun setHttpCodeListener(observer: Observer<Int>?) {
        this.observer = observer
    }

    /**
     * 处理服务器异常code
     * @param code code
     * @param msg message
     */
    fun handleException(code: Int?, msg: String?) {
        // Only the code reaches the observer; msg is not used, and nothing happens when no
        // observer is set.
        observer?.onChanged(code)
    }

    /**
     * 处理与服务器交互过程中可能发生的异常
     *
     * @param localMethod 异常方法
     * @param e 对应异常
     */
    fun handleException(localMethod: String?, e: Throwable?): Pair<Int, String> {
        // Branch order matters: SocketTimeoutException is a subclass of InterruptedIOException, so
        // it must be tested first or it would get -10005.
        return when {
            e is HttpException -> {
                Pair(e.code(), code2info(e.code()))
            }

            e is JsonParseException
                    || e is JSONException
                    || e is ParseException -> {
                Pair(-10001, "json解析错误-$localMethod-${e?.message}")
            }

            e is ConnectException -> {
                Pair(-10002, "连接超时")
            }

            e is SocketTimeoutException -> {
                Pair(-10003, "响应超时")
            }

            e is InterruptedIOException -> {
                Pair(-10005, "网络请求超时")
            }

            // Reuses -10003, the same code as a response timeout, so callers must read the message
            // to tell the two apart.
            e is UnknownHostException -> {
                Pair(-10003, "网络异常，请检测网络情况")
            }

            else -> {
                // A null e also ends here; with localMethod "load" the message becomes
                // "load-null".
                Pair(-10004, "$localMethod-${e?.message}")
            }

        }
    }

    /**
     * Statuses not listed become "状态码：" plus the number, e.g. 418 gives "状态码：418".
     */
    private fun code2info(statusCode: Int): String {
        val msg = when (statusCode) {
            200 -> "请求成功"
            500 -> "服务器内部错误"
            400 -> "错误请求"
            401 -> "未授权或授权过期"
            403 -> "服务器拒绝请求"
            404 -> "请求方法不存在"
            414 -> "请求地址过长"
            415 -> "不支持的媒体类型"
            502 -> "错误网关"
            503 -> "服务不可用"
            504 -> "网关超时"
            else -> "状态码：$statusCode"
        }
        return msg
    }
}
