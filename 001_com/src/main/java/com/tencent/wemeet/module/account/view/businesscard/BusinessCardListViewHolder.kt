/*
 * Binds one business-card entry, given as a Variant map, to a list row. It fills the avatar and
 * text views from string keys and picks the certification label and the selected or normal styling
 * from integer keys. It also wires the row's buttons to the ItemViewClickListener supplied at
 * construction. Each onBind replaces all four click handlers, so a recycled holder reports only
 * the item it was last bound to.
 */
package com.tencent.wemeet.module.account.view.businesscard

import android.view.View
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmItemBusinessCardListBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener

class BusinessCardListViewHolder(itemView: View, itemViewClickListener: BusinessCardListView.ItemViewClickListener) : BindableViewHolder<Variant>(itemView) {
    /**
     * The binding is created once per holder from the row view and reused on every bind.
     */
    private val binding: WmItemBusinessCardListBinding = WmItemBusinessCardListBinding.bind(itemView)
    private val listener = itemViewClickListener

    companion object {
        /**
         * Value of is_default that marks the default card; any other value, including 0, gets the
         * unselected border and icon.
         */
        const val FLAG_DEFAULT = 1
    }

    override fun onBind(pos: Int, item: Variant) {
        // Listeners are handed the map from item.copy(), not the bound item; itemMap is only read
        // for display values here.
        val itemCopy = item.copy().asMap()
        val itemMap = item.asMap()
        binding.layoutBusinessCardAvatar.setAvatar(itemMap.getString("avatar"),itemMap.getString("avatar_name"))
        binding.tvBusinessCardDefault.text = itemMap.getString("default_text")
        binding.tvBusinessCardDelete.text = itemMap.getString("delete_text")
        binding.tvBusinessCardEdit.text = itemMap.getString("edit_text")
        binding.tvBusinessCardName.text = itemMap.getString("name")
        binding.tvBusinessCardPosition.text = itemMap.getString("position")
        binding.tvBusinessCardCompany.text = itemMap.getString("company")
        val flag = itemMap.getInt("flag")
        // Flag 0 uses the uncertified label, visible only when not_certified_enable is true; flag
        // 1 always shows the LinkedIn label.
        if(flag == 0){
            binding.ivBusinessCardLabel.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.wm_business_card_list_un_certification)
            binding.ivBusinessCardLabel.setVisible(itemMap.getBoolean("not_certified_enable"))
        }
        if(flag == 1){
            binding.ivBusinessCardLabel.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.wm_ic_business_card_linkedin)
            binding.ivBusinessCardLabel.setVisible(true)
        }
        if(itemMap.getInt("is_default") == FLAG_DEFAULT){
            binding.layoutItemInner.setBackgroundResource(R.drawable.wm_business_card_item_border_select)
            binding.ivBusinessCardDefault.setBackgroundResource(R.drawable.wm_ic_business_card_item_select)
        }else{
            binding.layoutItemInner.setBackgroundResource(R.drawable.wm_business_card_item_border_normal)
            binding.ivBusinessCardDefault.setBackgroundResource(R.drawable.wm_ic_business_card_item_nomal)
        }
        // The icon and the default text both call clickDefault, so tapping either one asks to make
        // this card the default.
        binding.ivBusinessCardDefault.setOnThrottleClickListener(500) {
            listener.clickDefault(itemCopy)
        }
        binding.tvBusinessCardDefault.setOnThrottleClickListener(500) {
            listener.clickDefault(itemCopy)
        }
        binding.tvBusinessCardEdit.setOnThrottleClickListener(500) {
            listener.clickEdit(itemCopy)
        }
        binding.tvBusinessCardDelete.setOnThrottleClickListener(500) {
            listener.clickDelete(itemCopy)
        }
    }
}
