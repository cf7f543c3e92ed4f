package unnamed

/**
 * 本地构造的成功响应（code 为 0）
 */
class BaseSuccessResponse<T>(data: T?, msg: String? = null) : BaseResponse<T>(0, data, msg = msg)
