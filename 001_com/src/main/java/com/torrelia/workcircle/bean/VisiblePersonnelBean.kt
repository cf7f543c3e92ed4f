/*
 * Pairs a nullable last SelectionBean with nullable custom label lists.
 */
package com.torrelia.workcircle.bean

data class VisiblePersonnelBean(
    var lastSelection: SelectionBean?,
    var labels: List<CustomVisiblePersonnelLabel>?) : BaseModel() {
}
