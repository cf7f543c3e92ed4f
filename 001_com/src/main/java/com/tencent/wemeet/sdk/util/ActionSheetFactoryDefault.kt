/*
 * Builds the rows of share items for action sheets, each made by
 * CommonUtil.createShareActionSheetItem from a label, an icon and a number.
 * createShareActionSheetItems returns a two-row array of mutable lists.
 * addScheduleActionSheetItems takes such an array and appends more entries to those same lists in
 * place. The single-item getters supply the items reused by the cloud-record and QR-code lists,
 * reading their strings from AppGlobals.application. One boolean flag is kept here and exposed
 * through the get and set pair.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem

/**
 * Apart from the privateWework flag this class keeps no state, so each create call returns newly
 * built lists.
 */
class ActionSheetFactoryDefault : IActionSheetFactory {
    override fun createShareActionSheetItems(
        context: Context,
        isHostOrCoHost: Boolean,
        isLive: Boolean
    ): Array<List<ShareActionSheetItem>> {
        // The first row starts with these two items in this order. The later insert at index 1
        // relies on that order so the wework item lands between them: [wechat, qq] becomes
        // [wechat, wework, qq].
        val shareActionSheetItemList = mutableListOf(
            CommonUtil.createShareActionSheetItem(
                context.getString(R.string.wm_invite_member_first_row_wechat),
                drawable.wm_action_icon_wechat_default,
                true,
                3
            ),

            CommonUtil.createShareActionSheetItem(
                context.getString(R.string.wm_invite_member_first_row_qq),
                drawable.wm_action_icon_qq_default,
                true,
                1
            ),
        )

        // The second row holds one copy item whose label depends on isLive; both branches use the
        // same icon and number and differ only in the string resource.
        val shareActionSheetItemList2 =
            if (isLive) {
                mutableListOf(
                    CommonUtil.createShareActionSheetItem(
                        context.getString(R.string.wm_invite_member_second_row_copy_live_info),
                        drawable.wm_action_icon_copyinvitation_default,
                        true,
                        22
                    ),

                    )
            } else {
                mutableListOf(
                    CommonUtil.createShareActionSheetItem(
                        context.getString(R.string.wm_share_copy_invite),
                        drawable.wm_action_icon_copyinvitation_default,
                        true,
                        22
                    ),

                    )
            }

        // The wework item is added only when CommonUtil.getAppDrawable returns non-null for that
        // package name; otherwise the first row stays at two items.
        if (CommonUtil.getAppDrawable(context, "com.tencent.wework") != null) {
            shareActionSheetItemList.add(
                1,
                CommonUtil.createShareActionSheetItem(
                    context.getString(R.string.wm_invite_member_first_row_wework),
                    drawable.wm_action_icon_wechatwork_default,
                    true,
                    4
                )
            )
        }

        // For hosts and co-hosts the phone-invite item goes in front of the copy item, giving
        // [phone invite, copy]; everyone else gets only the copy item.
        if (isHostOrCoHost) {
            shareActionSheetItemList2.add(
                0,
                CommonUtil.createShareActionSheetItem(
                    context.getString(R.string.wm_invite_member_second_row_phone_invite),
                    drawable.wm_action_icon_phoneinvitation_default,
                    true,
                    23
                )
            )
        }

        // Index 0 is the first row and index 1 the second, and addScheduleActionSheetItems reads
        // the rows by these positions.
        return arrayOf(shareActionSheetItemList, shareActionSheetItemList2)
    }

