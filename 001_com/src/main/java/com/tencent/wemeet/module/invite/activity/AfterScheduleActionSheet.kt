/*
 * Builds the bottom sheet shown after a meeting is scheduled and fills it from a Variant.Map. It
 * shows a title, the meeting subject with an optional colored suffix badge, the time and a list of
 * share rows, and it passes row and close clicks to lambdas from the caller. The constructor gets
 * the sheet from ActionSheetHolder, puts the inflated layout into it and attaches a
 * MeetingSharingViewModel, which is detached only by the handler that setDismissListener installs.
 * Callers build the sheet, call setData, then show. shareToWeChat asks the view model for a
 * Sharing, wires toast and log handlers to it and sends it from the current activity.
 */
package com.tencent.wemeet.module.invite.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.databinding.WmAfterScheduleActionSheetViewBinding
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QZoneWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.umeng.analytics.autotrack.ClickTracker

import java.lang.ref.WeakReference

/**
 * The context is used only to inflate the layout, while the activity for sharing is read later
 * from the view. The view must already have an action sheet registered in ActionSheetHolder.
 */
internal class AfterScheduleActionSheet(context: Activity, view: MVVMView<StatefulViewModel>) {

    companion object {
        /**
         * These values are compared with the "row_icon_type" entry of each share row; any other
         * value leaves the row's ImageView without a drawable.
         */
        class RowType {
            companion object {
                const val WeChat = 0
                const val Calendar = 1
                const val MoreIcon = 2
            }
        }

        /**
         * These values are matched against "row_btn_type"; any other value leaves the button with
         * the default TextView background and text color.
         */
        class ButtonType {
            companion object {
                const val Blue = 0
                const val White = 1
            }
        }
    }

    private val mDialog: ActionSheetInterface
    private val mMVVMView: MVVMView<StatefulViewModel>
    private val mBinding: WmAfterScheduleActionSheetViewBinding
    private val mMeetingSharingViewModel: MeetingSharingViewModel

    init {
        // The !! throws NullPointerException when no action sheet is held for this view, so
        // construction fails before any field is set.
        val asi = ActionSheetHolder.get(view)!!
        mDialog = asi
        mMVVMView = view
        val contentView =
            View.inflate(context, R.layout.wm_after_schedule_action_sheet_view, null)
        val binding = WmAfterScheduleActionSheetViewBinding.bind(contentView)
        mBinding = binding
        mDialog.setActionContentView(contentView, false, false)
        // The view model is created here and shareToWeChat relies on it, so it lives as long as
        // this sheet object.
        mMeetingSharingViewModel = MeetingSharingViewModel(view.getActivity(), 3)

        mMeetingSharingViewModel.thisMethodIsOnlyForLegacyCodeAttached(
            view.baseActivity.navigatorContext.copy().also {
                it.asMap()["view_params"] = Variant.Map {
                    it["share_caller"] = 3
                }
            })
    }

    /**
     * The isShowing guard stops a second show from replaying the entry animation on a sheet that
     * is already visible.
     */
    fun show() {
        if (!isShowing()) {
            mDialog.showAnimated()
        }
    }

    /**
     * Calling this on a hidden sheet does nothing, so it is harmless to call more than once.
     */
    fun dismiss() {
        if (isShowing()) {
            mDialog.dismissAnimated()
        }
    }

    private fun isShowing(): Boolean = mDialog.isShowing()

