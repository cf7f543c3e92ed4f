/*
 * Callbacks for clicking or deleting one app in search history.
 */
package com.sysarix.kuasheng.workbench.listener

import com.sysarix.kuasheng.workbench.model.AppModel

interface OnSearchAppHistoryListener {
    fun onItemClick(item: AppModel)
    fun onDelClick(item: AppModel)
}
