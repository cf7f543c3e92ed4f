/*
 * Lets the user edit the account nickname on a screen whose texts come from a view model of type
 * 7. Intent extras go to the view model as command 0 on attach, UI data fills the title, tip,
 * hint, save button and current nickname, and a save click sends the field text as command 1.
 * Every text change re-decides whether save is enabled, and state 1 closes the activity.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmProfileNicknameViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "account")
class ProfileNickNameView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * State value from the view model that closes the hosting activity.
     */
    companion object {
        private const val FINISH_CURRENT_VIEW = 1
    }

    val binding = WmProfileNicknameViewBinding.inflate(LayoutInflater.from(context), this)

    private val mTextWatcher = EnableTextWatcher(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            updateViews()
        }
    })

    /**
     * The button map is optional; if it is absent the save button keeps its current title.
     */
    @VMProperty(name = 441900)
    fun onBindUIData(data: Variant.Map) {
        onBindTitle(data.getString("header_title"))
        onBindTip(data.getString("name_title"))
        onBindEtName(data.getString("nick_name"))
        onBindEdHint(data.getString("nick_name_gray_tips"))
        data.getMap("button")?.let { onBindSaveBtn(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Sends the field text as is; leading or trailing spaces are not trimmed here.
            R.id.btnSaveAccountName -> viewModel.handle(1, Variant.ofMap(
                    "nick_name" to binding.etAccountName.text.toString()))
        }
        ClickTracker.trackViewOnClick(v)
    }

    override val viewModelType: Int get() = 7

    override fun onFinishInflate() {
        super.onFinishInflate()
        initListener()
    }

    /**
     * Input length is capped by a filter built from the wm_profile_nickname_max_length integer
     * resource.
     */
    private fun initListener() {
        binding.etAccountName.addTextChangedListener(mTextWatcher)
        MaxCharLengthInputFilter(binding.etAccountName.resources.getInteger(R.integer.wm_profile_nickname_max_length)).addTo(binding.etAccountName)
        binding.btnSaveAccountName.setOnClickListener(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        activity.intent.extras?.toVariant()?.let { viewModel.handle(0, it) }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        when (value.getInt("state")) {
            FINISH_CURRENT_VIEW -> activity.finish()
        }
    }

    private fun onBindTitle(param: String) {
        binding.tvNameLabel.text = param
    }

    private fun onBindTip(param: String) {
        binding.tvNameTip.text = param
    }

    /**
     * Once the watcher is attached, filling the field here also runs updateViews, so a non-empty
     * nickname from the view model enables save.
     */
    private fun onBindEtName(param: String) {
        binding.etAccountName.setText(param)
    }

    private fun onBindSaveBtn(param: Variant.Map) {
        binding.btnSaveAccountName.text = param.getString("title")
    }

    private fun onBindEdHint(param: String) {
        binding.etAccountName.hint = param
    }

    /**
     * Any non-empty text enables save, even a single space; an empty or null field disables it.
     */
    fun updateViews() {
        binding.btnSaveAccountName.isEnabled = !binding.etAccountName.text.isNullOrEmpty()
    }
}
