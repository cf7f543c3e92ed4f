package unnamed

/**
 * 取消任务，不需要处理
 * 不展示失败信息，不进行UI变更
 */
data class BaseCanceledResponse<T>(
    val response: T?
) : BaseResponse<T>(data = response)
