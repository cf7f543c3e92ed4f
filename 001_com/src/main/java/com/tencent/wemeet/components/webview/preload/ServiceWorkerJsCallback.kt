/*
 * Contract for adding or removing service-worker scene names in batches.
 */
package com.tencent.wemeet.components.webview.preload

interface ServiceWorkerJsCallback {
    fun addServiceWorkerSceneList(sceneList: List<String>)

    fun removeServiceWorkerSceneList(sceneList: List<String>)

}
