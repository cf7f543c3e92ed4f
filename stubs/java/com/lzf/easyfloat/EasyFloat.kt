// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, JitPack only, not served): floating windows by tag.
package com.lzf.easyfloat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks

/**
 * Keeps each float by its tag: show() inflates its layout and hands the view to the caller's
 * invokeView, dismiss() drops it and calls the registered dismiss callback.
 */
class EasyFloat {

    class Builder internal constructor(private val context: Context) {
        internal var tag: String? = null
        internal var layoutId = 0
        internal var invokeView: ((View) -> Unit)? = null
        internal val callbacks = OnFloatCallbacks()
        internal var showPattern = ShowPattern.CURRENT_ACTIVITY
        internal var sidePattern = SidePattern.DEFAULT
        internal var gravity = 0
        internal var offsetX = 0
        internal var offsetY = 0
        internal var dragEnable = true

        fun setTag(tag: String?) = apply { this.tag = tag }
        fun setShowPattern(pattern: ShowPattern) = apply { showPattern = pattern }
        fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }
        fun setImmersionStatusBar(immersion: Boolean) = this
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = this
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun registerCallback(builder: OnFloatCallbacks.Builder.() -> Unit) = apply {
            callbacks.builder = callbacks.Builder().also(builder)
        }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            dismiss(key)
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            floats[key] = Float(view, callbacks)
            invokeView?.invoke(view)
            callbacks.builder?.createdResult?.invoke(true, null, view)
        }
    }

    internal class Float(val view: View, val callbacks: OnFloatCallbacks) {
        var visible = true
    }

    companion object {
        private const val DEFAULT_TAG = "default"
        internal val floats = LinkedHashMap<String, Float>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        @JvmOverloads
        // force skips the exit animation in the library; this stand-in has none.
        fun dismiss(tag: String? = null, force: Boolean = false) {
            floats.remove(tag ?: DEFAULT_TAG)?.callbacks?.builder?.dismiss?.invoke()
        }

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.let { it.visible = false; it.view.visibility = View.GONE }
        }

        @JvmStatic
        @JvmOverloads
        fun show(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.let { it.visible = true; it.view.visibility = View.VISIBLE }
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = floats[tag ?: DEFAULT_TAG]?.visible ?: false

        @JvmStatic
        @JvmOverloads
        fun getFloatView(tag: String? = null): View? = floats[tag ?: DEFAULT_TAG]?.view
    }
}
