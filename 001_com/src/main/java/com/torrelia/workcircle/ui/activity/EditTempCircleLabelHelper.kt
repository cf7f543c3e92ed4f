/*
 * Keeps one shared list of visible staff members; assigning employees replaces it wholesale, and
 * null or empty just clears it.
 */
package com.torrelia.workcircle.ui.activity

import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember

/**
 * 本次可见员工帮助类
 */
object EditTempCircleLabelHelper {

    private val list = mutableListOf<VisiblePersonnelLabelMember>()

    var employees: List<VisiblePersonnelLabelMember>?
        get() = list
        set(value) {
            // Copy before clear(), so assigning the getter's own list back does not empty itself.
            val items = value?.toList()
            list.clear()
            if (!items.isNullOrEmpty()){
                list.addAll(items)
            }
        }
}
