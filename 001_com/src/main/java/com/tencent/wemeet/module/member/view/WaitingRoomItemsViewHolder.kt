/*
 * Binds one waiting-room entry, held as a Variant.Map, to a row with an avatar, text fields, allow
 * and remove buttons, and a loading label. Button and loading labels come from setupStrings, which
 * must be called before onBind for custom text to show. Null or empty labels keep whatever text
 * the views already hold. Clicks are passed to IActionCallback with the entry: a row click goes to
 * onClick, and the buttons go to onAllow or onRemove. Each click is also reported to the click
 * tracker.
 */
package com.tencent.wemeet.module.member.view

import android.text.TextUtils
import android.widget.TextView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.umeng.analytics.autotrack.ClickTracker

class WaitingRoomItemsViewHolder(private val view: WaitingRoomItemView, private val callback: IActionCallback) :
    BindableViewHolder<Variant.Map>(view) {

    interface IActionCallback {
        /**
         * The default body is empty, so implementers only have to handle allow and remove.
         */
        fun onClick(item: Variant.Map) {}

        fun onAllow(item: Variant.Map)

        fun onRemove(item: Variant.Map)
    }

    /**
     * All child views are looked up once in init, so onBind does not search the row on every bind.
     */
    var avatar: AvatarView
    var name: TextView
    var orgName: TextView
    var remark: TextView
    var removeBtn: TextView
    var allowBtn: TextView
    var stateLoadingTV: TextView
    /**
     * These stay null until setupStrings runs. While a label is null or empty, onBind leaves the
     * matching view's text unchanged.
     */
    var removeBtnString: String? = null
    var allowBtnString: String? = null
    var enteringString: String? = null

    init {
        avatar = view.findViewById(R.id.waitingRoomItemAvatar)
        name = view.findViewById(R.id.waitingRoomItemName)
        orgName = view.findViewById(R.id.waitingOrgRoomItemName)
        remark = view.findViewById(R.id.waitingOrgRoomItemRemark)
        removeBtn = view.findViewById(R.id.waitingRoomItemRemove)
        allowBtn = view.findViewById(R.id.waitingRoomItemAllow)
        stateLoadingTV = view.findViewById(R.id.tvWaitingRoomStateLoading)

        // Set once for the holder, this listener reads the bound data when the click happens. The
        // button listeners below instead capture each item at bind time.
        view.setOnClickListener {
            callback.onClick(data)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * New labels take effect only from the next onBind.
     */
    fun setupStrings(map: Variant.Map) {
        removeBtnString = map.getString("remove_out_btn_desc")
        allowBtnString = map.getString("allow_in_btn_desc")
        enteringString = map.getString("loading_wording")
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        view.bindUser(item)
        if (!TextUtils.isEmpty(removeBtnString)) {
            removeBtn.text = removeBtnString
        }
        if (!TextUtils.isEmpty(allowBtnString)) {
            allowBtn.text = allowBtnString
        }
        if (!TextUtils.isEmpty(enteringString)) {
            stateLoadingTV.text = enteringString
        }

        avatar.load(item)

        // These listeners are replaced on every bind, so a recycled row reports the item it shows
        // now, not an earlier one.
        removeBtn.setOnClickListener {
            callback.onRemove(item)
            ClickTracker.trackViewOnClick(it)
        }

        allowBtn.setOnClickListener {
            callback.onAllow(item)
            ClickTracker.trackViewOnClick(it)
        }
    }
}
