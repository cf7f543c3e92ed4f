// Stands in for XUpdate's UpdateEntity (com.xuexiang:XUpdate, JitPack only): the package's download URL and cache folder.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    private String downloadUrl;
    private String apkCacheDir;

    public UpdateEntity setApkCacheDir(String apkCacheDir) {
        this.apkCacheDir = apkCacheDir;
        return this;
    }

    public String getApkCacheDir() {
        return apkCacheDir;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
