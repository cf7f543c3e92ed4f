/*
 * A settings panel for the documents attached to a scheduled meeting, bound to a view model
 * through the MVVM stateful-view contract. On inflate it reads intent extras to prefill the rows
 * when an existing schedule is being modified, and it forwards row clicks and switch toggles to
 * the view model as actions 1000 and 1001. The view model pushes state back through the annotated
 * property methods: labels, the count, visibility, enabled state and permission. One of these
 * pushes supplies a URL, which opens a web view activity for result with request code 10003. While
 * attached, the view observes activity results, so the host activity must implement
 * SimpleActivityResultObservable, and a returned permission updates the switch.
 */
package com.tencent.wemeet.module.docs.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.docs.R
import com.tencent.wemeet.module.docs.activity.DocsListWebViewActivity
import com.tencent.wemeet.module.docs.databinding.WmDocScheduleMeetingViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.ActivityResultObserver
import com.tencent.wemeet.sdk.util.SimpleActivityResultObservable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

import java.util.ArrayList

@WemeetModule(name = "docs")
class DocScheduleSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), MVVMStatefulView,
    ActivityResultObserver {
    /**
     * Set from the "schedule_modify" extra; onBindDocsListUrl uses it to choose whether the upload
     * permission comes from view-model data or from the switch.
     */
    private var fromModify: Boolean = false
    /**
     * Assigned in onFinishInflate; any property callback that runs before then throws, because the
     * lateinit value is still uninitialized.
     */
    private lateinit var binding: WmDocScheduleMeetingViewBinding


    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(2)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmDocScheduleMeetingViewBinding.bind(this)
        getActivity().intent?.let {
            fromModify = it.getBooleanExtra("schedule_modify", false)
            if (fromModify) {
                binding.ctDoc.tableTitleText = it.getStringExtra("docs_count").toString()
                binding.ctAllowUpdateDoc.isSwitchOn = it.getBooleanExtra("upload_permission", false)
            }
        }
        binding.ctDoc.setOnThrottleClickListener {
            // The click payload carries the switch state at that moment under "upload_permission".
            viewModel.handle(1000, Variant.CREATOR.ofMap("upload_permission" to binding.ctAllowUpdateDoc.isSwitchOn))
        }
        // Each reported toggle is sent as action 1001 with the new boolean.
        binding.ctAllowUpdateDoc.checkedChangeListener = object : WMSwitch.OnCheckedChangedListener {
            override fun onCheckChanged(switchOn: Boolean) {
                viewModel.handle(1001, Variant.CREATOR.ofBoolean(switchOn))
            }
        }

    }

    @VMProperty(name = 1105)
    fun onUpdateInternalMeetingSwitch(data: Variant.Map) {
        val isEnable = data.getBoolean("is_enable_doc")
        setDocSwitchEnable(isEnable)
    }

    /**
     * Enabling or disabling also forces the switch to the same value, so disabling turns it off
     * and drops any earlier choice.
     */
    private fun setDocSwitchEnable(isEnable: Boolean) {
        binding.ctDoc.isEnabled = isEnable
        binding.ctAllowUpdateDoc.switch.isEnabled = isEnable
        binding.ctAllowUpdateDoc.isSwitchOn = isEnable
    }

    @VMProperty(name = 1100)
    fun onBindCount(count: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, count, null, "unknown_file", "unknown_method", 0)
        // An empty count leaves the current description text and colour untouched.
        if (!TextUtils.isEmpty(count)) {
            binding.ctDoc.descText = count
            binding.ctDoc.descColor = getColor(R.color.wm_title_light)
        }
    }

    @VMProperty(name = 1101)
    fun onBindDocList(list: Variant.List) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "$list", null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 1102)
    fun onBindDocsListUrl(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "$data", null, "unknown_file", "unknown_method", 0)
        val url = data.getString("docs_list_url")
        val subject = data.getString("subject")
        // An empty or missing URL means no navigation happens at all.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(getActivity(), DocsListWebViewActivity::class.java)
            intent.putExtra("docs_list_url", url)
            intent.putExtra("subject", subject)
            // When modifying, the permission comes from the map. Otherwise it is the switch state,
            // for example true if the user turned the switch on before opening the list.
            val uploadPermission = if (fromModify) {
                data.getBoolean("upload_permission")
            } else {
                binding.ctAllowUpdateDoc.isSwitchOn
            }
            intent.putExtra("upload_permission", uploadPermission)
            intent.putExtra("upload_button_show", true)
            intent.putExtra("meeting_id", data.getInt("meeting_id"))
            // Request code 10003 must match the check in onActivityResult, or the returned
            // permission is never applied.
            getActivity().startActivityForResult(intent, 10003)
        }
    }

    @VMProperty(name = 1103)
    fun onBindUploadPermissionPush(uploadPermission: Boolean) {
        binding.ctAllowUpdateDoc.isSwitchOn = uploadPermission
    }

    @VMProperty(name = 1106)
    fun onEnableDoc(enable: Boolean) {
        setDocSwitchEnable(enable)
    }

    @VMProperty(name = 1104)
    fun onBindUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$data", null, "unknown_file", "unknown_method", 0)
        binding.ctDoc.tableTitleText = data.getString("text_docs_title")
        binding.ctDoc.descText = data.getString("text_docs_tips")
        binding.ctAllowUpdateDoc.tableTitleText = data.getString("text_allow_member_upload_docs")
        // One flag controls both rows, so they are always shown or hidden together.
        val visible = data.getBoolean("meeting_docs_visibility")
        binding.ctDoc.setVisible(visible)
        binding.ctAllowUpdateDoc.setVisible(visible)
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * SimpleActivityResultObservable. Registration here is paired with removal on detach, so
     * results are observed only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (getActivity() as SimpleActivityResultObservable).addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (getActivity() as SimpleActivityResultObservable).removeObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without an intent are dropped even when the request code is 10003. Other request
        // codes are ignored.
        if (data == null) {
            return
        }
        if (requestCode == 10003) {
            updateDocsInfoFromIntent(data)
        }
    }

    private fun updateDocsInfoFromIntent(data: Intent?) {
        // A missing extra reads as false, which turns the switch off.
        binding.ctAllowUpdateDoc.isSwitchOn = data?.getBooleanExtra("upload_permission", false) ?: false
    }

    /**
     * Null input gives null. Null entries are skipped, so ["a", null, "b"] becomes a two-element
     * Variant list.
     */
    private fun getDocsVariantList(docsIdList: ArrayList<String?>?): Variant.List? {
        docsIdList ?: return null
        return Variant.CREATOR.newList().apply {
            docsIdList.forEach {
                it?.let {
                    add(it)
                }
            }
        }
    }
}
