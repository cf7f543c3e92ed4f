/*
 * Declares what a share backend must provide: registration with app identity values, a
 * registration query, sharing of text, pictures, files, videos, links and mini programs, and
 * setters for single identity values. EnterpriseWXShareManager implements this interface by
 * delegating each call to another implementation.
 */
package com.sysarix.kuasheng.enterprise.share

import android.content.Context
import java.io.File

interface IEnterpriseWXShare {
    fun register(
        context: Context?,
        packageName: String?,
        appName: String?,
        appId: String?,
        agentId: String?,
        schema: String?
    )

    fun isRegister(): Boolean

    fun shareText(
        text: String?
    )

    fun sharePicture(
        file: File?,
        picName:String?
    )


    fun shareFile(
        file: File?,
        fileName: String?
    )

    fun shareVideo(
        file: File?,
        videoName: String?
    )

    /**
     * The description defaults to null, so callers may leave it out.
     */
    fun shareLink(
        thumbUrl: String?,
        webpageUrl: String?,
        title: String?,
        description: String? = null
    )

    fun shareMiniProgram(
        agentId: String?,
        schema: String?,
        username: String?,
        title: String?,
        thumbImage: String?,
        description: String?,
        path: String?,
        webPageUrl: String?
    )

    fun setPackageName(packageName: String?)
    fun setAppName(appName: String?)
    fun setAppId(appId: String?)
    fun setAgentId(agentId: String?)
}
