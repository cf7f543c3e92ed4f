/*
 * Binds one team row in the search results. The title shows the team's notes when they are
 * non-empty and its name otherwise, highlighted through the activity-scoped SearchViewModel. A
 * second line explains a match that is not visible in the title, either the real team name or a
 * member's name. A click hands the team to clickObserver as JSON or opens the team session
 * directly, and then records a search-history entry. convert depends on searchViewModel, which
 * onCreateViewBinding assigns.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderSearchTeamBinding
import com.sysarix.kuasheng.biz.search.history.SearchHistory
import com.sysarix.kuasheng.biz.search.history.Util
import com.sysarix.kuasheng.biz.search.model.OutsideTeamModel
import com.sysarix.kuasheng.biz.search.model.TeamModel
import com.sysarix.kuasheng.biz.search.ui.viewmodel.SearchViewModel
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

/**
 * When clickObserver is non-null, a click emits Pair(2, JSON of an OutsideTeamModel) instead of
 * starting a team session.
 */
class TeamBinder(val fragment: Fragment,var clickObserver: Observer<Pair<Int, String>>? = null) :
    QuickViewBindingItemBinder<TeamModel, ItemBinderSearchTeamBinding>() {

    /**
     * Assigned in onCreateViewBinding from the activity's ViewModelProvider, so every binder in
     * one activity gets the same instance; all uses are null-safe, so highlighting and
     * insertHistory are skipped while it is null.
     */
    var searchViewModel: SearchViewModel? = null

    /**
     * Private and never reassigned in this class, so for teams whose type is not 1 the badge is
     * always VISIBLE.
     */
    private var showType = true

    override fun convert(
        holder: BinderVBHolder<ItemBinderSearchTeamBinding>,
        data: TeamModel,
    ) {
        val context = holder.itemView.context
        // TextUtils.isEmpty treats both null and "" as having no note.
        val hasNote = !TextUtils.isEmpty(data.teamNotes)
        val showName =
            if (hasNote) data.teamNotes else data.teamName

        with(holder.viewBinding) {
            tvTeamName.text = searchViewModel?.toSpannableString(showName)

            // This branch only applies when the note is the title, so a key matching the hidden
            // real team name is shown with a "群名称:" prefix.
            if (hasNote && searchViewModel?.hasSearchKey(data.teamName) == true) {
                tvContainKey.visibility = View.VISIBLE
                tvContainKey.text =
                    SpannableStringBuilder().append("群名称:")
                        .append(searchViewModel?.toSpannableString(data.teamName))
            } else if (data.hasMember) {
                // The member-name match is only checked when hasMember is set and is shown with a
                // "包含:" prefix.
                if (searchViewModel?.hasSearchKey(data.employeeName) == true) {
                    tvContainKey.visibility = View.VISIBLE
                    tvContainKey.text =
                        SpannableStringBuilder().append("包含:")
                            .append(searchViewModel?.toSpannableString(data.employeeName))
                } else {
                    // Each branch sets visibility explicitly because recycled holders would
                    // otherwise keep the previous row's text.
                    tvContainKey.visibility = View.GONE
                }
            } else {
                tvContainKey.visibility = View.GONE
            }

            tvPeople.text = "(${data.memberCount}人)"

            // Type 1 never shows the badge; for other types, memberRole 3 selects the auth badge
            // and any other role the new badge.
            if (data.teamType == 1) {
                type.visibility = View.GONE
            } else {
                type.visibility = if (showType) View.VISIBLE else View.GONE
                type.setImageResource(
                    if (data.memberRole == 3) R.mipmap.indicator_corp_team_auth else R.mipmap.indicator_corp_team_new
                )
            }

            // Clears the recycled view's previous image before loadUrl, which gets the enterprise
            // icon as fallback for type 2 and the normal icon otherwise.
            teamHead.setImageResource(0)
            val defIcon =
                if (data.teamType == 2) R.mipmap.icon_enterprise_group else R.mipmap.icon_normal_team_kye
            teamHead.loadUrl(data.teamIcon, defIcon)

            root.setOnClickListener {
                if (clickObserver != null) {
                    val outsideTeamModel = OutsideTeamModel()
                    // The non-null assertion throws if teamId is null when the row is clicked.
                    outsideTeamModel.id = data.teamId!!.toLong()
                    // The click payload uses showName, so a note wins over the team name, whereas
                    // history stores teamName.
                    outsideTeamModel.name = showName
                    outsideTeamModel.icon = data.teamIcon
                    outsideTeamModel.type = data.teamType

                    clickObserver?.onChanged(Pair(2, GsonUtils.toJson(outsideTeamModel)))
                } else {
                    val imService = PluginService.getService(IImKitService::class.java)
                    imService.startTeamSession(context, data.teamId!!.toLong(), data.teamType, 0L)
                }

                // History is saved after either click path.
                saveHistory(data)
            }

            marginDivider.visibility = if (data.isLast) View.GONE else View.VISIBLE
        }
    }

    /**
     * Maps teamType 1 to type 2 and clickType 1, and any other teamType to type 3 and clickType 2.
     * The contact id comes from clickType, sessionId and gid, and the assertion throws if Util
     * returns null.
     */
    private fun saveHistory(item: TeamModel) {
        val history = SearchHistory(searchViewModel?.getAccount())
        history.type = if (item.teamType == 1) 2 else 3
        history.clickType = if (item.teamType == 1) 1 else 2
        history.sessionId = item.teamId
        history.setContactId(
            Util.getContactIdMd5(
                history.clickType,
                history.getSessionId(),
                history.gid
            )!!
        )
        history.icon = item.teamIcon
        history.title = item.teamName
        searchViewModel?.insertHistory(history, true)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemBinderSearchTeamBinding {
        // Runs for each created view binding, but the activity-scoped provider hands back the same
        // instance each time.
        searchViewModel = ViewModelProvider(fragment.requireActivity()).get(SearchViewModel::class.java)

        return ItemBinderSearchTeamBinding.inflate(layoutInflater, parent, false)
    }
}
