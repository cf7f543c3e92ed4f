/*
 * Callback base for replies that must carry data. A success whose data field is null goes through
 * onFailure to onError with a fixed message. Otherwise onSuccess receives the non-null data.
 */
package com.dalsabex.opensdk.base_http;

import retrofit2.Call;

/**
 *  非空处理
 */

public abstract class BaseCall<T> extends AbstractCallback<T> {

    private static final String TAG = "BaseCall";

    protected abstract void onSuccess(Call<BaseResObj<T>> call, BaseResObj<T> resObj, T data);

    @Override
    protected void handleNullableData(Call<BaseResObj<T>> call, BaseResObj<T> resObj, T data) {
        //请求成功，但是没有数据返回
        if (data == null) {
            onFailure(call, new ApiException("服务器返回数据为空"));
        } else{
            onSuccess(call, resObj, data);
        }
    }
}
