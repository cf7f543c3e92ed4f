package com.sysarix.kuasheng.biz.popupchain.birthday.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 员工年龄信息类
 * @param inductionAge 入职年龄
 * @param isInductionDate 是否是入职周年
 * @param time 当前时间
 * @param isBirthday 是否是生日
 * @param birthday 生日时间戳
 * @param inductionDate 入职日期时间戳
 */
data class EmployeeAgesResInfo(var inductionAge: Int?,
                               var isInductionDate: Int?,
                               var time: Long?,
                               var isBirthday: Int?,
                               var birthday: Long?,
                               var inductionDate: Long?) : BaseModel(){

    companion object{
        /**
         * Only the value 1 means true; null, 0 or any other value gives false.
         */
        fun isBirthdayToday(isBirthday: Int?) : Boolean{
            return if (isBirthday != null) { isBirthday == 1 } else false
        }

        /**
         * Same rule as isBirthdayToday: true only for 1, and null is treated as not today.
         */
        fun isInductionDateToday(isInductionDate: Int?) : Boolean{
            return if (isInductionDate != null) { isInductionDate == 1 } else false
        }
    }
}
