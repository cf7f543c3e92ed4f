/*
 * Reads the signed-in user's employee number, open id and IM user id from the user service, fills
 * avatar views for IM users and opens their profile cards. loadIcon first asks the IM kit service
 * for a user JSON string and parses it into ImUserInfo. When that works, it sets the avatar and a
 * mapped state code on the view. If the string or the parsed result is null, it calls the callback
 * form of getUser instead, and a non-empty reply leads to
 * WorkCircleUserManager.notifyUserInfoChange for that id.
 */
package com.torrelia.workcircle

import android.content.Context
import android.text.TextUtils

import com.torrelia.workcircle.bean.ImUserInfo
import com.torrelia.workcircle.manager.WorkCircleUserManager
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

import kotlin.jvm.JvmStatic

object MomentManager {

    /**
     * Looked up from the service on every read; nothing is stored here.
     */
    @JvmStatic
    val appAccount: String
        get() = PluginService.getService(IUserService::class.java).employeeNumber

    @JvmStatic
    val openId: String
        get() = PluginService.getService(IUserService::class.java).openId

    @JvmStatic
    val imUserId: Long?
        get() = PluginService.getService(IUserService::class.java).imUserId

    /**
     * 获取 图标
     */
    @JvmStatic
    fun loadIcon(ivHeadView: MaskImageView, imUserId: Long?, size: Int) {
        // Delegates without the size argument.
        loadIcon(ivHeadView, imUserId)
    }

    @JvmStatic
    fun loadIcon(ivHeadView: MaskImageView?, imUserId: Long?) {
        // A null id, or an id of zero or below, leaves the view untouched.
        if (imUserId != null) {
            if (imUserId > 0) {
                val user = PluginService.getService(IImKitService::class.java)
                    .getUser(imUserId)
                if (user != null) {
                    val imUserInfo = GsonUtils.fromJson(user, ImUserInfo::class.java)

                    // apply returns its receiver, so the elvis branch below runs only when parsing
                    // yields null.
                    imUserInfo?.apply {

                        ivHeadView?.loadBuddyAvatar(imUserInfo.userIcon)

                        // Maps the IM user state to the head view's state code
                        var userState = when (imUserInfo.userState) {
                            // For example, state 0 becomes 2 and state 2 becomes 5; any value
                            // outside 0 to 2 becomes -1.
                            0 -> 2
                            1 -> 1
                            2 -> 5
                            else -> -1
                        }
                        ivHeadView?.setHeadState(userState)

                        KyLog.i(
                            "loadIcon",
                            "获取的用户状态userInfo.userState：" + imUserInfo.userState
                        )

                    } ?: PluginService.getService(IImKitService::class.java)
                        .getUser(imUserId) { s ->
                            if (!TextUtils.isEmpty(s)) {
                                WorkCircleUserManager.notifyUserInfoChange(imUserId)
                            }
                        }
                } else {
                    // No user string came back directly, so the callback form requests it.
                    PluginService.getService(IImKitService::class.java)
                        .getUser(imUserId) { s ->
                            if (!TextUtils.isEmpty(s)) {
                                WorkCircleUserManager.notifyUserInfoChange(imUserId)
                            }
                        }
                }
            }
        }
    }

    @JvmStatic
    fun jumpProfileCardActivity(context: Context?, imUserId: Long?) {
        // A null id skips navigation; a null context is passed through unchanged.
        imUserId?.let {
            RouterManager.jumpProfileCardActivity(context,it)
        }
    }

}
