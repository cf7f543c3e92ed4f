/*
 * Holds the texts, member avatar maps, and app title, description and icon that the share confirm
 * dialog shows.
 */
package com.tencent.wemeet.module.member.view.openappshare

import com.tencent.wemeet.sdk.appcommon.Variant

data class ConfirmDialogUIData(
    val title: String,
    val cancelButtonTitle: String,
    val confirmButtonTitle: String,
    val avatarList: ArrayList<Variant.Map>,
    val appTitle: String,
    val appDesc: String,
    val iconUrl: String,
    val iconName: String
)
