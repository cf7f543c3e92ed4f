/*
 * Holds the data for an empty-list row: an optional icon resource id and tip text, both null by
 * default.
 */
package com.sysarix.kuasheng.contacts.ui.viewbinder

class ContactsNoData(
    var icon: Int? = null,
    var tips: String? = null
)
