/*
 * DialogFragment base class that keeps a navigator context Variant built from a copy of the
 * context found in its argument bundle. onCreateDialog is final: it gets the dialog from the
 * overridable onCreateFragmentDialog and hands the context to it as navigatorParams. Lifecycle and
 * visibility events are forwarded to the umeng FragmentTracker after the superclass handles them.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.mvvm.NavigatorOwner
import com.tencent.wemeet.sdk.fragment.ObservableFragment
import com.tencent.wemeet.sdk.fragment.OnFragmentVisibilityChangedListener
import com.tencent.wemeet.sdk.util.ValueHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.FragmentTracker

import java.util.concurrent.CopyOnWriteArrayList

open class MVVMDialogFragment : AppCompatDialogFragment(), ObservableFragment, NavigatorOwner {

    /**
     * Copy-on-write list, so listeners can be added or removed while it is being iterated.
     */
    override val fragmentVisibilityChangedListeners: CopyOnWriteArrayList<OnFragmentVisibilityChangedListener> = CopyOnWriteArrayList()

    override val navigatorContext: Variant get() = mNavigatorContext.getOrCreate()

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // When app common is not loaded, the bundle is still stored by super, but the held context
        // is not updated.
        if (!AppCommonStates.appCommonLoaded) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "appCommonLoaded is false and return", null, "unknown_file",
                "unknown_method", 0)
            return
        }
        val params = arguments?.let { NavigatorContexts.getFromBundle(it) } ?: Variant.newMap().variant
        // A copy of the parsed params is assigned into the held Variant, so the instance returned
        // by navigatorContext stays the same one.
        mNavigatorContext.getOrCreate().assign(params.copy())
    }

    open fun onCreateFragmentDialog(savedInstanceState: Bundle?): MVVMDialog{
        // Uses the fragment's current context, which may be null, together with the DialogFragment
        // theme.
        return MVVMDialog(context, theme)
    }

    private val mNavigatorContext: ValueHolder<Variant> = ValueHolder {
        // Uses a copy of the bundle's context, or a new empty map when there are no arguments or
        // no context.
        arguments?.let { NavigatorContexts.getFromBundle(it)?.copy() } ?: Variant.newMap().variant
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = onCreateFragmentDialog(savedInstanceState)
        // Gives the dialog the same Variant instance the fragment holds, not a copy.
        dialog.navigatorParams = navigatorContext
        return dialog
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
