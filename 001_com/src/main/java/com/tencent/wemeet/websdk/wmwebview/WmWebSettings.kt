/*
 * Puts two WebSettings implementations, the X5 one and the platform android.webkit one, behind one
 * class, so callers need not know which engine backs a view. The constructor checks the runtime
 * type of its argument and stores it in at most one of two private fields. Nothing else assigns
 * those fields, so an instance has either one engine or none for its whole life. Setters test each
 * field and write to whichever is non-null. Getters read the system settings first and fall back
 * to X5. Methods marked @Synchronized lock on the wrapper instance, and the unmarked ones take no
 * lock at all.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.content.Context
import com.tencent.smtt.sdk.WebSettings

// Wraps either X5 or system WebSettings and forwards each call to whichever one is present.
class WmWebSettings(settings: Any) {
    /**
     * Set only by the constructor, when the argument is the X5 type. It stays null otherwise, and
     * every use goes through ?., so a null field turns the call into a no-op.
     */
    private var x5Settings: WebSettings? = null
    /**
     * Platform counterpart of x5Settings, filled only when the constructor argument is an
     * android.webkit.WebSettings. The init branches are exclusive, so this field and x5Settings
     * are never both non-null.
     */
    private var systemWebSettings: android.webkit.WebSettings? = null

    init {
        // The X5 type is tested first. An argument that matches neither type leaves both fields
        // null. After that, every getter ending in !! throws a NullPointerException, and every
        // setter silently does nothing.
        if (settings is WebSettings) {
            x5Settings = settings as com.tencent.smtt.sdk.WebSettings
            // Built-in zoom controls are switched on at construction for X5 only. The system
            // settings keep whatever they had until setBuiltInZoomControls is called.
            x5Settings?.setBuiltInZoomControls(true)
        } else if (settings is android.webkit.WebSettings) {
            systemWebSettings = settings
        }
    }

    fun setBuiltInZoomControls(enabled: Boolean) {
        // Both fields are checked independently, but only one can be set. So at most one engine
        // receives the value, and none does if the constructor got an unrecognised type.
        if (systemWebSettings != null) {
            systemWebSettings?.setBuiltInZoomControls(enabled)
        }
        if (x5Settings != null) {
            x5Settings?.setBuiltInZoomControls(enabled)

        }
    }

    fun setSupportZoom(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.setSupportZoom(enabled)
        }
        if (x5Settings != null) {
            x5Settings?.setSupportZoom(enabled)

        }
    }

    fun setNavDump(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.setSupportZoom(enabled)
        }
        if (x5Settings != null) {
            x5Settings?.setSupportZoom(enabled)

        }
    }

    /**
     * Reads the system value when it is present, otherwise the X5 value. The !! turns a missing X5
     * object into a NullPointerException rather than a default mode.
     */
    @Synchronized
    fun getMixedContentMode(): Int {
        return when {
            systemWebSettings != null -> systemWebSettings?.mixedContentMode!!
            else -> x5Settings?.mixedContentMode!!
        }
    }

    fun supportZoom(): Boolean {
        return when {
            systemWebSettings != null -> systemWebSettings?.supportZoom()!!
            else -> x5Settings?.supportZoom()!!
        }
    }

    /**
     * Same system-first lookup as supportZoom. With a system-backed wrapper, the X5 branch is
     * never evaluated.
     */
    fun getBuiltInZoomControls(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.builtInZoomControls!!
            else -> x5Settings?.builtInZoomControls!!
        }

    /**
     * The flag is assigned as a Kotlin property on both engines, which maps to each engine's Java
     * setter.
     */
    fun setDisplayZoomControls(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.displayZoomControls = enabled
        }
        if (x5Settings != null) {
            x5Settings?.displayZoomControls = enabled

        }
    }

    fun getDisplayZoomControls(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.displayZoomControls!!
            else -> x5Settings?.displayZoomControls!!
        }

    /**
     * The flag is forwarded with no extra handling, so its effect is whatever the backing engine
     * does with it.
     */
    fun setAllowFileAccess(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.allowFileAccess = enabled
        }
        if (x5Settings != null) {
            x5Settings?.allowFileAccess = enabled
        }
    }

    fun getAllowFileAccess(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.allowFileAccess!!
            else -> x5Settings?.allowFileAccess!!
        }

    fun setAllowContentAccess(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.allowContentAccess = enabled
        }
        if (x5Settings != null) {
            x5Settings?.allowContentAccess = enabled

        }
    }

    /**
     * The integer is passed through unchanged, with no mapping between platform and X5 constants.
     * The caller must supply a value that is meaningful for the engine actually in use.
     */
    fun setMixedContentMode(mode: Int) {
        if (systemWebSettings != null) {
            systemWebSettings?.mixedContentMode = mode
        }
        if (x5Settings != null) {
            x5Settings?.mixedContentMode = mode
        }
    }

    fun getAllowContentAccess(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.allowContentAccess!!
            else -> x5Settings?.allowContentAccess!!
        }

    fun setLoadWithOverviewMode(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.loadWithOverviewMode = enabled
        }

        if (x5Settings != null) {
            x5Settings?.loadWithOverviewMode = enabled
        }
    }

    fun getLoadWithOverviewMode(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.loadWithOverviewMode!!
            else -> x5Settings?.loadWithOverviewMode!!
        }

    /**
     * Together with getTextZoom, this takes the instance lock. For example, setTextZoom(150) on a
     * system-backed wrapper stores 150, and a later getTextZoom() reads 150 back from the same
     * object. Unsynchronized setters such as setSupportZoom do not wait on this lock.
     */
    @Synchronized
    fun setTextZoom(zoom: Int) {
        if (systemWebSettings != null) {
            systemWebSettings?.textZoom = zoom
        }
        if (x5Settings != null) {
            x5Settings?.textZoom = zoom
        }
    }

    @Synchronized
    fun getTextZoom(): Int =
        when {
            systemWebSettings != null -> systemWebSettings?.textZoom!!
            else -> x5Settings?.textZoom!!
        }


    /**
     * On X5 this calls the engine's setUserAgent method, whereas setUserAgentString below assigns
     * the userAgentString property. On the system path, both methods assign userAgentString.
     */
    fun setUserAgent(userAgent: String?) {
        if (systemWebSettings != null) {
            systemWebSettings?.userAgentString = userAgent
        }
        if (x5Settings != null) {
            x5Settings?.setUserAgent(userAgent)
        }
    }

    /**
     * Declared to return a non-null String, so a null user agent from either engine makes the !!
     * throw instead of returning null.
     */
    fun getUserAgentString(): String =
        when {
            systemWebSettings != null -> systemWebSettings?.userAgentString!!
            else -> x5Settings?.userAgentString!!
        }

    fun setUserAgentString(userAgent: String?) {
        if (systemWebSettings != null) {
            systemWebSettings?.userAgentString = userAgent
        }
        if (x5Settings != null) {
            x5Settings?.userAgentString = userAgent
        }
    }

    fun setUseWideViewPort(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.useWideViewPort = enabled
        }
        if (x5Settings != null) {
            x5Settings?.useWideViewPort = enabled
        }
    }

    @Synchronized
    fun getUseWideViewPort(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.useWideViewPort!!
            else -> x5Settings?.useWideViewPort!!
        }

    fun setSupportMultipleWindows(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.setSupportMultipleWindows(enabled)
        }
        if (x5Settings != null) {
            x5Settings?.setSupportMultipleWindows(enabled)
        }
    }

    @Synchronized
    fun supportMultipleWindows(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.supportMultipleWindows()!!
            else -> x5Settings?.supportMultipleWindows()!!
        }


    /**
     * The target is chosen by the argument's enum type, not by which field is set. An X5
     * LayoutAlgorithm is written only to x5Settings, and a platform one only to systemWebSettings.
     * If the caller passes the enum of the engine not in use, the ?. call drops it silently. Any
     * other type matches no branch and is ignored.
     */
    fun setLayoutAlgorithm(layoutAlgorithm: Any) {
        when {
            layoutAlgorithm is WebSettings.LayoutAlgorithm ->
                x5Settings?.layoutAlgorithm = layoutAlgorithm
            layoutAlgorithm is android.webkit.WebSettings.LayoutAlgorithm ->
                systemWebSettings?.layoutAlgorithm = layoutAlgorithm
        }

    }

    /**
     * Returns Any? because the value may be either engine's enum. It yields null when neither
     * field is set, unlike the primitive getters, which throw.
     */
    @Synchronized
    fun getLayoutAlgorithm(): Any? =
        when {
            systemWebSettings != null -> systemWebSettings?.layoutAlgorithm
            x5Settings != null -> x5Settings?.layoutAlgorithm
            else -> null
        }


    /**
     * The nullable String reaches the engine as given, so a null here is forwarded rather than
     * replaced with a default.
     */
    @Synchronized
    fun setStandardFontFamily(fontFamily: String?) {
        if (systemWebSettings != null) {
            systemWebSettings?.standardFontFamily = fontFamily
        }
        if (x5Settings != null) {
            x5Settings?.standardFontFamily = fontFamily
        }
    }

    /**
     * The middle branch tests x5Settings explicitly, so a wrapper with no engine returns null
     * instead of throwing.
     */
    @Synchronized
    fun getStandardFontFamily(): String? =
        when {
            systemWebSettings != null -> systemWebSettings?.standardFontFamily
            x5Settings != null -> x5Settings?.standardFontFamily
            else -> null
        }

    /**
     * The platform side calls setFixedFontFamily directly, while the X5 side assigns the
     * fixedFontFamily property. In Kotlin, both forms reach the Java setter of that name.
     */
    @Synchronized
    fun setFixedFontFamily(
        fontFamily: String?
    ) {
        if (systemWebSettings != null) {
            systemWebSettings?.setFixedFontFamily(fontFamily)
        }
        if (x5Settings != null) {
            x5Settings?.fixedFontFamily = fontFamily
        }
    }

    @Synchronized
    fun getFixedFontFamily(): String? =
        when {
            systemWebSettings != null -> systemWebSettings?.fixedFontFamily
            x5Settings != null -> x5Settings?.fixedFontFamily
            else -> null
        }

    @Synchronized
    fun setSansSerifFontFamily(
        fontFamily: String?
    ) {
        if (systemWebSettings != null) {
            systemWebSettings?.sansSerifFontFamily = fontFamily
        }
        if (x5Settings != null) {
            x5Settings?.sansSerifFontFamily = fontFamily
        }
    }

    @Synchronized
    fun getSansSerifFontFamily(): String? =
        when {
            systemWebSettings != null -> systemWebSettings?.sansSerifFontFamily
            x5Settings != null -> x5Settings?.sansSerifFontFamily
            else -> null
        }

    @Synchronized
    fun setSerifFontFamily(
        fontFamily: String?
    ) {
        if (systemWebSettings != null) {
            systemWebSettings?.serifFontFamily = fontFamily
        }
        if (x5Settings != null) {
            x5Settings?.serifFontFamily = fontFamily
        }

    }

    @Synchronized
    fun getSerifFontFamily(): String? =
        when {
            systemWebSettings != null -> systemWebSettings?.serifFontFamily
            x5Settings != null -> x5Settings?.serifFontFamily
            else -> null
        }

    @Synchronized
    fun setCursiveFontFamily(
        fontFamily: String?
    ) {
        if (systemWebSettings != null) {
            systemWebSettings?.cursiveFontFamily = fontFamily
        }
        if (x5Settings != null) {
            x5Settings?.cursiveFontFamily = fontFamily
        }

    }

    @Synchronized
    fun getCursiveFontFamily(): String? =
        when {
            systemWebSettings != null -> systemWebSettings?.cursiveFontFamily
            x5Settings != null -> x5Settings?.cursiveFontFamily
            else -> null
        }

    @Synchronized
    fun setFantasyFontFamily(
        fontFamily: String?
    ) {
        if (systemWebSettings != null) {
            systemWebSettings?.fantasyFontFamily = fontFamily
        }
        if (x5Settings != null) {
            x5Settings?.fantasyFontFamily = fontFamily
        }
    }

    @Synchronized
    fun getFantasyFontFamily(): String? =
        when {
            systemWebSettings != null -> systemWebSettings?.fantasyFontFamily
            x5Settings != null -> x5Settings?.fantasyFontFamily
            else -> null
        }

    /**
     * No range check is done here; the int goes to the engine as given. getMinimumFontSize reads
     * it back through the same system-first order.
     */
    @Synchronized
    fun setMinimumFontSize(size: Int) {
        if (systemWebSettings != null) {
            systemWebSettings?.minimumFontSize = size
        }
        if (x5Settings != null) {
            x5Settings?.minimumFontSize = size
        }
    }

    @Synchronized
    fun getMinimumFontSize(): Int =
        when {
            systemWebSettings != null -> systemWebSettings?.minimumFontSize!!
            else -> x5Settings?.minimumFontSize!!
        }

    @Synchronized
    fun setMinimumLogicalFontSize(size: Int) {
        if (systemWebSettings != null) {
            systemWebSettings?.minimumLogicalFontSize = size
        }
        if (x5Settings != null) {
            x5Settings?.minimumLogicalFontSize = size
        }
    }

    /**
     * Has no declared return type. Kotlin infers Int from the !! branches, matching the other size
     * getters.
     */
    @Synchronized
    fun getMinimumLogicalFontSize() =
        when {
            systemWebSettings != null -> systemWebSettings?.minimumLogicalFontSize!!
            else -> x5Settings?.minimumLogicalFontSize!!
        }

    /**
     * Like the other font size setters, this holds the instance lock while writing to the backing
     * engine.
     */
    @Synchronized
    fun setDefaultFontSize(size: Int) {
        if (systemWebSettings != null) {
            systemWebSettings?.defaultFontSize = size
        }
        if (x5Settings != null) {
            x5Settings?.defaultFontSize = size
        }
    }

    @Synchronized
    fun getDefaultFontSize(): Int =
        when {
            systemWebSettings != null -> systemWebSettings?.defaultFontSize!!
            else -> x5Settings?.defaultFontSize!!
        }

    @Synchronized
    fun setDefaultFixedFontSize(size: Int) {
        if (systemWebSettings != null) {
            systemWebSettings?.defaultFixedFontSize = size
        }
        if (x5Settings != null) {
            x5Settings?.defaultFixedFontSize = size
        }
    }

    @Synchronized
    fun getDefaultFixedFontSize(): Int =
        when {
            systemWebSettings != null -> systemWebSettings?.defaultFixedFontSize!!
            else -> x5Settings?.defaultFixedFontSize!!
        }


    /**
     * This flag and setBlockNetworkImage are forwarded separately. Neither setter changes the
     * other value in this wrapper.
     */
    fun setLoadsImagesAutomatically(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.loadsImagesAutomatically = enabled
        }
        if (x5Settings != null) {
            x5Settings?.loadsImagesAutomatically = enabled
        }
    }

    @Synchronized
    fun getLoadsImagesAutomatically(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.loadsImagesAutomatically!!
            else -> x5Settings?.loadsImagesAutomatically!!
        }

    fun setBlockNetworkImage(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.blockNetworkImage = enabled
        }
        if (x5Settings != null) {
            x5Settings?.blockNetworkImage = enabled
        }
    }

    @Synchronized
    fun getBlockNetworkImage(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.blockNetworkImage!!
            else -> x5Settings?.blockNetworkImage!!
        }

    /**
     * Synchronized like its getter, so a concurrent getBlockNetworkLoads on the same wrapper sees
     * either the old or the new value, never an interleaved call.
     */
    @Synchronized
    fun setBlockNetworkLoads(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.blockNetworkLoads = enabled
        }
        if (x5Settings != null) {
            x5Settings?.blockNetworkLoads = enabled
        }
    }

    @Synchronized
    fun getBlockNetworkLoads(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.blockNetworkLoads!!
            else -> x5Settings?.blockNetworkLoads!!
        }


    @Deprecated("")
    fun setJavaScriptEnabled(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.javaScriptEnabled = enabled
        }
        if (x5Settings != null) {
            x5Settings?.javaScriptEnabled = enabled
        }
    }

    /**
     * The platform flag is assigned as a property, while X5 gets an explicit setter call. Both
     * carry the same Boolean through unchanged.
     */
    fun setAllowUniversalAccessFromFileURLs(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.allowUniversalAccessFromFileURLs = enabled
        }
        if (x5Settings != null) {
            x5Settings?.setAllowUniversalAccessFromFileURLs(enabled)
        }
    }

    fun setAllowFileAccessFromFileURLs(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.allowFileAccessFromFileURLs = enabled
        }
        if (x5Settings != null) {
            x5Settings?.setAllowFileAccessFromFileURLs(enabled)
        }
    }

    /**
     * Only X5 receives this flag. On a system-backed wrapper, the call does nothing.
     */
    @Deprecated("")
    fun setPluginsEnabled(enabled: Boolean) {
        if (x5Settings != null) {
            x5Settings?.setPluginsEnabled(enabled)
        }
    }

    fun setAppCacheEnabled(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.setAppCacheEnabled(enabled)
        }
        if (x5Settings != null) {
            x5Settings?.setAppCacheEnabled(enabled)
        }
    }


    /**
     * The path String, including null, is handed to the engine without validation.
     */
    fun setAppCachePath(path: String?) {
        if (systemWebSettings != null) {
            systemWebSettings?.setAppCachePath(path)
        }
        if (x5Settings != null) {
            x5Settings?.setAppCachePath(path)
        }
    }

    fun setDatabaseEnabled(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.databaseEnabled = enabled
        }
        if (x5Settings != null) {
            x5Settings?.databaseEnabled = enabled
        }
    }

    fun setDomStorageEnabled(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.domStorageEnabled = enabled
        }
        if (x5Settings != null) {
            x5Settings?.domStorageEnabled = enabled
        }
    }

    /**
     * Reads the same field that setDomStorageEnabled writes, so a set followed by a get on one
     * wrapper returns the stored flag.
     */
    @Synchronized
    fun getDomStorageEnabled(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.domStorageEnabled!!
            else -> x5Settings?.domStorageEnabled!!
        }

    @Synchronized
    fun getDatabaseEnabled(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.databaseEnabled!!
            else -> x5Settings?.databaseEnabled!!
        }

    fun setGeolocationEnabled(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.setGeolocationEnabled(enabled)
        }
        if (x5Settings != null) {
            x5Settings?.setGeolocationEnabled(enabled)
        }
    }

    /**
     * Read counterpart of setJavaScriptEnabled. It is not deprecated itself, so reading the flag
     * raises no warning.
     */
    @Synchronized
    fun getJavaScriptEnabled(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.javaScriptEnabled!!
            else -> x5Settings?.javaScriptEnabled!!
        }

    @Synchronized
    fun setJavaScriptCanOpenWindowsAutomatically(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.javaScriptCanOpenWindowsAutomatically = enabled
        }
        if (x5Settings != null) {
            x5Settings?.javaScriptCanOpenWindowsAutomatically = enabled
        }
    }

    @Synchronized
    fun getJavaScriptCanOpenWindowsAutomatically(): Boolean =
        when {
            systemWebSettings != null -> systemWebSettings?.javaScriptCanOpenWindowsAutomatically!!
            else -> x5Settings?.javaScriptCanOpenWindowsAutomatically!!
        }

    /**
     * The encoding name is forwarded as a plain String, with no check that it names a known
     * charset.
     */
    @Synchronized
    fun setDefaultTextEncodingName(encodingName: String?) {
        if (systemWebSettings != null) {
            systemWebSettings?.defaultTextEncodingName = encodingName
        }
        if (x5Settings != null) {
            x5Settings?.defaultTextEncodingName = encodingName
        }
    }

    /**
     * Nullable like the font family getters, so a wrapper with no engine returns null here.
     */
    @Synchronized
    fun getDefaultTextEncodingName(): String? =
        when {
            systemWebSettings != null -> systemWebSettings?.defaultTextEncodingName
            x5Settings != null -> x5Settings?.defaultTextEncodingName
            else -> null
        }

    /**
     * The instance fields only decide which engine's static getDefaultUserAgent to call. The
     * result comes from the Context, not from any user agent set on this wrapper. When neither
     * field is set, the X5 static method is used.
     */
    fun getDefaultUserAgent(context: Context): String {
        return if (systemWebSettings != null) {
            android.webkit.WebSettings.getDefaultUserAgent(context)
        } else {
            WebSettings.getDefaultUserAgent(context)
        }
    }

    fun getMediaPlaybackRequiresUserGesture(): Boolean {
        return when {
            systemWebSettings != null -> systemWebSettings?.mediaPlaybackRequiresUserGesture!!
            else -> x5Settings?.mediaPlaybackRequiresUserGesture!!
        }
    }

    fun setMediaPlaybackRequiresUserGesture(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.mediaPlaybackRequiresUserGesture = enabled
        }
        if (x5Settings != null) {
            x5Settings?.mediaPlaybackRequiresUserGesture = enabled
        }
    }

    /**
     * Write-only. This class offers no getter for initial focus, so callers cannot read the value
     * back through the wrapper.
     */
    fun setNeedInitialFocus(enabled: Boolean) {
        if (systemWebSettings != null) {
            systemWebSettings?.setNeedInitialFocus(enabled)
        }
        if (x5Settings != null) {
            x5Settings?.setNeedInitialFocus(enabled)
        }
    }

    /**
     * As with setMixedContentMode, the raw int is forwarded, and it must be a cache mode constant
     * valid for the backing engine.
     */
    fun setCacheMode(mode: Int) {
        if (systemWebSettings != null) {
            systemWebSettings?.cacheMode = mode
        }
        if (x5Settings != null) {
            x5Settings?.cacheMode = mode
        }
    }

    fun getCacheMode(): Int {
        return when {
            systemWebSettings != null -> systemWebSettings?.cacheMode!!
            else -> x5Settings?.cacheMode!!
        }
    }
}
