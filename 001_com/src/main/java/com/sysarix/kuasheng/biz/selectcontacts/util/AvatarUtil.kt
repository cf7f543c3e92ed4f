/*
 * Loads team and contact avatars into image views and fills in a missing URL by asking the IM
 * service. Each public setter first tags the view with its item and shows whatever URL is already
 * known. When the URL is blank and the id is nonzero, it asks the service and loads the answer
 * later, but only if the view is still attached and still tagged with that item. Fetched URLs are
 * written back onto the item, so the next bind of the same item loads without a lookup.
 */
package com.sysarix.kuasheng.biz.selectcontacts.util

import android.view.View
import android.widget.ImageView
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.ext.launchOnIO
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

/**
 * 联系人/群组头像工具，负责异步拉取 URL 并设置到 ImageView
 */
object AvatarUtil {
    private val service = PluginService.getService(IImKitService::class.java)

    fun setTeamHeadUrl(imgHead: ImageView, item: TeamItem, dp2px: Int, iconAvatarDefault: Int) {
        // The tag names the item the view was last bound to, so a late fetch for an earlier item
        // does not load into a reused row.
        imgHead.tag = item
        if (item.teamIcon.isNullOrBlank()) {
            imgHead.loadCorner("", dp2px, iconAvatarDefault)
            // A null or zero team id keeps the default placeholder and sends no request.
            if (item.teamId != null && item.teamId != 0L) {
                // The listener below sets this when the view leaves its window, and the callback
                // then skips loading. The listener removes itself, so it runs only once.
                var detached = false
                imgHead.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        imgHead.removeOnAttachStateChangeListener(this)
                        detached = true
                    }
                })
                // The callback only runs when the service returns code 0 and a nonblank icon, so a
                // failed lookup leaves the placeholder in place.
                getTeamIcon(item.teamId) { icon ->
                    item.teamIcon = icon
                    if (!detached && imgHead.tag === item)
                        imgHead.loadCorner(item.teamIcon, dp2px, iconAvatarDefault)
                }
            }
        } else {
            imgHead.loadCorner(item.teamIcon ?: "", dp2px, iconAvatarDefault)
        }
    }

    private fun getTeamIcon(teamId: Long?, callback: (String) -> Unit) {
        service?.getGroupInfoList(listOf(teamId), 2) {
            if (it.first == 0) {
                // The third element of the result is parsed as JSON and its "icon" field is read.
                val icon = it.third?.beJsonObject()?.getString("icon")
                if (!icon.isNullOrBlank()) {
                    callback(icon)
                }
            }
        }
    }

    fun setUserHeadUrl(imgHead: MaskImageView, item: ContactItem, dp2px: Int, iconAvatarDefault: Int) {
        imgHead.tag = item
        imgHead.setHeadState(PluginService.getService(IImKitService::class.java).getUserMaskState(item.imUserId))
        // Before any async work starts, a blank URL is filled from the synchronous user lookup, so
        // the first load may already show the real avatar.
        if (item.headUrl.isNullOrBlank()) item.headUrl = getUserIconSync(item.imUserId)
        imgHead.loadCorner(item.headUrl ?: "", dp2px, iconAvatarDefault)
        // The asynchronous lookup starts only when the synchronous one also found nothing.
        if (item.headUrl.isNullOrBlank() && item.imUserId != null && item.imUserId != 0L) {
            var detached = false
            imgHead.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    imgHead.removeOnAttachStateChangeListener(this)
                    detached = true
                }
            })
            // A blank answer keeps the existing headUrl, but the view is still reloaded if it is
            // current.
            getUserIcon(item.imUserId) { icon, userState ->
                if (icon.isNotBlank()) item.headUrl = icon
                if (!detached && imgHead.tag === item) imgHead.loadCorner(item.headUrl, dp2px, iconAvatarDefault)
            }
        }
    }

    private fun getUserIconSync(imUserId: Long?): String? {
        // A null or zero id returns null without calling the service.
        return if (imUserId == null || imUserId == 0L) null
        else {
            val json = service?.getUser(imUserId)
            json.beJsonObject()?.getString("userIcon")
        }
    }

    private fun getUserIcon(imUserId: Long?, callback: (String, Int) -> Unit) {
        // The request starts on an IO coroutine and the reply is parsed on main, so the callback
        // may touch views.
        launchOnIO {
            service?.getUser(imUserId) { json ->
                launchOnMain {
                    val jsonObject = json.beJsonObject()
                    val icon = jsonObject?.getString("userIcon") ?: ""
                    // If the JSON has no userState, 1 is passed on instead.
                    val userState = jsonObject?.getInt("userState") ?: 1
                    callback(icon, userState)
                }
            }
        }
    }
}
