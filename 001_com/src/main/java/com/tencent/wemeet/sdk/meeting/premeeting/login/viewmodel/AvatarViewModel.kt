/*
 * Bridges a stateful model, created with STATEFUL, to an AvatarLoadCallback. The load methods push
 * user info into the model through handle, and property changes come back through the handler
 * bound in init, which picks a text avatar or an image avatar. Only one uniqueId is stored, so
 * each callback carries the id from the most recent load call, not necessarily from the request
 * that produced the data.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel

import android.graphics.Bitmap
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AvatarViewModel : StatefulViewModel(ModuleRuntime.app, STATEFUL) {

    private var uniqueId: String = ""

    var avatarLoadCallback: AvatarLoadCallback? = null

    companion object {
        private const val STATEFUL = 14

        const val DEFAULT_URL_VOIP = "default_avatar_voip"
        const val DEFAULT_URL_SIP = "default_avatar_sip"
        const val DEFAULT_URL_PSTN = "default_avatar_pstn"

        /**
         * 自己的头像
         */
        var selfAvatar: Bitmap? = null
            private set

    }

    init {
        super.bindStateful(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                val state = newValue["state"].asInt()
                // Changes with any state other than 1 are ignored. show_type 0 selects the
                // nickname text avatar and any other value the image path, with is_file_changed
                // taken as false when the key is absent.
                if (state == 1) {
                    val data = newValue["data"].asMap()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "state = $state, data = $data, callback = $avatarLoadCallback", null, "unknown_file", "unknown_method", 0)
                    if (data.getInt("show_type") == 0) {
                        showTextAvatar(data.getString("nick_name"))
                    } else {
                        showImageAvatar(data, data.has("is_file_changed") && data.getBoolean("is_file_changed"))
                    }
                }
            }
        })
    }

    private fun showImageAvatar(user: Variant.Map, fileChanged: Boolean) {
        val url = user.getString("avatar_uri")
        val isDefault = user.getBoolean("is_default_avatar_uri")
        if (isDefault) {
            avatarLoadCallback?.onDefaultAvatarLoaded(uniqueId, url)
        } else {
            avatarLoadCallback?.onAvatarLoad(uniqueId, "file://$url", fileChanged)
        }
        LoggerHolder.log(7, LogTag.DEFAULT.name, "avatar uri = $url", null, "unknown_file", "unknown_method", 0)
    }

    private fun showTextAvatar(nickname: String) {
        avatarLoadCallback?.onTextAvatarLoaded(uniqueId, nickname)
    }

    fun load(userInfo: Variant.Map, uniqueId: String) {
        // The id is stored before handle so the callback raised by this request reports it.
        this.uniqueId = uniqueId
        handle(1, userInfo)
    }

    fun loadByTokenAndNickname(userInfo: Variant.Map, uniqueId: String) {
        this.uniqueId = uniqueId
        handle(3, userInfo)
    }

    fun loadSelfAvatar() {
        // Reset to empty so self-avatar callbacks are not tagged with an earlier load's id.
        uniqueId = ""
        handle(1)
    }

    interface AvatarLoadCallback {

        fun onDefaultAvatarLoaded(uniqueId: String, defaultAvatarName: String)

        fun onAvatarLoad(uniqueId: String, url: String, fileChanged: Boolean)

        fun onTextAvatarLoaded(uniqueId: String, text: String)
    }
}
