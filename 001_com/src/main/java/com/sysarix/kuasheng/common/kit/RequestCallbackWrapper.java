/*
 * Folds the three RequestCallback outcomes into a single onResult call and tells them apart by
 * code.
 */
package com.sysarix.kuasheng.common.kit;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    @Override
    public void onSuccess(T t) {
        // Success passes code 0 with the result and no exception; onFailed passes its code
        // through; exceptions use 1000 with a null result.
        onResult(0, t, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(1000, null, exception);
    }

    /**
     * 请求结果回调
     *
     * @param code      结果返回code
     * @param t         结果对象
     * @param exception 异常对象
     */
    public abstract void onResult(int code, T t, Throwable exception);
}
