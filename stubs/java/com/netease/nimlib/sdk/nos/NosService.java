package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

/**
 * Stand-in (NetEase IM SDK): the file store that gives an uploaded file its address.
 */
public interface NosService {
    AbortableFuture<String> upload(File file, String mimeType);
}
