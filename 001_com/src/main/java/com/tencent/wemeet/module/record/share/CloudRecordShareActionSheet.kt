/*
 * Builds a share sheet for a cloud recording from a meeting Variant map. The init block creates a
 * CloudRecordSharingViewModel loaded with that map and then calls init(), which fills the rows
 * from the map's "channels" and "tools" bit masks and makes this sheet its own click listener. A
 * tap is routed by the item's action code either to a view-model copy, email or SMS handler, or to
 * shareMeetingToOtherApp, which maps the code to a channel and sends the Sharing object the view
 * model creates. These paths end in cancelShareSheet, which also finishes the host activity, and
 * onDestroy releases the view model.
 */
package com.tencent.wemeet.module.record.share

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.context
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QZoneWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.MsgUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

/**
 * A null meetingItem leaves the tool row empty and gives the view model no share data; needItem
 * decides whether init() builds any rows at all.
 */
class CloudRecordShareActionSheet(
    private val view: MVVMView<*>,
    private val meetingItem: Variant.Map?,
    viewExt: View,
    needItem: Boolean
) : ShareActionSheet(view, false, false, viewExt), AdapterView.OnItemClickListener, LifecycleObserver {
    /**
     * Optional listener, called only for actions outside 22, 25 and 26, with the channel from
     * getShareChannelWithItemAction.
     */
    var mShareToThirdAppResp: ShareToThirdAppResp? = null
    /**
     * Declared nullable, but the init block assigns it before init() runs, so the safe calls below
     * all reach the same instance.
     */
    private val mViewModelCloudRecord: CloudRecordSharingViewModel?
    private val mNeedItem: Boolean
    /**
     * Set in init(); init() casts its referent to BaseActivity, so the host must be a non-null
     * BaseActivity or the cast throws.
     */
    private var mActivity: WeakReference<Activity>? = null

    /**
     * Reads mNeedItem and mViewModelCloudRecord, so it depends on the init block assigning both
     * first.
     */
    fun init() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "meetingItem = $meetingItem", null, "unknown_file", "unknown_method", 0)
        if (mNeedItem) {
            setActionSheetItems(createShareActionSheetItems())
        }
        mActivity = WeakReference(view.activity)
        setItemClickListener(this)
        mViewModelCloudRecord?.let {
            BaseActivity.Companion.initViewModel(mActivity?.get() as BaseActivity, it)
        }
        // Attaches the view model to the host's navigator context; onDestroy undoes this with the
        // matching detach-and-destroy call.
        mViewModelCloudRecord?.thisMethodIsOnlyForLegacyCodeAttached(view.baseActivity.navigatorContext)
    }

    /**
     * Runs when a Lifecycle this observer is registered with reaches ON_DESTROY: the view model is
     * released before the sheet is dismissed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mViewModelCloudRecord?.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
        dismiss()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "LifecycleWindow :onDestroy", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Index 0 holds channel items and index 1 holds tool items; an empty list still keeps its
     * slot, so tools stay in the second row.
     */
    private fun createShareActionSheetItems(): Array<List<ShareActionSheetItem>> {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "murphy_cloud,  $meetingItem", null, "unknown_file", "unknown_method", 0)
        val itemTwoList: List<ShareActionSheetItem> = getShareInfoByChannels()
        val itemThreeList: List<ShareActionSheetItem> = getShareInfoByTools()
        return arrayOf(itemTwoList, itemThreeList)
    }


    private fun getShareInfoByChannels(): ArrayList<ShareActionSheetItem> {
        val shareItemList = ArrayList<ShareActionSheetItem>()
        // A missing map or key reads as 0, so no channel bit is set.
        val channels = meetingItem?.get("channels")?.asInt() ?: 0
        LoggerHolder.log(6, LogTag.DEFAULT.name, "murphy_cloud,  channels=$channels", null, "unknown_file", "unknown_method", 0)
        // Only looks up the app icon; no channel item is added to the list
        if (channels and 2 == 2) {
            CommonUtil.getAppDrawable(AppGlobals.application, "com.tencent.wework")
        }
        return shareItemList
    }

    private fun getShareInfoByTools(): ArrayList<ShareActionSheetItem> {
        val shareItemList = ArrayList<ShareActionSheetItem>()
        // Without meetingItem or a "tools" key the tool row stays empty.
        meetingItem?.let {
            if (it.has("tools")) {
                // Bit mask: 1 copy, 2 message, 4 email
                val tools = meetingItem.get("tools")?.asInt() ?: 0
                LoggerHolder.log(6, LogTag.DEFAULT.name, "murphy_cloud,  tools=$tools", null, "unknown_file", "unknown_method", 0)
                if (tools and 1 == 1) {
                    shareItemList.add(getCopyMsg())
                }
                if (tools and 2 == 2) {
                    // getSendMessage returns null when no messaging app is found, so the item is
                    // dropped even though its bit is set.
                    val itemFour = getSendMessage()
                    itemFour?.let {
                        shareItemList.add(itemFour)
                    }
                }
                if (tools and 4 == 4) {
                    val itemFive = getSendEmail()
                    itemFive?.let {
                        shareItemList.add(itemFive)
                    }
                }
            }

        }
        return shareItemList
    }


    /**
     * The parameter view is the tapped View and hides the class property of the same name; a
     * tagged view must carry an ActionSheetItemViewHolder with a non-null sheetItem, or the cast
     * or !! throws.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, pos: Int, viewId: Long) {
        val holder = view?.tag
        if (holder == null) {
            ClickTracker.trackListView(adapterView, view, pos)
            return
        }

        val item = (holder as ShareActionSheet.ActionSheetItemViewHolder).sheetItem!!
        val action = item.action

        // 22, 25 and 26 are the codes given by getCopyMsg, getSendEmail and getSendMessage; every
        // other code goes to shareMeetingToOtherApp.
        when (action) {
            22 -> {
                mViewModelCloudRecord?.copyCopyLink(meetingItem, object : CloudRecordSharingViewModel.SharingOtherCallback {
                    override fun onSharingActionExe() {
                        cancelShareSheet()
                    }

                })
            }

            25 -> {
                mViewModelCloudRecord?.setItem(item)
                mViewModelCloudRecord?.handleShareToEmail(meetingItem, object : CloudRecordSharingViewModel.SharingOtherCallback {
                    override fun onSharingActionExe() {
                        cancelShareSheet()
                    }

                })
            }
            26 -> {
                mViewModelCloudRecord?.setItem(item)
                mViewModelCloudRecord?.handleShareToSms(meetingItem, object : CloudRecordSharingViewModel.SharingOtherCallback {
                    override fun onSharingActionExe() {
                        cancelShareSheet()
                    }

                })
            }
            else -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "will shareMeetingToOtherApp ${view?.context} $action", null, "unknown_file", "unknown_method", 0)
                // Example: action 1 sends on channel 1, then reports channel 4 to
                // mShareToThirdAppResp, because the two mappings use separate tables.
                shareMeetingToOtherApp(action)
                mShareToThirdAppResp?.onShared(
                    getShareChannelWithItemAction(item.action)
                )
            }
        }
        ClickTracker.trackListView(adapterView, view, pos)
    }

    private fun shareMeetingToOtherApp(action: Int) {
        // Translates an item action into the channel number passed to shareToApp; for example, the
        // item from getWeWorkSheetItem (action 4) goes to channel 3. Any code outside 1 to 6
        // throws.
        val shareChannel = when (action) {
            1 -> 1
            2 -> 4
            3 -> 2
            4 -> 3
            5 -> 8
            6 -> 11
            else -> throw RuntimeException("never happen")
        }

        // Held weakly so the callback does not keep the activity alive; if it is gone, nothing is
        // sent, but the sheet is still cancelled.
        val viewRef = WeakReference(view.activity)

        mViewModelCloudRecord?.shareToApp(shareChannel, meetingItem, object : CloudRecordSharingViewModel.SharingAppCallback {
            override fun onSharingCreate(sharing: Sharing) {
                viewRef.get()?.let {
                    // The completion and error handlers are attached before send(it), which takes
                    // the still-alive activity.
                    sharing.onComplete {
                        Toast.makeText(AppGlobals.application, R.string.wm_meeting_sharing_success, Toast.LENGTH_SHORT).show()
                    }.onError {
                        LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "unknown_file", "unknown_method", 0)
                        // 3: the target app is not installed
                        if (it.errorCode == 3) {
                            // Picks the not-installed message from the class name of the failing
                            // sharing; a class not listed makes onError throw
                            // IllegalArgumentException instead of showing a toast.
                            val strId = when (it.webpageSharing.javaClass.name) {
                                QQWebpageSharing::class.java.name -> R.string.wm_qq_not_installed
                                QZoneWebpageSharing::class.java.name -> R.string.wm_qq_not_installed
                                WechatWebpageSharing::class.java.name -> R.string.wm_wechat_not_installed
                                WechatTimelineWebpageSharing::class.java.name -> R.string.wm_wechat_not_installed
                                WeworkWebpageSharing::class.java.name -> R.string.wm_wework_not_installed
                                QZoneWebpageSharing::class.java.name -> R.string.wm_wework_not_installed
                                WechatMiniAppSharing::class.java.name -> R.string.wm_wechat_not_installed
                                WechatMiniAppSharing::class.java.name -> R.string.wm_wechat_not_installed
                                else -> {
                                    throw IllegalArgumentException("unknown sharing type: " + it.webpageSharing)
                                }
                            }
                            // Uses the application context, so the toast can still show after
                            // cancelShareSheet has finished the activity.
                            Toast.makeText(AppGlobals.application, strId, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(AppGlobals.application, R.string.wm_meeting_sharing_error, Toast.LENGTH_SHORT).show()
                        }
                    }.send(it)
                }
                // Runs right after send is called, not when sharing completes, so the screen
                // closes while the share is still in progress.
                cancelShareSheet()
            }
        })
    }

    /**
     * Besides closing the sheet, finishes the host activity, so every path that reaches here also
     * closes the screen.
     */
    override fun cancelShareSheet() {
        super.cancelShareSheet()
        view.activity.finish()
    }

    /**
     * Action code 3, which shareMeetingToOtherApp maps to channel 2.
     */
    private fun getWeChatSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(AppGlobals.application.getString(R.string.wm_invite_member_first_row_wechat),
            R.drawable.wm_action_icon_wechat_default, true, 3)
    }

    /**
     * Action code 7, which getShareChannelWithItemAction reports as 8 but shareMeetingToOtherApp
     * does not list.
     */
    private fun getWeChatMomentsSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(AppGlobals.application.getString(R.string.wm_invite_member_first_row_moment),
            R.drawable.wm_action_icon_wechat_moment, true, 7)
    }

    /**
     * Action code 1, sent on channel 1 and reported as channel 4.
     */
    private fun getQQSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(AppGlobals.application.getString(R.string.wm_invite_member_first_row_qq),
            R.drawable.wm_action_icon_qq_default, true, 1)
    }

    fun getWeWorkSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(AppGlobals.application.getString(R.string.wm_invite_member_first_row_wework),
            R.drawable.wm_action_icon_wechatwork_default, true, 4)
    }

    /**
     * Builds the item from the first messaging app found, then replaces its label; returns null
     * when the device lists none.
     */
    private fun getSendMessage(): ShareActionSheetItem? {
        val allMsg = MsgUtil.getAllMsgApp(AppGlobals.application)
        if (allMsg.isNotEmpty()) {
            val transformToItem = CommonUtil.transformToItem(AppGlobals.application, allMsg[0],
                R.drawable.wm_action_icon_sendmessages_default, true,
                26)
            transformToItem.label = AppGlobals.application.getString(R.string.wm_invite_member_to_meeting_by_msg)
            return transformToItem
        }
        return null
    }

    /**
     * Same as getSendMessage, but for the first email app found, with action code 25.
     */
    private fun getSendEmail(): ShareActionSheetItem? {
        val allEmails = EmailUtil.getAllEmails(AppGlobals.application)
        if (allEmails.isNotEmpty()) {
            val transformToItem = CommonUtil.transformToItem(AppGlobals.application, allEmails[0],
                R.drawable.wm_action_icon_sendemail_defualt, true,
                25)
            transformToItem.label = AppGlobals.application.getString(R.string.wm_invite_member_to_meeting_by_email)
            return transformToItem
        }
        return null
    }

    /**
     * Action code 22 routes a tap to the view model's copyCopyLink.
     */
    private fun getCopyMsg(): ShareActionSheetItem {
        val copyItem = CommonUtil.createShareActionSheetItem(AppGlobals.application.getString(R.string.wm_invite_member_second_row_copy_live_info),
            R.drawable.wm_action_icon_copyinvitation_default, true, 22)
        return copyItem
    }

    /**
     * Gives the channel reported to mShareToThirdAppResp; unknown codes are logged and give -1,
     * for example action 2.
     */
    private fun getShareChannelWithItemAction(action: Int): Int {
        return when (action) {
            1 -> 4
            7 -> 8
            3 -> 1
            4 -> 2
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknow item action on ShareActionSheet", null, "unknown_file", "unknown_method", 0)
                -1
            }
        }
    }

    interface ShareToThirdAppResp {
        fun onShared(channel: Int)
    }

    /**
     * Runs after the property declarations and assigns both vals before calling init(), which
     * reads them.
     */
    init {
        // setShareData is only called when the map is non-null.
        mViewModelCloudRecord = CloudRecordSharingViewModel(view.context).apply { meetingItem?.let { setShareData(it) } }
        mNeedItem = needItem
        init()
    }
}
