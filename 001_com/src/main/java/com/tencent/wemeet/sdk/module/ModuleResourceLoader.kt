/*
 * Receives an AssetManager, with an optional activity, to load module resources into.
 */
package com.tencent.wemeet.sdk.module

import android.app.Activity
import android.content.res.AssetManager

interface ModuleResourceLoader {
    fun loadResource(assets: AssetManager?, activity: Activity? = null);
}
