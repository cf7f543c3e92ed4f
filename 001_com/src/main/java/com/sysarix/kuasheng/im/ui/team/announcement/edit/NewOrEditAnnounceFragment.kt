package com.sysarix.kuasheng.im.ui.team.announcement.edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.im.databinding.FragmentNewOrEditAnnounceBinding
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit.RichWebView
import com.sysarix.kuasheng.im.ui.collect.utils.RichTextEditHelper
import com.sysarix.kuasheng.im.ui.team.announcement.setting.AnnounceIssueSettingActivity

/**
 * 公告编辑：the announcement's text in the rich editor page; "下一步" goes on to the publish settings
 * with the editor's plain text and HTML.
 */
class NewOrEditAnnounceFragment : BaseFragment() {

    companion object {
        fun newInstance(): NewOrEditAnnounceFragment {
            return NewOrEditAnnounceFragment()
        }
    }

    private lateinit var mBinding: FragmentNewOrEditAnnounceBinding
    lateinit var mWebView: RichWebView
    private var mSessionId: Long = 0
    private var mSessionType = 0
    private var mAnnouncementStr: String? = null
    private var mAnnouncement: Announcement? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNewOrEditAnnounceBinding.inflate(inflater, container, false)
        arguments?.let {
            mSessionId = it.getLong("session_id", 0)
            mSessionType = it.getInt("flag_session_type", 0)
            mAnnouncementStr = it.getString("extra_data")
            if (!mAnnouncementStr.isNullOrEmpty()) {
                mAnnouncement = GsonUtils.fromJson(mAnnouncementStr, Announcement::class.java)
            }
        }
        initWebView()
        return mBinding.root
    }

    private fun initWebView() {
        mWebView = RichWebView(requireActivity())
        mBinding.layoutWebView.addView(mWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mWebView.init()
        // The editor page reaches these callbacks through the global name "richweb".
        mWebView.addJavascriptInterface(AnnounceJsInterface(), "richweb")
        mWebView.loadUrl(RichWebView.SETUP_ANNOUNCE_HTML)
    }

    /** The editor page's calls: when it has loaded, and when its text turns empty or not. */
    inner class AnnounceJsInterface {
        @JavascriptInterface
        fun pageLoadComplete(): Boolean {
            // An announcement being edited comes back into the editor.
            mAnnouncement?.let {
                mWebView.setCurrentHtml(it.content ?: "", it.contentSimple ?: "")
                (activity as? NewOrEditAnnounceActivity)?.updateRightTextEnable(!it.content.isNullOrEmpty())
            }
            return true
        }

        @JavascriptInterface
        fun contentChange(isEmpty: Boolean): Boolean {
            (activity as? NewOrEditAnnounceActivity)?.updateRightTextEnable(!isEmpty)
            return true
        }
    }

    /**
     * 下一步：takes the editor's plain text and HTML to the publish settings; a published
     * announcement closes the editor.
     */
    fun jumpIssueSetting() {
        mWebView.getEditorHtml {
            if (RichTextEditHelper.isEmpty(it)) return@getEditorHtml
            val json = com.alibaba.fastjson.JSON.parseObject(it) ?: return@getEditorHtml
            val contentSimple = json.getString(RichTextEditHelper.EDITORHTML_CONTENT) ?: ""
            val content = json.getString(RichTextEditHelper.EDITORHTML_HTMLCONTENT) ?: ""
            val context = activity ?: return@getEditorHtml
            AnnounceIssueSettingActivity.jumpAnnounceIssueSettingActivity(
                context, mSessionId, mSessionType, contentSimple, content, mAnnouncementStr
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        mBinding.layoutWebView.removeAllViews()
        mWebView.destroy()
        super.onDestroyView()
    }
}
