/*
 * Sets up a share sheet for web pages. WebSharingConfig is a fluent builder that records whether
 * sharing is on, its title, scene values, URL and which app items to show. WebSharingApps builds
 * those items from app strings and icons. A subclass holding a weak reference to the web activity
 * fills the config in setUpConfig and reacts to sharing requests in handleSharingAction.
 */
package com.tencent.wemeet.components.webview

import com.tencent.wemeet.components.webview.activity.UIWebViewActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.MsgUtil
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import java.lang.ref.WeakReference

/**
 * webAct is weak, so the tool kit does not keep the activity alive, and get() can return null.
 */
abstract class WebBaseSharingToolKit(protected val webAct: WeakReference<UIWebViewActivity>) {

    class WebSharingConfig {
        var enabled = false
        var sharingTitle: String = ""
        var sharingSceneSource: Int = 0
        var sharingSceneValue: Int = 0
        /**
         * Stays null until one of the item setters runs; setSharingAppsByShareAppChannels and
         * useDefaultSharingApps replace any earlier list.
         */
        var sharingItems: ArrayList<ShareActionSheetItem>? = null
        var url: String = ""
        var showShareByDefault: Boolean = true

        /**
         * Each setter returns this, so calls chain, e.g.
         * config.enableSharing().useDefaultSharingSheetTitle().
         */
        fun enableSharing(): WebSharingConfig {
            this.enabled = true
            return this
        }

        fun disableSharing(): WebSharingConfig {
            this.enabled = false
            return this
        }

        fun setSharingSheetTitle(title: String): WebSharingConfig {
            this.sharingTitle = title
            return this
        }

        fun setSharingSceneSource(source: Int): WebSharingConfig {
            this.sharingSceneSource = source
            return this
        }

        /**
         * Reads the title from the app's resources at call time, replacing any title set before.
         */
        fun useDefaultSharingSheetTitle(): WebSharingConfig {
            this.sharingTitle =
                AppGlobals.application.getString(R.string.wm_message_center_share_title)
            return this
        }

        fun setUrl(url: String): WebSharingConfig {
            this.url = url
            return this
        }

        fun setSharingScene(scene: Int): WebSharingConfig {
            this.sharingSceneValue = scene
            return this
        }

        fun setSharingApps(sharingApps: ArrayList<ShareActionSheetItem>): WebSharingConfig {
            this.sharingItems = sharingApps
            return this
        }

        /**
         * channels is a bit mask: 1 adds getWeChatSheetItem, 2 adds getWeWorkSheetItem, 4 adds
         * getQQSheetItem and 8 adds getWeChatMomentsSheetItem, in that order. For example, 13
         * (1+4+8) gives three items. 3 gives two items when com.tencent.wework has an icon and one
         * otherwise. Bits above 8 are ignored, and 0 leaves an empty list rather than null.
         */
        fun setSharingAppsByShareAppChannels(channels: Int): WebSharingConfig {
            this.sharingItems = arrayListOf<ShareActionSheetItem>()

            if ((channels and 1) == 1) {
                this.sharingItems!!.add(WebSharingApps.getWeChatSheetItem())
            }

            if ((channels and 2) == 2) {
                // 如果没有企业微信, 则不添加
                if (CommonUtil.getAppDrawable(AppGlobals.application, "com.tencent.wework") != null) {
                    this.sharingItems!!.add(WebSharingApps.getWeWorkSheetItem())
                }
            }


            if ((channels and 4) == 4) {
                this.sharingItems!!.add(WebSharingApps.getQQSheetItem())
            }

            if ((channels and 8) == 8) {
                this.sharingItems!!.add(WebSharingApps.getWeChatMomentsSheetItem())
            }
            return this
        }

