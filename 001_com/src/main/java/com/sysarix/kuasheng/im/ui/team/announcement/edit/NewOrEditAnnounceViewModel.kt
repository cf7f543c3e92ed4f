/*
 * Declares an empty view-model class with no members or behavior.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.edit

class NewOrEditAnnounceViewModel
