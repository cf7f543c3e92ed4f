/*
 * Abstract callback through which a view receives a changed integer loading status.
 */
package com.tencent.wemeet.sdk.base.widget

/**
 * view 接受外部loading变化的监听
 */
abstract class OnViewLoadingStatusChangeListener {

    abstract fun onStatus(status: Int)
}
