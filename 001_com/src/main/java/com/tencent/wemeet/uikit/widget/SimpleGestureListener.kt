package com.tencent.wemeet.uikit.widget

import android.view.GestureDetector

/**
 * A gesture listener that consumes nothing; views of the UI kit override the gestures they handle.
 */
open class SimpleGestureListener : GestureDetector.SimpleOnGestureListener()