    fun setData(
        context: Activity,
        variant: Variant.Map,
        onItemClick: (position: Int) -> Unit,
        onCloseClick: () -> Unit,
    ) {
        logInfo("AfterScheduleActionSheet $variant")
        mBinding.afterScheduleSuccessTitleText.text = variant.getString("card_title")
        // The close button calls dismissAnimated directly, skipping the isShowing check, and then
        // notifies the caller before the click is tracked.
        mBinding.afterScheduleSuccessClose.setOnClickListener {
            mDialog.dismissAnimated()
            onCloseClick()
            ClickTracker.trackViewOnClick(it)
        }
        val subject = variant.getString("subject")
        // Only when "subject_suffix" is present does the title become a span with a badge;
        // otherwise the plain subject is shown.
        if (variant.has("subject_suffix")) {
            val subjectSuffix = variant.getString("subject_suffix")
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as "#GG0000", and that error would escape setData.
            val bgColor = variant.getString("subject_suffix_bg_color")
            val subjectSpan = SpannableString(subject + subjectSuffix)
            val background = RadiusBackgroundSpan(
                DisplayUtil.sp2px(12f),
                DisplayUtil.dip2px(4f),
                DisplayUtil.dip2px(2f),
                Color.WHITE, Color.parseColor(bgColor)
            )
            // The span runs from subject.length to the end of the string. For example, subject
            // "Weekly" (6 chars) plus suffix "Recurring" (9 chars) puts the badge on indices 6 to
            // 15, so only the suffix is drawn on the colored background.
            subjectSpan.setSpan(
                background,
                subject.length,
                subjectSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBinding.meetingTitle.text = subjectSpan
        } else {
            mBinding.meetingTitle.text = subject
        }

        mBinding.meetingTime.text = variant.getString("time_desc")
        // Rows are appended to afterScheduleContent without clearing it first, so each call adds
        // its items after any rows already there.
        if (variant.has("share_items")) {
            val shareItems = variant.get("share_items").asList().apply {
                indices.forEach { i ->
                    get(i).asMap().run {
                        // Each row gets a fixed height of 56.5dp, which is its 56dp row plus the
                        // 0.5dp divider. With three items, showLine is true for indices 0 and 1
                        // and false for 2, so no divider is drawn below the last row, and the
                        // click lambda passes the row index i to onItemClick.
                        mBinding.afterScheduleContent.addView(
                            buildShareItemView(
                                context,
                                this,
                                i < this@apply.sizeDeprecated() - 1
                            ) { onItemClick(i) },
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DisplayUtil.dip2px(56.5f)
                        )
                    }
                }
            }
        }

    }

    /**
     * The view model is detached and destroyed before the caller's listener runs. If this is never
     * called, nothing here releases it.
     */
    fun setDismissListener(onDismissListener: () -> Unit) =
        mDialog.setOnDialogDismissListener {
            mMeetingSharingViewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
            onDismissListener()
        }

    fun shareToWeChat(meetingItem: Variant.Map) {

        // Holding the activity weakly means a pending sharing callback does not keep a finished
        // activity alive.
        val weakRef = WeakReference(mMVVMView.getActivity())

        mMeetingSharingViewModel.shareToApp(2,meetingItem, object :
            MeetingSharingViewModel.MeetingSharingCallback {
            override fun onSharingCreate(sharing: Sharing, isInMeeting: Boolean) {

                // If the activity is already gone when the Sharing is created, the method returns
                // and nothing is sent or shown.
                val act = weakRef.get() ?:return

                // The complete, cancel and error handlers are chained on the same Sharing, and
                // send(act) runs only after all three are attached.
                sharing.onComplete {
                    Toast.makeText(AppGlobals.application, R.string.wm_meeting_sharing_success, Toast.LENGTH_SHORT)
                        .show()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onComplete", null, "unknown_file", "unknown_method", 0)
                }.onCancel {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onCancel", null, "unknown_file", "unknown_method", 0)
                }.onError {
                    LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "unknown_file", "unknown_method", 0)
                    // error code 3: the target app is not installed
                    if (it.errorCode == 3) {
                        // The branch is chosen by the class name of the failed sharing. Kotlin
                        // takes the first matching branch, so QZoneWebpageSharing gets the QQ
                        // message, and any class not listed throws IllegalArgumentException inside
                        // the error handler.
                        val strId = when (it.webpageSharing::class.java.name) {
                            QQWebpageSharing::class.java.name,
                            QZoneWebpageSharing::class.java.name
                            -> R.string.wm_qq_not_installed
                            WechatWebpageSharing::class.java.name,
                            WechatTimelineWebpageSharing::class.java.name
                            -> R.string.wm_wechat_not_installed
                            WeworkWebpageSharing::class.java.name,
                            QZoneWebpageSharing::class.java.name
                            -> R.string.wm_wework_not_installed
                            WechatMiniAppSharing::class.java.name
                            -> R.string.wm_wechat_not_installed
                            else -> throw IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                        }
                        // The toasts use the application context, so they do not depend on the
                        // activity that started the share.
                        Toast.makeText(AppGlobals.application, strId, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(AppGlobals.application, R.string.wm_meeting_sharing_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onError for action", null, "unknown_file", "unknown_method", 0)
                }.send(act)
            }
        })

    }


    /**
     * Each row is a vertical container holding a 56dp horizontal row and, when showLine is set, a
     * 0.5dp divider inset 16dp from the left. The horizontal row holds an icon box, a title and
     * either a text button or an arrow.
     */
    private fun buildShareItemView(
        context: Context,
        data: Variant.Map,
        showLine: Boolean,
        onItemClick: () -> Unit
    ): View {
        val rootItemContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        val itemContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }.also {
            it.setPadding(
                DisplayUtil.dip2px(16f), 0, DisplayUtil.dip2px(12f), 0
            )
            rootItemContainer.addView(
                it,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(56f)
                ))
        }

        if (showLine) {
            val lineView = View(context).apply {
                setBackgroundColor(context.getColorCompat(R.color.wm_k3))
            }
            rootItemContainer.addView(lineView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(0.5f)
            ).apply {
                leftMargin = DisplayUtil.dip2px(16f)
            })
        }


        // A 32dp box with a white button background centers the 26dp icon that is added below.
        val rowIcon = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            background =
                ContextCompat.getDrawable(context, R.drawable.wm_shape_white_btn_normal)
        }.also {
            itemContainer.addView(it, LinearLayout.LayoutParams(
                DisplayUtil.dip2px(32f), DisplayUtil.dip2px(32f)
            ))
        }

