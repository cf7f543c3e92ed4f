/*
 * No-argument callback that sends action 15 with operation id 1 to the activity's view model.
 */
package com.tencent.wemeet.components.webview.activity

class InitialHeaderViewAction constructor(
    private val activity: UIWebViewActivity
) : (() -> Unit) {

    override fun invoke() {
        activity.viewModel.handle(
            15,
            mapOf("operation_id" to 1)
        )
    }
}
