package com.torrelia.func_matisse

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Entry to the media picker: `Matisse.from(activity).choose(types, ...)...forResult(code)` lets the
 * user pick pictures or videos and returns them to [activity]'s onActivityResult under that code.
 */
class Matisse private constructor(activity: Activity?) {

    private val activityRef = WeakReference(activity)

    val activity: Activity?
        get() = activityRef.get()

    /** Starts a selection of the given media types; [mediaTypeExclusive] keeps to one kind per pick. */
    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean): SelectionCreator =
        SelectionCreator(this, mimeTypes, mediaTypeExclusive)

    companion object {
        @JvmStatic
        fun from(activity: Activity?): Matisse = Matisse(activity)
    }
}
