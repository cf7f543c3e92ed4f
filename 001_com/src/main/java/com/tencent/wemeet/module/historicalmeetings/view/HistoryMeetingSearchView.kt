/*
 * A search bar view that a view model drives through setters tagged with numeric VMProperty ids:
 * one sets the hint of the inflated search field, and the other fills the field with the first
 * clipboard recognition result. setEditable turns the field and the cancel button on or off. While
 * it does so, it sets skipAutoFocus, which focusableViewAvailable checks, so that enabling the
 * field does not make a parent move focus to it.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsListSearchBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 历史会议搜索View
 */
@WemeetModule(name = "historical_meetings")
class HistoryMeetingSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs), MVVMStatefulView {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout while it is being constructed.
     */
    val binding: WmHistoricalMeetingsListSearchBinding =
            WmHistoricalMeetingsListSearchBinding.inflate(LayoutInflater.from(context), this, true)

    // setEditable 期间禁用focusableViewAvailable
    private var skipAutoFocus = false

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(3)

    @VMProperty(name = 279046)
    fun hintText(text: String) {
        binding.etHistoryMeetingSearch.setHint(text)
    }

    @VMProperty(name = 230421)
    fun handleClipBoardContentResult(map: Variant.Map) {
        // All three checks must pass before the index [0] below is read, so the index is always in
        // range. A failed recognition, a missing list or an empty list leaves the field unchanged.
        if (map.getBoolean("HistoryMeetingSearchClipBoardContentResultFields_kBooleanClipBoardContentRecognitionResultRecognitionSuccess") &&
                map.has("recognition_list") &&
                map.get("recognition_list").asList().isNotEmpty()
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handleClipBoardContentResult：setText", null, "unknown_file", "unknown_method", 0)
            binding.etHistoryMeetingSearch.setTextWithPasteRecognition(
                map.get("recognition_list").asList()[0].asString(),
            )
        }
    }

    /**
     * While skipAutoFocus is true, a child that reports it has become focusable is not passed up
     * to the ancestors, so none of them can give it focus.
     */
    override fun focusableViewAvailable(v: View?) {
        if (!skipAutoFocus) {
            super.focusableViewAvailable(v)
        }
    }

    /**
     * The flag is true only for the two synchronous property changes and is cleared right after
     * them. Any focusable report that arrives later goes through as normal.
     */
    fun setEditable(editable: Boolean) {
        skipAutoFocus = true
        binding.etHistoryMeetingSearch.isEnabled = editable
        binding.tvHistoryMeetingSearchCancel.isClickable = editable
        skipAutoFocus = false
    }

}
