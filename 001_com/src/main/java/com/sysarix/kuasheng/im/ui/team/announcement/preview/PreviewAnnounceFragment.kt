/*
 * Shows a read-only preview of a team announcement passed in as JSON, and publishes it when the
 * issue button is tapped. Fragment arguments supply the session id, session type and announcement;
 * onCreateView reads them, wires the button and attachment list, then fills the views. The
 * fragment owns the view model, which receives the session id and the publish request and reports
 * progress and success through two observed values. On success, a new announcement's option flags
 * are kept locally, its draft is cleared, and the team chat screen is opened before this activity
 * finishes.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.preview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentAnnouncePreviewBinding
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.model.AnnouncementAttach
import com.sysarix.kuasheng.im.ui.chat.TeamMessageActivity
import com.sysarix.kuasheng.im.ui.team.announcement.detail.AnnounceDetailAttachmentAdapter
import com.sysarix.kuasheng.im.utils.regularAnnounce
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import java.io.File
import java.net.URLDecoder

/**
 * 发布公告
 */
class PreviewAnnounceFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Sets no arguments, so the caller must add them before the fragment is attached; without
         * them the session id stays 0 and there is no announcement to show.
         */
        fun newInstance(): PreviewAnnounceFragment {
            return PreviewAnnounceFragment()
        }
    }

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var mBinding: FragmentAnnouncePreviewBinding

    private val mViewModel:PreviewAnnounceViewModel by viewModels()

    private var mSessionId: Long = 0L
    private var mSessionType = 0
    /**
     * Stays null when no "extra_data" argument is given; then initData fills nothing and
     * publishing sends empty content and zero flags.
     */
    private var mAnnouncement: Announcement? = null
    private var mAdapter: AnnounceDetailAttachmentAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAnnouncePreviewBinding.inflate(inflater, container, false)
        // initArgs must run first because every later step reads the session and announcement.
        // initAdapter must precede initData, since initData hands the files to mAdapter and a null
        // adapter would drop them silently.
        initArgs()
        initEvent()
        initAdapter()
        initData()
        /**
         * 创建水印
         */
        WaterMarkHelper.setWaterMark(mBinding.slContentView)

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so mSessionId already holds the argument value here.
        mViewModel.init(mSessionId)

        // Observed with viewLifecycleOwner so callbacks stop once the view is destroyed.
        mViewModel.showLoading.observe(viewLifecycleOwner, {
            if (it){
                showLoading()
            }else{
                dismissLoading()
            }
        })

        mViewModel.issueSuc.observe(viewLifecycleOwner, {
            /**
             * 发布完后 新公告保存本地公告状态并清除草稿， 并且跳转到聊天界面
             */
            mAnnouncement?.let {

                val id: Long? = mAnnouncement?.id
                // A missing or non-positive id marks an announcement that was never saved. Only
                // then are its settings remembered and the session's draft removed; editing an
                // existing one skips both.
                if (id == null || id <= 0L) {
                    // Copies just the four option flags into a fresh object, so the stored state
                    // carries no content, id or unreadRemind.
                    val announcement = Announcement()
                    announcement.isSendToSession = it.isSendToSession
                    announcement.isSeesionTop = it.isSeesionTop
                    announcement.isTodo = it.isTodo
                    announcement.isNewMemberRead = it.isNewMemberRead

                    KvImUtils.savaAnnounceState(announcement)
                    /**
                     * 清除 草稿
                     */
                    KvImUtils.clearAnnounceDraft(mSessionId)
                }
            }

            context?.let {

                val sendIntent = Intent(context, TeamMessageActivity::class.java)
                sendIntent.putExtra("session_id", mSessionId)
                sendIntent.putExtra("session_type", mSessionType)
                // CLEAR_TOP reuses an existing chat screen in the task and drops the screens above
                // it, so the announcement editor flow is not left behind.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.startActivity(sendIntent)
            }

            activity?.finish()
        })

    }


    override fun onClick(v: View) {
        // A rapid repeat tap is still tracked but does not publish, which keeps one tap from
        // sending the announcement twice.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        when (v.id) {
            R.id.tvIssue -> {
                /**
                 * 点击发布
                 */
                val id: Long? = mAnnouncement?.id
                // Missing text falls back to an empty string and missing flags to 0. The id and
                // picture fields are passed on unchanged, even when null.
                val content: String = mAnnouncement?.content ?: ""
                val contentSimple: String = mAnnouncement?.contentSimple ?: ""
                val picture: String? = mAnnouncement?.picture
                val pictureHeight: Int? = mAnnouncement?.pictureHeight
                val pictureWidth: Int? = mAnnouncement?.pictureWidth
                val isSendToSession: Int = mAnnouncement?.isSendToSession ?: 0
                val isSeesionTop: Int = mAnnouncement?.isSeesionTop ?: 0
                val isTodo: Int = mAnnouncement?.isTodo ?: 0
                val isNewMemberRead: Int = mAnnouncement?.isNewMemberRead ?: 0
                val isUnreadRemind: Int = mAnnouncement?.unreadRemind ?: 0

                mViewModel.saveOrUpdateAnnouncement(id,mSessionId,content,contentSimple,picture,pictureHeight,pictureWidth,isSendToSession,isSeesionTop,isTodo,
                    isNewMemberRead,isUnreadRemind,mSessionType)
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong("session_id", 0)
            // The session type is read from "flag_session_type", while the session id uses
            // "session_id".
            mSessionType = it.getInt("flag_session_type", 0)
            mAnnouncement =
                GsonUtils.fromJson(it.getString("extra_data"),Announcement::class.java)
        }
    }

    private fun initData() {
        mAnnouncement?.let {
            /**
             * 头像名字
             */
            val imUserId = it.imUserId ?: 0L
            // The author's name and avatar load asynchronously. On success the result is cast to
            // ImUserInfo and the views are updated inside launchOnMain; on error the default
            // avatar and the text "loading" are shown.
            UserUtils.getUserAsync(imUserId, object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    data?.let { p ->
                        val imUserInfoApi = p as ImUserInfo
                        CommonHelper.launchOnMain {
                            mBinding.ivHead.loadUrl(imUserInfoApi.userInfo.userIcon, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                            mBinding.tvName.text = imUserInfoApi.userInfo.userName
                        }
                    }
                }

                override fun onError(code: Int, error: String?) {
                    mBinding.ivHead.loadUrl("", com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                    mBinding.tvName.text = "loading"
                }
            })
            /**
             * 发布时间
             */
            val releaseTime: Long = it.releaseTime ?: System.currentTimeMillis()
            mBinding.tvTime.text = TimeUtil.getDateTime4(releaseTime)

            /**
             * 文字描述
             */
            mBinding.tvContent.regularAnnounce(it.content?:"")

            /**
             * 附件
             */
            val files = it.files
            // Null and empty lists both hide the attachment section. For three files the header
            // reads "附件 3".
            if (files.isNullOrEmpty()) {
                CommonHelper.visible(mBinding.llAttachment,false)
            } else {
                CommonHelper.visible(mBinding.llAttachment,true)
                mBinding.tvAttachmentSize.text = "附件 ${files.size}"
                mAdapter?.setList(files)

            }
        }
    }


    private fun initEvent() {
        mBinding.tvIssue.setOnClickListener(this)
    }

    private fun initAdapter() {
        mBinding.recycler.layoutManager =
            KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mAdapter = AnnounceDetailAttachmentAdapter()
        mBinding.recycler.adapter = mAdapter
        mAdapter?.setOnItemClickListener(onItemClickListener)
    }

    /**
     * Opens the file preview for a tapped attachment.
     */
    private val onItemClickListener = OnItemClickListener { adapter, _, position ->

        val item = adapter.getItem(position) as AnnouncementAttach

        /**
         * 预览文件
         */
        val fileName = URLDecoder.decode(item.fileName ?: "附件")
        // The local path uses the URL-decoded name, so "a%20b.pdf" is stored as ".../a b.pdf"
        // under the IM file directory. A missing name becomes "附件".
        val localPath = ImStorageUtils.fileDir.absolutePath + File.separator + fileName

        // The two name arguments are the raw, undecoded fileName, or "" when it is null. A missing
        // size is passed as 0.
        RouterManager.jumpFilePreviewActivity(
            requireActivity(),
            item.fileName ?: "",
            item.fileName ?: "",
            item.fileUrl ?: "",
            localPath,
            item.fileSize?.toLong() ?: 0L
        )
    }


}
