/*
 * Java-serializable request holding optional imUserId and teamId, both null by default.
 */
package com.sysarix.kuasheng.my.net.req

import java.io.Serializable

data class MyUserInfoReq(var imUserId :Long?=null,var teamId:String?=null) :Serializable
