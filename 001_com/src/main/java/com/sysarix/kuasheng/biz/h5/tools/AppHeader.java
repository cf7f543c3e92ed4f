package com.sysarix.kuasheng.biz.h5.tools;

import com.sysarix.kuasheng.common.http.interceptor.HeaderInterceptor;
import com.sysarix.kuasheng.common.http.util.ErpSignUtils;
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;

/**
 * The gateway headers for a request made outside the app's HTTP client: method, and (as the
 * client's HeaderInterceptor does) token, timestamp and sign = MD5(MD5(token) + timestamp + params).
 */
public class AppHeader {

    public static Header getDefaultHeader(boolean needToken, String method, String params,
                                          boolean needSign, Header extra) {
        Header header = new Header();
        if (extra != null) {
            header.addAll(extra);
        }
        header.put("method", method);
        String token = needToken ? KvEnvironmentKvUtils.INSTANCE.getAuthorityToken() : null;
        if (token != null && !token.isEmpty()) {
            header.put(HeaderInterceptor.TOKEN, token);
        }
        if (needSign) {
            long timestamp = System.currentTimeMillis();
            header.put(HeaderInterceptor.TIMESTAMP, String.valueOf(timestamp));
            header.put(HeaderInterceptor.SIGN, ErpSignUtils.INSTANCE.createIdentifier(timestamp, params, token));
        }
        return header;
    }
}
