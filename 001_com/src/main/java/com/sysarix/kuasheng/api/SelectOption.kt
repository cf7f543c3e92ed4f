/*
 * Holds the settings for a colleague selection: the title and confirm button text, optional tip
 * texts, a selection limit, which option types to offer, preselected and disabled ids and employee
 * numbers, and a display style. Each companion factory starts from these defaults and adds a fixed
 * group of option types to config. Callers can then change any field before passing the object on.
 */
package com.sysarix.kuasheng.api

import android.content.Context
import android.view.View

class SelectOption {

    var title = "选择同事"

    var confirmBtnTxt = "完成"

    var limitTipsTxt: String? = null

    var disableSelTipsTxt: String? = null

    /**
     * Defaults to 2000 unless a caller overrides it.
     */
    var selectLimit = 2000

    /**
     * LinkedHashSet keeps the order in which option types were added and ignores adding the same
     * type twice.
     */
    val config = LinkedHashSet<OptionType>()

    val disableImIds = LinkedHashSet<Long>()

    val disableEmployeeNos = LinkedHashSet<String>()

    val selectedImIds = LinkedHashSet<Long>()

    val selectedEmployeeNos = LinkedHashSet<String>()

    var teamRestrictedView: Boolean = true

    var style: SelStyle = SelStyle.Normal

    /**
     * Null by default. When set, it builds a View from a Context and an Int.
     */
    var getBottomTipsView: ((Context, Int) -> View)? = null

    companion object {
        fun formNormal() = SelectOption().apply {
            this.config.add(OptionType.TeamContact)
            this.config.add(OptionType.Department)
            this.config.add(OptionType.Subordinate)
            this.config.add(OptionType.RecentContact)
        }

        fun commonContact() = SelectOption().apply {
            this.config.add(OptionType.TeamContact)
            this.config.add(OptionType.Department)
            this.config.add(OptionType.CommonContact)
            this.config.add(OptionType.RecentContact)
        }

        //任意条件选择
        fun condition() = SelectOption().apply {
            this.config.add(OptionType.TeamV2)
            this.config.add(OptionType.SubordinateV2)
            this.config.add(OptionType.Organization)
            // This is the only factory that changes style. The other two keep SelStyle.Normal.
            this.style = SelStyle.Condition
        }
    }

    enum class OptionType {
        TeamContact,
        Team,
        TeamV2,
        Department,
        Subordinate,
        SubordinateV2,
        RecentContact,
        CommonContact,
        Organization
    }

    enum class SelStyle {
        Normal,
        Forward,
        Condition
    }
}
