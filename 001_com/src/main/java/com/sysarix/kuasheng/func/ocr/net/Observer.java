/*
 * Turns any error from an RxJava Single into an integer code plus a display message and hands both
 * to onError(int, String), while subclasses receive results through onSuccess. Messages come from
 * the HttpCode.ERRORS table, and whenever the device reports no network the offline message wins
 * regardless of the exception type.
 */
package com.sysarix.kuasheng.func.ocr.net;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.sysarix.kuasheng.common.http.exception.HttpCode;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.NetworkUtils;

import io.reactivex.rxjava3.core.SingleObserver;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class Observer<T> implements SingleObserver<T> {

    private static final String TAG = "Observer";

    /**
     * 成功
     *
     * @param result
     */
    @Override
    public abstract void onSuccess(T result);

    /**
     * 网络请求出错的情况
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {

        int code = -1;
        String message = "";

        // Unknown hosts and HTTP status errors keep code -1 but take the 1001 message when the
        // network is down.
        if (e instanceof UnknownHostException || e instanceof HttpException) {
            code = -1;
            if (NetworkUtils.isAvailable(AppGlobals.get())) {
                message = getErrorMessage(-1);
            } else {
                message = getErrorMessage(1001);
            }
        } else if (e instanceof NullPointerException || e instanceof NumberFormatException || e instanceof IllegalArgumentException) {
            code = 103;
            message = getErrorMessage(code);
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof SocketException) {
            code = 1001;
            message = getErrorMessage(code);
        } else if (e instanceof NetworkErrorException) {
            code = 1001;
            message = getErrorMessage(code);
        } else {
            code = -1;
            message = getErrorMessage(-1);
        }

        // Only the message is replaced here, not the code: a NumberFormatException while offline
        // reaches onError(int, String) as code 103 with the 1001 message.
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            message = getErrorMessage(1001);
        }

        onError(code, message);
    }

    /**
     * Looks up the message for a code, falling back to the -1 entry when that code's entry is null
     * or empty.
     */
    private String getErrorMessage(int code) {
        String message = HttpCode.ERRORS.get(code);

        if (TextUtils.isEmpty(message)) {
            message = HttpCode.ERRORS.get(-1);
        }

        return message;
    }

    /**
     * @param code    code
     * @param message 服务器给返回的错误信息 或则 本地的错误信息
     */
    public void onError(int code, String message) {
    }

}
