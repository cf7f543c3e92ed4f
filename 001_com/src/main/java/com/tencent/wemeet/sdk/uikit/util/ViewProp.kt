/*
 * Read-write value abstraction that the view prop classes implement and that delegates wrap.
 */
package com.tencent.wemeet.sdk.uikit.util

interface ViewProp<V> {
    var value: V
}
