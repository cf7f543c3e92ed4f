/*
 * Describes a personnel label with its members, fold and selection flags, type code and
 * descriptor.
 */
package com.torrelia.workcircle.bean

data class CustomVisiblePersonnelLabel(
    var labelId: Int,
    var labelName: String?,
    var employees: List<VisiblePersonnelLabelMember>?,
    var unfold: Boolean,
    var labelType: Int,
    var descriptor: String?,
    var isSelected: Boolean
) : BaseModel() {
    /**
     * Id-only label: empty name, null members and descriptor, type 4, and both unfold and
     * isSelected true.
     */
    constructor(labelId: Int) : this(labelId, "", null, true, 4, null, true)
}
