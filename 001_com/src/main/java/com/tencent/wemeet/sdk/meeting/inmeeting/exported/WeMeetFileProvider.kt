/*
 * Content provider that stores itself in FileProviderWrapper.instance each time it is created, and
 * maps files to content URIs under an authority built from the package name.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.exported

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.tencent.wemeet.jnilib.FileProviderWrapper
import com.tencent.wemeet.jnilib.IFileProvider
import java.io.File

class WeMeetFileProvider : FileProvider(), IFileProvider {

    init {
        FileProviderWrapper.instance = this
    }

    override fun getUriFromFile(context: Context, file: File): Uri {
        return getUriForFile(context, file)
    }

    companion object {
        fun getUriForFile(context: Context, file: File): Uri {
            // The authority is the package name plus .fileprovider. It must match the provider's
            // manifest entry, or the androidx lookup throws.
            return getUriForFile(context, "${context.packageName}.fileprovider", file)
        }
    }
}
