/*
 * Shows three title/value rows of meeting info (code, subject, time) from a Variant.Map in a
 * vertical layout, plus a copy button for the meeting code. setUIData writes the titles, finds the
 * longest one and measures its pixel width with the code title's paint, and shrinks all three
 * title views to that width when it is under the code title's maxWidth. It then fills the values.
 * Keys missing from the map leave a view's current text unchanged.
 */
package com.tencent.wemeet.module.warmupmedia.view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.tencent.wemeet.module.warmupmedia.databinding.WmLayoutWarmUpInfoViewBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "warmup_media")
class WarmUpMeetingInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: WmLayoutWarmUpInfoViewBinding

    init {
        orientation = VERTICAL

        binding = WmLayoutWarmUpInfoViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setUIData(data: Variant.Map) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)

        data.apply {
            binding.tvMeetingCodeTitle.text(
                this, "WarmupMediaUiDataFields_kStringMeetingCodeTitle"
            )

            binding.tvMeetingSubjectTitle.text(
                this, "WarmupMediaUiDataFields_kStringMeetingThemeTitle"
            ) {
                // Receives true when the subject-title key was present and false otherwise; it
                // only logs that result.
                LoggerHolder.log(6, LogTag.DEFAULT.name, "save:$it", null, "unknown_file", "unknown_method", 0)
            }

            binding.tvMeetingTimeTitle.text(
                this, "WarmupMediaUiDataFields_kStringMeetingTimeTitle"
            )

            // Titles are read back from the views, not the map, so a missing key falls back to the
            // text the view already held.
            val kCodeTitleValue = binding.tvMeetingCodeTitle.text.toString()
            val kSubjectTitleValue = binding.tvMeetingSubjectTitle.text.toString()
            val kTimeTitleValue = binding.tvMeetingTimeTitle.text.toString()

            // Picks by character count, not pixel width, and a tie keeps the first entry:
            // "Code"(4), "Subject"(7), "Time"(4) gives "Subject".
            val maxString = listOf(
                kCodeTitleValue, kSubjectTitleValue, kTimeTitleValue
            ).maxByOrNull { it.length }

            val maxWidth =
                measureTextSize(maxString, binding.tvMeetingCodeTitle)
            // When the measured width is not below the cap, the laid-out widths are kept.
            if (maxWidth < binding.tvMeetingCodeTitle.maxWidth) {
                // 如果内容小于最大允许长度，需要做重新适配
                binding.apply {
                    // toInt truncates, so 87.6 px becomes 87.
                    val w = maxWidth.toInt()
                    tvMeetingCodeTitle.width = w
                    tvMeetingSubjectTitle.width = w
                    tvMeetingTimeTitle.width = w
                }
            }

            binding.tvMeetingCodeContent.text(
                this, "WarmupMediaUiDataFields_kStringMeetingCode"
            )

            binding.tvMeetingSubjectContent.text(
                this, "WarmupMediaUiDataFields_kStringMeetingTheme"
            )
            binding.tvMeetingTimeContent.text(
                this, "WarmupMediaUiDataFields_kStringMeetingTime"
            )
        }
    }

    fun setCopyMeetingCodeButtonVisible(visible: Boolean) {
        binding.ivCopyMeetingCode.setVisible(visible)
    }

    fun setCopyMeetingCodeClickListener(listener: (String) -> Unit) {
        binding.ivCopyMeetingCode.setOnThrottleClickListener {
            // The text is read at click time, so the listener gets the code most recently set by
            // setUIData.
            val content = binding.tvMeetingCodeContent.text
            listener.invoke(content.toString())
        }
    }

    /**
     * Assigns the text only when the key exists and reports presence through the optional
     * callback.
     */
    fun TextView.text(
        data: Variant.Map, key: String, callback: ((Boolean) -> Unit)? = null
    ) {
        if (data.has(key)) {
            text = data.getString(key)
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }

    /**
     * The Long key is turned into its decimal string before lookup, and the callback's Int result
     * is ignored.
     */
    fun TextView.text(
        data: Variant.Map, key: Long, callback: ((Boolean) -> Int)? = null
    ) {
        if (data.has(key.toString())) {
            text = data.getString(key.toString())
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }

    /**
     * Briefly puts content into tv to measure it with tv's paint, then restores the earlier text
     * so the view is left as it was.
     */
    private fun measureTextSize(content: String?, tv: TextView): Float {
        // 获取View原来的内容
        val originContent = tv.text

        // 1、原来的字体对象
        val paint = tv.paint
        // 2.计算文本的长度
        tv.text = content

        val mTxtWidth = Layout.getDesiredWidth(tv.text.toString(), 0, tv.text.length, paint)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "txt length:$mTxtWidth", null, "unknown_file", "unknown_method", 0)

        tv.text = originContent

        return mTxtWidth
    }
}
