package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

/**
 * A view group whose MVVM descendants, when removed, keep their view models (detached) until
 * [detachedDescendantViewOwner] is destroyed, as they may be added back.
 */
interface RetainRemovedDescendantViewGroup {
    val detachedDescendantViewOwner: View
        get() = this as View
}
