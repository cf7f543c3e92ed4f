/*
 * Holds one friend application record as a BaseModel, with fields for both the applying employee
 * and the one applied to. Reads of applyMsg and employeeNumber pass the stored value through
 * EmployeeUtil.filterZhiKongStr, so a getter may return something other than what was set. Every
 * other property stores and returns its value unchanged.
 */
package com.sysarix.kuasheng.contacts.model

import com.sysarix.kuasheng.common.ui.model.BaseModel
import com.sysarix.kuasheng.common.ui.utils.EmployeeUtil

class FriendApplyBean : BaseModel() {
     /**
      * The setter stores the raw value, and filtering happens on each read rather than on write.
      */
     var  applyMsg:String? = null
     get( ) {
        return EmployeeUtil.filterZhiKongStr(field)
     }
     set(value) {
         field = value
     }
     var  beEmployee:String? = null
     var  beEmployeeId:Long? = null
     var  beEmployeeNumber:String? = null
     var  beEmployeeOpenid:String? = null
     var  createdBy:String? = null
     var  creationDate:String? = null
     var  departmentRoute:String? = null
     var  duty:String? = null
     var  employee:String? = null
     /**
      * The explicit getter and setter only pass the value through, so this acts as a plain
      * property.
      */
     var  employeeId:Long? = null
     get( ) {
         return field
     }
     set(value) {
         field = value
     }
     var  employeeNumber:String? = null
     get( ) {
        return EmployeeUtil.filterZhiKongStr(field)
     }
     set(value) {
         field = value
     }
     var  employeeOpenid:String? = null
     var  enabledFlag:Int? = 0
     var  flexDatetime1:String? = null
     var  flexDecimal1:Double? = 0.0
     var  flexInt1:Int? = 0
     var  flexInt2:Int? = 0
     var  flexVarchar1:String? = null
     var  flexVarchar2:String? = null
     var  flexVarchar3:String? = null
     var  icon:String? = null
     var  id:Long? = null
     var  imUserId:Long? = null
     var  isRead:Int? = 0
     var  traceId:String? = null
     var  updatedBy:String? = null
     var  updationDate:String? = null
     /**
      * This is a computed getter with no backing field, so every instance reports 9527.
      */
     val  itemType:Int
    get() = 9527
}
