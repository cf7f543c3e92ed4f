package com.sysarix.kuasheng.biz.todo.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the list can travel through Intent extras or saved state.
 */
@Parcelize
data class TodoUserEntity(
    var employeeNumbers: String? = null,
    var name: String? = null,
    var openId: String? = null,
    var imUserId: String? = null,
    var photoUrl: String? = null,
    var isFinish: Boolean = false,
) : Parcelable
