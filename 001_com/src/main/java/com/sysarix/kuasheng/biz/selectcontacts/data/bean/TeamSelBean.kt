/*
 * Serializable team selection entry whose fields are all nullable strings, so partial data can be
 * passed along.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable

data class TeamSelBean(
        var teamId:String?=null,
        /**
         * 只有在已经有集团并且该企业群已经是集团群，如要使用找群转让，这个id才有值
         */
        var gid:String?=null,
        var teamName:String?=null,//群名
        var memberNumber:String?=null//群号
):Serializable{
}
