/*
 * A ConstraintLayout that is driven by a stateful view model and hosts a stack of contact pages as
 * fragments in its own container. When inflation finishes it pushes an ArchFragment, and search
 * pages can be pushed on top of it. pageStackSize tracks that back stack, so the back, close and
 * pop-to-root paths know whether to pop a fragment or hand the action to the view model. fromPage
 * can come from the XML attribute, from view model frame data or from restored state. Together
 * with enableRouterParams it gates a one-shot router-params message that is sent after attach or
 * restore. View model property maps render the header, bottom bar and new-meeting button, and
 * activity start and stop are forwarded to the safety view.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginBottom

/** 类属性区域 **/

@WemeetModule(name = "company_contacts")
class CompanyContactsView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), MVVMStatefulView, IContactsPageCtrl {
    /**
     * 在 xml 或 动态创建的时候都会用到的属性
     */
    private val binding: WmCompanyContactsViewBinding =
            WmCompanyContactsViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The last level received by onArchLevelChanged; activeArchPage only acts while it is 0.
     */
    private var archLevel: Int = 0
    /**
     * Counts fragments pushed by pushFragment minus those popped by popFragment, which never
     * decrements it below 1.
     */
    private var pageStackSize: Int = 0
    /**
     * Resolved at construction, so getActivity must already work when the view is created; it is
     * only used in log text.
     */
    private val activityName = getActivity().javaClass.simpleName
    // 0: not set, 1: home tab
    private var fromPage = 0
    /**
     * A one-shot flag: it is armed when fromPage becomes 1 from XML or on restore, and
     * setRouterParams clears it once the message is sent.
     */
    private var enableRouterParams = false

    /**
     * 只在 xml 创建的时候会用到的属性
     */
    init {
        // When the view is created in code, attrs is null and fromPage stays 0.
        attrs?.let {
            val styleAttrs =
                context.obtainStyledAttributes(it, R.styleable.WMCompanyContactsView)
            // If the attribute is missing, fromPage is left unchanged.
            styleAttrs.getString(R.styleable.WMCompanyContactsView_from_page)?.let { fromPageStr ->
                fromPage = when (fromPageStr) {
                    // Only the text of this string resource or an empty string is accepted; any
                    // other value throws while the view is being constructed.
                    context.getString(R.string.wm_company_contacts_from_page_home_tab) -> 1
                    "" -> 0
                    else -> throw IllegalStateException("activity = ${activityName}, fromPage = ${fromPageStr}")
                }
                // Only the home-tab origin arms the router-params message.
                enableRouterParams = fromPage == 1
            }
            // The TypedArray must be recycled after its values are read.
            styleAttrs.recycle()
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = ${activityName}, hashCode = ${hashCode()}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
    }

    /** Override 区域 **/

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(9)
    }

    /** View 生命周期相关 **/

    override fun onFinishInflate() {
        super.onFinishInflate()
        // initView runs first so the header listeners exist before the first page is pushed, which
        // makes pageStackSize 1.
        initView()
        navigateArchPage()
    }

