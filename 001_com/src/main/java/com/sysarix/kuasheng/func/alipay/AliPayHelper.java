/*
 * Starts an Alipay payment through a lazily created singleton. h5Pay runs the SDK's blocking
 * PayTask.payV2 inside an Observable, and the result is only logged, so the caller gets no outcome
 * back.
 */
package com.sysarix.kuasheng.func.alipay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AliPayHelper {
    private AliPayHelper() {
    }

    /**
     * The JVM creates INSTANCE when Holder is first initialized, on the first getInstance call,
     * and class initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static AliPayHelper INSTANCE = new AliPayHelper();
    }

    public static AliPayHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * payDetailStr为支付宝的支付相关参数
     */
    public void h5Pay(final Activity activity, String payDetailStr) {
        Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Throwable {
                // payV2 blocks until the payment ends, so subscribeOn(Schedulers.io()) runs it off
                // the main thread.
                PayTask payTask = new PayTask(activity);
                Log.e("AliPayHelper:", payTask.payV2(payDetailStr, true).toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
