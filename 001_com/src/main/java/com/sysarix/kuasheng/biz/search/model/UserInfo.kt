/*
 * Carries a login session's tokens, token expiry, login time and person details between Android
 * components as a Parcelable.
 */
package com.sysarix.kuasheng.biz.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class UserInfo(
    val accessToken: String?,
    val employeeType: String?,
    val imToken: String?,
    val imUserId: Long?,
    val expiresIn: Int,
    val kyeAppToken: String?,
    val loginTime: Long,
    val personInfo: PersonInfo?,
    val refreshToken: String?,
    val scope: String?,
    val sourceType: String?,
    val specialLogin: Boolean?,
    val tokenType: String?,
    val yunxinToken: String?
) : Parcelable
