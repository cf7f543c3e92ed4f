/*
 * Mutable pair of a label member list and a character list, both nullable.
 */
package com.torrelia.workcircle.bean

data class CustomLabelDetailMutBean(var employeeList: MutableList<VisiblePersonnelLabelMember>?, var chars: MutableList<Char>?) : BaseModel()
