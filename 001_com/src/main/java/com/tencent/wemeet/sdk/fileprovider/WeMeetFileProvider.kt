/*
 * Builds file URIs through the AndroidX FileProvider under the authority packageName plus
 * ".fileprovider", and registers itself with FileProviderWrapper when constructed. The static and
 * instance methods build the same URI.
 */
package com.tencent.wemeet.sdk.fileprovider

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.tencent.wemeet.jnilib.FileProviderWrapper
import com.tencent.wemeet.jnilib.IFileProvider

import java.io.File

class WeMeetFileProvider : FileProvider(), IFileProvider {

    init {
        // Each construction overwrites the wrapper's instance, so the most recently created
        // provider is the one it holds.
        FileProviderWrapper.instance = this
    }

    companion object {
        fun getUriForFile(context: Context, file: File): Uri {
            return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
    }

    override fun getUriFromFile(context: Context, file: File): Uri? {
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
