/*
 * Shows contact search results as a vertical list. Each row has an avatar, nickname, department
 * and a selection icon. The owner pushes each new result list through notifyUserListSetChanged,
 * which hands it to the adapter to rebind and logs the rows' app_uid values. Row clicks reach the
 * owner through the listener given to setOnItemClickListener, which is passed straight to the
 * adapter.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class ScheduleInviteUserSearchListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private val mAdapter: BindableAdapter<Map>

    private inner class UserViewHolder(itemView: View) : BindableViewHolder<Map>(itemView) {

        private var avatarView: AvatarView =
            itemView.findViewById(R.id.ivAvatar)

        private var ivSelectState: ImageView =
            itemView.findViewById(R.id.ivSelectState)

        private var tvUserName: TextView =
            itemView.findViewById(R.id.tvSearchContactsName)

        private var tvDepartment: TextView =
            itemView.findViewById(R.id.tvSearchContactsDepartment)

        override fun onBind(pos: Int, item: Map) {
            avatarView.load(item)
            avatarView.disableGrayScaleEffect()
            tvUserName.text = item.getString("nickname")
            tvDepartment.text = item.getString("department")
            // The icon is shown on every row, and its image follows the item's select_status.
            ivSelectState.visibility = View.VISIBLE
            // Status 0, 1 and 2 pick the normal, pressed and disabled images; any other value
            // gives resource id 0, which leaves the icon with no image.
            when (item.getInt("select_status")) {
                0 -> R.drawable.wm_schedule_select_normal
                1 -> R.drawable.wm_schedule_select_press
                2 -> R.drawable.wm_schedule_select_disable
                else -> 0
            }.run {
                ivSelectState.setImageResource(this)
            }
        }
    }

    companion object {
        private const val TAG = "InMeetingUserListView"
    }

    init {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        mAdapter = BindableAdapter<Map>(
            { view: View ->
                UserViewHolder(
                    view
                )
            },
            R.layout.wm_search_contacts_list_item
        )
        adapter = mAdapter
    }

    fun setOnItemClickListener(listener: BaseBindableAdapter.OnItemClickListener<Map>) {
        mAdapter.setOnItemClickListener(listener)
    }

    fun notifyUserListSetChanged(data: List<Map>) {
        mAdapter.notifyDataSetChanged(data)
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            "app uids = ${data.joinToString { it.getString("app_uid") }}",
            null, "unknown_file", "unknown_method", 0
        )
    }
}
