package com.tencent.wemeet.sdk.module.hook

import android.content.res.AssetManager

/**
 * Told of each AssetManager created after it is set on [ResourcesManagerProxy].
 */
interface AssetManagerCreateObserver {
    fun onAssetManagerCreate(assets: AssetManager?)
}
