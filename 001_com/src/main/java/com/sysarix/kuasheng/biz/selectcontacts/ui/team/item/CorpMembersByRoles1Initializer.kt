/*
 * Holds a lazily created, synchronized, initially empty list of Long values.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import java.util.Collections

val corpMembersByRoles1: MutableList<Long> by lazy { Collections.synchronizedList(mutableListOf()) }
