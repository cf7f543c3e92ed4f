/*
 * A failure response that carries a code, a message and optional error text, with null data and
 * traceId.
 */
package unnamed

class BaseFailedResponse<T>(
    code: Int?,
    msg: String?,
    throwable: String? = null
) : BaseResponse<T>(code, null, null, msg, throwable)
