/*
 * Wraps the employee number in a nested Vo object, and both classes are Serializable.
 */
package com.sysarix.kuasheng.my.net.req

import java.io.Serializable

class EmployeeSetSearchReq(
    var vo: Vo? = null
) : Serializable {
    class Vo(
        var employeeNumber: String? = null
    ) : Serializable
}
