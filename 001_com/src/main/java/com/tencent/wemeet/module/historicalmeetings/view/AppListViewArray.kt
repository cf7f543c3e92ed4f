/*
 * Supplies the four app item bindings of an app list row as a new list built on every call, in the
 * order appFirst, appSecond, appThird, appFourth, so index 0 is appFirst and index 3 is appFourth.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingInfoCellAppItemBinding

internal class AppListViewArray(private val holder: HistoryMeetingInfoView.ViewHolderAppList) :
    () -> ArrayList<WmHistoricalMeetingInfoCellAppItemBinding> {

    override fun invoke(): ArrayList<WmHistoricalMeetingInfoCellAppItemBinding> {
        return arrayListOf(
            holder.binding.appFirst,
            holder.binding.appSecond,
            holder.binding.appThird,
            holder.binding.appFourth
        )
    }
}
