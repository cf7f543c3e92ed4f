package com.sysarix.kuasheng.router.navigation

import java.io.Serializable

//module:_  ,  moduleconfig json => ModuleAction
data class ModuleAction(
    var moduleId:String?,
    var customs:Any?,
):Serializable
