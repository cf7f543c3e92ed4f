/*
 * Holds process-wide channel and SDK settings: channel, sdkId and sdkSecret start from the
 * decrypted channel data of AppGlobals.application, while setSdkInfo and the env fields let
 * callers replace them at runtime.
 */
package com.tencent.wemeet.sdk.channel

import com.leon.channel.helper.ChannelReaderUtil
import com.tencent.wemeet.sdk.app.AppGlobals

object AppChannelInfo {

    private val channelInfo: EncryptedChannelInfo by lazy {
        val channel = ChannelReaderUtil.getChannel(AppGlobals.application)
        EncryptedChannelInfo(channel)
    }

    val channel: String
        get() = channelInfo.channel

    var envDebugMode: Boolean = false

    /**
     * Reading channelInfo here runs the lazy decryption as soon as the object is initialised.
     */
    var sdkId = channelInfo.sdkId

    var sdkSecret = channelInfo.sdkSecret

    var sdkToken = ""

    var envName = ""

    var envId = ""

    var envDomain = ""

    fun setSdkInfo(sdkId: String, sdkSecret: String, sdkToken: String) {
        AppChannelInfo.sdkId = sdkId
        AppChannelInfo.sdkSecret = sdkSecret
        AppChannelInfo.sdkToken = sdkToken
    }
}
