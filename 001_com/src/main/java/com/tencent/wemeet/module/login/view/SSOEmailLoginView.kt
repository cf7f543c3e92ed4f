/*
 * Runs a login form with a single email field, wired to a view model in the same way as the domain
 * view. When the view model attaches, the activity's intent extras are sent with action 1400. Each
 * edit sends the full field text, and the clickable widgets send numbered actions or clear the
 * field. Beyond the text properties, a loading flag switches the login button's progress state.
 * The default-email property fills the field with the watcher muted, so that text is not reported
 * as typed input.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmSsoEmailLoginViewBinding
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
class SSOEmailLoginView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : TouchHideImmConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Created during construction, so its widgets are ready when onFinishInflate attaches
     * listeners to them.
     */
    val binding = WmSsoEmailLoginViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onClick(v: View?) {
        // Only the four widgets registered in onFinishInflate have branches; other ids or a null
        // view do nothing here.
        when (v?.id) {
            R.id.tvGuideEnterpriseDomainLogin -> {
                getViewModel().handle(1402)
                // Action 1402 is handled before the activity is finished.
                getActivity().finish()
            }
            R.id.btnLogin -> {
                getViewModel().handle(1404)
            }
            R.id.btnClearSSOEmail -> {
                // The watcher stays enabled, so clearing sends an empty string with action 1401
                // and hides the clear button.
                binding.etSSOEmail.setText("")
            }
            R.id.tvSSOBuyingGuideLink -> {
                getViewModel().handle(1406)
            }
            else -> {}
        }
        // Every click is tracked, whether or not a branch matched.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Stops early when the activity has no intent or no extras.
        val params = getActivity().intent?.extras?.toVariant() ?: return
        vm.handle(1400, params)
    }

    /**
     * Shared by onFinishInflate, which adds it, onDetachedFromWindow, which removes it, and
     * onDefaultEmail, which mutes it.
     */
    private val mInputChangeLister = EnableTextWatcher(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            getViewModel().handle(1401, Variant.ofString(binding.etSSOEmail.text.toString()))
            // Visible only when the field is focused and non-empty. For example, "a@b" while
            // focused shows the button; the same text without focus hides it.
            binding.btnClearSSOEmail.visibility =
                if (binding.etSSOEmail.hasFocus() && binding.etSSOEmail.text.length > 0) View.VISIBLE else View.GONE
        }
    })

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.etSSOEmail.addTextChangedListener(mInputChangeLister);
        // Re-checks the clear button on focus changes, using the passed focus flag, because the
        // watcher only runs on text changes.
        binding.etSSOEmail.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.btnClearSSOEmail.visibility =
                if (hasFocus && binding.etSSOEmail.text.length > 0) View.VISIBLE else View.GONE
        };

        binding.btnClearSSOEmail.setOnClickListener(this)
        binding.tvGuideEnterpriseDomainLogin.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvSSOBuyingGuideLink.setOnClickListener(this)
        binding.headerView.setDefaultAction(getActivity())

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once removed, the watcher is not added again, because onFinishInflate does not run a
        // second time.
        binding.etSSOEmail.removeTextChangedListener(mInputChangeLister);
    }

    @VMProperty(name = 441401)
    fun onTitleChanged(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 441400)
    fun onBtnLoadingChanged(loading: Boolean) {
        // Passes the loading flag straight to the button's progress state.
        binding.btnLogin.setProgressEnable(loading)
    }

    @VMProperty(name = 441402)
    fun onLabelChanged(subTitle: String) {
        binding.tvSSOLoginLabel.text = subTitle
    }

    @VMProperty(name = 441403)
    fun onHintChanged(hint: String) {
        binding.etSSOEmail.hint = hint
    }

    @VMProperty(name = 441410)
    fun onDefaultEmail(str: String) {
        // Muted so that the default email is not reported as action 1401. Visibility is then set
        // by hand, because the watcher did not run.
        mInputChangeLister.enabled = false
        binding.etSSOEmail.setText(str)
        mInputChangeLister.enabled = true
        binding.btnClearSSOEmail.visibility =
            if (binding.etSSOEmail.hasFocus() && binding.etSSOEmail.text.length > 0) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 441404)
    fun onIKnowDomainTextChanged(knowDomainText: String) {
        binding.tvGuideEnterpriseDomainLogin.text = knowDomainText
    }

    @VMProperty(name = 441408)
    fun onCommitButtonTextChanged(str: String) {
        binding.btnLogin.setText(str)
    }

    @VMProperty(name = 441409)
    fun onButtonEnableChanged(enable: Boolean) {
        // While false, the button gets no clicks, so action 1404 is not sent.
        binding.btnLogin.isEnabled = enable
    }

    @VMProperty(name = 441413)
    fun onSSOHelpText(str: String) {
        binding.tvSSOBuyingGuideLink.text = str
    }

    @VMProperty(name = 441414)
    fun onSSOHelpVisible(visible: Boolean) {
        // GONE means the hidden link takes no layout space.
        binding.tvSSOBuyingGuideLink.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fixed at 6 here, whereas the domain view returns 5.
     */
    override val viewModelType: Int get() = 6

}
