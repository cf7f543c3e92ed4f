/*
 * Callable guard that throws IllegalStateException unless the given TabView has run init().
 */
package com.tencent.wemeet.sdk.view

private class InitCheck(private val tabView: TabView) : () -> Unit {
    override fun invoke() {
        if (!tabView.initCalled) {
            throw IllegalStateException("must call init() from child class constructor")
        }
    }
}
