/*
 * Serializable pair of a nullable employee number and a vip value defaulting to 0.
 */
package com.sysarix.kuasheng.my.net.req

import java.io.Serializable

class EmployeeSetUpdateReq(
    var employeeNumber: String? = null,
    var vip: Int = 0
) : Serializable
