/*
 * Clears the view model's loading flag when an attention details search finishes.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

internal class SearchAttentionDetailsComplete(private val viewModel: WorkAssistViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.loading = false
    }
}
