/*
 * Wraps a YTParvati beauty engine and an optional YT3DAvatar in one process-wide singleton that is
 * fed camera frames held in ByteBuffers. init runs the global setup once. setParam and
 * updateFilter then configure effects and lookup tables, and process renders each frame in place.
 * The avatar path is separate: createAvatarIfNeeded loads the native library through tryLoadAvatar
 * and builds the instance. updateAvatar and processAvatar then use it, and destroyAvatar releases
 * it. Every avatar method checks avatar_loaded first and returns -1 if it is false.
 */
package com.tencent.wemeet.sdk.beauty

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.youtu.YT3DAvatar
import com.tencent.youtu.YTCommonInterface
import com.tencent.youtu.YTParvati
import java.nio.ByteBuffer

object BeautyBridge {

    /**
     * Set before the global init calls run, so a repeated init call skips them even if one of them
     * threw.
     */
    var beauty_loaded = false

    /**
     * Built on first access, which may come from setParam, updateFilter or process as well as from
     * init.
     */
    val beauty : YTParvati by lazy {
        YTParvati()
    }

    var avatar_loaded = false
    var avatar : YT3DAvatar? = null

    fun init() {
        if(!beauty_loaded) {
            beauty_loaded = true
            YTParvati.GlobalInitYTParvati(AppGlobals.application)
            LibraryLoader.global.loadLibrary("YTCommon")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "Youtu auth: ${YTCommonInterface.initAuthByAssets("avatar.lic", "")}", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun setParam(param : Int, value: Int) {
        beauty.addEffect(param, value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$param,val:$value", null, "unknown_file", "unknown_method", 0)
    }

    fun updateFilter(param : Int, value: String) {
        beauty.addLut(param, value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$param,val:$value", null, "unknown_file", "unknown_method", 0)
    }

    fun process(buff: ByteBuffer, width : Int , height : Int, processAngle : Int) {
        // The engine gets the complement of the frame angle, so 90 becomes 270 and 0 becomes 360.
        beauty.setRotate(360-processAngle)
        val result = beauty.doRender(width, height, buff)
        if (result != 0) {
            val curr = System.currentTimeMillis()
            // Limits the failure log to one entry per 5000 ms, tracked in sLastLog. The non-zero
            // result is not passed back to the caller.
            if (curr - sLastLog > 5000) {
                sLastLog = curr
                LoggerHolder.log(3, LogTag.DEFAULT.name, "beauty do render return non zero , may be gl environment init fail", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    fun updateAvatar(avatar_bundle_path : String) : Int {
        if(!avatar_loaded) {
            return -1
        }
        var ret = -1
        // Stays -1 when the library is loaded but no avatar has been created yet.
        avatar?.let { avatar ->
            ret = avatar.loadAsset(avatar_bundle_path, "params.json")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "updateAvatar:$avatar_bundle_path, ret:$ret", null, "unknown_file", "unknown_method", 0)
        }
        return ret
    }

    fun processAvatar(buff: ByteBuffer, width : Int , height : Int, processAngle : Int) : Int {
        if(!avatar_loaded) {
            return -1
        }

        avatar?.let { avatar ->
            val angle = when(processAngle) {
                90 -> YT3DAvatar.IMAGE_ROTATION.ROTATION_90
                180 -> YT3DAvatar.IMAGE_ROTATION.ROTATION_180
                270 -> YT3DAvatar.IMAGE_ROTATION.ROTATION_270
                else -> YT3DAvatar.IMAGE_ROTATION.ROTATION_0
            }

            // The buffer is always declared as NV12, and the native result code is returned
            // unchanged.
            return avatar.processFrame(buff, YT3DAvatar.PIXEL_FORMAT.NV12, width, height, angle)
        }

        return -1
    }

    fun tryLoadAvatar(avatar_model_path : String, abi_path : String) {
        if(avatar_loaded) {
            //skip loading because the avatar library is already loaded
            return
        }

        // Set before System.load and cleared again on any Throwable, so a failed load lets a later
        // call retry, possibly with another path.
        avatar_loaded = true
        try {
            System.load("$avatar_model_path/jni/$abi_path/libYT3DAvatar.so")
            LoggerHolder.log(3, LogTag.DEFAULT.name, "avatar load ok: $avatar_model_path, $abi_path, version:${YT3DAvatar.getVersion()}", null, "unknown_file", "unknown_method", 0)
        } catch (e: Throwable) {
            avatar_loaded = false
            LoggerHolder.log(3, LogTag.DEFAULT.name, "avatar load error, $avatar_model_path, $abi_path, error:$e", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun createAvatarIfNeeded(avatar_model_path : String, abi_path : String) : Int {
        tryLoadAvatar(avatar_model_path, abi_path)

        if(!avatar_loaded) {
            return -1
        }

        // A call made while an avatar exists returns -1 and keeps the existing instance.
        if(avatar != null) {
            return -1
        }

        avatar = YT3DAvatar(AppGlobals.application.filesDir?.absolutePath, "$avatar_model_path/face-tracker-v410.bundle", "", false)

        return 0
    }

    fun destroyAvatar() : Int {
        if(!avatar_loaded) {
            return -1
        }

        avatar?.let {
            it.destroy()
            avatar = null
        }

        // Returns 0 whether or not an avatar existed. After this, createAvatarIfNeeded can build a
        // new one.
        return 0
    }

    private var sLastLog: Long = 0
}
