/*
 * Common base type for the item providers that bind a Section into a list row.
 */
package com.sysarix.kuasheng.common.ui.grouplist.viewholder;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.sysarix.kuasheng.common.ui.grouplist.Section;

public abstract class BaseSectionViewHolder extends BaseItemProvider<Section> {
}
