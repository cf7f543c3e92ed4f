/*
 * Adapts an RxJava single to app callbacks: subclasses implement onSuccess, and onError turns any
 * throwable into one of the HttpCode codes plus the stored message for it. It then hands both to
 * the overridable onError(int, String), which does nothing by default. Messages come from
 * HttpCode.ERRORS. Whenever NetworkUtils reports no network, the timeout message is used whatever
 * code was chosen.
 */
package com.sysarix.kuasheng.common.http.callback;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.sysarix.kuasheng.common.http.exception.HttpCode;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.NetworkUtils;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class Observer<T> implements SingleObserver<T> {

    private static final String TAG = "Observer";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onSuccess(T response);

    @Override
    public void onError(Throwable t) {
        // Map the throwable to an error code and a user-facing message
        int code;
        String message;
        // Unknown-host and HTTP status errors always keep the unknown code; only their message
        // depends on connectivity.
        if (t instanceof UnknownHostException || t instanceof HttpException) {
            code = HttpCode.ERROR_UNKNOWN;
            if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                message = getErrorMessage(HttpCode.ERROR_TIMEOUT);
            } else {
                message = getErrorMessage(HttpCode.ERROR_UNKNOWN);
            }
        } else if (t instanceof NullPointerException || t instanceof NumberFormatException
                || t instanceof IllegalArgumentException) {
            // Null, number-parse and illegal-argument failures are all reported as
            // ERROR_EMPTY_OBJ, not as network errors.
            code = HttpCode.ERROR_EMPTY_OBJ;
            message = getErrorMessage(code);
        } else if (t instanceof ConnectException || t instanceof SocketTimeoutException
                || t instanceof SocketException) {
            code = HttpCode.ERROR_TIMEOUT;
            message = getErrorMessage(code);
        } else if (t instanceof NetworkErrorException) {
            code = HttpCode.ERROR_TIMEOUT;
            message = getErrorMessage(code);
        } else {
            code = HttpCode.ERROR_UNKNOWN;
            message = getErrorMessage(code);
        }
        // Runs after every branch, so when offline the code stays as chosen but the message is
        // replaced; for example, a NumberFormatException offline yields code 103 with the 1001
        // message.
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            message = getErrorMessage(HttpCode.ERROR_TIMEOUT);
        }
        onError(code, message);
    }

    /**
     * Falls back to the ERROR_UNKNOWN message when the code has no entry or an empty one, so
     * callers get a message whenever the -1 entry exists.
     */
    private String getErrorMessage(int code) {
        String value = HttpCode.ERRORS.get(code);
        if (TextUtils.isEmpty(value)) {
            value = HttpCode.ERRORS.get(HttpCode.ERROR_UNKNOWN);
        }
        return value;
    }

    /**
     * Override to receive the mapped code and message; the default ignores them.
     */
    public void onError(int code, String message) {

    }
}
