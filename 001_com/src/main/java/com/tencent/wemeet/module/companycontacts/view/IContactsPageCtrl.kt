/*
 * Page-control contract: activate the arch page, or navigate to the arch or search pages.
 */
package com.tencent.wemeet.module.companycontacts.view

interface IContactsPageCtrl {
    fun activeArchPage()
    fun navigateArchPage()
    fun navigateSearchPage()
}
