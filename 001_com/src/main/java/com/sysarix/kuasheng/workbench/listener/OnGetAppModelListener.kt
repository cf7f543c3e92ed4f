/*
 * Callback that receives one WorkAppRes result, which may be null.
 */
package com.sysarix.kuasheng.workbench.listener

import com.sysarix.kuasheng.workbench.net.res.WorkAppRes

interface OnGetAppModelListener {
    fun result(res: WorkAppRes?)
}
