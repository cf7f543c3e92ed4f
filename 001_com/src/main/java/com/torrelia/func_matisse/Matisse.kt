package com.torrelia.func_matisse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import com.torrelia.func_matisse.internal.entity.Item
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
        /** The application the last pick was started from; reads the picked items' types. */
        private var appContext: Context? = null

        @JvmStatic
        fun from(activity: Activity?): Matisse {
            activity?.applicationContext?.let { appContext = it }
            return Matisse(activity)
        }

        /** The Uris a pick returned (its data, or each of its clip data), or null if none. */
        @JvmStatic
        fun obtainResult(data: Intent?): List<Uri>? {
            if (data == null) return null
            val uris = ArrayList<Uri>()
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
            } else {
                data.data?.let { uris.add(it) }
            }
            return uris.ifEmpty { null }
        }

        /** The items a pick returned, each with its MIME type, or null if none. */
        @JvmStatic
        fun obtainItem(data: Intent?): List<Item>? {
            return obtainResult(data)?.map { uri ->
                val type = appContext?.contentResolver?.getType(uri)
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                Item(uri, type)
            }
        }
    }
}
