/*
 * ViewModel constructed with an UpdateRepository but declaring no members.
 */
package com.sysarix.kuasheng.biz.update.ui

import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.biz.update.net.api.UpdateRepository

class UpdateDialogViewModel(repository: UpdateRepository) : ViewModel() {

}
