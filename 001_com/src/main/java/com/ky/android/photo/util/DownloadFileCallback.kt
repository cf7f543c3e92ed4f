/*
 * Lets a caller of DownloadFileUtils take over a finished download instead of having it saved to
 * the album.
 */
package com.ky.android.photo.util

interface DownloadFileCallback {
    //传入进去的参数，是下载文件的绝对路径，失败情况则是null
    fun onResult(path: String?)
}
