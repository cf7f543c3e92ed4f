package com.sysarix.kuasheng.workbench.net.res

import java.io.Serializable

//{
//     "pos":2, //idx
//     "result":true,
//}
class UpdateMostUsedInfoRes(
    var pos: Int? = null,
    var result: Boolean? = null
) : Serializable
