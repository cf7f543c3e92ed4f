/*
 * A login screen that collects an area code and phone number, seeds both from the launching
 * activity's intent extras, and forwards edits and clicks to a view model. The view model pushes
 * the title, button text, button enabled state and the email-guide text and visibility back
 * through the annotated bind methods. onFinishInflate reads the extras and wires the listeners.
 * onAttachedToWindow writes the seeded phone number once, and the first global layout applies the
 * seeded area code.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmPhoneNumberCheckingViewBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.privacy.PrivacyUIAlertHandler
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker
import java.util.concurrent.atomic.AtomicBoolean

@WemeetModule(name = "login")
class PhoneNumberCheckingView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this layout.
     */
    val binding = WmPhoneNumberCheckingViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Ensures the seeded phone number is written only on the first attach, so a later re-attach
     * cannot overwrite what the user typed.
     */
    private val initFlag = AtomicBoolean(false)
    /**
     * Stays -1 when the activity has no extras, and is then sent unchanged with the next-button
     * event.
     */
    private var from = -1
    private var phone = ""
    @VMProperty(name = 440100)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 440101)
    fun onBindBtnNextText(text: String) {
        binding.btnNext.setText(text)
    }

    @VMProperty(name = 440102)
    fun onBindBtnNextEnable(enable: Boolean) {
        binding.btnNext.isEnabled = enable
    }

    @VMProperty(name = 440104)
    fun onBindGuideToEmailText(title: String) {
        binding.tvGuideToEmailFind.text = title
    }

    @VMProperty(name = 440105)
    fun onBindGuideToEmailVisible(visible: Boolean) = binding.tvGuideToEmailFind.setVisible(visible)

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Alerts raised by the view model are shown through a privacy alert handler bound to this
        // context.
        vm.bindAlertUI(PrivacyUIAlertHandler(context))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // params
        val map = activity.intent?.extras?.toVariant()

        map?.let {
            // Unlike phone and area, from is read without a has check.
            it.getInt("from").also { fromValue ->
                from = fromValue
            }
            if (it.has("phone")) {
                phone = it.getString("phone")
            }
        }

        // views
        binding.headerView.setLeftImage(
            R.drawable.wm_back_normal,
            R.string.wm_abt_common_back
        )
        binding.headerView.setLeftClickListener { view ->
            activity.finish()
            ClickTracker.trackViewOnClick(view)
        }

        binding.btnNext.setOnClickListener(this)
        binding.viewPhoneNumberInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Each change sends the whole current text rather than only the edited part.
                viewModel.handle(5, Variant.ofMap(
                    "type" to 1,
                    "content" to editable.toString()))
            }
        })
        binding.tvGuideToEmailFind.setOnClickListener(this)

        map?.let {
            if (it.has("area")) {
                val area = it.getString("area")
                // apply the area code once the input view has been laid out
                binding.viewPhoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs on the first layout pass and then removes itself, so later layouts do
                    // not reset an area code the user has changed.
                    override fun onGlobalLayout() {
                        binding.viewPhoneNumberInput.setAreaCode(area)
                        binding.viewPhoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // compareAndSet succeeds only while the flag is false, so only the first attach enters
        // this branch.
        if (initFlag.compareAndSet(false, true)) {
            binding.viewPhoneNumberInput.setPhoneNumber(phone)
        }
        // Focus is requested on every attach, not only the first one.
        binding.viewPhoneNumberInput.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnNext -> {
                // Area and phone are read from the input at click time, so user edits win over the
                // seeded extras.
                viewModel.handle(2, Variant.ofMap(
                    "area" to binding.viewPhoneNumberInput.getAreaCode(),
                    "from" to from,
                    "phone" to binding.viewPhoneNumberInput.getPhoneNumber()
                ))
            }
            R.id.tvGuideToEmailFind -> {
                viewModel.handle(8)
            }
        }
        // Tracking runs for every click routed here, including views not matched above.
        ClickTracker.trackViewOnClick(v)
    }

    override val viewModelType: Int
        get() = 2
}
