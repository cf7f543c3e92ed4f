/*
 * Hosts a meeting notice screen that switches between an editor panel and a read-only detail
 * panel, both inside one inflated binding. onFinishInflate wires the buttons and the text watcher
 * once. After that the view model drives the screen through the annotated callbacks: onUiData
 * fills the labels, onNoticeInfo picks the mode, fills the content and toggles the panels, and
 * dismissSelf closes the activity. The type field is the state they share. onNoticeInfo sets it,
 * and it decides how back and the left header button behave and whether getSpanText adds link
 * spans.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.chat.databinding.WmNoticeMainViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.WMViewState
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "chat")
class NoticeMainView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Inflated with this view as the parent during construction, so the child views already exist
     * when onFinishInflate wires them.
     */
    val binding = WmNoticeMainViewBinding.inflate(LayoutInflater.from(context), this)

    // 0: editing the notice, 1: showing the notice details
    var type: Int = 0

    override val viewModelType: Int get() = 19

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Sends the whole current editor text to the view model. The button's enabled state is
        // left to the text watcher and to onNoticeInfo.
        binding.pushBtn.setOnClickListener {
            viewModel.handle(
                312581,
                Variant.ofString(binding.noticeEditEt.text.toString(
                ))
            )
            ClickTracker.trackViewOnClick(it)
        }

        binding.noticeEditEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-enables send on the first edit after onNoticeInfo disabled it. Nothing here
                // disables it again, so clearing the text leaves send enabled.
                if (binding.pushBtn.viewState == WMViewState.STATE_DISABLED) {
                    binding.pushBtn.viewState = WMViewState.STATE_NORMAL
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        binding.editBtn.setOnClickListener {
            viewModel.handle(766712)
            ClickTracker.trackViewOnClick(it)
        }

        // Branches the same way as onBackPressed: in edit mode the unsent text goes to the view
        // model instead of closing, and in detail mode the activity finishes at once.
        binding.layoutLeft.setOnClickListener {
            if (type == 0) {
                viewModel.handle(369554, Variant.ofString(binding.noticeEditEt.text.toString()))
            } else {
                activity.finish()
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Copies the label strings from the view model map into the header, the left text, both
     * buttons, the editor hint and the pin toggle title.
     */
    @VMProperty(name = 219612)
    fun onUiData(data: Variant.Map) {
        val title = data.getString("MeetingNoticeUiDataFields_kStringTitleStr")
        val cancel = data.getString("MeetingNoticeUiDataFields_kStringCancelStr")
        val edit = data.getString("MeetingNoticeUiDataFields_kStringEditStr")
        val send = data.getString("MeetingNoticeUiDataFields_kStringSendStr")
        val placeholder = data.getString("MeetingNoticeUiDataFields_kStringPlaceholderStr")
        val top = data.getString("MeetingNoticeUiDataFields_kStringSetTopDisplayStr")

        binding.tvTitle.text = title
        binding.tvLeft.text = cancel
        binding.pushBtn.text = send
        binding.editBtn.text = edit
        binding.noticeEditEt.hint = placeholder

        binding.noticeEditTop.title = top
    }

    /**
     * Lets the view model close the hosting activity.
     */
    @VMProperty(name = 189194)
    fun dismissSelf() {
        activity.finish()
    }

    @VMProperty(name = 415870)
    fun onNoticeInfo(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onNoticeInfo type = $data", null, "unknown_file", "unknown_method", 0)
        // type must be set before getSpanText runs below, because getSpanText checks it to decide
        // whether to add link spans.
        type = if (data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanIsEdit")) {
            0
        } else {
            1
        }

        val list = data["MeetingNoticeMeetingNoticeInfoFields_kArrayNoticeContent"].asList().copy()
        val canEdit = data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanCanEdit")

        if (type == 0) {
            binding.tvNoticeEmpty.visibility = View.GONE

            val maxLength = data.getInteger("MeetingNoticeMeetingNoticeInfoFields_kIntegerMaxLength").toInt()
            // Installed before setText below, so the loaded notice text passes through the same
            // length filter as typed text.
            binding.noticeEditEt.filters = arrayOf<InputFilter>(MaxLengthFilter(maxLength, context))

            changeEditStatusView()

            if (list.sizeDeprecated() > 0) {
                val result = getSpanText(list)
                binding.noticeEditEt.setText(result)
            }
            // Disabled after setText, because setText fires onTextChanged, which would otherwise
            // re-enable send before the user has changed anything.
            binding.pushBtn.viewState = WMViewState.STATE_DISABLED
        } else {
            val haveNoticeContent = data.getBoolean("MeetingNoticeMeetingNoticeInfoFields_kBooleanHaveNoticeContent")
            changeDetailStatusView()
            // changeDetailStatusView does not touch editBtn, so its visibility is decided here
            // from the can-edit flag.
            if (canEdit) {
                binding.editBtn.visibility = View.VISIBLE
            } else {
                binding.editBtn.visibility = View.GONE
            }
            // Content is shown only when the list is non-empty and the have-content flag is set.
            // Otherwise the detail panel is hidden and the empty label is shown.
            if (list.sizeDeprecated() > 0 && haveNoticeContent) {
                val sender = data["sender"].asMap().copy()
                val name = sender.getString("nick_name")
                val time = data.getString("MeetingNoticeMeetingNoticeInfoFields_kStringSendTimeStr")
                binding.noticeDetailNameTv.text = name
                binding.noticeDetailTimeTv.text = time
                binding.noticeDetailAv.load(sender)
                binding.tvNoticeEmpty.visibility = View.GONE

                val result = getSpanText(list)
                binding.noticeDetailContent.text = result
                // Needed so the link spans built by getSpanText receive taps.
                binding.noticeDetailContent.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.noticeDetailViewLl.visibility = View.GONE
                binding.tvNoticeEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Joins every entry's text in list order. Spans are added only when the field type is 1
     * (detail mode). Inside the loop, the local type and content shadow the field and the
     * parameter. Example: entries of lengths 4 and 10, where the second has content type 2, give
     * 14 characters with a link span over [4, 14). In edit mode the same list gives plain text.
     */
    private fun getSpanText(content: Variant.List): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        content.forEach {
            val startM = result.length
            val map = it.asMap()
            val content = map.getString("MeetingNoticeMeetingNoticeInfoFields_kStringNoticeContentContent")
            result.append(content)
            if (type == 1) {
                val endM = result.length
                val type = map.getInt("MeetingNoticeMeetingNoticeInfoFields_kIntegerNoticeContentType")
                // content type 2 is a clickable link
                if (type == 2) {
                    // The span is built from the entry text, and the url it reports on a tap is
                    // forwarded to the view model.
                    result.setSpan(LinkClickSpan(content) { url ->
                        viewModel.handle(861783, Variant.ofString(url))
                    }, startM, endM, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return result
    }

    /**
     * Shows the editor panel, the cancel text and send, and hides the back icon and the edit
     * button.
     */
    private fun changeEditStatusView() {
        binding.noticeEditViewLl.visibility = View.VISIBLE
        binding.noticeDetailViewLl.visibility = View.GONE

        binding.ivLeft.visibility = View.GONE
        binding.tvLeft.visibility = View.VISIBLE
        binding.pushBtn.visibility = View.VISIBLE
        binding.editBtn.visibility = View.GONE
        binding.topDivider.visibility = View.VISIBLE
    }

    private fun changeDetailStatusView() {
        // Hides the soft keyboard before the editor is hidden, so it does not stay open over the
        // read-only panel.
        KeyboardUtil.hideSoftInput(this)
        binding.noticeEditViewLl.visibility = View.GONE
        binding.noticeDetailViewLl.visibility = View.VISIBLE

        binding.ivLeft.visibility = View.VISIBLE
        binding.tvLeft.visibility = View.GONE
        binding.topDivider.visibility = View.GONE

        binding.pushBtn.visibility = View.GONE
    }

    /**
     * Meant for the back key. It mirrors the left header button.
     */
    fun onBackPressed() {
        if (type == 0) {
            viewModel.handle(369554, Variant.ofString(binding.noticeEditEt.text.toString()))
        } else {
            activity.finish()
        }
    }
}
