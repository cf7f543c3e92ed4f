/*
 * Shows an email entry form whose labels, hint, button text and button enabled state are pushed in
 * by a view model through the @VMProperty setters. Setup runs in order: inflation reads "from" and
 * "email" from the activity's intent extras and wires the listeners, and the first attach writes
 * the stored email into the input. From then on, each edit sends the whole input text to the view
 * model, and the two clickable views send their own handle codes.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmEmailCheckingViewBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.privacy.PrivacyUIAlertHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import java.util.concurrent.atomic.AtomicBoolean

@WemeetModule(name = "login")
class LoginEmailAuthView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Inflates the layout with this view as its parent, so the bound children exist by the time
     * onFinishInflate runs.
     */
    val binding = WmEmailCheckingViewBinding.inflate(LayoutInflater.from(context), this)
    private var from = -1
    /**
     * Holds the "email" intent extra until onAttachedToWindow copies it into the input; it stays
     * empty when there are no extras.
     */
    private var email = ""
    /**
     * One-shot guard, so only the first attach prefills the input and later re-attaches keep
     * whatever the user has typed.
     */
    private val initFlag = AtomicBoolean(false)

    @VMProperty(442800)
    fun onBindTextTitle(title: String) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "onBindTextTitle = $title", null, "unknown_file", "unknown_method", 0)
        binding.tvTitle.text = title
    }

    @VMProperty(442803)
    fun onBindBtnNextText(text: String) {
        binding.btnNext.setText(text)
    }

    @VMProperty(442804)
    fun onBindBtnNextEnable(enable: Boolean) {
        // The view model decides when the next button is usable; a disabled button never reaches
        // onClick.
        binding.btnNext.isEnabled = enable
    }

    @VMProperty(442805)
    fun onBindEmailText(title: String) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "onBindTextTitle = $title", null, "unknown_file", "unknown_method", 0)
        // This text view also serves as a click target, and onClick maps it to handle code 9.
        binding.tvGuideToPhoneFind.text = title
    }

    @VMProperty(442802)
    fun onBindEmailHintText(title: String) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "onBindEmailHintText = $title", null, "unknown_file", "unknown_method", 0)
        binding.viewEmailInput.hint = title
    }

    @VMProperty(442801)
    fun onBindEmailInputText(title: String) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "onBindEmailHintText = $title", null, "unknown_file", "unknown_method", 0)
        binding.tvEmailTitle.text = title
    }


    override fun onViewModelCreated(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelCreated(vm)
        // Routes the view model's alert UI through a PrivacyUIAlertHandler built on this view's
        // context.
        vm.bindAlertUI(PrivacyUIAlertHandler(context))
    }

    override val viewModelType: Int get() = 26

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With no extras the whole block is skipped, so from stays -1 and email stays "".
        activity.intent?.extras?.toVariant()?.let {
            from = it.getInt("from")
            email = it.getString("email")
        }
        binding.headerView.run {
            setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
            // The back arrow closes the hosting activity and then records the click.
            setLeftClickListener {
                activity.finish()
                ClickTracker.trackViewOnClick(it)
            }
        }
        binding.btnNext.setOnClickListener(this)
        binding.tvGuideToPhoneFind.setOnClickListener(this)
        binding.viewEmailInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Sends the complete current text on every change, as code 5 with type 8, so the
                // view model always sees the full value rather than a delta.
                viewModel.handle(
                    5, Variant.ofMap(
                        "type" to 8,
                        "content" to editable.toString()
                    ))
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // compareAndSet flips the flag atomically, so the prefill runs once; focus is still
        // requested on every attach.
        if (initFlag.compareAndSet(false, true)) {
            binding.viewEmailInput.setText(email)
        }
        binding.viewEmailInput.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnNext -> {
                // The input is read at click time and sent under "email" with code 10.
                viewModel.handle(
                    10,
                    Variant.ofMap("email" to binding.viewEmailInput.text.toString())
                )
            }
            R.id.tvGuideToPhoneFind -> {
                viewModel.handle(9)
            }
        }
        // Runs for every click, including ids the when does not match.
        ClickTracker.trackViewOnClick(v)
    }
}
