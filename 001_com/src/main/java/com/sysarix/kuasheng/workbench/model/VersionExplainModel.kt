/*
 * Holds one version-note entry, and AppModel.versionExplainList carries a list of these for an
 * app.
 */
package com.sysarix.kuasheng.workbench.model

class VersionExplainModel {

    /**
     * id
     */
    var id = 0

    /**
     * 应用版本menuId
     */
    var applicationVersionId = 0

    /**
     * 标题
     */
    var versionExplain: String? = null

    /**
     * 提出人
     */
    var proposer: String? = null

    var displayIndex = 0

}
