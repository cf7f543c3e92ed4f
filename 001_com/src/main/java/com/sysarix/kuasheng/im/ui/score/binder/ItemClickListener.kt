/*
 * A callback that receives the tapped evaluable list item from EvaluableListBinder.
 */
package com.sysarix.kuasheng.im.ui.score.binder

import com.sysarix.kuasheng.im.ui.score.res.EvaluableListItem

interface ItemClickListener {

    fun onClick(item: EvaluableListItem)
}
