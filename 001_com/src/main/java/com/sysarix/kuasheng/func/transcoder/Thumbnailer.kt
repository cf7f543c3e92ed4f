/*
 * Runs thumbnail extraction on the shared ThreadPool executor instead of the caller's thread.
 * Options can be passed directly or built with a builder lambda, and are then handed to
 * ThumbnailsEngine. Each read of instance creates a new Thumbnailer.
 */
package com.sysarix.kuasheng.func.transcoder

import com.sysarix.kuasheng.func.transcoder.internal.thumbnails.ThumbnailsEngine
import com.sysarix.kuasheng.func.transcoder.internal.utils.ThreadPool

import java.util.concurrent.Callable
import java.util.concurrent.Future

class Thumbnailer private constructor() {

    fun thumbnails(options: ThumbnailerOptions): Future<Void?> {
        // The Callable returns null only to fit Future<Void?>. An exception thrown by the engine
        // stays in the Future and is rethrown, wrapped, by get().
        val future = ThreadPool.getExecutor().submit(Callable<Void?> {
            ThumbnailsEngine.thumbnails(options)
            null
        })
        return future
    }

    fun thumbnails(builder: ThumbnailerOptions.Builder.() -> Unit): Future<Void?> {
        val optionsBuilder = ThumbnailerOptions.Builder()
        optionsBuilder.builder()
        return thumbnails(optionsBuilder.build())
    }

    companion object {
        val instance: Thumbnailer
            get() = Thumbnailer()
    }

}
