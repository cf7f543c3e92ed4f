package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.Variant

/** A page (activity, dialog fragment) that carries the navigator context it was opened with. */
interface NavigatorOwner {
    val navigatorContext: Variant
}
