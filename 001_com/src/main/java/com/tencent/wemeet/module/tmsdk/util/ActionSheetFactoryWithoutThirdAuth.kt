/*
 * Builds share and schedule action sheet rows from copy, phone, contacts, message, email,
 * calendar, QR and mra entries. createShareActionSheetItems returns a two-row array whose first
 * row is empty, and addScheduleActionSheetItems then adds to those same lists in place. The cloud
 * record and QR code builders return empty lists, and the wework flag is only stored and read
 * back.
 */
package com.tencent.wemeet.module.tmsdk.util

import android.content.Context
import com.tencent.wemeet.module.tmsdk.R
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.IActionSheetFactory
import com.tencent.wemeet.sdk.util.MsgUtil
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem

class ActionSheetFactoryWithoutThirdAuth : IActionSheetFactory {
    override fun createShareActionSheetItems(
        context: Context,
        isHostOrCoHost: Boolean,
        isLive: Boolean
    ): Array<MutableList<ShareActionSheetItem>> {
        // Left empty here; addScheduleActionSheetItems later adds the contacts and mra items to
        // it.
        val firstRow = mutableListOf<ShareActionSheetItem>()
        // Both branches use the same icon and flags and differ only in the label: live info versus
        // invitation text.
        val secondRow = if (isLive) {
            mutableListOf(
                CommonUtil.createShareActionSheetItem(
                    context.getString(R.string.wm_invite_member_second_row_copy_live_info),
                    R.drawable.wm_action_icon_copyinvitation_default, true, 22
                )
            )
        } else {
            mutableListOf(
                CommonUtil.createShareActionSheetItem(
                    context.getString(R.string.wm_invite_copy_invite),
                    R.drawable.wm_action_icon_copyinvitation_default, true, 22
                )
            )
        }

        // 主持人或联席主持人可以看到拨打电话邀请
        if (isHostOrCoHost) {
            //拨打电话邀请
            secondRow.add(
                0,
                CommonUtil.createShareActionSheetItem(
                    context.getString(R.string.wm_invite_member_second_row_phone_invite),
                    R.drawable.wm_action_icon_phoneinvitation_default, true, 23
                )
            )
        }

        // For a host or co-host, the phone invite was inserted at index 0, giving [phone, copy];
        // everyone else gets [copy].
        return arrayOf(firstRow, secondRow)
    }

    override fun addScheduleActionSheetItems(
        context: Context,
        qrVisible: Boolean,
        mraVisible: Boolean,
        contactsVisible: Boolean,
        calendarVisible: Boolean,
        origin: Array<MutableList<ShareActionSheetItem>>?
    ): Array<MutableList<ShareActionSheetItem>>? {
        // A null or empty array is returned unchanged, with no items added.
        if (origin == null || origin.isEmpty()) {
            return origin
        }

        // Rows are changed in place, so the caller's lists are modified and the same array is
        // returned.
        val firstRow = origin[0]
        // Contacts goes to index 0, ahead of anything already in the row.
        if (contactsVisible) {
            // 通讯录
            firstRow.add(
                0, CommonUtil.createShareActionSheetItem(
                    context.getString(R.string.wm_invite_member_first_row_contacts),
                    R.drawable.wm_action_icon_contacts_default, true, 9
                )
            )
        }
        // Appended at the end, using strings and icons from the base module. With both flags on
        // and an empty row, the result is [contacts, mra].
        if (mraVisible) {
            firstRow.add(
                CommonUtil.createShareActionSheetItem(
                    context.getString(com.tencent.wemeet.module.base.R.string.wm_invite_member_first_row_mra),
                    com.tencent.wemeet.module.base.R.drawable.wm_action_icon_mra_default, true, 8
                )
            )
        }

        // The second row is extended only when the array has at least two rows, which
        // createShareActionSheetItems always provides.
        if (origin.size > 1) {
            val secondRow = origin[1]
            // 全部消息
            MsgUtil.getAllMsgApp(context).let { list ->
                if (list.isNotEmpty()) {
                    // Only the first app in the list is used, and its label is replaced with the
                    // invite-by-message text.
                    secondRow.add(
                        CommonUtil.transformToItem(
                            context, list[0], R.drawable.wm_action_icon_sendmessages_default, true, 26
                        )
                            .apply {
                                label = context.getString(R.string.wm_invite_member_to_meeting_by_msg)
                            }
                    )
                }
            }

            // 全部邮箱
            EmailUtil.getAllEmails(context).let { list ->
                if (list.isNotEmpty()) {
                    // Same pattern as messages: only the first email entry is used, and it is
                    // relabelled.
                    secondRow.add(
                        CommonUtil.transformToItem(
                            context, list[0], R.drawable.wm_action_icon_sendemail_defualt, true, 25
                        )
                            .apply {
                                label = context.getString(R.string.wm_invite_member_to_meeting_by_email)
                            }
                    )
                }
            }

            // 添加到全部日历
            CalendarUtil.getAllCalendars(context).let { list ->
                if (list.isNotEmpty()) {
                    // This is appended after message and email. For a host, with all three lists
                    // non-empty and qrVisible set, the row ends as [phone, copy, message, email,
                    // calendar, QR].
                    secondRow.add(
                        CommonUtil.transformToItem(
                            context, list[0], R.drawable.wm_action_icon_addtocalendar_default, true, 24
                        )
                            .apply {
                                label = context.getString(R.string.wm_add_meeting_to_calendar)
                            }
                    )
                }
            }

            //扫码邀请
            if (qrVisible) {
                secondRow.add(
                    CommonUtil.createShareActionSheetItem(
                        context.getString(R.string.wm_invite_member_to_meeting_by_qr),
                        R.drawable.wm_action_icon_meeting_qr, true, 27
                    )
                )
            }
        }

        return origin
    }

    override fun createCloudRecordShareActionSheetItems(
        showWeWork: Boolean,
        showWeChat: Boolean,
        showQQ: Boolean,
        showWeChatMoments: Boolean
    ): ArrayList<ShareActionSheetItem> {
        // Returns a new empty list whatever flags are passed.
        return arrayListOf()
    }

    override fun createQRCodeShareActionSheetItems(): MutableList<ShareActionSheetItem> {
        return arrayListOf()
    }

    /**
     * Defaults to false; within this class, only the getter reads it.
     */
    private var privateWework = false

    override fun getSupportPrivateWework(): Boolean = privateWework

    override fun setSupportPrivateWework(supportPrivateWework: Boolean) {
        privateWework = supportPrivateWework
    }
}
