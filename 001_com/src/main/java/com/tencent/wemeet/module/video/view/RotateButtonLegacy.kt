/*
 * Shows the inherited rotate button only while showing is requested and the screen is not
 * immersive; each setter changes one flag and recomputes visibility.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "video")
class RotateButtonLegacy @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) :
    RotateButtonBase(context, attrs, style) {
    private var isRequestedToShow = false
    private var isInImmersive = false

    fun setImmersiveState(enter: Boolean) {
        updateVisibility { isInImmersive = enter }
    }

    fun setRequestToShow(show: Boolean) {
        updateVisibility { isRequestedToShow = show }
    }

    /**
     * The flag is changed first and visibility is computed afterwards, e.g. requested true and
     * immersive true leaves the button hidden.
     */
    private inline fun updateVisibility(cb: () -> Unit) {
        cb.invoke()
        setVisible(isRequestedToShow && !isInImmersive)
    }
}
