/*
 * Carries a mutable pick of visibility labels and employees, plus a flag.
 */
package com.torrelia.workcircle.bean

data class SelectionBean(var labels: List<@JvmSuppressWildcards CustomVisiblePersonnelLabel>?,var employees: List<@JvmSuppressWildcards VisiblePersonnelLabelMember>?,var isSelectedEmployees:Boolean):BaseModel()
