/*
 * Fills one business card row from a Variant map: the avatar, the name, position and company text,
 * a label image chosen by the flag field, and a border chosen by is_selected. A full onBind also
 * sets the row click, which reports the bound position to the list view's listener.
 * onBindForPayload is the light path used by the adapter's payload rebinds, and it only swaps the
 * border.
 */
package com.tencent.wemeet.module.account.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView
import com.tencent.wemeet.sdk.view.setVisible

class JoinMeetingBusinessCardListViewHolder(itemView: View,private val listener: JoinMeetingBusinessCardListView.ItemViewClickListener) : BindableViewHolder<Variant>(itemView) {

    /**
     * The views are looked up once per holder and reused as the holder is recycled across rows.
     */
    private val tvBusinessCardName = itemView.findViewById<TextView>(R.id.tvBusinessCardName)
    private val tvBusinessCardPosition = itemView.findViewById<TextView>(R.id.tvBusinessCardPosition)
    private val tvBusinessCardCompany = itemView.findViewById<TextView>(R.id.tvBusinessCardCompany)
    private val layoutBusinessCardAvatar = itemView.findViewById<BusinessCardAvatarView>(R.id.layoutBusinessCardAvatar)
    private val layoutItemInner = itemView.findViewById<ConstraintLayout>(R.id.layoutItemInner)
    private val ivBusinessCardLabel = itemView.findViewById<ImageView>(R.id.ivBusinessCardLabel)

    override fun onBind(pos: Int, item: Variant) {
        val bc = item.asMap()
        layoutBusinessCardAvatar.setAvatar(bc.getString("avatar"), bc.getString("avatar_name"))
        tvBusinessCardName.text = bc.getString("name")
        tvBusinessCardPosition.text = bc.getString("position")
        tvBusinessCardCompany.text = bc.getString("company")
        // Only flag 0 and flag 1 touch the label. With any other value the label keeps whatever
        // background and visibility a previous row bound into this recycled holder.
        val flag = bc.getInt("flag")
        //未认证
        if (flag == 0) {
            ivBusinessCardLabel.setBackgroundResource(R.drawable.wm_business_card_list_un_certification)
            // For flag 0, the label shows only when not_certified_enable is true.
            ivBusinessCardLabel.setVisible(bc.getBoolean("not_certified_enable"))
        }
        //LinkedIn
        if (flag == 1) {
            ivBusinessCardLabel.setBackgroundResource(R.drawable.wm_ic_business_card_linkedin)
            ivBusinessCardLabel.setVisible(true)
        }
        //选中逻辑
        if (bc.getBoolean("is_selected")) {
            layoutItemInner.setBackgroundResource(R.drawable.wm_business_card_item_border_select)
        } else {
            layoutItemInner.setBackgroundResource(R.drawable.wm_business_card_item_border_normal)
        }
        //点击事件
        itemView.setOnThrottleClickListener(View.OnClickListener {
            listener.click(pos)
        })
    }

    /**
     * Reads the boolean the adapter put in the Bundle. A missing key reads as false, which gives
     * the normal border.
     */
    fun onBindForPayload(payloads: Bundle){
        if (payloads.getBoolean("is_selected")) {
            layoutItemInner.setBackgroundResource(R.drawable.wm_business_card_item_border_select)
        } else {
            layoutItemInner.setBackgroundResource(R.drawable.wm_business_card_item_border_normal)
        }
    }
}
