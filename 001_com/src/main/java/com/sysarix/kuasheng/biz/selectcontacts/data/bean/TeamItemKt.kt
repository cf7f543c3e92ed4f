/*
 * Returns teamNotes, or teamName when notes are null or blank.
 */
@file:JvmName("TeamItemKt")

package com.sysarix.kuasheng.biz.selectcontacts.data.bean

fun  TeamItem.getTeamDisplayName():String?{
  return   if (teamNotes.isNullOrBlank()){
        teamName
    }else{
        teamNotes
    }
}
