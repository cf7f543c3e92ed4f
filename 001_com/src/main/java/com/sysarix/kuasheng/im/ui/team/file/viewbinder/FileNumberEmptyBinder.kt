/*
 * Supplies the MultiType row shown when the team file list has nothing to show: it inflates a
 * fixed layout and binds no data, so every TeamFileEmptyItem renders identically.
 */
package com.sysarix.kuasheng.im.ui.team.file.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.team.file.TeamFileEmptyItem

/**
 * 文件空条目
 */
class FileNumberEmptyBinder : ItemViewBinder<TeamFileEmptyItem, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        return ViewHolder(inflater.inflate(R.layout.item_file_none, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TeamFileEmptyItem) {
        // 空条目无需绑定数据
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
