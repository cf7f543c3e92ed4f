/*
 * A serializable API result holding code, data, traceId, message and error text; success is true
 * only when code equals 0.
 */
package unnamed

import java.io.Serializable

/**
 * 接口返回值
 *
 * 统一的业务 [code]、[data] 和 [msg]
 */
open class BaseResponse<T>(
    open val code: Int? = null,
    open val data: T? = null,
    open val traceId: String? = null,
    open val msg: String? = null,
    open val throwable: String? = null
) : Serializable {

    // code 为 0 表示成功
    open val success: Boolean
        get() = code != null && code == 0

    /**
     * throwable is left out of the string.
     */
    override fun toString(): String {
        return "BaseResponse(code= $code, 'data= $data, 'success= $success, 'traceId= $traceId, 'msg= $msg)"
    }
}
