package com.tencent.wemeet.module.caption.activity

import android.annotation.SuppressLint
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity

/**
 * The meeting's whole transcript as a web page (scheme wemeet://page/caption/caption_whole,
 * CaptionRouterMapping): the page comes with the route's url extra or data, as in
 * GestureUIWebViewActivity, and keeps its own title.
 */
@SuppressLint("Registered")
class WholeCaptionWebActivity : GestureUIWebViewActivity() {
    override var useWebTitle = true
}
