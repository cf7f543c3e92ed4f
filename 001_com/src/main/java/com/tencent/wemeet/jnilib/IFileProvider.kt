/*
 * Declares one hook mapping a File to a possibly null Uri; FileProviderWrapper forwards its calls
 * to it.
 */
package com.tencent.wemeet.jnilib

import android.content.Context
import android.net.Uri

import androidx.annotation.Keep

import java.io.File

/**
 * 采用抽象交接的方式，提供文件对应的 Uri
 */
@Keep
interface IFileProvider {

    @Keep
    fun getUriFromFile(context: Context, file: File): Uri?
}
