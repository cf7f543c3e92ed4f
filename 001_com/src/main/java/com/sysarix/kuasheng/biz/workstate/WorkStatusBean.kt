/*
 * Holds one work status entry parsed from a JSON array, with its display colors and label text,
 * plus the selected, checkEnable and itemType flags, which are used only on the client.
 */
package com.sysarix.kuasheng.biz.workstate

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * <pre>
 *     desc   : 工作状态
 * </pre>
 */
class WorkStatusBean : BaseModel() {

    /**
     * WorkStatusUtils uses this as the map key for parsed entries, so a later entry with the same
     * workType replaces an earlier one.
     */
    var workType: Int = 0

    var enabledFlag: Int = 0
    var bgColor: String? = ""
    var foreColor: String? = ""
    var borderColor: String? = ""
    var statusColor: String? = ""

    var forceLocation: Int = 0
    var id: String = ""
    var createdBy: String? = ""
    var creationDate: String? = ""
    var updatedBy: String? = ""
    var updationDate: String? = ""
    var workTypeWord: String? = ""

    var selected: Boolean = false
    var checkEnable: Boolean = false

    var itemType: Int = 0

    /**
     * Prints the server-side fields only; enabledFlag, selected, checkEnable and itemType are not
     * included.
     */
    override fun toString(): String {
        return "WorkStatusV1Bean(workType=$workType bgColor='$bgColor' foreColor='$foreColor' borderColor='$borderColor' statusColor='$statusColor' forceLocation=$forceLocation id=$id createdBy='$createdBy' creationDate=$creationDate updatedBy='$updatedBy' updationDate=$updationDate workTypeWord='$workTypeWord')"
    }


}
