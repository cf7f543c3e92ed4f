/*
 * Binds a String list item to a tip row by writing it unchanged into the binding's tip TextView,
 * ignoring the position.
 */
package com.sysarix.kuasheng.contacts.ui.focus;

import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder;
import com.sysarix.kuasheng.contacts.databinding.ItemBinderFocusMenbersTipBinding;

/**
 * 特别关注提示标签
 */
public class SpecialFocusLabelBinder extends BaseItemViewBinder<String, ItemBinderFocusMenbersTipBinding> {
    @Override
    public void onBindViewHolder(ItemBinderFocusMenbersTipBinding binding, String item, int pos) {
        binding.tvItemFocusMemberTips.setText(item);
    }
}
