/*
 * Receives invite tip visibility, text and color through two callbacks.
 */
package com.tencent.wemeet.module.companycontacts.view

interface IInviteUserTips {
    fun onUpdateShowTips(isShow:Boolean, text:String, textColor:Long)
    fun onTipsInfo(isShow:Boolean, text:String, textColor:Long)
}
