/*
 * Maps special session and account ids from SessionIds to card titles, head images and
 * introduction texts. P2P, TEAM and CORP_TEAM are the session type codes that the when branches
 * test. The current user's imUserId comes from IUserService through PluginService. A P2P session
 * whose id equals that id is treated as the file assistant.
 */
package com.sysarix.kuansheng.profile.config

import android.content.Context
import android.widget.ImageView
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.common.res.R as ResR
import com.sysarix.kuansheng.biz_profile.R as ProfileR

/**
 * 各类名片的工具中心
 */
object ProfileCardHelper {
    //在线时间网页
    const val ONLINE_TIME_WEB_URL = "file:///android_asset/dist1/index.html"
    const val P2P = 0
    const val TEAM = 1
    const val CORP_TEAM = 2

    /**
     * 部分特殊帐号的标题
     */
    fun getSpecialAccountTitle(
        sessionId: Long, sessionType: Int
    ): String {
        // Any other session type, CORP_TEAM included, and any unmatched P2P id return this empty
        // string.
        var title = ""
        when (sessionType) {
            P2P -> {
                val userService = PluginService.getService(IUserService::class.java)
                val imUserId = userService.imUserId
                title = if (imUserId != null && sessionId == imUserId) {
                    "文件助手"
                } else if (sessionId == SessionIds.SYSTEM_CONTACT_ID) {
                    "系统通知"
                } else {
                    ""
                }
            }
            TEAM -> {
                title = "群名字获取"
            }
        }
        return title
    }

    fun loadSpecialAccountHeadImg(
        sessionId: Long, sessionType: Int, headImgView: MaskImageView
    ) {
        // Other types and ids leave the view's current image and tag untouched.
        when (sessionType) {
            TEAM -> loadHeadImg(headImgView, R.mipmap.icon_session_team_normal)
            P2P -> {
                val userService = PluginService.getService(IUserService::class.java)
                val imUserId = userService.imUserId
                if (imUserId != null && sessionId == imUserId) {
                    loadHeadImg(headImgView, ResR.mipmap.file_assist_head)
                } else if (sessionId == SessionIds.SYSTEM_CONTACT_ID) {
                    loadHeadImg(headImgView, ResR.mipmap.system_notice_icon)
                }
            }
        }
    }

    /**
     * Clearing the tag matches what ImageLoaderHelper does when no URL applies, so the view
     * carries no leftover URL.
     */
    private fun loadHeadImg(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
        imageView.tag = null
    }

    /**
     * 个人名片，获取配置的mobile自动获取的介绍
     */
    fun getAccountIntroduce(context: Context, imUserId: Long): String {
        val userService = PluginService.getService(IUserService::class.java)
        val imUserId1 = userService.imUserId
        var introduce = ""
        // True only when the caller's id is the current user's own id. The when below can still
        // overwrite this text if that id equals one of its constants.
        if (!(imUserId1 == null || imUserId1 != imUserId)) {
            introduce = context.getString(ProfileR.string.card_tip_file_assert)
        }
        // The when has no else branch, so an id that matches nothing keeps the file-assistant text
        // or the empty string.
        when (imUserId) {
            SessionIds.APP_AIDE_ID -> {
                introduce = context.getString(ProfileR.string.card_tip_app_assert)
            }
            SessionIds.SYSTEM_CONTACT_ID -> {
                introduce = context.getString(ProfileR.string.card_tip_system_notice)
            }
            SessionIds.BIZ_NEWS_ID -> {
                introduce = context.getString(ProfileR.string.card_tip_biz_news)
            }
            SessionIds.YX_ASSIST_ID -> {
                introduce = context.getString(ProfileR.string.card_tip_yx_assist)
            }
            SessionIds.TEAM_APPLY_ID -> {
                introduce = context.getString(ProfileR.string.card_tip_corp_team_apply)
            }
            SessionIds.CORP_TEAM_MESSAGE_ID -> {
                introduce = context.getString(ProfileR.string.card_tip_corp_team_at)
            }
            SessionIds.DATA_QUALITY_ALERT -> {
                introduce = context.getString(ProfileR.string.card_tip_data_qulity_alert)
            }
            SessionIds.KYE_KUASHENG_ASSISTANT_ID -> {
                introduce = "跨声小助手"
            }
        }
        // 82820 matches no when branch, so this check sets the alarm text and does not override
        // any other case.
        if (SessionIds.SERVER_MALFUCTION_ALARM == imUserId) {
            introduce = context.getString(ProfileR.string.card_tip_data__malfuction_alarm)
        }
        return introduce
    }
}
