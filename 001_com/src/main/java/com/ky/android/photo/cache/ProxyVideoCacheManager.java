/*
 * Holds one shared HttpProxyCacheServer: getProxy builds it lazily, and shutDown stops it and
 * clears the field so a later getProxy builds a new one.
 */
package com.ky.android.photo.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ky.android.photo.util.Utils;
import com.sysarix.kuasheng.common.kit.log.KyLog;

public class ProxyVideoCacheManager {
    private static HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        // The context matters only on the first build; later calls return the stored server and
        // ignore the argument.
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        // The long literal keeps 2 × 1024³ = 2147483648 bytes from overflowing int arithmetic.
        return new HttpProxyCacheServer.Builder(context)
                // 缓存2GB
                .maxCacheSize(2L * 1024 * 1024 * 1024)
                .cacheDirectory(Utils.getVideoCacheDir(context))
                .build();
    }

    public static void shutDown(){
        KyLog.dt("ProxyVideoCacheManager>>>>", "HttpProxyCacheServer shutDown");
        if (proxy != null) {
            proxy.shutdown();
            proxy = null;
        }
    }
}
