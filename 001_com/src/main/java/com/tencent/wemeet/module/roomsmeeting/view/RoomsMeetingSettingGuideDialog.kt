/*
 * Builds a guide dialog for rooms meeting settings from a copied map of UI strings and forwards
 * its clicks to a ClickCallBack. All wiring runs during property initialization, when the inflated
 * layout is attached with setView and its texts, spans and image are filled in. The subtitle gets
 * a clickable, colored tail for the trial action, and a guide image is loaded only when the map
 * holds a valid file path.
 */
package com.tencent.wemeet.module.roomsmeeting.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.util.WmClickableSpan
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.logInfo

/**
 * The context is force-unwrapped for the superclass, so a null context throws at construction.
 */
class RoomsMeetingSettingGuideDialog(context: Context?, callback: ClickCallBack, data: Variant.Map) :
    AlertDialog(context!!) {

    /**
     * Each handler calls through this nullable property, so setting it to null later makes clicks
     * do nothing.
     */
    var mCallback: ClickCallBack? = callback
    /**
     * This copy must stay declared before inflate, because the initializer block below reads it
     * while the object is still being constructed.
     */
    private val mUiData = data.copy()
    private val inflate = LayoutInflater.from(context)
        .inflate(R.layout.wm_rooms_meeting_setting_guide_dialog, null).also {
            setView(it)
            it.findViewById<Button>(R.id.bvIKnow).setOnClickListener {
                mCallback?.onYesClick(this)
            }

            it.findViewById<ImageView>(R.id.ivGuideMainPlay).setOnClickListener {
                mCallback?.onVideoClick()
            }

            // A ">" is appended to the subtitle, and the span offsets below count back from the
            // end of this combined string.
            val string = SpannableString(mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringSubTitle") + ">")
            it.findViewById<TextView>(R.id.dialog_custom_title).text =
                mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringTitle")
            it.findViewById<TextView>(R.id.bvIKnow).text =
                mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringButtonConfirmTitle")
            // The trailing characters of the subtitle act as a clickable trial link
            string.setSpan(WmClickableSpan(getContext()) {
                // The clickable range is length-5 to length-1, the four characters before ">": for
                // "abcdefg>" (length 8) that is indices 3..7, "defg". A subtitle shorter than four
                // characters would give a negative start.
                mCallback?.onTrialClick()
            }, string.length - 5, string.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The color range runs to the full length, so it covers the same four characters plus
            // the trailing ">".
            string.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        getContext(),
                        com.tencent.wemeet.module.base.R.color.wm_schedule_meeting_type_selected
                    )
                ),
                string.length - 5,
                string.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod, the TextView does not pass taps to the clickable span.
            it.findViewById<TextView>(R.id.dialog_custom_content).movementMethod = LinkMovementMethod.getInstance()
            it.findViewById<TextView>(R.id.dialog_custom_content).text = string
            // A transparent highlight keeps the tapped span from being shaded.
            it.findViewById<TextView>(R.id.dialog_custom_content).highlightColor = Color.TRANSPARENT

            // When the path is not a valid file, no load is made and the image view keeps whatever
            // the layout sets.
            if (FileUtil.isValidFile(mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringCastDialogPath"))) {
                logInfo("path valid")
                Glide.with(getContext())
                    .load("file://" + mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringCastDialogPath"))
                    .into(it.findViewById<ImageView>(R.id.ivGuideMain))
            }
            it.findViewById<TextView>(R.id.tvVideoIntroduce).text = mUiData.getString("InputRoomsCodeTipsUiDataFields_kStringVideoIntroduceTitle")
        }

    interface ClickCallBack {
        /**
         * The dialog never dismisses itself, so the receiver gets the dialog instance to close it.
         */
        fun onYesClick(dialog: RoomsMeetingSettingGuideDialog)

        fun onVideoClick()
        fun onTrialClick()
    }
}
