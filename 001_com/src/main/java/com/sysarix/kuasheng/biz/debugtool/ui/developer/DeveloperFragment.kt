/*
 * Shows a developer debug menu as a grouped list and handles each tapped row according to its
 * label text. The two log-upload rows show a progress indicator and ask DeveloperViewModel to
 * upload. The fragment observes the resulting URL, hides the progress, and either sends the URL as
 * a rich-text message through the plugin IM service or shows a failure toast. Lifecycle callbacks
 * are also reported to FragmentTracker for analytics.
 */
package com.sysarix.kuasheng.biz.debugtool.ui.developer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.biz.debugtool.databinding.FragmentDeveloperBinding
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.FragmentTracker

class DeveloperFragment : Fragment() {

    /**
     * Holds the view binding from onCreateView onward; menu and observer code reach views only
     * through safe calls on it.
     */
    private var _binding: FragmentDeveloperBinding? = null
    private lateinit var viewModel: DeveloperViewModel

    companion object {
        fun newInstance(): DeveloperFragment {
            return DeveloperFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so an upload started before a configuration
        // change still delivers its URL to the recreated view.
        viewModel = ViewModelProvider(this).get(DeveloperViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDeveloperBinding.inflate(inflater, container, false)
        // initData must run after _binding is assigned, because the list is filled through it;
        // otherwise the menu would stay empty.
        initData()
        initObserver()
        return _binding!!.root
    }


    private fun initObserver() {
        // Tied to the view lifecycle, so the callback stops when the view is destroyed.
        viewModel.logUploadUrl.observe(viewLifecycleOwner) {
            _binding?.progress?.visibility = View.GONE
            // A null value marks a failed upload; a non-null value is the uploaded log URL.
            if (it != null) {
                val imKitService: IImKitService =
                    PluginService.getService(IImKitService::class.java)

                imKitService.sendRichTextMsg(this.context, it)
            } else {
                ToastUtil.showMsg("日志上传失败")
            }
        }
    }

    private fun initData() {
        val sectionItems: MutableList<Section> = ArrayList<Section>()
        var section: Section
        section = Section.newSection()
            .setItemType(0)
            .setText("x5调试")
        sectionItems.add(section)
        section = Section.newSection()
            .setItemType(0)
            .setText("上报跨声日志")
        sectionItems.add(section)
        section = Section.newSection()
            .setItemType(0)
            .setText("上报im日志")
        sectionItems.add(section)
        section = Section.newSection()
            .setItemType(0)
            .setText("考勤日志")
        sectionItems.add(section)
        section = Section.newSection()
            .setItemType(0)
            .setText("hotfixTest")
        sectionItems.add(section)
        // Clicks are routed by the row's displayed text, so these labels must match the when
        // branches exactly; "hotfixTest" has no branch and falls through to the in-development
        // toast.
        _binding?.groupList?.setSectionItems(sectionItems)
        _binding?.groupList?.setOnItemClick { section, index ->
            if (ViewClickUtil.isFastDoubleClick(view)) {
                return@setOnItemClick
            }

            when (section.text.toString()) {
                "上报im日志" -> {
                    _binding?.progress?.visibility = View.VISIBLE
                    // "2" requests the IM log and "1" below the kuasheng log; the progress stays
                    // visible until logUploadUrl emits.
                    viewModel.uploadKsLog("2")
                }

                "上报跨声日志" -> {
                    _binding?.progress?.visibility = View.VISIBLE
                    viewModel.uploadKsLog("1")
                }

                "x5调试" -> {
                    if (activity != null) {
                        WebViewActivity.loadUrl(
                            activity!!,
                            "https://debugtbs.qq.com",
                            "",
                            true
                        )
                    }
                }

                "考勤日志" -> {
                    startActivity(Intent(this.context, ClockRecordActivity::class.java))
                }

                else -> com.sysarix.kuasheng.common.ui.ext.ToastUtil.deving()
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each lifecycle override calls super first, then reports the event to FragmentTracker.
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
