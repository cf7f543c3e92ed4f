/*
 * Shows the webinar member list as a RecyclerView whose rows are Variant maps pushed from the view
 * model. Each push hands the adapter a copy of the list. The adapter picks a holder from each
 * row's item-type field. Member holders pass the row's index field to their item view, which
 * forwards it to its own view model. Taps open a menu only when the row view reports itself
 * clickable.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class WebinarPanelistsRecyclerView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, style: Int = 0
) : WebinarBaseRecyclerView(context, attributes, style), MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 11

    /**
     * Starts with an empty list and gets rows only from onWebinarMembersListArrayMemberItemList.
     */
    private var mAdapter: MultiTypeBindableAdapter<Variant>? = object :
        MultiTypeBindableAdapter<Variant>(Variant.CREATOR.newList()) {

        override fun createViewHolder(
            inflater: MultiTypeBindableAdapter.SimpleLayoutInflater, viewType: Int

        ): BindableViewHolder<Variant> {
            // Only 0, 2 and 3 have their own layouts; 1 or any unknown type value falls to the
            // panelist row.
            return when (viewType) {
                0 -> {
                    SelfAttendeeViewHolder(
                        inflater.inflate(
                            R.layout.wm_webinar_self_attendee_item
                        )
                    )
                }

                2 -> {
                    HeaderTextViewHolder(
                        inflater.inflate(
                            R.layout.wm_webinar_pane_attented_header_item
                        )
                    )
                }

                3 -> {
                    FooterTextViewHolder(
                        inflater.inflate(
                            R.layout.wm_webinar_pane_attended_footer_item
                        )
                    )
                }

                else -> {
                    PaneViewHolder(
                        inflater.inflate(
                            R.layout.wm_webinar_panelist_item
                        )
                    )
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = data[position]
            // Every row must carry this integer field, narrowed to Int. For example, a row whose
            // type is 3 inflates the footer layout in createViewHolder.
            val typeField =
                item.asMap().getInteger("WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoType")
            return typeField.toInt()
        }
    }

    init {
        adapter = mAdapter
        setRecycledViewPoolMaxSize(0, 20)
    }

    @VMProperty(
        name = 1088777
    )
    /**
     * Logs the whole pushed list, then gives the adapter list.copy() instead of the pushed list
     * itself.
     */
    fun onWebinarMembersListArrayMemberItemList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "list:${list}", null, "unknown_file", "unknown_method", 0)
        (mAdapter)?.notifyDataSetChanged(list.copy())
    }

    inner class PaneViewHolder(itemView: View) : MemberHolder(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            // Passed as is; for a WebinarPanelistItem view, setUserIndex also accepts a map
            // holding the index under "index".
            val index =
                item.asMap()["WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex"]
            (itemView as WebinarClickableItem).setUserIndex(index)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            val itemView = itemView as WebinarClickableItem
            // Rows whose view reports userItemClickable false ignore taps; WebinarPanelistItemView
            // starts with it false.
            if (itemView.userItemClickable) {
                itemView.showMenu(
                    controller,
                    item.asMap()["WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex"]
                )
            }
        }
    }

    /**
     * Binds and handles taps exactly like PaneViewHolder; only the inflated layout differs.
     */
    inner class SelfAttendeeViewHolder(itemView: View) : MemberHolder(
        itemView
    ) {
        override fun onBind(pos: Int, item: Variant) {
            val index =
                item.asMap()["WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex"]
            (itemView as WebinarClickableItem).setUserIndex(index)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            val itemView = itemView as WebinarClickableItem
            if (itemView.userItemClickable) {
                itemView.showMenu(
                    controller,
                    item.asMap()["WebinarMembersListMemberItemListFields_kIntegerMemberItemInfoIndex"]
                )
            }
        }
    }

    /**
     * Header and footer rows only show the row's text field, and unlike the member holders they
     * define no onSingleTap.
     */
    inner class HeaderTextViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            val map = item.asMap()
            val title =
                map["WebinarMembersListMemberItemListFields_kStringMemberItemInfoText"]
            itemView.findViewById<TextView>(R.id.tvHeadTitle).text = title.asString()
        }
    }

    /**
     * Mirrors HeaderTextViewHolder but writes into the footer layout's tvFooterTitle.
     */
    inner class FooterTextViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            val map = item.asMap()
            val title =
                map["WebinarMembersListMemberItemListFields_kStringMemberItemInfoText"]
            itemView.findViewById<TextView>(R.id.tvFooterTitle).text = title.asString()
        }
    }
}
