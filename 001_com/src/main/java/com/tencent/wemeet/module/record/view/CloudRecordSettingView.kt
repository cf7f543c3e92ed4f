/*
 * Shows a cloud recording settings screen driven by a view model. Properties 1401 to 1404 fill in
 * the title, the audio and transcript switches, and a radio list of viewing options. Each switch
 * binding remembers the value it was given. When the header back button or onBackPressed runs
 * applyStateChange, only changed switches are sent, as actions 1401 and 1402. The radio choice is
 * sent as action 1404 whenever its section is shown. The stored list copy, the selected index and
 * the hidden flag connect the 1404 binding to that exit step.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.databinding.WmCloudRecordSettingViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.WMRadioButton

@WemeetModule(name = "record")
class CloudRecordSettingView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Inflated with this as the parent, so the bound layout is attached directly inside this
     * LinearLayout.
     */
    val binding = WmCloudRecordSettingViewBinding.inflate(LayoutInflater.from(context), this)

    // 原始云录制音视频和转录开关状态，onBackPressed时判断状态是否变化
    var mAudioSwitchChecked: Boolean = false
    var mTranscriptSwitchChecked: Boolean = false

    /**
     * Filled from the launching intent's "from" extra and echoed in the 1401 and 1402 actions;
     * stays empty when the intent has no extras.
     */
    var mFrom = ""

    // 存储云录制设置列表
    var mCloudSettingList : Variant.Map? = null
    /**
     * Position in the title_to_ability list, set by the radio listener and by binding 1404;
     * applyStateChange maps it back to that item's value.
     */
    var mCloudRecordIndex: Int = 0
    /**
     * Starts true, so applyStateChange sends no 1404 action until property 1404 has been bound
     * with hidden set to false.
     */
    var mIsHidden: Boolean = true

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.headerView.setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
        binding.headerView.setLeftClickListener {
            // Changes are pushed before finish, so the view model receives them while the activity
            // still exists.
            applyStateChange()
            getActivity().finish()
        }

        getActivity().intent?.extras?.toVariant()?.let { extra ->
            mFrom = extra.getString("from")
        }
        binding.cloudRecordViewButton.radioItemCheckedChangedListener = object : WMRadioButton.OnRadioItemCheckedChangedListener {
            override fun onSelectionChanged(index: Int, title: String) {
                // The title is ignored; only the position is kept for the exit step.
                mCloudRecordIndex = index
            }
        }
    }


    @VMProperty(1401)
    fun onBindTitle(title: String) {
        binding.headerView.setMiddleText(title)
    }

    @VMProperty(1402)
    fun onBindAudioSwitch(data: Variant.Map) {
        val name = data.getString("name")
        val value = data.getBoolean("checked")
        val enable = data.getBoolean("enable")

        binding.cloudRecordAudioTxt.text = name
        binding.cloudRecordAudioSwitch.isChecked = value
        binding.cloudRecordAudioSwitch.isEnabled = enable
        mAudioSwitchChecked = value
    }

    @VMProperty(1403)
    fun onBindTranscriptSwitch(data: Variant.Map) {
        val name = data.getString("name")
        val value = data.getBoolean("checked")
        val enable = data.getBoolean("enable")
        // A missing "hidden" key leaves the transcript switch visible.
        val hidden = if (data.has("hidden")) {
            data.getBoolean("hidden")
        } else {
            false
        }

        binding.cloudRecordTranscriptTxt.text = name
        binding.cloudRecordTranscriptSwitch.isChecked = value
        binding.cloudRecordTranscriptSwitch.isEnabled = enable
        binding.cloudRecordTranscriptSwitch.setVisible(!hidden)
        mTranscriptSwitchChecked = value
    }

    @VMProperty(1404)
    fun onBindHostLockSwitch(data: Variant.Map) {
        // Copied so applyStateChange can later look up the value of the selected item by index.
        mCloudSettingList = data.copy()
        mIsHidden = data.getBoolean("hidden")
        if(mIsHidden) {
            binding.cloudRecordViewButton.visibility = View.GONE
            binding.cloudRecordViewTitle.visibility = View.GONE
        } else {
            val value = data.getInt("value")
            val listValue = data.get("title_to_ability").asList()
            val titleList: MutableList<String> = mutableListOf()
            // Defaults to 0, so when no item value matches, the first item is selected. If several
            // items match, the last one wins: for item values [1, 2, 2] and value 2, selectIndex
            // ends at 2.
            var selectIndex = 0
            for (index in listValue.indices) {
                val itemMap = listValue.get(index).asMap()
                val title = itemMap.getString("title")
                titleList.add(title)
                val itemValue = itemMap.getInt("value")
                if (value == itemValue) {
                    selectIndex = index
                }
            }
            // selectIndex is always 0 or a loop index, so this fails only when title_to_ability is
            // empty (0 >= 0). In that case both views are hidden.
            if (selectIndex < 0 || selectIndex >= titleList.size) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "params error, index : $selectIndex , list size : ${titleList.size}", null, "unknown_file", "unknown_method", 0)
                // 选中错误，隐藏界面
                binding.cloudRecordViewButton.visibility = View.GONE
                binding.cloudRecordViewTitle.visibility = View.GONE
            } else {
                val name = data.getString("name")
                binding.cloudRecordViewButton.setRadioItemList(titleList, selectIndex)
                mCloudRecordIndex = selectIndex

                binding.cloudRecordViewTitle.text = name
                mIsHidden = data.getBoolean("hidden")

                binding.cloudRecordViewButton.visibility = View.VISIBLE
                binding.cloudRecordViewTitle.visibility = View.VISIBLE
            }
        }
    }

    private fun applyStateChange() {
        val audioChecked = binding.cloudRecordAudioSwitch.isChecked
        val transcriptChecked = binding.cloudRecordTranscriptSwitch.isChecked
        // Only a switch whose state differs from its last bound value triggers an action; an
        // untouched switch sends nothing.
        if (audioChecked != mAudioSwitchChecked) {
            getViewModel().handle(1401, Variant.ofMap("checked" to audioChecked, "from" to mFrom))
        }

        if (transcriptChecked != mTranscriptSwitchChecked) {
            getViewModel().handle(1402, Variant.ofMap("checked" to transcriptChecked, "from" to mFrom))
        }
        // 云录制设置
        mCloudSettingList?.takeIf { !mIsHidden }?.let {
            val listValue = it.get("title_to_ability").asList()
            // Catches the empty-list case, where binding hid the views but left mIsHidden false.
            // The error is logged and no 1404 action is sent.
            if (mCloudRecordIndex >= listValue.sizeDeprecated()) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "cloud record select index error, selectIndex: $mCloudRecordIndex, listSize: ${listValue.sizeDeprecated()}", null, "unknown_file", "unknown_method", 0)
            } else {
                // Unlike the switches, the selected value is sent on every exit while the section
                // is shown, even if the selection did not change.
                val selectValue = listValue.get(mCloudRecordIndex).asMap().getInt("value")
                getViewModel().handle(1404, Variant.ofMap("look_angle" to selectValue))
            }
        }
    }

    fun onBackPressed() {
        applyStateChange()
    }

    /**
     * Ties this view to view model 15, which receives the handle calls above.
     */
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(15)
}
