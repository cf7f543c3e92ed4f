package com.ky.android.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ky.android.photo.cache.ProxyVideoCacheManager
import com.ky.android.photo.databinding.FragmentVideoBinding
import com.ky.android.photo.util.FileUtils

/**
 * 视频预览界面
 * Plays the page's video: the local copy when it exists, otherwise the URL through the cache proxy.
 * The page opened by the user starts playing at once; other pages start when they are shown.
 */
class VideoFragment : Fragment() {
    private var _binding: FragmentVideoBinding? = null
    private var url: String? = null
    private var localPath: String? = null
    private var autoPlay = false

    companion object {
        @JvmStatic
        fun newInstance(): VideoFragment {
            return VideoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoBinding.inflate(inflater, container, false)
        url = arguments?.getString("url")
        localPath = arguments?.getString("localPath")
        autoPlay = arguments?.getBoolean("isVideoPageClicked") ?: false
        val source = if (FileUtils.isFileExist(localPath)) {
            localPath
        } else {
            url?.let { if (it.startsWith("http")) ProxyVideoCacheManager.getProxy(requireContext()).getProxyUrl(it) else it }
        }
        _binding?.player?.setUrl(source)
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (autoPlay || userVisibleHint) {
            autoPlay = false
            _binding?.player?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        _binding?.player?.pause()
    }

    override fun onDestroyView() {
        _binding?.player?.release()
        _binding = null
        super.onDestroyView()
    }
}
