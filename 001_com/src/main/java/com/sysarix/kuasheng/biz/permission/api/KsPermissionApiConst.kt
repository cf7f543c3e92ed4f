/*
 * Empty singleton object in the permission API package, with no members.
 */
package com.sysarix.kuasheng.biz.permission.api

object KsPermissionApiConst
