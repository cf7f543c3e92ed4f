/*
 * Phone-number entry widget built on an inflated layout and driven by a view model, whose numbered
 * properties push the title, hint, number, area code, clear-button state and error text into the
 * child views. Each edit of the number field has its spaces stripped and is sent to the view model
 * through handle(1, ...). Tapping the area code opens a country chooser, and the chosen code comes
 * back as an EventBus event, which is received only while a view model is attached. The number
 * field's start padding is recomputed from the measured area-code width, so typed digits begin
 * just after the prefix.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewPhoneNumberInputBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.event.SelectCountryCodeEvent
import com.tencent.wemeet.sdk.util.DimenUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "login")
class PhoneNumberInputView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    companion object {
        // 输入框右侧 36dp、底部 2.5dp 的内边距
        private val ET_PHONE_NUMBER_PADDING_END = DimenUtil.dp2px(36f)
        private val ET_PHONE_NUMBER_PADDING_BOTTOM = DimenUtil.dp2px(2.5f)

        // 区号文字宽度之外额外的起始内边距
        private val ET_PHONE_NUMBER_PADDING_START_EXTRA = DimenUtil.dp2px(27f)
    }

    /**
     * Inflating with this view as parent places the layout's views inside this ConstraintLayout.
     */
    private val binding = WmViewPhoneNumberInputBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.btnClearPhoneNumber.setOnClickListener {
            // Clearing goes through setText, so the text watcher below also reports empty content
            // to the view model.
            setPhoneNumber("")
        }
        binding.etPhoneNumber.apply {
            // Example: the input "138 0013" is rewritten to "1380013" with the cursor at the end.
            // The nested setText fires this watcher again, but the ignore flag makes it return, so
            // the view model gets one call with "1380013".
            allowSetTextAfterTextChangedListener { input ->
                val phone = if (input.contains(" ")) {
                    input.replace(" ", "").also {
                        this.setText(it)
                        this.setSelection(this.text.length)
                    }
                } else input
                val params = Variant.ofMap("type" to 1, "content" to phone)
                this@PhoneNumberInputView.getViewModel().handle(1, params)
            }
            // The clear button is toggled only when there is text; with an empty field its
            // visibility stays as last set.
            setOnFocusChangeListener { _, isFocused ->
                if (this@apply.text.isNotEmpty()) {
                    binding.btnClearPhoneNumber.visibility = if (isFocused) View.VISIBLE else View.GONE
                }
            }
        }
        binding.tvAreaCode.setOnClickListener {
            val intent = ModuleBase.chooseCountryIntentBuilder(this.getActivity())
            intent.putExtra("from", 1)
            this.getActivity().startActivity(intent)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registration is paired with the unregister on detach, so area-code events are only
        // delivered between the two calls.
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onAreaCodeSelect(event: SelectCountryCodeEvent) {
        // The code already carries "+", so setAreaCode keeps it as given and does not add a second
        // one.
        setAreaCode("+${event.countryModel.showCountryCode}")
    }

    @VMProperty(name = 440400)
    fun setPhoneNumberTitle(title: String) {
        binding.tvPhoneNumberTitle.text = title
    }

    @VMProperty(name = 440405)
    fun setPhoneNumber(phoneNumber: String) {
        binding.etPhoneNumber.setText(phoneNumber)
        binding.etPhoneNumber.setSelection(binding.etPhoneNumber.text.length)
        // setText already notifies the field's watchers, so the stored outer watcher receives
        // afterTextChanged once more here.
        outerTextWatcher?.afterTextChanged(binding.etPhoneNumber.text)
    }

    @VMProperty(name = 440401)
    fun setPhoneNumberHint(phoneNumberHint: String) {
        binding.etPhoneNumber.hint = phoneNumberHint
    }

    @VMProperty(name = 440402)
    fun setAreaCode(areaCode: String) {
        // A null or empty code leaves the previous prefix text and padding in place.
        if (!areaCode.isNullOrEmpty()) {
            val code = if (!areaCode.contains("+")) {
                "+$areaCode"
            } else areaCode
            binding.tvAreaCode.text = code
            // Example: if "+86" measures 30px, the start padding is the 27dp extra converted to px
            // plus 30.
            val paddingStart = ET_PHONE_NUMBER_PADDING_START_EXTRA + binding.tvAreaCode.paint.measureText(code).toInt()
            binding.etPhoneNumber.setPadding(paddingStart, 0, ET_PHONE_NUMBER_PADDING_END, ET_PHONE_NUMBER_PADDING_BOTTOM)
        }
    }

    @VMProperty(name = 440403)
    fun setClearButtonVisibility(visible: Boolean) {
        binding.btnClearPhoneNumber.visibility = if (visible) VISIBLE else GONE
    }

    @VMProperty(name = 440404)
    fun setErrorText(text: String) {
        // The current left padding holds the area-code offset. It is reapplied after the
        // background change because a new background drawable can replace the view's padding.
        val paddingHorizontal = binding.etPhoneNumber.paddingLeft
        text.apply {
            if (isNotBlank()) {
                binding.etPhoneNumber.setBackgroundResource(R.drawable.wm_bg_underline_error)
                binding.tvErrorInfo.text = this
                binding.tvErrorInfo.visibility = View.VISIBLE
            } else {
                binding.etPhoneNumber.setBackgroundResource(R.drawable.wm_bg_underline)
                binding.tvErrorInfo.text = ""
                // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
                // shift when an error appears.
                binding.tvErrorInfo.visibility = View.INVISIBLE
            }
        }
        binding.etPhoneNumber.setPadding(
            paddingHorizontal,
            0,
            ET_PHONE_NUMBER_PADDING_END,
            ET_PHONE_NUMBER_PADDING_BOTTOM
        )
    }

    fun getPhoneNumber(): String {
        return binding.etPhoneNumber.text.toString()
    }

    /**
     * Returns the code without "+", for example "+86" becomes "86".
     */
    fun getAreaCode(): String = binding.tvAreaCode.text.toString().replace("+", "")

    override val viewModelType: Int
        get() = 15

    fun setAreaSelectionEnable(enable: Boolean) {
        binding.tvAreaCode.isEnabled = enable
        if (!enable) {
            // Compound drawables are only removed here; enabling selection again does not restore
            // them.
            binding.tvAreaCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Holds only the most recent watcher from addTextChangedListener. Earlier watchers stay
     * attached to the field but do not get setPhoneNumber's extra call.
     */
    private var outerTextWatcher: TextWatcher? = null

    fun addTextChangedListener(textWatcher: TextWatcher) {
        binding.etPhoneNumber.addTextChangedListener(textWatcher)
        outerTextWatcher = textWatcher
    }

    fun addAreaChangedListener(textWatcher: TextWatcher) {
        binding.tvAreaCode.addTextChangedListener(textWatcher)
    }

    // 回调中再次 setText 时不会重复触发回调
    private fun EditText.allowSetTextAfterTextChangedListener(onChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            // Set while onChanged runs, so any setText made inside the callback is not reported
            // again.
            private var ignoreChanges = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (ignoreChanges) return
                ignoreChanges = true
                onChanged(s.toString())
                ignoreChanges = false
            }
        })
    }
}
