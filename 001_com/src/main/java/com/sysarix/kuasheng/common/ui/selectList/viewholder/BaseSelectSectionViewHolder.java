/*
 * Common base type for the item providers that bind SelectSection rows into list items.
 */
package com.sysarix.kuasheng.common.ui.selectList.viewholder;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.sysarix.kuasheng.common.ui.selectList.SelectSection;

public abstract class BaseSelectSectionViewHolder extends BaseItemProvider<SelectSection> {
}
