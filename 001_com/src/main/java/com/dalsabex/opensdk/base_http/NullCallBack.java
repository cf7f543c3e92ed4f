/*
 * Callback that ignores both the returned data and any error, for calls whose outcome the caller
 * does not act on.
 */
package com.dalsabex.opensdk.base_http;

import retrofit2.Call;

/**
 * 用作无需判断返回值的接口
 */
public class NullCallBack extends AbstractCallback<Object> {

    @Override
    protected void handleNullableData(Call<BaseResObj<Object>> call, BaseResObj<Object> resObj, Object data) {
    }

    @Override
    protected void onError(Call<BaseResObj<Object>> call, String error) {
    }
}
