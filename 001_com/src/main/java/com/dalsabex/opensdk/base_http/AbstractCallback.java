/*
 * Retrofit callback base that turns a BaseResObj reply into either a data hand-off or one error
 * string. Success needs HTTP 200 and a body whose code is the string "0". Every other case becomes
 * an ApiException passed to onFailure, which reports it through onError just like a transport
 * failure. Subclasses decide in handleNullableData how a null data field is treated.
 */
package com.dalsabex.opensdk.base_http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractCallback<T> implements Callback<BaseResObj<T>> {

    @Override
    public void onResponse(Call<BaseResObj<T>> call, Response<BaseResObj<T>> response) {
        //请求成功
        if (response.code() == 200) {
            BaseResObj<T> resObj = response.body();
            // A code of "0" counts as success even when data is null; that case is left to
            // handleNullableData.
            if (resObj != null && "0".equals(resObj.getCode())){
                T t = resObj.getData();
                handleNullableData(call, resObj, t);
            } else {
                //对方服务器拒绝本次有效请求
                if (resObj != null) {
                    if (resObj.getCode() == null) {
                        onFailure(call, new ApiException("服务器访问异常"));
                    } else {
                        onFailure(call, new ApiException(resObj.getMsg()));
                    }
                } else {
                    onFailure(call, new ApiException("response.body() is null"));
                }
            }
        } else {
            onFailure(call, new ApiException("服务器连接失败"));
        }
    }

    protected abstract void handleNullableData(Call<BaseResObj<T>> call, BaseResObj<T> resObj, T data);

    @Override
    public final void onFailure(Call<BaseResObj<T>> call, Throwable t) {
        // Final so every failure, whether raised here or by Retrofit, reaches onError only as the
        // throwable's message.
        onError(call, t.getMessage());
    }

    protected abstract void onError(Call<BaseResObj<T>> call,String error);

}
