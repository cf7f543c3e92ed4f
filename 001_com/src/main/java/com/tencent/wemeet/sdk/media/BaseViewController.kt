/*
 * No-op base for player callbacks: building one registers it with PlayerManager, and destroy
 * unregisters it, so subclasses override only the events they need.
 */
package com.tencent.wemeet.sdk.media

open class BaseViewController: IPlayerViewController {
    override fun onPrepare() {

    }

    override fun onCompletion() {

    }

    override fun onPlaying() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun onError(what: Int, extra: Int) {

    }

    override fun onVideoSizeChanged(width: Int, height: Int) {

    }

    init {
        // Runs before subclass initializers.
        PlayerManager.setControllerView(this)
    }

    fun destroy() {
        PlayerManager.setControllerView(null)
    }

    fun trigger(){
        PlayerManager.trigger()
    }
}