    private fun initView() {
        // The back icon uses the same handleBackPressed rules as a system back press, and its
        // Boolean result is ignored.
        binding.ivBack.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            handleBackPressed()
        }
        binding.ivClose.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            // The close icon leaves the page stack to the view model instead of popping fragments
            // itself.
            getViewModel().handle(205858)
        }
        binding.tvNewMeeting.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            getViewModel().handle(1025829)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = ${activityName}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
        // If the XML attribute armed the flag, the router params are first sent here.
        setRouterParams()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = ${activityName}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // With fromPage 0 nothing extra is saved, so on restore the state is not a Bundle and goes
        // straight to super.
        if (fromPage == 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "activity = ${activityName}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
            return super.onSaveInstanceState()
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = ${activityName}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
        val superState = super.onSaveInstanceState()
        // The super state is wrapped with fromPage under the companion keys, and
        // onRestoreInstanceState unwraps it with the same keys.
        val bundle = Bundle().apply {
            putParcelable(KEY_SUPER_STATE, superState)
            putInt(KEY_FROM_PAGE, fromPage)
        }
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "activity = ${activityName}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
            super.onRestoreInstanceState(state)
            return
        }
        // This local shadows the field; if the key is absent, the current field value is used.
        val fromPage = state.getInt(KEY_FROM_PAGE, fromPage)
        val superState = state.getParcelable<Parcelable>(KEY_SUPER_STATE)
        // super must receive the unwrapped state, not the Bundle.
        super.onRestoreInstanceState(superState)
        if (fromPage == 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "activity = ${activityName}, this.fromPage = ${this.fromPage}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = ${activityName}, this.fromPage = ${this.fromPage}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
        // Example: the field is 1 and the flag was already cleared on attach, so a restored 1
        // sends nothing. If the field is 0 and 1 is restored, the field takes 1, the flag is armed
        // and the params are sent.
        if (this.fromPage != fromPage || enableRouterParams) {
            this.fromPage = fromPage
            enableRouterParams = true
            setRouterParams()
        }
    }

    private fun setRouterParams() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = ${activityName}, enableRouterParams = ${enableRouterParams}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
        // The flag is cleared before handle is called, so a repeated call cannot send the params
        // twice.
        if (enableRouterParams && fromPage != 0) {
            enableRouterParams = false
            getViewModel().handle(
                617772,
                Variant.ofMap("ContactsSetRouterParamsFields_kIntegerRouterParamsFromPage" to fromPage)
            )
        }
    }

    /** 响应 ViewModelProperty 数据变化相关 **/

    @VMProperty(name = 788216)
    fun onFrameChanged(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = ${data}", null, "unknown_file", "unknown_method", 0)
        // This overwrites fromPage without arming the flag, so it changes back handling and
        // activeArchPage but does not resend router params.
        fromPage = data.getInt("ContactsFrameFields_kIntegerFromPage")
    }

    @VMProperty(name = 1027451)
    fun onHeaderBar(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = ${data}", null, "unknown_file", "unknown_method", 0)
        // The bar, the title and both icons are all set from the same header map on every update.
        binding.clHeadBar.visibility =
            if (data.getBoolean("ContactsHeaderBarFields_kBooleanBarVisible")) View.VISIBLE else View.GONE
        binding.tvHeadTitle.text = data.getString("ContactsHeaderBarFields_kStringTitleText")
        binding.ivBack.visibility =
            if (data.getBoolean("ContactsHeaderBarFields_kBooleanBackBtnVisible")) View.VISIBLE else View.GONE
        binding.ivClose.visibility =
            if (data.getBoolean("ContactsHeaderBarFields_kBooleanCloseBtnVisible")) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 287399)
    fun onUILayout(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = ${data}", null, "unknown_file", "unknown_method", 0)
        // The bottom bar's visibility comes from the invite-list flag, while its bottom margin is
        // set separately by the search page's soft-input callback.
        binding.clBottomBar.visibility =
            if (data.getBoolean("ContactsUILayoutFields_kBooleanLayoutInviteListVisible")) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 1003323)
    fun onNewMeetingBtn(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = ${data}", null, "unknown_file", "unknown_method", 0)
        binding.tvNewMeeting.visibility =
            if (data.getBoolean("ContactsNewMeetingBtnFields_kBooleanBtnVisible")) View.VISIBLE else View.GONE
        // The enabled state is the inverse of the view model's disable flag.
        binding.tvNewMeeting.isEnabled =
            !data.getBoolean("ContactsNewMeetingBtnFields_kBooleanBtnDisable")
        binding.tvNewMeeting.text = data.getString("ContactsNewMeetingBtnFields_kStringBtnText")
    }

    @VMProperty(name = 1027580)
    fun onArchLevelChanged(level: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "level = ${level}", null, "unknown_file", "unknown_method", 0)
        // The level is only stored here and is read later by activeArchPage.
        archLevel = level
    }

    @VMProperty(name = 472839)
    fun onPopToRootView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "pageStackSize = ${pageStackSize}", null, "unknown_file", "unknown_method", 0)
        // The loop ends because each popFragment call decrements the count while it is above 1;
        // with 0 or 1 pages nothing is popped.
        while (pageStackSize > 1) {
            popFragment()
        }
    }

    /** 系统回调区域 **/

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // Only ON_START and ON_STOP are forwarded to the safety view.
        when (event) {
            Lifecycle.Event.ON_START -> {
                onStart()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {
            }
        }
    }

    private fun onStart() {
        binding.contactsSafetyView.onStart()
    }
    
    private fun onStop() {
        binding.contactsSafetyView.onStop()
    }

    /** IContactsPageCtrl 接口区域 **/

    override fun navigateArchPage() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        // The fragment gets this view as its IContactsPageCtrl so it can call back into the page
        // navigation.
        val archFragment = ArchFragment().apply {
            contactsPageCtrl = this@CompanyContactsView
        }
        pushFragment(archFragment)
    }

    private fun popArchPage() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        // On the last page the view model handles 940827 instead of a fragment being popped.
        if (pageStackSize == 1) {
            getViewModel().handle(940827)
        } else {
            popFragment()
        }
    }

    override fun activeArchPage() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "archLevel = ${archLevel}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
        // Example: archLevel 0 with fromPage 1 sends 727243; with fromPage 0, or any other level,
        // nothing is sent.
        if (archLevel == 0 && fromPage != 0) {
            getViewModel().handle(727243)
        }
    }

    override fun navigateSearchPage() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        val searchFragment = SearchFragment().apply {
            contactsPageCtrl = this@CompanyContactsView
            // The soft-input height becomes the bottom bar's margin, with non-positive values
            // clamped: -20 gives 0 and 300 gives 300.
            softInputChangedCallback = { height ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "height = ${height}", null, "unknown_file", "unknown_method", 0)
                this@CompanyContactsView.binding.clBottomBar.setMarginBottom(if (height <= 0) 0 else height)
            }
            // Closing the search page goes through handleBackPressed, so the same root-page rule
            // applies.
            closeCallback = {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
                this@CompanyContactsView.handleBackPressed()
            }
        }
        pushFragment(searchFragment)
    }

    private fun popSearchPage(fragment: SearchFragment) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        // The fragment is told before its back-stack entry is popped.
        fragment.handlePopPage()
        popFragment()
    }

    /** 内部方法区域 **/

    private fun getFragmentManager() = (getActivity() as AppCompatActivity).supportFragmentManager

    private fun pushFragment(fragment: Fragment) {
        val fragmentTransaction = getFragmentManager().beginTransaction().apply {
            // The same animation pair is used for push and pop, for both enter and exit.
            setTransition(FragmentTransaction.TRANSIT_NONE)
            setCustomAnimations(
                R.anim.wm_company_contacts_enter_left,
                R.anim.wm_company_contacts_exit_left,
                R.anim.wm_company_contacts_enter_left,
                R.anim.wm_company_contacts_exit_left
            )
            add(R.id.flFragmentContainer, fragment)
            // Every entry gets the same back-stack name, the simple class name of this view.
            addToBackStack(this@CompanyContactsView.javaClass.simpleName)
        }
        // The commit still goes through after state has been saved, but it runs asynchronously, so
        // the count rises before the fragment is actually attached.
        fragmentTransaction.commitAllowingStateLoss()
        pageStackSize++
        LoggerHolder.log(6, LogTag.DEFAULT.name, "pageStackSize = ${pageStackSize}", null, "unknown_file", "unknown_method", 0)
    }

    private fun popFragment() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "pageStackSize = ${pageStackSize}", null, "unknown_file", "unknown_method", 0)
        // The first page is never popped here; popBackStack is also asynchronous.
        if (pageStackSize > 1) {
            pageStackSize--
            getFragmentManager().popBackStack()
        }
    }

    /**
     * 需要被外部调用的 public 方法区域
     */
    fun handleBackPressed() : Boolean {
        // This takes the last ContactsBaseFragment in the manager's fragment list to choose the
        // pop path.
        val fragment = getFragmentManager().fragments.findLast { it is ContactsBaseFragment }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "activity = ${activityName}, lastFragment = ${fragment?.javaClass?.simpleName}, hashCode = ${fragment?.hashCode()}", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "pageStackSize = ${pageStackSize}, fromPage = ${fromPage}", null, "unknown_file", "unknown_method", 0)
        // Example: with 1 page and fromPage 1, it returns false so the caller handles back. With
        // fromPage 0 and an ArchFragment, popArchPage sends 940827 and it returns true.
        if (pageStackSize == 1 && fromPage == 1) {
            return false
        }
        when (fragment) {
            is ArchFragment -> {
                popArchPage()
                return true
            }
            is SearchFragment -> {
                popSearchPage(fragment)
                return true
            }
            else -> {
                // If there is no matching fragment, the press is reported as not handled.
                return false
            }
        }
    }

    /** 其他区域 **/

    fun onHomeTabSelectChanged(selected: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "selected = ${selected}", null, "unknown_file", "unknown_method", 0)
        // Screenshot detection follows the tab selection, and deselecting the tab also hides the
        // soft keyboard.
        binding.contactsSafetyView.isScreenshotDetectEnable = selected
        if (!selected) {
            KeyboardUtil.hideSoftInput(this)
        }
    }

    companion object {
        /**
         * These keys are shared by onSaveInstanceState and onRestoreInstanceState and must match.
         */
        private const val KEY_SUPER_STATE = "super_state"
        private const val KEY_FROM_PAGE = "from_page"
    }

}
