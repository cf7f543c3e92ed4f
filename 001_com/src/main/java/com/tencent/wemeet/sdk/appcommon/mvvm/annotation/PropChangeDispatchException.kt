/*
 * Wraps a failure while passing a view model property change to a view method, naming all four in
 * the message.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

import android.view.View
import java.lang.reflect.Method

class PropChangeDispatchException(
    view: View,
    vmType: Int,
    prop: Int,
    method: Method,
    cause: Throwable
) : RuntimeException(
    "error occurred when dispatch prop ${prop} change of view model ${vmType} to method $method of view $view: $cause"
) {
    /**
     * The superclass receives only the message, so this override is what makes the wrapped
     * throwable available as the cause.
     */
    override val cause: Throwable = cause
}
