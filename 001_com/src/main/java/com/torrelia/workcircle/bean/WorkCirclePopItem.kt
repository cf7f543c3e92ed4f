/*
 * Pairs text and an Int resId with one dynamics entry.
 */
package com.torrelia.workcircle.bean

data class WorkCirclePopItem(
    var text: String,
    var resId: Int,
    var workingCircleDynamics: WorkingCircleDynamics
) {
}
