package com.sysarix.kuasheng.common.kit;

/**
 * 请求回调接口
 */
public interface RequestCallback<T> {

    /**
     * 请求成功
     *
     * @param t 返回结果对象
     */
    void onSuccess(T t);

    /**
     * 请求失败
     *
     * @param code 错误码
     */
    void onFailed(int code);

    /**
     * 请求发生异常
     *
     * @param exception 异常信息
     */
    void onException(Throwable exception);
}
