/*
 * Drives a one-field login form: it forwards the field's input and button clicks to a view model,
 * and copies view-model properties back onto the widgets. When the view model attaches, the
 * hosting activity's intent extras are sent to it. After that, every edit reports the full field
 * text, and each clickable widget sends its own numbered action. Methods tagged with @VMProperty
 * set the title, labels, hint, button text and enabled state, link visibility and the field text.
 * When the view model sets the field text, the text watcher is switched off around setText, so the
 * change is not sent back as user input.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmSsoDomainLoginViewBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
class SSODomainLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : TouchHideImmConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflated into this layout as a property initializer during construction, so every bound
     * widget exists before onFinishInflate runs.
     */
    val binding = WmSsoDomainLoginViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onClick(v: View?) {
        // Handles clicks from the four widgets registered in onFinishInflate; any other id, or a
        // null view, takes the empty branch.
        when (v?.id) {
            R.id.tvGuideEnterpriseDomainLogin -> {
                getViewModel().handle(1502)
                // The action is handled while the activity is still alive, and the activity is
                // finished only afterwards.
                getActivity().finish()
            }
            R.id.btnLogin -> {
                getViewModel().handle(1504)
            }
            R.id.btnClearDomain -> {
                // This goes through the enabled watcher, so the view model receives an empty
                // string and the clear button hides itself.
                binding.etSSOSubDomain.setText("")
            }
            R.id.tvSSOBuyingGuideLink -> {
                getViewModel().handle(1506)
            }
            else -> {}
        }
        // Runs for every click, including the empty branch.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // With no intent or no extras, the method returns early and action 1500 is never sent.
        val params = getActivity().intent?.extras?.toVariant() ?: return
        vm.handle(1500, params)
    }

    /**
     * Wrapped so that onSubDomain can mute it; the same instance is added in onFinishInflate and
     * removed in onDetachedFromWindow.
     */
    private val mInputChangeLister = EnableTextWatcher(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            getViewModel().handle(1501, Variant.ofString(binding.etSSOSubDomain.text.toString()))
            // The clear button shows only while the field has focus and holds text. For example,
            // focused with "ab" gives VISIBLE, while unfocused or empty gives GONE.
            binding.btnClearDomain.visibility = if (binding.etSSOSubDomain.hasFocus() && binding.etSSOSubDomain.text.length > 0) View.VISIBLE else View.GONE
        }
    })

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.etSSOSubDomain.addTextChangedListener(mInputChangeLister)
        // Applies the same rule when focus changes, which typing alone would not cover; the new
        // focus flag is used in place of hasFocus().
        binding.etSSOSubDomain.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.btnClearDomain.visibility =
                if (hasFocus && binding.etSSOSubDomain.text.length > 0) View.VISIBLE else View.GONE
        };

        binding.headerView.setDefaultAction(getActivity())
        binding.btnClearDomain.setOnClickListener(this)
        binding.tvGuideEnterpriseDomainLogin.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvSSOBuyingGuideLink.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the add in onFinishInflate; after detaching, edits are no longer reported to
        // the view model.
        binding.etSSOSubDomain.removeTextChangedListener(mInputChangeLister)
    }

    @VMProperty(name = 441301)
    fun onTitleChanged(title: String) {
        binding.tvTitle.text = title
    }


    @VMProperty(name = 441308)
    fun onSubDomain(subDomain: String) {
        // Muting the watcher stops this text from being reported back as action 1501. Because the
        // watcher is skipped, the clear button's visibility has to be recomputed below.
        mInputChangeLister.enabled = false
        binding.etSSOSubDomain.setText(subDomain)
        mInputChangeLister.enabled = true
        binding.btnClearDomain.visibility =
            if (binding.etSSOSubDomain.hasFocus() && binding.etSSOSubDomain.text.length > 0) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 441300)
    fun onDomainChanged(domain: String) {
        binding.tvSSODomain.text = domain
    }

    @VMProperty(name = 441302)
    fun onLabelChanged(subTitle: String) {
        binding.tvSSOLoginLabel.text = subTitle
    }

    @VMProperty(name = 441303)
    fun onHintChanged(hint: String) {
        binding.etSSOSubDomain.hint = hint
    }

    @VMProperty(name = 441304)
    fun onIKnowDomainTextChanged(str: String) {
        binding.tvGuideEnterpriseDomainLogin.text = str
    }

    @VMProperty(name = 441305)
    fun onAnnotationTextChanged(str: String) {
        binding.tvSSOLoginHint.text = str
    }

    @VMProperty(name = 441306)
    fun onCommitButtonTextChanged(str: String) {
        binding.btnLogin.setText(str)
    }

    @VMProperty(name = 441307)
    fun onButtonEnableChanged(enable: Boolean) {
        // A disabled button does not deliver clicks, so action 1504 cannot be sent while this is
        // false.
        binding.btnLogin.isEnabled = enable
    }

    @VMProperty(name = 441311)
    fun onSSOHelpChanged(text: String) {
        binding.tvSSOBuyingGuideLink.text = text
    }

    @VMProperty(name = 441312)
    fun onSSOHelpVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the link takes up no space when hidden.
        binding.tvSSOBuyingGuideLink.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fixed at 5 for this view; the email variant returns 6.
     */
    override val viewModelType: Int get() = 5
}