        val rowIconV = ImageView(context).apply {
            when (data.getInt("row_icon_type")) {
                RowType.WeChat -> setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.wm_after_schedule_success_share_wechat_icon
                    )
                )
                RowType.Calendar -> setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.wm_after_schedule_success_add_calendar_icon
                    )
                )
                RowType.MoreIcon -> setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.wm_after_schedule_success_share_more_icon
                    )
                )
            }
        }.also {
            rowIcon.addView(
                it,
                DisplayUtil.dip2px(26f),
                DisplayUtil.dip2px(26f),
            )
        }

        val rowText = data.getString("row_title")

        // The title has zero width and a weight of 1, so it takes the space the icon and trailing
        // control leave and is cut off with an ellipsis on one line.
        val rowTitleTv = TextView(context).apply {
            text = rowText
            textSize = 16f
            setTextColor(Color.BLACK)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }.also {
            itemContainer.addView(it, LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                leftMargin = DisplayUtil.dip2px(8f)
                rightMargin = DisplayUtil.dip2px(8f)
            })
        }

        // "is_text_btn" chooses a 60x28dp text button styled by "row_btn_type"; otherwise a 24dp
        // arrow image is shown.
        if (data.getBoolean("is_text_btn")) {
            val btnText = data.getString("row_btn_title")
            //BUTTON
            val btnTv = TextView(context).apply {
                gravity = Gravity.CENTER
                text = btnText
                textSize = 14f
                when (data.getInt("row_btn_type")) {
                    ButtonType.Blue -> {
                        setBackgroundResource(R.drawable.wm_selector_blue_btn)
                        setTextColor(context.getColorCompat(R.color.wm_selector_white_text))
                    }
                    ButtonType.White -> {
                        setBackgroundResource(R.drawable.wm_selector_white_btn)
                        setTextColor(context.getColorCompat(R.color.wm_selector_blue_text))
                    }
                }
            }.also {
                itemContainer.addView(it, LinearLayout.LayoutParams(
                    DisplayUtil.dip2px(60f), DisplayUtil.dip2px(28f)
                ))
            }
        } else {
            //MORE_IMAGE
            val moreTv = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageDrawable(ContextCompat.getDrawable(
                    context, R.drawable.wm_after_schedule_success_more_enter_icon
                ))
            }.also {
                itemContainer.addView(it, LinearLayout.LayoutParams(
                    DisplayUtil.dip2px(24f), DisplayUtil.dip2px(24f)
                ))
            }
        }

        // The listener and the pressed-state background are set on the horizontal row only, so
        // taps on the divider do nothing, and the trailing button has no listener of its own.
        itemContainer.setOnClickListener {
            onItemClick()
            ClickTracker.trackViewOnClick(it)
        }
        itemContainer.background =
            ContextCompat.getDrawable(context, R.drawable.wm_selector_bg)

        // The root is returned so that setData adds the row and its divider as one child.
        return rootItemContainer
    }
}
