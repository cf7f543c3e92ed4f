/*
 * Holds the method name that version-check requests send in their header.
 */
package com.sysarix.kuasheng.biz.update.net.api

class UpdateApiConst {
    companion object {
        val APP_UPDATE = "kuasheng.versionManage.isUpdateByEmployeeNumberAndTypeV2"
    }
}
