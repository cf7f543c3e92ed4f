package com.tencent.wemeet.sdk.module.hook

import android.content.res.AssetManager

/**
 * Stands between the resources manager and the module loader: holds the observer that is told of
 * each AssetManager created, so module resources can be added to it.
 */
object ResourcesManagerProxy {
    @Volatile
    private var observer: AssetManagerCreateObserver? = null

    fun setObserver(observer: AssetManagerCreateObserver?) {
        this.observer = observer
    }

    fun onAssetManagerCreate(assets: AssetManager?) {
        observer?.onAssetManagerCreate(assets)
    }
}
