package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView

/** Which tree lifecycle manager handles a view: the root one, or the one of its list. */
internal interface ViewTreeLifecycleProvider {
    val allViewTreeLifecycleManagers: Collection<ViewTreeLifecycleManager<ViewGroup>>

    fun getRootViewTreeLifecycleManager(): ViewTreeLifecycleManager<ViewGroup>

    fun getViewTreeLifecycleManager(view: View, parent: View?): ViewTreeLifecycleManager<ViewGroup>
}

/**
 * Views inside a RecyclerView (at any depth) belong to that list's manager, whose pool keeps the
 * item views' view models; all others to the manager of the root.
 */
internal class ViewTreeLifecycleDefaultProvider(
    rootView: ViewGroup,
    private val viewModelLifecycle: ViewModelLifecycle,
) : ViewTreeLifecycleProvider {

    private val root = ViewTreeLifecycleManager(viewModelLifecycle, rootView)
    private val lists = LinkedHashMap<RecyclerView, RecyclerViewTreeLifecycle>()

    override val allViewTreeLifecycleManagers: Collection<ViewTreeLifecycleManager<ViewGroup>>
        get() = listOf(root) + lists.values

    override fun getRootViewTreeLifecycleManager(): ViewTreeLifecycleManager<ViewGroup> = root

    override fun getViewTreeLifecycleManager(view: View, parent: View?): ViewTreeLifecycleManager<ViewGroup> {
        var p: ViewParent? = parent as? ViewParent
        while (p != null) {
            if (p is RecyclerView) {
                return lists.getOrPut(p) { RecyclerViewTreeLifecycle(viewModelLifecycle, p) }
            }
            p = p.parent
        }
        return root
    }
}
