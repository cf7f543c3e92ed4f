package com.sysarix.kuasheng.biz.h5

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * Glide target that passes the loaded bitmap to act.createShortcutByBitmap along with moduleId and
 * name. Load start, failure and clear are only logged.
 */
class ShortcutIconTarget(
    private val act: WebAppContainerActivity,
    private val moduleId: String,
    private val name: String
) : CustomTarget<Bitmap>() {
    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        KyLog.i(act.tag, "onLoadStarted")
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        KyLog.i(act.tag, "onResourceReady")
        act.createShortcutByBitmap(moduleId, name, resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        KyLog.i(act.tag, "onLoadFailed")
    }

    /**
     * Glide calls this when the request is cleared, e.g. when the activity is destroyed; a clear
     * is no failure, so it is only logged.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        KyLog.i(act.tag, "onLoadCleared")
    }
}
