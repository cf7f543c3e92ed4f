/*
 * Hosts the cloud record share sheet inside a transparent, bottom-anchored activity window and
 * links it to a view model. onFinishInflate stores the launching intent's extras and sets up the
 * window. onViewModelAttached then forwards that stored map, so the map only reaches the view
 * model if inflation ran first. The view model answers through the annotated property methods: a
 * false visibility flag closes the activity, and a summary-info map builds a header view and, one
 * posted step later, a share sheet added to the content container. Share-channel picks and header
 * taps go back to the view model as handled events.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.share.CloudRecordShareActionSheet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "record")
class CloudRecordActionSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * A getter, so a new metadata object is built on every read rather than stored once.
     */
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(3)
    companion object {
        // Key under which the whole extras map is nested when it is sent to the view model.
        private const val INIT_DATA_KEY = "cloud_record_item"
        // Key read from the extras map to get the record id sent when the header is tapped.
        private const val INIT_ID = "id"
    }

    /**
     * Extras of the launching intent as a Variant map. It stays null if the activity has no
     * intent, and is read later by setQueryParam, the header click and the share sheet.
     */
    private var mParamData: Variant.Map? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With no intent at all, nothing is stored and nothing is sent to the view model. An
        // intent without extras leaves the map null and finishes the activity.
        activity.intent?.let { intent ->
            mParamData = intent.extras?.toVariant()
            if (mParamData == null) activity.finish()
        }
        windowColor()

        // A tap on the viewNoContent area closes the whole activity.
        findViewById<LinearLayout>(R.id.viewNoContent).setOnClickListener {
            activity.finish()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Skipped when no extras were stored, so the view model then gets no init data.
        mParamData?.let { setQueryParam(it) }
    }

    // Transparent full-screen window anchored to the bottom
    private fun windowColor() {
        val mWindow = activity.window
        // The status bar colour set on the next line only takes effect while the window draws
        // system bar backgrounds.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        mWindow.statusBarColor = Color.TRANSPARENT
        activity.window.setGravity(Gravity.BOTTOM)
        // The attributes are edited and then reassigned at 74, and that reassignment is what
        // applies the new size, alpha and dim to the window.
        val mLayoutParams = activity.window.attributes
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mLayoutParams.alpha = 1.0f
        // Zero dim keeps whatever is behind this window undarkened.
        mLayoutParams.dimAmount = 0.0f
        activity.window.attributes = mLayoutParams
        activity.setFinishOnTouchOutside(true)
        // A transparent window background means only the inflated content is drawn.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun setQueryParam(paramData: Variant.Map) {
        // Wraps the extras under INIT_DATA_KEY, so extras {id: "abc"} are sent as
        // {cloud_record_item: {id: "abc"}}.
        viewModel.handle(
            430222, Variant.CREATOR.newMap().apply {
                set(INIT_DATA_KEY, paramData)
            }
        )
    }


    @VMProperty(name = 465482)
    fun onCloudRecordShareSheetVisible(isCheck: Boolean) {
        // Only false has an effect; true leaves the activity open.
        if (!isCheck)
            activity.finish()
    }

    /**
     * Each call inflates a fresh header and posts one more addView, so repeated pushes add more
     * sheets to the container.
     */
    @VMProperty(name = 768744)
    fun uiSummaryInfo(data: Variant.Map) {
        val tvSummaryInfoSetting: TextView
        val sheetViewShare =
            inflate(activity, R.layout.wm_share_action_sheet_ext_view_for_cloud_record_player, null)

        tvSummaryInfoSetting = sheetViewShare.findViewById(R.id.tvSummaryInfoSetting)
        val rlSummaryInfo = sheetViewShare.findViewById<TextView>(R.id.rlSummaryInfo)
        val tvSetPasswordTips = sheetViewShare.findViewById<TextView>(R.id.tvSetPasswordTips)

        tvSummaryInfoSetting.text = activity.getString(R.string.wm_invite_member_to_meeting)
        rlSummaryInfo.text = activity.getString(R.string.wm_invite_member_to_meeting)

        // Title and content from the map replace the defaults set just above.
        tvSummaryInfoSetting.text =
            data.getString("CloudRecordShareSettingSummaryInfoFields_kStringTitle")
        val titleColor = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringTitleColor")
        // An empty colour string leaves the colour set by the layout.
        if (titleColor.isNotEmpty()) {
            tvSummaryInfoSetting.setTextColor(titleColor.toColorOrDefault())
        }
        rlSummaryInfo.text = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringContent")
        val contentColor = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringContentColor")
        if (contentColor.isNotEmpty()) {
            rlSummaryInfo.setTextColor(contentColor.toColorOrDefault())
        }

        // A tap sends the record id from the extras, or null if none were stored, and then closes
        // the activity.
        sheetViewShare.setOnClickListener {
            viewModel.handle(
                429962,
                Variant.CREATOR.ofMap("id" to mParamData?.get(INIT_ID)?.asString())
            )
            activity.finish()
        }

        val hasShare =
            data.getBoolean("CloudRecordShareSettingSummaryInfoFields_kBooleanHasShare")

        // This container belongs to this view, not to the inflated header.
        val llContainer = findViewById<LinearLayout>(R.id.viewContent)

        val passwordTipShow =
            data.getBoolean("CloudRecordShareSettingSummaryInfoFields_kBooleanPasswordTipShow")
        if (passwordTipShow) {
            tvSetPasswordTips.text =
                data.getString("CloudRecordShareSettingSummaryInfoFields_kStringSettingPasswordTip")
            tvSetPasswordTips.visible()
        } else {
            tvSetPasswordTips.gone()
        }

        val actionSheetTitleShow =
            data.getString("CloudRecordShareSettingSummaryInfoFields_kStringShareSheetTitle")

        // Runs later on the UI thread; hasShare and the title were read beforehand, so the posted
        // block uses the values from this call.
        llContainer.post {
            // hasShare picks both the constructor's boolean and whether the sheet shows a title or
            // hides it.
            val shareSheet = if (hasShare) {
                CloudRecordShareActionSheet(
                    this@CloudRecordActionSheetView,
                    mParamData,
                    sheetViewShare,
                    true
                ).apply {
                    setActionSheetTitle(actionSheetTitleShow)
                }
            } else {
                CloudRecordShareActionSheet(
                    this@CloudRecordActionSheetView,
                    mParamData,
                    sheetViewShare,
                    false
                ).apply {
                    hideTitle()
                }
            }
            // Forwards the chosen channel to the view model, with a log line first.
            shareSheet.mShareToThirdAppResp = object : CloudRecordShareActionSheet.ShareToThirdAppResp {
                    override fun onShared(channel: Int) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "channel: $channel viewmodel:${viewModel.toString()}",
                            null, "unknown_file", "unknown_method", 0
                        )
                        viewModel.handle(292197, Variant.CREATOR.ofMap("channel" to channel))
                    }
                }

            (activity as AppCompatActivity).lifecycle.addObserver(shareSheet)
            // The sheet's own showView is added here, not the header passed to it.
            llContainer.addView(shareSheet.showView)
        }
    }



}
