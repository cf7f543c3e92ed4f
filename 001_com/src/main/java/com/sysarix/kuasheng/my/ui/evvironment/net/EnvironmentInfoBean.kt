/*
 * Model grouping a nullable list of environment entries under one product line.
 */
package com.sysarix.kuasheng.my.ui.evvironment.net

import com.sysarix.kuasheng.common.ui.model.BaseModel

class EnvironmentInfoBean : BaseModel() {
    var envList: ArrayList<EnvironmentSubInfoItem>? = null
    var productLine: String = ""
}
