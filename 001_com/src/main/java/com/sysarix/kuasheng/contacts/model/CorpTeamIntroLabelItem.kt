/*
 * Holds a label row's title and an optional left resource id.
 */
package com.sysarix.kuasheng.contacts.model

class CorpTeamIntroLabelItem(var title: String? = null, var leftResId: Int? = null)
