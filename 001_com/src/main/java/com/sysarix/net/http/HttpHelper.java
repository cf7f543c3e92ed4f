/*
 * Process-wide facade that forwards get, post and upload to the IHttpProcessor passed to init().
 * The delegate is static, so every instance shares it. init() must run before any request.
 * destroy() clears both the delegate and the singleton, so a later init() can install a new one.
 */
package com.sysarix.net.http;

import com.sysarix.utils.LogUtil;

import java.io.File;
import java.util.Map;

public class HttpHelper implements IHttpProcessor {
    private static volatile HttpHelper instance = null;
    private static IHttpProcessor mIhttpProcessor;

    private HttpHelper() {

    }

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    public void destroy() {
        mIhttpProcessor = null;
        instance = null;
    }

    /**
     * Only an install made while the field is null takes effect; later calls are logged and
     * ignored until destroy() resets it.
     */
    public static void init(IHttpProcessor iHttpProcessor) {
        if (mIhttpProcessor != null) {
            LogUtil.e("HttpHelper", " init() mIhttpProcessor != null");
            return;
        }
        mIhttpProcessor = iHttpProcessor;
    }

    @Override
    public void get(String url, Map<String, Object> parmas, ICallback iCallback) {
        // Reading the static field once makes the null check and the call use the same delegate
        // even if destroy() runs meanwhile; with no delegate the callback is never called.
        IHttpProcessor processor = mIhttpProcessor;
        if (processor == null) {
            LogUtil.e("HttpHelper", " get() mIhttpProcessor == null");
            return;
        }
        processor.get(url, parmas, iCallback);
    }

    @Override
    public void post(String method, String token, Object parmas, ICallback iCallback) {
        IHttpProcessor processor = mIhttpProcessor;
        if (processor == null) {
            LogUtil.e("HttpHelper", " post() mIhttpProcessor == null");
            return;
        }
        processor.post(method, token, parmas, iCallback);
    }

    @Override
    public void upload(String method, String token, File file, ICallback iCallback) {
        IHttpProcessor processor = mIhttpProcessor;
        if (processor == null) {
            LogUtil.e("HttpHelper", " upload() mIhttpProcessor == null");
            return;
        }
        processor.upload(method, token, file, iCallback);
    }
}
