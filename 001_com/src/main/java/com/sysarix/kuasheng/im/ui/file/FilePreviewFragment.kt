/*
 * Shows one file's icon, decoded name, formatted size and an action button whose label depends on
 * whether the file already exists at its local path. onCreateView inflates the binding, reads the
 * arguments and only then fills the views and wires the button, since initData reads the fields
 * initArgs sets. The button currently shows a not-yet-available toast for either label. The
 * remaining lifecycle overrides call super and then forward the same event to the analytics
 * FragmentTracker.
 */
package com.sysarix.kuasheng.im.ui.file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.common.kit.util.FileIcons
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.ui.ext.ToastUtil
import com.sysarix.kuasheng.im.databinding.FragmentFilePreviewBinding
import com.umeng.analytics.autotrack.ClickTracker
import com.umeng.analytics.autotrack.FragmentTracker
import java.io.File
import java.net.URLDecoder

class FilePreviewFragment : Fragment() {

    private var viewModel: FilePreviewViewModel? = null
    private var name: String? = null
    private var url: String? = null
    private var filePath: String? = null
    private var fileSize = 0L
    /**
     * Assigned in onCreateView; every view helper below relies on it being set first.
     */
    private lateinit var _binding: FragmentFilePreviewBinding

    companion object {
        fun newInstance() = FilePreviewFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilePreviewBinding.inflate(inflater, container, false)
        // initArgs returns Unit, so run only orders the steps and yields the root view.
        return initArgs().run {
            initData()
            initEvent()
            _binding.root
        }
    }

    private fun initEvent() {
        _binding.btnDownload?.setOnClickListener { view ->
            ToastUtil.deving()
            ClickTracker.trackViewOnClick(view)
        }
    }

    private fun initData() {
        // The icon is chosen from the file name.
        _binding.fileIcon?.setImageResource(FileIcons.bigIcon(name))
        // The name may arrive URL-encoded, so it is decoded for display.
        _binding.fileName?.text = URLDecoder.decode(name)
        _binding.fileSize?.text = "文件大小：" + FileUtils.formatFileSize(fileSize)
        val file = File(filePath)
        // Shows open when a file already exists at filePath, otherwise download.
        _binding.btnDownload?.text = if (file.exists()) {
            "打开"
        } else {
            "下载"
        }
    }

    private fun initArgs() {
        arguments?.run {
            name = getString("name")
            url = getString("url")
            filePath = getString("filePath")
            // Uses -1 when no size was passed, matching the activity's default.
            fileSize = getLong("fileSize", -1)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(FilePreviewViewModel::class.java)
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
