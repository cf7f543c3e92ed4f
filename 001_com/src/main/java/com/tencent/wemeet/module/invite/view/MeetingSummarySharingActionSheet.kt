/*
 * Shows a share sheet for a meeting summary with WeWork, WeChat and QQ entries, and passes the
 * chosen target to a MeetingSharingViewModel that the sheet creates and registers with the hosting
 * BaseActivity. A tap maps the item's action code to a view-model data type, asks the view model
 * to build a Sharing, and sends it with a toast on success or failure. For actions 1, 3 and 4 it
 * also reports a channel index through handle(6, ...). A tap and a dismissal both finish the
 * hosting activity, and a dismissal also detaches and destroys the view model. Callers fill the
 * sheet with addDefaultMeetingSummarySharingUi.
 */
package com.tencent.wemeet.module.invite.view

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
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
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

class MeetingSummarySharingActionSheet constructor(
    val view: MVVMView<*>,
    private val meetingSummaryItem: Variant.Map,
    val from: Int = 0
) : ShareActionSheet(view, false, false),
    AdapterView.OnItemClickListener{

    /**
     * Each sheet creates its own view model. It is attached at the end of init and detached and
     * destroyed in the dismiss listener.
     */
    private val meetingSharingViewModel = MeetingSharingViewModel(view.getActivity(), 0)
    /**
     * Sends the channel index to the view model as command 6 with a string payload. onItemClick
     * passes "0" for QQ, "1" for WeChat and "2" for WeWork.
     */
    private val shareCallback: (String) -> Unit =
        { data -> meetingSharingViewModel.handle(6, Variant.ofString(data)) }

    init {
        // The cast throws ClassCastException if the host is not a BaseActivity. Registering the
        // view model and finishing the activity both need that type.
        val baseActivity = view.getActivity() as BaseActivity
        BaseActivity.initViewModel(baseActivity, meetingSharingViewModel)
        setItemClickListener(this)
        // The view model is detached before the activity is finished. The isFinishing check skips
        // a second finish when the activity is already finishing, for example after onItemClick.
        setOnDialogDismissListener {
            meetingSharingViewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
            if (!baseActivity.isFinishing) {
                baseActivity.finish()
            }
            Unit
        }
        // Attaching comes last, after both listeners are set, and pairs with the
        // detach-and-destroy call in the dismiss listener.
        meetingSharingViewModel.thisMethodIsOnlyForLegacyCodeAttached(view.baseActivity.navigatorContext)
    }

    /**
     * Thrown by shareMeetingToOtherApp when an action code has no data-type mapping.
     */
    class ShareTypeNotMatchException(val msg: String) : RuntimeException(msg)

    /**
     * A row whose view has no tag is only tracked as a click and otherwise ignored. For a tagged
     * row, the activity is finished even when sheetItem is null. Click tracking runs last on both
     * paths.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val holder = view?.tag
        if (holder == null) {
            ClickTracker.trackListView(parent, view, position)
            return
        }
        val item = (holder as ActionSheetItemViewHolder).sheetItem
        if (item != null) {
            // The share starts before the channel report. An action outside 1 to 6 throws here,
            // before the report, the finish or the tracking.
            shareMeetingToOtherApp(item.action)
            when (item.action) {
                // QQ
                1 -> {
                    shareCallback("0")
                }
                // WeChat
                3 -> {
                    shareCallback("1")
                }
                // WeWork
                4 -> {
                    shareCallback("2")
                }
            }
        }

        /**
         * this.view is the MVVMView property, because the parameter named view hides it inside
         * this method.
         */
        val activity = this.view.getActivity()
        if (!activity.isFinishing) {
            activity.finish()
        }
        ClickTracker.trackListView(parent, view, position)
    }

    /**
     * Maps the sheet action to a view-model data type, asks the view model to create the Sharing,
     * then sends it. Example: tapping WeChat (action 3) gives shareType 2. The callbacks reach the
     * activity only through a WeakReference, so a pending share result does not keep the activity
     * strongly reachable.
     */
    private fun shareMeetingToOtherApp(action: Int) {
        // Maps the sheet item action to the sharing data type of the view model
        val shareType = when (action) {
            1 -> 1
            2 -> 4
            3 -> 2
            4 -> 3
            5 -> 8
            6 -> 11
            else -> {
                throw ShareTypeNotMatchException("never happen")
            }
        }
        val activityWeakRef = WeakReference(view.getActivity())
        meetingSharingViewModel.shareToAppByDataType(
            shareType,
            meetingSummaryItem,
            object : MeetingSharingViewModel.MeetingSharingCallback {
                // Runs once the view model has built the Sharing. If the activity has already been
                // collected, nothing is sent and isLive is ignored.
                override fun onSharingCreate(sharing: Sharing, isLive: Boolean) {
                    val activity = activityWeakRef.get()
                    if (activity != null) {
                        sharing.onComplete {
                            // Each result callback reads the weak reference again, because the
                            // activity may be gone by the time the other app returns.
                            val activityGet = activityWeakRef.get() ?: return@onComplete
                            Toast.makeText(
                                activityGet,
                                R.string.wm_meeting_sharing_success,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                            .onError {
                                val activityGet = activityWeakRef.get() ?: return@onError
                                // Every error is logged before a toast is chosen, whatever its
                                // code.
                                LoggerHolder.log(
                                    4,
                                    LogTag.DEFAULT.name,
                                    it.errorMessage,
                                    null,
                                    "unknown_file",
                                    "unknown_method",
                                    0
                                )
                                // 3: the target app is not installed
                                if (it.errorCode == 3) {
                                    // Picks the not-installed message by comparing the runtime
                                    // class name of the failed webpage sharing, and the first
                                    // matching branch wins. QQ and QZone show the QQ text, and
                                    // WeChat, WeChat Timeline and the WeChat mini app show the
                                    // WeChat text.
                                    val id = when {
                                        it.webpageSharing::class.java.name == QQWebpageSharing::class.java.name
                                                || it.webpageSharing::class.java.name == QZoneWebpageSharing::class.java.name ->
                                            R.string.wm_qq_not_installed
                                        it.webpageSharing::class.java.name == WechatWebpageSharing::class.java.name
                                                || it.webpageSharing::class.java.name == WechatTimelineWebpageSharing::class.java.name ->
                                            R.string.wm_wechat_not_installed
                                        it.webpageSharing::class.java.name == WeworkWebpageSharing::class.java.name
                                                || it.webpageSharing::class.java.name == QZoneWebpageSharing::class.java.name ->
                                            R.string.wm_wework_not_installed
                                        it.webpageSharing::class.java.name == WechatMiniAppSharing::class.java.name ->
                                            R.string.wm_wechat_not_installed
                                        else -> {
                                            // Any other sharing class that fails with code 3
                                            // throws inside the error callback instead of showing
                                            // a toast.
                                            throw java.lang.IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                                        }
                                    }
                                    Toast.makeText(
                                        activityGet,
                                        id,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    // Every error code other than 3 shows the generic
                                    // sharing-error toast.
                                    Toast.makeText(
                                        activityGet,
                                        R.string.wm_meeting_sharing_error,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }.send(activity)
                    }
                }
            },
            1
        )
    }


    /**
     * Adds WeWork, WeChat and QQ in that order. Wrapping the list in arrayOf gives a one-element
     * array, so all three items form a single group.
     */
    fun addDefaultMeetingSummarySharingUi() {
        val tempList = arrayListOf<ShareActionSheetItem>()
        tempList.add(getWeWorkSheetItem())
        tempList.add(getWeChatSheetItem())
        tempList.add(getQQSheetItem())

        setActionSheetItems(arrayOf(tempList))
    }

    /**
     * Action 3 is the code that onItemClick and shareMeetingToOtherApp treat as WeChat.
     */
    private fun getWeChatSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(R.string.wm_invite_member_first_row_wechat),
            R.drawable.wm_action_icon_wechat_default,
            true,
            3
        )
    }

    /**
     * Action 1 is the code treated as QQ. It reports channel "0" and maps to data type 1.
     */
    private fun getQQSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(R.string.wm_invite_member_first_row_qq),
            R.drawable.wm_action_icon_qq_default,
            true,
            1
        )
    }

    /**
     * Action 4 is the code treated as WeWork. It reports channel "2" and maps to data type 3.
     */
    private fun getWeWorkSheetItem(): ShareActionSheetItem {
        return CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(R.string.wm_invite_member_first_row_wework),
            R.drawable.wm_action_icon_wechatwork_default,
            true,
            4
        )
    }

}
