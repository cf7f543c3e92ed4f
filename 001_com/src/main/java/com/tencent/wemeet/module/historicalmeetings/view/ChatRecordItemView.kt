/*
 * Builds one chat record row from the speaker cell layout and exposes its sender name and message
 * text views for callers to fill.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingInfoCellSpeakerBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "historical_meetings")
class ChatRecordItemView: LinearLayout {

    /**
     * Public so callers set the text directly; these are assigned once in the constructor from the
     * binding.
     */
    val msgSenderName: TextView
    val msgContent: TextView

    private val binding: WmHistoricalMeetingInfoCellSpeakerBinding

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
     * created from code or inflated from XML.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0
    ): super(context, attributeSet, defaultStyle) {
        // Inflating with this view as parent attaches the layout before the text views are read
        // from the binding.
        binding = WmHistoricalMeetingInfoCellSpeakerBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        msgSenderName = binding.msgSenderName
        msgContent = binding.msgContent
    }
}
