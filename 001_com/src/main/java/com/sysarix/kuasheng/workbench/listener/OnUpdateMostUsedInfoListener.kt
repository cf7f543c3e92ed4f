/*
 * Callback passing one AppModel whose most-used info should be updated.
 */
package com.sysarix.kuasheng.workbench.listener

import com.sysarix.kuasheng.workbench.model.AppModel

interface OnUpdateMostUsedInfoListener {
    fun updateMostUsedInfo(item: AppModel)
}
