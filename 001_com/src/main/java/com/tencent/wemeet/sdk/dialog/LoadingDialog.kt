/*
 * A DialogFragment that shows the loading layout with a cancel icon. Tapping the icon dismisses
 * the dialog, then runs the optional callback, then reports the click to ClickTracker. Each
 * lifecycle and visibility override calls its super method first and then forwards the same event
 * to FragmentTracker.
 */
package com.tencent.wemeet.sdk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.databinding.WmLayoutLoadingDialogBinding
import com.umeng.analytics.autotrack.ClickTracker
import com.umeng.analytics.autotrack.FragmentTracker

class LoadingDialog : DialogFragment() {
    private lateinit var binding: WmLayoutLoadingDialogBinding

    /**
     * Set by the caller before the icon is tapped; when it is null, a tap only dismisses the
     * dialog and tracks the click.
     */
    var cancelIconClickCallback: ((View) -> Unit)? = null

    companion object {
        fun newInstance(): LoadingDialog {
            // The arguments Bundle stays empty, so no parameters reach the fragment through it.
            val args = Bundle()
            val fragment = LoadingDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutView = inflater.inflate(R.layout.wm_layout_loading_dialog, container, false)
        // binding is lateinit and assigned only here, so it must not be read before onCreateView
        // has run.
        binding = WmLayoutLoadingDialogBinding.bind(layoutView)
        binding.ivCancel.setOnClickListener {
            dismiss()
            cancelIconClickCallback?.invoke(it)
            ClickTracker.trackViewOnClick(it)
        }
        return layoutView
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
