/*
 * Callback base that passes every successful reply to onSuccess as it is, so implementations must
 * accept null data.
 */
package com.dalsabex.opensdk.base_http;

import retrofit2.Call;

/**
 * 不判断数据是否为空的call
 */

public abstract class EmptyCall<T> extends AbstractCallback<T> {
    private static final String TAG = "EmptyCall";

    protected abstract void onSuccess(Call<BaseResObj<T>> call, BaseResObj<T> resObj, T data);

    @Override
    protected void handleNullableData(Call<BaseResObj<T>> call, BaseResObj<T> resObj, T data) {
        onSuccess(call, resObj, data);
    }
}
