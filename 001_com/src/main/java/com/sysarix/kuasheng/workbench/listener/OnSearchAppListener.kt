/*
 * Search result callbacks: opening an app, or collecting it with its position and an IntArray
 * location.
 */
package com.sysarix.kuasheng.workbench.listener

import com.sysarix.kuasheng.workbench.model.AppModel

interface OnSearchAppListener {

    fun onItemClick(item: AppModel)
    fun onCollectClick(position: Int, item: AppModel, location: IntArray)
}
