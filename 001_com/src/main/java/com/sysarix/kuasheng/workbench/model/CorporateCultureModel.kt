package com.sysarix.kuasheng.workbench.model

import java.io.Serializable

/**
 * Corporate culture text shown on the workbench (kuasheng.ksCorporateCulture.findByTime).
 */
class CorporateCultureModel : Serializable {
    var content: String? = null
}
