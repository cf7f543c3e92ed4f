// Stands in for XUpdate's UpdateManager (com.xuexiang:XUpdate, JitPack only): downloads a package through the IUpdateHttpService set on XUpdate.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

public class UpdateManager {

    private final Context context;
    private final String apkCacheDir;

    UpdateManager(Builder builder) {
        this.context = builder.context;
        this.apkCacheDir = builder.apkCacheDir;
    }

    /** Downloads the package at {@code url} into the cache folder, reporting to the listener. */
    public void download(String url, final OnFileDownloadListener listener) {
        IUpdateHttpService service = XUpdate.get().updateHttpService();
        if (service == null) {
            listener.onError(new IllegalStateException("XUpdate has no IUpdateHttpService"));
            return;
        }
        UpdateEntity entity = new UpdateEntity().setApkCacheDir(apkCacheDir).setDownloadUrl(url);
        File target = UpdateUtils.getApkFileByUpdateEntity(entity);
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        service.download(url, dir == null ? apkCacheDir : dir.getPath(), target.getName(), new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                listener.onCompleted(file);
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
