/*
 * Pairs a child View with the property map that describes it. The view is looked up in the parent
 * group's children reference table by the map's integer "view" entry. The Factory and the
 * companion from overloads all pass through that same lookup, and applyPropertiesToView then
 * copies the visibility flag onto the view.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.reference.IndirectRefTable
import com.tencent.wemeet.sdk.appcommon.reference.getOrThrow
import com.tencent.wemeet.sdk.view.setVisible

class ExtensionViewItem(val view: View, val properties: ExtensionViewProperties) {
    override fun toString(): String {
        return "ExtensionViewItem(view=$view, properties=${properties.properties})"
    }

    /**
     * Lets a _MVVMViewGroup turn each item map it receives into an ExtensionViewItem.
     */
    object Factory : _MVVMViewGroup.ViewItemFactory<ExtensionViewItem> {
        override fun createViewItem(
            parent: _MVVMViewGroup<*, ExtensionViewItem>,
            item: Variant.Map
        ): ExtensionViewItem {
            return from(parent, item)
        }
    }

    companion object {
        fun from(
            parent: _MVVMViewGroup<*, ExtensionViewItem>,
            list: Variant.List
        ): List<ExtensionViewItem> {
            val childrenRefTable = parent.mvvmContext.childrenRefTable
            // Each list element must be a map; every element becomes one item, in list order.
            return list.map {
                it.asMap()
            }.map {
                from(childrenRefTable, it)
            }
        }

        internal fun from(
            parent: _MVVMViewGroup<*, ExtensionViewItem>,
            properties: Variant.Map
        ): ExtensionViewItem {
            return from(parent.mvvmContext.childrenRefTable, properties)
        }

        internal fun from(
            refTable: IndirectRefTable<View>,
            properties: Variant.Map
        ): ExtensionViewItem {
            // Throws if the id has no entry in the table, for example after the child was removed
            // from it.
            val view = refTable.getOrThrow(properties.getInteger("view"))
            return ExtensionViewItem(view, ExtensionViewProperties(properties))
        }
    }

    fun applyPropertiesToView() {
        // Visibility is the only property that is applied to the view here.
        view.setVisible(properties.visible)
    }
}
