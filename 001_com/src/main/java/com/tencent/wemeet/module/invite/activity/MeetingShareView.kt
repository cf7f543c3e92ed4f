/*
 * Hosts the invite share boards: once its view model is attached, it reads the host activity's
 * intent extras as a Variant map and picks a board from the integer "share_from" value. Most
 * branches build a MeetingSharingActionSheet from the top-level params or the "meeting_item"
 * sub-map, set a title and schedule or default items, and then show it or run one of its actions
 * directly. The summary and schedule branches use their own sheet classes. The web branch hands
 * the params to JsShareTool and reports each outcome to JavaScript through the view model before
 * finishing the activity. Unknown values finish the activity.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.factory.JsShareTool
import com.tencent.wemeet.module.invite.view.MeetingSharingActionSheet
import com.tencent.wemeet.module.invite.view.MeetingSummarySharingActionSheet
import com.tencent.wemeet.module.invite.view.ScheduleShareActionSheet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toMap
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject

@WemeetModule(name = "invite")
class MeetingShareView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    companion object {
        /**
         * Sentinel for a "share_from" that is absent or not an integer; it routes to the
         * watch-live check, not to the else branch.
         */
        val INVALIDE_SHARE_FROM = -1
    }

    override val viewModelType: Int
        get() = 15

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Extras may be missing; when they are null, no board is opened and the activity is left
        // running.
        val params = this.getActivity().intent.extras?.toVariant()
        if (params != null) {
            // Only an integer "share_from" (variant type 4) selects a share board
            val openType = if (params["share_from"].type() == 4) {
                params["share_from"].asInteger().toInt()
            } else {
                INVALIDE_SHARE_FROM
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share from is $openType", null, "unknown_file", "unknown_method", 0)
            when (openType) {
                INVALIDE_SHARE_FROM -> {
                    // When there is neither an integer share_from nor a matching live item, the
                    // activity is finished.
                    if (!openShareBoardFromWatchLive(params)) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ignore this case", null, "unknown_file", "unknown_method", 0)
                        this.getActivity().finish()
                    }
                }
                1 ->
                    openShareBoardFromMeetingInfo(params["meeting_item"].asMap())
                // Cases 12 and 13 differ only in the title; both pass 2 as the sheet's open type.
                12 ->
                    openShareBoardFromMeetingControl(resources.getString(R.string.wm_invite_member_share_to), 2)
                13 ->
                    openShareBoardFromMeetingControl(resources.getString(R.string.wm_invite_member_share_to_select), 2)
                4 ->
                    openShareBoardFromWeb(params)
                16 ->
                    openShareBoardFromSchedule(params)
                14 ->
                    openShareBoardFromWeChatPrivateMeeting(params)
                15 ->
                    openShareBoardFromWeChatPrivateCopyInvite(params)
                17 -> {
                    openShareBoardFromWarmupMedia(params["meeting_item"].asMap())
                }
                // Case 18 shares the meeting-info board with case 1.
                18 ->
                    openShareBoardFromMeetingInfo(params["meeting_item"].asMap())
                0 -> {
                    openShareBoardFromDefault(params)
                }
                7 -> {
                    openShareBoardFromMeetingSummary(params)
                }
                else -> {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid open share board type", null, "unknown_file", "unknown_method", 0)
                    this.getActivity().finish()
                }
            }
        }
    }

    /**
     * Unlike the dispatcher, this reads share_from with asInt and passes it to the sheet along
     * with the landscape and center flags.
     */
    private fun openShareBoardFromDefault(params: Variant.Map) {
        val title = params["title"].asString()
        val shareFrom = params["share_from"].asInt()
        val isScreenLandscape = params["is_land"].asBoolean()
        val isFromMeetingCenter = params["is_center"].asBoolean()
        val params_item = params["meeting_item"].asMap()
        val actionSheet = MeetingSharingActionSheet(
            this,
            params_item,
            isFromMeetingCenter,
            isScreenLandscape,
            shareFrom
        )
        // Items are added before the title is set and the sheet is shown.
        actionSheet.addDefaultActionSheetItems(context)
        actionSheet.setActionSheetTitle(title)
        actionSheet.show()
    }

    /**
     * Returns true only when live_item is a map and presentation_type is 1; for example,
     * presentation_type 2 returns false and the caller finishes the activity.
     */
    private fun openShareBoardFromWatchLive(params: Variant.Map): Boolean {
        // "live_item" must be a map (variant type 8)
        if (params["live_item"].type() == 8 &&
            params["presentation_type"].asInt() == 1
        ) {
            val item = params["live_item"].asMap()
            // The landscape flag comes from inside the live item, not from the top-level extras.
            val isScreenLandscape = item["is_land_screen"].asBoolean()
            val actionSheet = MeetingSharingActionSheet(
                this,
                item,
                false,
                isScreenLandscape,
                true
            )
            actionSheet.show()
            return true
        }
        return false
    }

    private fun openShareBoardFromWeb(params: Variant.Map) {
        // If the host is not an AppCompatActivity, it returns without showing anything and without
        // finishing.
        val activity = this.getActivity() as? AppCompatActivity ?: return
        val navigatorContext = params["navigator_context"].asMap()
        val routerParams = navigatorContext["router_params"].asMap()
        // The router_params nested under navigator_context are converted to a plain map through a
        // Bundle; callId and callback fall back to defaults when absent.
        val nextProps =
            routerParams.toBundle().toMap()
        val callId = if (nextProps.containsKey("callId")) {
            nextProps["callId"] as String
        } else ""
        val callback = if (nextProps.containsKey("callback")) {
            nextProps["callback"] as String
        } else ""
        // Every outcome callback sends one JS result and then finishes the host activity.
        JsShareTool(activity).setCallBack(object : JsShareTool.CallBack {
            override fun onComplete() {
                jsCallBack(callId, callback, true)
                activity.finish()
            }

            override fun onCancel() {
                // A cancel is reported as a failure with business code 2 and the default message.
                jsCallBack(
                    callId,
                    callback,
                    false,
                    2
                )
                activity.finish()
            }

            // An error passes the tool's own code and message through to JavaScript.
            override fun onError(code: Int, msg: String) {
                jsCallBack(
                    callId,
                    callback,
                    false,
                    code,
                    msg
                )
                activity.finish()
            }

            // Builds a {bizCode, bizMessage} JSON object, wraps it with callId and callback into a
            // JS string, and hands it to the view model tagged shareFrom 4, the same value as the
            // web case in the dispatcher. A success sends bizCode 0.
            private fun jsCallBack(
                callId: String,
                callback: String,
                isSuccess: Boolean,
                code: Int = 0,
                message: String = ""
            ) {
                val result = JSONObject()
                result.put("bizCode", code)
                result.put("bizMessage", message)
                val jsStr = JavaCallJSMgr.wrapBaseJCallJS(callId, callback, isSuccess, result)
                val args = Variant.ofMap(
                    "js" to jsStr,
                    "callId" to callId,
                    "shareFrom" to 4
                )
                this@MeetingShareView.getViewModel().handle(
                    0,
                    args
                )
            }
        }).handleShareDirectly(nextProps)
    }

    private fun openShareBoardFromSchedule(params: Variant.Map) {
        // Each receiver entry is read as a string, keeping list order, before the list is passed
        // on as an array.
        val receivers = params["receivers"].asList().map {
            it.asString()
        }
        ScheduleShareActionSheet(
            this,
            params,
            receivers.toTypedArray()
        )
    }

    /**
     * Sets up the invite sheet and triggers copying the invite info directly; show is not called
     * here.
     */
    private fun openShareBoardFromWeChatPrivateCopyInvite(params: Variant.Map) {
        val actionSheet =
            MeetingSharingActionSheet(
                this,
                params
            )
        actionSheet.setActionSheetTitle(context.getString(R.string.wm_invite_member_to_meeting))
        actionSheet.addDefaultSchedule(this.getActivity())
        actionSheet.doClickCopyInviteInfo()
    }

    /**
     * Same setup as the copy-invite path, but it triggers the add-to-calendar action instead.
     */
    private fun openShareBoardFromWeChatPrivateMeeting(params: Variant.Map) {
        val actionSheet =
            MeetingSharingActionSheet(
                this,
                params
            )
        actionSheet.setActionSheetTitle(context.getString(R.string.wm_invite_member_to_meeting))
        actionSheet.addDefaultSchedule(this.getActivity())
        actionSheet.doWeChatPrivateMeetAddCalendar()
    }

    /**
     * params here is the "meeting_item" sub-map, not the top-level extras.
     */
    private fun openShareBoardFromMeetingInfo(params: Variant.Map) {
        val actionSheet =
            MeetingSharingActionSheet(
                this,
                params
            )
        actionSheet.setActionSheetTitle(context.getString(R.string.wm_invite_member_to_meeting))
        actionSheet.addDefaultSchedule(this.getActivity())
        actionSheet.show()
    }

    /**
     * The setup is identical to the meeting-info board.
     */
    private fun openShareBoardFromWarmupMedia(params: Variant.Map) {
        val actionSheet =
            MeetingSharingActionSheet(
                this,
                params
            )
        actionSheet.setActionSheetTitle(context.getString(R.string.wm_invite_member_to_meeting))
        actionSheet.addDefaultSchedule(this.getActivity())
        actionSheet.show()
    }

    /**
     * openType defaults to 0, but both callers pass 2.
     */
    private fun openShareBoardFromMeetingControl(
        title: String,
        openType:
        Int =
            0
    ) {
        // No meeting item is passed, and landscape is taken from the current configuration instead
        // of the extras.
        val actionSheet =
            MeetingSharingActionSheet(
                this,
                null,
                false,
                context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                openType
            )
        // Receives the view's context, where the other paths pass the activity.
        actionSheet.addDefaultSchedule(context)
        actionSheet.setActionSheetTitle(title)
        actionSheet.show()
    }

    /**
     * The summary sheet gets the same open type 2 and the same "share to" title as the
     * meeting-control boards.
     */
    private fun openShareBoardFromMeetingSummary(params: Variant.Map) {
        val actionSheet =
            MeetingSummarySharingActionSheet(
                this,
                params,
                2
            )
        actionSheet.addDefaultMeetingSummarySharingUi()
        actionSheet.setActionSheetTitle(resources.getString(R.string.wm_invite_member_share_to))
        actionSheet.show()
    }

}
