/*
 * Holds the method name that is sent in the method header to fetch all virtual accounts.
 */
package com.sysarix.kuasheng.biz.specialaccount.net

object ApiConst {

    const val getAllVirtualAccounts = "kuasheng.contact.virtualAccount.getALLVirtualAccounts"
}