    /**
     * Extends rows made by createShareActionSheetItems in place and returns the same array object,
     * so the caller's lists change too. A null or zero-length origin is returned as it is, and the
     * second row is touched only when origin has at least two entries.
     */
    override fun addScheduleActionSheetItems(
        context: Context,
        qrVisible: Boolean,
        mraVisible: Boolean,
        contactsVisible: Boolean,
        calendarVisible: Boolean,
        origin: Array<List<ShareActionSheetItem>>?
    ): Array<List<ShareActionSheetItem>>? {
        if (!origin.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val listRow1 = origin[0] as MutableList<ShareActionSheetItem>
            // The contacts item goes to index 0, ahead of every item createShareActionSheetItems
            // placed in the row.
            if (contactsVisible) {
                listRow1.add(
                    0, CommonUtil.createShareActionSheetItem(
                        context.getString(R.string.wm_invite_member_first_row_contacts),
                        drawable.wm_action_icon_contacts_default,
                        true,
                        9
                    )
                )
            }

            // Every email entry but the first is appended to the first row. With three entries,
            // entries 1 and 2 are added here; with one entry or none, nothing is added here.
            val emails = EmailUtil.getAllEmails(context)
            if (emails.size > 1) {
                listRow1.addAll(
                    CommonUtil.transformToItems(
                        context,
                        emails.subList(1, emails.size),
                        25
                    )
                )
            }

            // Appended after any extra email items and before the more item, which is always added
            // last whatever the flags are.
            if (mraVisible) {
                listRow1.add(
                    CommonUtil.createShareActionSheetItem(
                        context.getString(R.string.wm_invite_member_first_row_mra),
                        drawable.wm_action_icon_mra_default,
                        true,
                        8
                    )
                )
            }
            // 加在第一行的最后(更多)
            listRow1.add(
                CommonUtil.createShareActionSheetItem(
                    context.getString(R.string.wm_invite_member_first_row_more),
                    drawable.wm_share_icon_more,
                    true,
                    6
                )
            )

            // Second-row additions are appended in a fixed order: message, email, calendar, then
            // QR. Each is skipped when its flag is false or its source list is empty.
            if (origin.size > 1) {
                @Suppress("UNCHECKED_CAST")
                val listRow2 = origin[1] as MutableList<ShareActionSheetItem>

                // 加在第二行最后
                MsgUtil.getAllMsgApp(context).let {
                    // Only the first message app entry is used, and its label is replaced by the
                    // fixed invite-by-message string.
                    if (it.isNotEmpty()) {
                        listRow2.add(
                            CommonUtil.transformToItem(
                                context,
                                it[0],
                                drawable.wm_action_icon_sendmessages_default,
                                true,
                                26
                            ).apply {
                                label =
                                    context.getString(R.string.wm_invite_member_to_meeting_by_msg)
                            }
                        )
                    }
                }

                // 加在第二行最后
                EmailUtil.getAllEmails(context).let {
                    // Entry 0 of a fresh getAllEmails result becomes the send-email item, with its
                    // label replaced; the first row above took entries from index 1 on.
                    if (it.isNotEmpty()) {
                        listRow2.add(
                            CommonUtil.transformToItem(
                                context,
                                it[0],
                                drawable.wm_action_icon_sendemail_defualt,
                                true,
                                25
                            ).apply {
                                label =
                                    context.getString(R.string.wm_invite_member_to_meeting_by_email)
                            }
                        )
                    }
                }

                // The calendar item needs both calendarVisible and a non-empty calendar list, and
                // only the first calendar is used.
                if (calendarVisible) {
                    // 加在第二行最后
                    CalendarUtil.getAllCalendars(context).let {
                        if (it.isNotEmpty()) {
                            listRow2.add(
                                CommonUtil.transformToItem(
                                    context,
                                    it[0],
                                    drawable.wm_action_icon_addtocalendar_default,
                                    true,
                                    24
                                ).apply {
                                    label =
                                        context.getString(R.string.wm_add_meeting_to_calendar)
                                }
                            )
                        }
                    }
                }

                // The QR item depends only on qrVisible and needs no lookup, so when shown it is
                // always the last item in the row.
                if (qrVisible) {
                    // 直接加在第二行最后
                    listRow2.add(
                        CommonUtil.createShareActionSheetItem(
                            context.getString(R.string.wm_invite_member_to_meeting_by_qr),
                            drawable.wm_action_icon_meeting_qr,
                            true,
                            27
                        )
                    )
                }
            }
        }

        // Returns origin itself, null included; no new array is made.
        return origin
    }

    /**
     * Items are appended in a fixed order, one per true flag: wework, wechat, qq, then moments.
     * With every flag false the result is an empty list.
     */
    override fun createCloudRecordShareActionSheetItems(
        showWeWork: Boolean,
        showWeChat: Boolean,
        showQQ: Boolean,
        showWeChatMoments: Boolean
    ): ArrayList<ShareActionSheetItem> {
        val shareItems = ArrayList<ShareActionSheetItem>()
        // 企微
        if (showWeWork) {
            shareItems.add(getWeWorkSheetItem())
        }

        // 微信好友
        if (showWeChat) {
            shareItems.add(getWeChatSheetItem())
        }

        // QQ
        if (showQQ) {
            shareItems.add(getQQSheetItem())
        }

        // 微信朋友圈
        if (showWeChatMoments) {
            shareItems.add(getWeChatMomentsSheetItem())
        }

        return shareItems
    }

    /**
     * Unlike createShareActionSheetItems this method takes no context, so the package check and
     * the item strings both go through AppGlobals.application.
     */
    override fun createQRCodeShareActionSheetItems(): List<ShareActionSheetItem> {
        // 微信、QQ
        val shareItems = mutableListOf(getWeChatSheetItem(), getQQSheetItem())

        if (CommonUtil.getAppDrawable(AppGlobals.application, "com.tencent.wework") != null) {
            // Index 1 puts the wework item between the wechat and qq items.
            shareItems.add(1, getWeWorkSheetItem())
        }

        return shareItems
    }

    /**
     * Same label, icon and number as the first item in createShareActionSheetItems, but the string
     * is resolved through AppGlobals.application.
     */
    fun getWeChatSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(R.string.wm_invite_member_first_row_wechat),
            drawable.wm_action_icon_wechat_default,
            true,
            3
        )
    }

    /**
     * Within this file only createCloudRecordShareActionSheetItems uses this item, which has its
     * own moment string and icon.
     */
    fun getWeChatMomentsSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(R.string.wm_invite_member_first_row_moment),
            drawable.wm_action_icon_wechat_moment,
            true,
            7
        )
    }

    private fun getQQSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(R.string.wm_invite_member_first_row_qq),
            drawable.wm_action_icon_qq_default,
            true,
            1
        )
    }

    fun getWeWorkSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(R.string.wm_invite_member_first_row_wework),
            drawable.wm_action_icon_wechatwork_default,
            true,
            4
        )
    }

    /**
     * Starts false and changes only through setSupportPrivateWework; nothing in this class reads
     * it except getSupportPrivateWework.
     */
    private var privateWework = false

    override fun getSupportPrivateWework(): Boolean = privateWework

    override fun setSupportPrivateWework(supportPrivateWework: Boolean) {
        privateWework = supportPrivateWework
    }
}
