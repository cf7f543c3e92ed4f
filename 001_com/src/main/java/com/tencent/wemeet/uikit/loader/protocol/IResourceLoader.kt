/*
 * Base contract whose single method lets a loader drop its cached data.
 */
package com.tencent.wemeet.uikit.loader.protocol

interface IResourceLoader {

    fun clearCache()
}
