package com.torrelia.im.module.business.qrcodelogin.api;

import com.torrelia.im.application.KyeApplication;

/**
 * The gateway the QR-code login talks to, ending in "/": the open-API host the developer login
 * chose, 127.0.0.1 when none was chosen. The company's own and the partners' sides (isKye) share
 * that one gateway here.
 */
public class ServerAddress {

    public static String getBaseUrl(boolean isKye) {
        String host = KyeApplication.getOpenApiHost();
        return host == null ? "http://127.0.0.1/" : host;
    }
}
