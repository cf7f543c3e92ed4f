/*
 * A root screen view that sends the bound view model numbered actions for back, confirm, expand
 * and search-reload clicks. It also takes numbered view-model properties that set texts, enable
 * states and the search container's status. When a view model attaches, it first passes the
 * hosting activity's intent extras to it. A confirmation dialog is driven by two separate
 * properties: one delivers and caches the dialog's data, the other shows or dismisses it. Showing
 * only works once valid data has been cached, and the dialog's button callbacks go back to the
 * view model as further actions.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.tencent.wemeet.module.member.databinding.WmOpenAppShareSelectMembersRootViewBinding
import com.tencent.wemeet.module.member.view.openappshare.dialog.ShareConfirmDialog
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "member")
class SelectMembersRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    ShareConfirmDialog.OnShareConfirmDialogClickListener {
    /**
     * Inflated with attach-to-parent true, so the layout becomes this FrameLayout's child.
     */
    private val binding =
        WmOpenAppShareSelectMembersRootViewBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelType: Int = 20

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Extras are forwarded only when the intent carries some; with none, no action is sent.
        // This happens before any click listener is set.
        getActivity().intent.extras?.let { getViewModel().handle(3, it.toVariant()) }
        binding.btnGoBack.setOnClickListener {
            getViewModel().handle(0)
            ClickTracker.trackViewOnClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            getViewModel().handle(1)
            ClickTracker.trackViewOnClick(it)
        }
        binding.tvExpandSelected.setOnClickListener {
            getViewModel().handle(2)
            ClickTracker.trackViewOnClick(it)
        }
        binding.searchMembersContainer.onReloadButtonClick {
            getViewModel().handle(6)
        }
    }

    @VMProperty(name = 0)
    fun handleUIData(data: Variant.Map) {
        binding.title.text = data.getString("title")
        binding.btnConfirm.text = data.getString("confirm_button_title")
        binding.tvExpandSelected.text = data.getString("unfold_button_title")
    }

    @VMProperty(name = 4)
    fun handleRequestStatus(data: Variant.Map) {
        binding.searchMembersContainer.handleRequestStatus(data)
    }

    @VMProperty(name = 1)
    fun handleConfirmButtonEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    @VMProperty(name = 2)
    fun handleSearchEnable(enable: Boolean) {
        binding.searchMembersContainer.handleSearchBarEnable(enable)
    }

    @VMProperty(name = 5)
    fun handleConfirmDialogUIData(data: Variant.Map) {
        // All nine keys must be present. A single missing key logs and returns, leaving the
        // previously cached data and any open dialog unchanged.
        val dataInvalid =
            !data.has("title") || !data.has("desc") || !data.has("avatar_list") || !data.has("cancel_button_title")
                    || !data.has("confirm_button_title") || !data.has("app_title") || !data.has("app_desc")
                    || !data.has("icon_url") || !data.has("icon_name")
        if (dataInvalid) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "data invalid, please check", null, "unknown_file", "unknown_method", 0)
            return
        }
        val avatarList = arrayListOf<Variant.Map>()
        // Items that are not maps are logged and skipped, so avatarList can be shorter than the
        // source list, or empty.
        data.get("avatar_list").asList().forEach {
            // 8 is the map variant type
            if (it.type() == 8) {
                avatarList.add(it.asMap().copy())
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "invalid item", null, "unknown_file", "unknown_method", 0)
            }
        }
        val uiData = ConfirmDialogUIData(
            title = data.get("title").asString(),
            cancelButtonTitle = data.get("cancel_button_title").asString(),
            confirmButtonTitle = data.get("confirm_button_title").asString(),
            avatarList = avatarList,
            appTitle = data.get("app_title").asString(),
            appDesc = data.get("app_desc").asString(),
            iconUrl = data.get("icon_url").asString(),
            iconName = data.get("icon_name").asString(),
        )
        // Cached so a later showConfirmDialog(true) can build the dialog from it; a dialog that is
        // already open is refreshed in place instead.
        mConfirmDialogUIData = uiData
        mConfirmDialog?.run {
            refreshUI(uiData)
        }
    }

    @VMProperty(name = 3)
    fun showConfirmDialog(show: Boolean) {
        if (show) {
            // Only one dialog at a time: a second show request while one is open is logged and
            // ignored.
            if (mConfirmDialog != null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "need dismiss dialog first", null, "unknown_file", "unknown_method", 0)
                return
            }
            if (context !is BaseActivity) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "view's context is not BaseActivity", null, "unknown_file", "unknown_method", 0)
                return
            }
            // If no valid dialog data has arrived yet, a show request silently does nothing, so
            // property 5 must come before property 3.
            mConfirmDialogUIData?.let {
                mConfirmDialog = ShareConfirmDialog(
                    context as BaseActivity,
                    com.tencent.wemeet.module.base.R.style.WMdialog_style,
                    it
                ).apply {
                    setOnButtonsClickListener(this@SelectMembersRootView)
                    // Clearing the reference on dismiss lets the next show build a fresh dialog;
                    // without it the check above would block every later show.
                    setOnDismissListener {
                        mConfirmDialog = null
                    }
                    show()
                }
            }
        } else {
            // Does nothing when no dialog is held.
            mConfirmDialog?.dismiss()
        }
    }

    /**
     * Dialog button callbacks map to view-model actions 4 (confirm) and 5 (cancel).
     */
    override fun onConfirmClick() {
        getViewModel().handle(4)
    }

    override fun onCancelClick() {
        getViewModel().handle(5)
    }

    /**
     * Non-null from creation in showConfirmDialog until the dialog's dismiss listener runs.
     */
    private var mConfirmDialog: ShareConfirmDialog? = null
    private var mConfirmDialogUIData: ConfirmDialogUIData? = null
}
