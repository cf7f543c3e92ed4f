package com.tencent.wemeet.sdk.view

import android.view.View

/** The view can be seen: it and all its ancestors are shown and its window is visible. */
val View.visibleToUser: Boolean
    get() = isShown && windowVisibility == View.VISIBLE
