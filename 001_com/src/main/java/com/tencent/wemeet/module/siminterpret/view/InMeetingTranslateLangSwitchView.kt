/*
 * A two-option radio group that shows the language pair pushed by view model property 1011. It
 * reports the user's pick back through handle with the same id. The buttons are looked up after
 * inflation. Updates then set their labels and checked state, and each check change sends the
 * chosen index, 0 or 1, to the view model.
 */
package com.tencent.wemeet.module.siminterpret.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import com.tencent.wemeet.module.siminterpret.R
import com.tencent.wemeet.module.siminterpret.modules.SimInterpretModuleConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 会中语言交换
 */
@WemeetModule(name = SimInterpretModuleConfig.NAME)
class InMeetingTranslateLangSwitchView : RadioGroup, MVVMStatefulView,
    RadioGroup.OnCheckedChangeListener {

    /**
     * These stay null until onFinishInflate finds the buttons by id. If an update arrives earlier,
     * the safe calls below skip the text and the check.
     */
    private var lang1: RadioButton? = null
    private var lang2: RadioButton? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(6)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registered before any update, so checks made by updateSwitchInfo also reach
        // onCheckedChanged.
        setOnCheckedChangeListener(this)
        lang1 = findViewById(R.id.lang1)
        lang2 = findViewById(R.id.lang2)
    }

    @VMProperty(name = 1011)//同传语种切换
    fun updateSwitchInfo(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "simultaneous lang data : $value", null, "unknown_file", "unknown_method", 0)
        //是否显示
        if (value.getBoolean("visible")) {
            visibility = VISIBLE
            //语种
            val list = value.get("list").asList()
            lang1?.text = list[0].asString()
            lang2?.text = list[1].asString()

            //选择
            if (value.getInt("selected_index") == 0) {
                lang1?.isChecked = true
            } else {
                lang2?.isChecked = true
            }
        } else {
            // Hiding leaves the labels and checked state as they were.
            visibility = GONE
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        getViewModel()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on view model created", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Maps the checked button to an index: lang1 to 0 and lang2 to 1. For example, tapping lang2
     * sends a map with selected_index 1. A cleared group reports -1, which matches neither branch,
     * so nothing is sent.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.lang1) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click lang1", null, "unknown_file", "unknown_method", 0)
            val map = Variant.ofMap("selected_index" to 0)
            getViewModel().handle(1011, map)
        } else if (checkedId == R.id.lang2) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click lang2", null, "unknown_file", "unknown_method", 0)
            val map = Variant.ofMap("selected_index" to 1)
            getViewModel().handle(1011, map)
        }

    }
}
