package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Stand-in (NetEase IM SDK): the login link's requests.
 */
public interface AuthService {
    InvocationFuture<Void> kickOtherClient(OnlineClient client);
}
