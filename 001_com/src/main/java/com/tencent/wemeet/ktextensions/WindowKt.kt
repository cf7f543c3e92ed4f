package com.tencent.wemeet.ktextensions

import android.view.Window
import android.view.WindowManager

/** Full screen: the status bar is hidden while the window is shown. */
fun Window.hideStatusBar() {
    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
