package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.InvocationFuture;

import java.io.File;

/**
 * Stand-in (NetEase IM SDK): the NOS file store, of which the app uses the upload; the result is
 * the uploaded file's address.
 */
public interface NosService {
    InvocationFuture<String> upload(File file, String mimeType);
}
