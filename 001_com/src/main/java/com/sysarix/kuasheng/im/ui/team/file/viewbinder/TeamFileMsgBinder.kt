/*
 * Renders one team file row: the holder finds its views once, each bind fills name, description
 * and icon from a TeamFileDataItem, and taps reach the caller's listener as an adapter position.
 */
package com.sysarix.kuasheng.im.ui.team.file.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.sysarix.kuasheng.common.kit.util.FileIcons
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.team.file.TeamFileDataItem
import com.umeng.analytics.autotrack.ClickTracker

class TeamFileMsgBinder(var onItemClick: OnItemClickListener) : ItemViewBinder<TeamFileDataItem, TeamFileMsgBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: TeamFileDataItem) {
        // Reading adapterPosition at click time, not bind time, keeps the position current after
        // items shift.
        holder.container?.setOnClickListener { view ->
            onItemClick.onItemClick(holder.adapterPosition)
            ClickTracker.trackViewOnClick(view)
        }

        // A non-null fileNameSearch wins even if empty; otherwise fileName shows.
        holder.tvFileName?.text = if (item.fileNameSearch != null) item.fileNameSearch else item.fileName
        // fileDesc is used only when it has non-whitespace text; a null or blank value falls back
        // to fileMsg.
        holder.tvFileMsg?.text = if (!item.fileDesc.isNullOrBlank()) item.fileDesc else item.fileMsg
        // The icon always follows fileName, never fileNameSearch.
        val iconResId = FileIcons.bigIcon(item.fileName)
        holder.ivFileIcon?.setImageResource(iconResId)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_team_file_list, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: View? = itemView.findViewById(R.id.container)
        var tvFileName: TextView? = itemView.findViewById(R.id.tv_file_name)
        var tvFileMsg: TextView? = itemView.findViewById(R.id.tv_file_msg)
        var ivFileIcon: MaskImageView? = itemView.findViewById(R.id.iv_file_icon)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
