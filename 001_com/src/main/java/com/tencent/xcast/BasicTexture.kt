/*
 * Base for textures drawn on a GLCanvas, tracking their load state, their texture ids and the
 * canvas that owns them. Every instance adds itself at construction to a weakly keyed global set,
 * which the companion walks to yield or invalidate all textures tied to one canvas. Freeing goes
 * through freeResource, which is reached from recycle, yield and finalization. It asks the canvas
 * to unload the texture, drops the ids and the canvas, and marks the texture unloaded.
 */
package com.tencent.xcast

import java.util.WeakHashMap

abstract class BasicTexture @JvmOverloads protected constructor(canvas: GLCanvas? = null, id: Int = UNSPECIFIED, state: Int = STATE_UNLOADED)  :NativeObject() {
    protected var _state: Int = state
    open val blendMode: Int = 2
    private var _canvasRef: GLCanvas? = canvas
    /**
     * Only a positive id is kept. The default UNSPECIFIED (-1) or 0 leaves ids null, so texCount
     * reports 0.
     */
    protected var ids: IntArray? = if(id > 0) intArrayOf(id) else null
    open val texCount : Int
        get() = ids?.size?.run { this } ?: kotlin.run { 0 }

    open fun getTexIdByIndex(index: Int): Int {
        // Returns 0 when no ids are held, but an index outside a non-null array throws.
        return ids?.get(index)?.run { this } ?: kotlin.run { 0 }
    }

    protected open var associatedCanvas: GLCanvas?
        get() = _canvasRef
        set(value) {
            _canvasRef = value
        }

    init {
        // WeakHashMap is not synchronized, so every access locks on it. The weak keys let
        // unreachable textures drop out of the set without explicit removal.
        synchronized(sAllTextures) {
            sAllTextures[this] = null
        }
    }

    fun draw(canvas: GLCanvas, x: Int, y: Int) {
        canvas.drawTexture(this, x, y, width, height)
    }

    fun draw(canvas: GLCanvas, x: Int, y: Int, w: Int, h: Int) {
        canvas.drawTexture(this, x, y, w, h)
    }

    val isLoaded: Boolean
        get() = _state == STATE_LOADED

    abstract fun onBind(canvas: GLCanvas): Boolean
    abstract fun onUnbind()
    abstract val width: Int
    abstract val height: Int
    abstract val paddingX: Int
    abstract val paddingY: Int
    abstract val target: Int
    abstract val textureWidth: Int
    abstract val textureHeight: Int
    open val format: Int
        get() = 0
    open val isFlippedVertically: Boolean
        get() = false
    abstract val isOpaque: Boolean
    abstract val rotateDegree: Int
    abstract val needDrawWithoutPadding: Boolean

    open fun recycle() {
        freeResource()
    }



    protected fun finalize() {
        recycle()
    }

    open fun yield() {
        freeResource()
    }

    protected open fun freeResource() {
        // The texture is unloaded while its ids are still set. With no canvas, the ids stay and
        // only the canvas reference and the state are reset.
        _canvasRef?.run {
            unloadTexture(this@BasicTexture)
            ids = null
        }
        associatedCanvas = null
        _state = STATE_UNLOADED
    }

    companion object {
        private val sAllTextures = WeakHashMap<BasicTexture, Any?>()

        fun yieldAllTextures(canvas: GLCanvas?) {
            if(canvas == null)
                return
            synchronized(sAllTextures) {
                val iterator: MutableIterator<BasicTexture?> = sAllTextures.keys.iterator()
                while (iterator.hasNext()) {
                    var t: BasicTexture = iterator.next()!!
                    if (t.associatedCanvas == canvas)
                        t.yield()
                }
            }
        }

        fun invalidateAllTextures(canvas: GLCanvas?)
        {
            if(canvas == null)
                return
            synchronized(sAllTextures) {
                val iterator: MutableIterator<BasicTexture?> = sAllTextures.keys.iterator()
                while (iterator.hasNext()) {
                   val t: BasicTexture = iterator.next()!!
                    // Unlike yield, this skips unloadTexture and keeps the ids. It only detaches
                    // the canvas and marks the texture unloaded.
                    if (t.associatedCanvas == canvas) {
                        t.associatedCanvas = null
                        t._state = STATE_UNLOADED
                    }
                }
            }
        }

        const val STATE_ERROR = -1
        const val STATE_UNLOADED = 0
        const val STATE_LOADED = 1

        const val UNSPECIFIED = -1
    }
}
