/*
 * Gives views a numeric reference held in a weak table and stored in the view's tag, so a view can
 * later be fetched back by number.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.appcommon.reference.IndirectWeakRefTable
import com.tencent.wemeet.sdk.appcommon.reference.getOrThrow
import com.tencent.wemeet.sdk.wmp.R

object GlobalViewRefTable {
    const val NO_REF = 0L
    private val table = IndirectWeakRefTable<View>()
    fun addRef(view: View) {
        // Registering the same view twice fails with IllegalStateException.
        check(getRef(view) == NO_REF)
        val ref = table.add(view)
        view.setTag(R.id.tag_view_indirect_ref, ref)
    }

    fun removeRef(view: View) {
        val ref = getRef(view)
        // Removing a view that has no reference does nothing.
        if (ref == NO_REF) {
            return
        }
        table.remove(ref)
        view.setTag(R.id.tag_view_indirect_ref, null)
    }

    operator fun get(ref: Long): View {
        return table.getOrThrow(ref)
    }

    fun getRef(view: View): Long {
        val tag = view.getTag(R.id.tag_view_indirect_ref)
        // A view whose tag was never set gives NO_REF.
        return tag as Long? ?: NO_REF
    }
}
