/*
 * Describes one work status option as a data class, with its colour strings, audit fields and
 * selection flags.
 */
package com.sysarix.kuasheng.im.model

data class WorkStatusV1Bean
    (
    var workType: Int,
    var bgColor: String,
    var foreColor: String,
    var borderColor: String,
    var statusColor: String,
    var forceLocation: Int,
    var id: Int,
    var createdBy: String,
    var creationDate: Long,
    var updatedBy: String,
    var updationDate: Long,
    var workTypeWord: String,
    var selected: Boolean,
    var checkEnable: Boolean,
){
    // The text leaves out selected and checkEnable. Two instances that differ only in those flags
    // print the same, but equals still tells them apart.
    override fun toString(): String {
        return "WorkStatusV1Bean(workType=$workType, bgColor='$bgColor', foreColor='$foreColor', borderColor='$borderColor', statusColor='$statusColor', forceLocation=$forceLocation, id=$id, createdBy='$createdBy', creationDate=$creationDate, updatedBy='$updatedBy', updationDate=$updationDate, workTypeWord='$workTypeWord')"
    }
}
