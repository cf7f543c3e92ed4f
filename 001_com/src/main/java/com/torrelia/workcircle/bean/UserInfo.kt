/*
 * Keeps a login session as one Serializable value: tokens for several services, their lifetime and
 * the signed-in person's profile.
 */
package com.torrelia.workcircle.bean

import java.io.Serializable

/**
 * Only expiresIn and loginTime are non-null, and PersonInfo must stay Serializable for this object
 * to serialize.
 */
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
):Serializable
