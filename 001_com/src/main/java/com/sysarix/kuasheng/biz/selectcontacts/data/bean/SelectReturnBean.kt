package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable
import java.util.LinkedHashSet

/**
 * 邀请人员选择结果
 *
 */
data class SelectReturnBean(
        /**
         * 是否全员 0 不是全员 1是全员
         *
         */
        var isSelAll:Int=0,
        /**
         * 己选的用户uuid
         *
         */
        var inviters:LinkedHashSet<String> = LinkedHashSet<String>(),

        /**
         * 在群聊里不能被@的uuid/当置顶时需要待转让的uuid
         *
         */
        var ignoreOpenIds:LinkedHashSet<String> = LinkedHashSet<String>()

):Serializable{
}
