/*
 * Builds a default IPermissionHandler from a Variant map. The dialog texts and the permission name
 * are read from params once, when the handler is built. Guide dialog buttons map to optional
 * ViewModel actions. The grant and deny callbacks do nothing, and the rationale is never forced.
 */
package com.tencent.wemeet.sdk.permissionutils

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

/*
    默认权限处理：引导弹窗的文案取自 params，按钮点击交给 ViewModel 处理对应的 action。
 */
open class PermissionHandlerDefaultImpl(
    private val view: MVVMView<*>,
    params: Variant.Map,
    private val positiveAction: Int? = null,
    private val negativeAction: Int? = null,
) : IPermissionHandler {

    private val content = params.getString("guide_text")
    private val title = params.getString("guide_title")
    private val rationale = params.getString("rationale_text")
    private val positiveText = params.getString("confirm_button_text")
    private val negativeText = params.getString("cancel_button_text")
    private val permission = params.getString("permission")

    /**
     * Types outside the five TEXT_TYPE constants return null. For example, type 5 returns null.
     */
    override fun getDialogText(type: Int): String? {
        return when (type) {
            IPermissionHandler.TEXT_TYPE_TITLE -> title
            IPermissionHandler.TEXT_TYPE_POSITIVE -> positiveText
            IPermissionHandler.TEXT_TYPE_NEGATIVE -> negativeText
            IPermissionHandler.TEXT_TYPE_CONTENT -> content
            IPermissionHandler.TEXT_TYPE_RATIONALE_CONTENT -> rationale
            else -> null
        }
    }

    override fun onGuideDialogButtonClicked(type: Int) {
        // The ViewModel is looked up on each click rather than stored. Button types other than the
        // two BTN_TYPE constants do nothing.
        val viewModel: StatefulViewModel = view.getViewModel()
        when (type) {
            IPermissionHandler.BTN_TYPE_POSITIVE -> {
                // If no action was passed for a button, clicking it has no effect.
                positiveAction?.let { viewModel.handle(it) }
            }
            IPermissionHandler.BTN_TYPE_NEGATIVE -> {
                negativeAction?.let { viewModel.handle(it) }
            }
        }
    }

    // 是否强制弹窗解释 False
    override fun getForceShowRationale(): Boolean = false

    override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {}

    override fun onPermissionGranted(permission: String) {}

    /**
     * Returns the "permission" entry. The permission extension property turns a null value into an
     * empty string.
     */
    override fun getPermission(): String? = permission
}
