package com.sysarix.kuasheng.im.ui.team.announcement.setting

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.func.album.extend.engine.KyeGlideEngine
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector
import com.sysarix.kuasheng.func.album.selector.config.SelectMimeType
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemAnnounceIssueSettingSwitchBinding
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.model.AnnouncementCoverBean
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 群公告--发布设置
 *
 * Gets the edited text ("content", "content_simple"), the session ("session_id",
 * "flag_session_type") and, when an announcement is edited, that announcement as JSON
 * ("extra_data"), whose settings and cover are shown first. The user chooses whether the
 * announcement is sent to the group chat (with a cover: a preset one or a picture of their own),
 * pinned in the chat, made a group to-do, shown to new members and reminded while unread; 发布
 * saves it (or updates the edited one) and closes the screen with RESULT_OK.
 */
class AnnounceIssueSettingFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mRootView: View
    private lateinit var mSendToSession: ItemAnnounceIssueSettingSwitchBinding
    private lateinit var mSessionTop: ItemAnnounceIssueSettingSwitchBinding
    private lateinit var mTodo: ItemAnnounceIssueSettingSwitchBinding
    private lateinit var mNewMemberRead: ItemAnnounceIssueSettingSwitchBinding
    private lateinit var mUnreadRemind: ItemAnnounceIssueSettingSwitchBinding
    private lateinit var mRvCover: RecyclerView

    private val mViewModel: AnnounceIssueSettingViewModel by viewModels()
    private val mCoverAdapter = AnnounceCoverAdapter()

    private var mSessionId = 0L
    private var mSessionType = 0
    private var mContent: String = ""
    private var mContentSimple: String = ""
    private var mAnnouncement: Announcement? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mRootView = inflater.inflate(R.layout.fragment_announce_issue_setting, container, false)
        mSendToSession = ItemAnnounceIssueSettingSwitchBinding.bind(mRootView.findViewById(R.id.itemSendToSession))
        mSessionTop = ItemAnnounceIssueSettingSwitchBinding.bind(mRootView.findViewById(R.id.itemSessionTop))
        mTodo = ItemAnnounceIssueSettingSwitchBinding.bind(mRootView.findViewById(R.id.itemTodo))
        mNewMemberRead = ItemAnnounceIssueSettingSwitchBinding.bind(mRootView.findViewById(R.id.itemNewMemberRead))
        mUnreadRemind = ItemAnnounceIssueSettingSwitchBinding.bind(mRootView.findViewById(R.id.itemUnreadRemind))
        mRvCover = mRootView.findViewById(R.id.rvCover)
        initArgs()
        initViews()
        return mRootView
    }

    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong("session_id", 0)
            mSessionType = it.getInt("flag_session_type", 0)
            mContent = it.getString("content") ?: ""
            mContentSimple = it.getString("content_simple") ?: ""
            val announcementStr = it.getString("extra_data")
            if (!announcementStr.isNullOrEmpty()) {
                mAnnouncement = GsonUtils.fromJson(announcementStr, Announcement::class.java)
            }
        }
    }

    private fun initViews() {
        initSwitch(mSendToSession, "发送到群聊", mAnnouncement?.isSendToSession ?: 1)
        initSwitch(mSessionTop, "在群聊中置顶", mAnnouncement?.isSeesionTop ?: 0)
        initSwitch(mTodo, "设为群待办", mAnnouncement?.isTodo ?: 0)
        initSwitch(mNewMemberRead, "设为新人进群必看", mAnnouncement?.isNewMemberRead ?: 0)
        initSwitch(mUnreadRemind, "未读成员提醒", mAnnouncement?.unreadRemind ?: 0)
        // The cover belongs to the message sent to the chat, so it is chosen only while sending.
        mSendToSession.sbItemSwitch.setOnChangedListener { _, checkState ->
            mSendToSession.sbItemSwitch.isChecked = checkState
            mRvCover.visible(checkState)
        }
        mRvCover.visible(mSendToSession.sbItemSwitch.isChecked)
        mRvCover.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mRvCover.adapter = mCoverAdapter
        mCoverAdapter.addChildClickViewIds(R.id.tvEdit)
        mCoverAdapter.setOnItemClickListener { _, _, position ->
            val item = mCoverAdapter.getItem(position)
            // The add tile (a local item without a picture) picks a picture of the user's own.
            if (item.isLocal && item.url.isNullOrEmpty()) {
                pickCoverPicture()
            } else {
                selectCover(position)
            }
        }
        mCoverAdapter.setOnItemChildClickListener { _, view, _ ->
            // 编辑: the user's own cover is replaced by another picture.
            if (view.id == R.id.tvEdit) pickCoverPicture()
        }
        mRootView.findViewById<View>(R.id.tvIssue).setOnClickListener(this)
    }

    private fun initSwitch(item: ItemAnnounceIssueSettingSwitchBinding, title: String, value: Int) {
        item.tvItemTitle.text = title
        item.sbItemSwitch.isChecked = value == 1
        item.sbItemSwitch.setOnChangedListener { _, checkState ->
            item.sbItemSwitch.isChecked = checkState
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.init(mSessionId)
        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) showLoading() else dismissLoading()
        }
        mViewModel.coverBeans.observe(viewLifecycleOwner) { covers ->
            val list = mutableListOf<AnnouncementCoverBean>()
            // The edited announcement's own picture, if it is not a preset cover, stays as the
            // user's cover; otherwise the first tile adds one.
            val picture = mAnnouncement?.picture
            val ownPicture = !picture.isNullOrEmpty() && covers?.none { it.url == picture } != false
            list.add(
                if (ownPicture) {
                    AnnouncementCoverBean(
                        url = picture,
                        width = mAnnouncement?.pictureWidth,
                        height = mAnnouncement?.pictureHeight,
                        isLocal = true
                    )
                } else {
                    AnnouncementCoverBean(isLocal = true)
                }
            )
            covers?.let { list.addAll(it) }
            mCoverAdapter.setList(list)
            // The edited announcement's picture is selected again; a new one starts on the first
            // preset cover.
            val selected = list.indexOfFirst { !picture.isNullOrEmpty() && it.url == picture }
            selectCover(if (selected >= 0) selected else list.indexOfFirst { !it.isLocal })
        }
        mViewModel.uploadCoverPic.observe(viewLifecycleOwner) { cover ->
            // The uploaded picture takes the place of the first (own cover) tile and is selected.
            mCoverAdapter.setData(0, cover)
            selectCover(0)
        }
        mViewModel.issueSuc.observe(viewLifecycleOwner) {
            if (it == true) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
        mViewModel.getAnnouncementCovers()
    }

    private fun selectCover(position: Int) {
        mCoverAdapter.data.forEachIndexed { index, bean ->
            bean.isChecked = index == position
        }
        mCoverAdapter.notifyDataSetChanged()
    }

    private fun pickCoverPicture() {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(KyeGlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    result?.firstOrNull()?.let {
                        mViewModel.asyncUploadFileWithoutProcess(it.availablePath, it.width, it.height)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    override fun onClick(v: View) {
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        if (v.id == R.id.tvIssue) {
            val cover = mCoverAdapter.data.firstOrNull { it.isChecked && !it.url.isNullOrEmpty() }
            mViewModel.saveOrUpdateAnnouncement(
                mAnnouncement?.id,
                mSessionId,
                mContent,
                mContentSimple,
                cover?.url,
                cover?.height,
                cover?.width,
                if (mSendToSession.sbItemSwitch.isChecked) 1 else 0,
                if (mSessionTop.sbItemSwitch.isChecked) 1 else 0,
                if (mTodo.sbItemSwitch.isChecked) 1 else 0,
                if (mNewMemberRead.sbItemSwitch.isChecked) 1 else 0,
                if (mUnreadRemind.sbItemSwitch.isChecked) 1 else 0,
                mSessionType
            )
        }
        ClickTracker.trackViewOnClick(v)
    }

    companion object {
        fun newInstance(): AnnounceIssueSettingFragment {
            return AnnounceIssueSettingFragment()
        }
    }
}
