/*
 * Holds a route's transition settings: a scene-transition flag plus enter and exit animation
 * resources.
 */
package com.tencent.wemeet.sdk.base.router

import androidx.annotation.AnimRes

open class AnimOption(val sceneTransition: Boolean = false,
                      @AnimRes val enterAnimRes: Int = 0,
                      @AnimRes val exitAnimRes: Int = 0)