        /**
         * Builds the list in the order getWeChatSheetItem, getQQSheetItem,
         * getWeChatMomentsSheetItem. It then puts getWeWorkSheetItem first when com.tencent.wework
         * has an icon, giving four items in that case and three otherwise.
         */
        fun useDefaultSharingApps(): WebSharingConfig {
            this.sharingItems = ArrayList<ShareActionSheetItem>(
                listOf(
                    WebSharingApps.getWeChatSheetItem(),
                    WebSharingApps.getQQSheetItem(),
                    WebSharingApps.getWeChatMomentsSheetItem(),
                )
            )

            // 如果没有企业微信, 则不添加
            if (CommonUtil.getAppDrawable(AppGlobals.application, "com.tencent.wework") != null) {
                this.sharingItems!!.add(0, WebSharingApps.getWeWorkSheetItem())
            }
            return this
        }

        fun showShareByDefault(show: Boolean): WebSharingConfig {
            this.showShareByDefault = show
            return this
        }

    }

    /**
     * Each call builds a new item from a string resource, an icon and a trailing integer that
     * differs per item and goes to CommonUtil unchanged.
     */
    object WebSharingApps {
        fun getWeChatSheetItem(): ShareActionSheetItem {
            return CommonUtil.createShareActionSheetItem(
                AppGlobals.application.getString(R.string.wm_invite_member_first_row_wechat),
                R.drawable.wm_action_icon_wechat_default,
                true,
                3,
            )
        }

        fun getWeChatMomentsSheetItem(): ShareActionSheetItem {
            return CommonUtil.createShareActionSheetItem(
                AppGlobals.application.getString(R.string.wm_invite_member_first_row_moment),
                R.drawable.wm_action_icon_wechat_moment,
                true,
                7,
            )
        }

        fun getQQSheetItem(): ShareActionSheetItem {
            return CommonUtil.createShareActionSheetItem(
                AppGlobals.application.getString(R.string.wm_invite_member_first_row_qq),
                R.drawable.wm_action_icon_qq_default,
                true,
                1
            )
        }

        fun getWeWorkSheetItem(): ShareActionSheetItem {
            return CommonUtil.createShareActionSheetItem(
                AppGlobals.application.getString(R.string.wm_invite_member_first_row_wework),
                R.drawable.wm_action_icon_wechatwork_default,
                true,
                4,
            )
        }

        /**
         * Uses only the first entry returned by MsgUtil.getAllMsgApp and swaps its label for the
         * invite-by-message string; returns null when no app is found.
         */
        fun getSendMessage(): ShareActionSheetItem? {
            val allMsgApp = MsgUtil.getAllMsgApp(AppGlobals.application)
            if (allMsgApp.isNotEmpty()) {
                val item = CommonUtil
                    .transformToItem(
                        AppGlobals.application,
                        allMsgApp[0],
                        R.drawable.wm_action_icon_sendmessages_default,
                        true,
                        26
                    )
                item.label =
                    AppGlobals.application.getString(R.string.wm_invite_member_to_meeting_by_msg)
                return item
            }
            return null
        }

        /**
         * Same pattern as getSendMessage, using EmailUtil.getAllEmails and the invite-by-email
         * label; returns null when the list is empty.
         */
        fun getSendEmail(): ShareActionSheetItem? {
            val allEmails = EmailUtil.getAllEmails(AppGlobals.application)
            if (allEmails.isNotEmpty()) {
                val item = CommonUtil.transformToItem(
                    AppGlobals.application,
                    allEmails[0],
                    R.drawable.wm_action_icon_sendemail_defualt,
                    true,
                    25,
                );
                item.label =
                    AppGlobals.application.getString(R.string.wm_invite_member_to_meeting_by_email)
                return item
            }
            return null
        }

        fun getCopyMsg(): ShareActionSheetItem {
            return CommonUtil.createShareActionSheetItem(
                AppGlobals.application.getString(R.string.wm_invite_member_second_row_copy_live_info),
                R.drawable.wm_action_icon_copyinvitation_default,
                true,
                22,
            )
        }
    }

    /**
     * Subclasses fill in the config passed in.
     */
    abstract fun setUpConfig(config: WebSharingConfig)

    /**
     * Receives a sharing request as a string-keyed map; which keys matter is left to each
     * subclass.
     */
    abstract fun handleSharingAction(newValue: Map<String, Any>)

}
