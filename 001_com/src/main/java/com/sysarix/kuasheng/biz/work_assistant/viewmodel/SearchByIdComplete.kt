/*
 * Clears the view model's loading flag once a search by id finishes.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

internal class SearchByIdComplete(private val viewModel: WorkAssistViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.loading = false
    }
}
