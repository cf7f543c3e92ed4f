/*
 * Routes module resource loading to a single registered ModuleResourceLoader. initCreateObserver
 * hooks AssetManager creation so that each new AssetManager is handed to the loader. loadResource
 * passes an activity's assets directly. Until setImplLoader has run, both paths do nothing.
 */
package com.tencent.wemeet.sdk.module

import android.app.Activity
import android.content.res.AssetManager
import android.content.res.Resources
import com.tencent.wemeet.sdk.module.hook.AssetManagerCreateObserver
import com.tencent.wemeet.sdk.module.hook.ResourcesManagerProxy
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ModuleResourceHelper {
    var loaderImpl: ModuleResourceLoader? = null;

    fun initCreateObserver() {
        ResourcesManagerProxy.setObserver(object : AssetManagerCreateObserver {
            override fun onAssetManagerCreate(assets: AssetManager?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "AssetManager has been created: $assets", null, "unknown_file", "unknown_method", 0)
                loaderImpl?.loadResource(assets)
            }
        })
    }

    fun loadResource(resources: Resources, activity: Activity) {
        loaderImpl?.loadResource(resources.getAssets(), activity)
    }

    fun setImplLoader(loader: ModuleResourceLoader) {
        // Only the first loader set is kept, and later calls are ignored.
        if (loaderImpl != null) {
            return
        }
        loaderImpl = loader
    }
}
