/*
 * Immutable person record whose every field is nullable, made Parcelable so it can be put into an
 * Intent or Bundle.
 */
package com.sysarix.kuasheng.biz.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so ExtFieldInfo must be a
 * type Parcelize can write.
 */
@Parcelize
data class PersonInfo(
    val companyPhone:String?,
    val department:String?,
    val departmentId:Int?,
    val departmentRouter:String?,

    val duty:String?,
    val dutyId:Int?,
    val employeeId:String?,
    val employeeName:String?,
    val employeeNumber:String?,
    val extField:ExtFieldInfo?,
    val headUrl:String?,

    val isVipAccount:Boolean?,
    val jobType:String?,
    val nickName:String?,
    val openId:String?,
    val privatePhone:String?,
    val sequence:String?,
    val sex:Int?,
    val state:Int?
) : Parcelable
