// Stand-in for AndroidVideoCache (com.danikula.videocache, not served): only the members the preview calls.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Keeps the cache settings; a video already present in the cache folder (named by the URL's hash) is
 * played from there, any other URL is played directly.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;
    private boolean shutdown;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    public String getProxyUrl(String url) {
        File cached = new File(cacheRoot, Integer.toHexString(url.hashCode()));
        if (!shutdown && cached.exists()) {
            return Uri.fromFile(cached).toString();
        }
        return url;
    }

    public void shutdown() {
        shutdown = true;
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheRoot.mkdirs();
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
