package com.sysarix.kuasheng.im.ui.team.announcement.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomLabelItem
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.magicindicator.ViewPagerHelper
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentAnnounceDetailBinding
import com.sysarix.kuasheng.im.event.MessageEventRefreshAnnouncement
import com.sysarix.kuasheng.im.event.MessageEventRefreshSystemNotification
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.model.AnnouncementAttach
import com.sysarix.kuasheng.im.ui.chat.text.CustomMovement
import com.sysarix.kuasheng.im.ui.team.announcement.read.AnnounceMemberReadListFragment
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.PostEventUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.regularAnnounce
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.autotrack.ClickTracker
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URLDecoder
import java.util.ArrayList

class AnnounceDetailFragment : BaseFragment(), ViewPager.OnPageChangeListener, View.OnClickListener,
    OnRefreshLoadMoreListener {

    private val mViewModel by viewModels<AnnounceDetailViewModel>()

    lateinit var mBinding: FragmentAnnounceDetailBinding

    private lateinit var mReadMembersFragment: AnnounceMemberReadListFragment
    private lateinit var mUnReadMembersFragment: AnnounceMemberReadListFragment

    var mSessionId = 0L
    private var mSessionType = 1

    private var mAnnouncementId = 0L
    private var mAnnounceIds: LongArray? = null
    private var mPos = 0
    private var mLastContent = ""

    private var mAdapter: AnnounceDetailAttachmentAdapter? = null

    val mTabTitleTextViews = SparseArray<TextView>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAnnounceDetailBinding.inflate(inflater, container, false)

        initArgs()
        initViews()
        initAdapter()
        initFreshLayout()
        initEvent()

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.getGroupMemberInfo(mSessionId)
        mViewModel.getAnnouncementDetail(mAnnouncementId, true)

        mViewModel.groupRole.observe(viewLifecycleOwner, Observer {
            if (mViewModel.isOwnerOrManager(it)) {
                visible(mBinding.llManageLayout, true)
                visible(mBinding.llCommonLayout, false)
                visible(mBinding.rlMoreOp, true)
            } else {
                if (KyeModulePermissionUtils.hasAnnounceReadOp()) {
                    visible(
                        mBinding.rlMoreOp,
                        KyeModulePermissionUtils.hasAnnounceWriteOp()
                    )
                    visible(mBinding.llManageLayout, true)
                    visible(mBinding.llCommonLayout, false)
                } else {
                    visible(
                        mBinding.rlCommonMoreOp,
                        KyeModulePermissionUtils.hasAnnounceWriteOp()
                    )
                    visible(mBinding.llManageLayout, false)
                    visible(mBinding.llCommonLayout, true)
                }
            }
        })

        mViewModel.announcement.observe(viewLifecycleOwner, { it ->
            updateAnnouncement(it)
        })

        mViewModel.showLoading.observe(viewLifecycleOwner, {
            if (it) showLoading() else dismissLoading()
        })

        mViewModel.updateTopAnnouncementSuc.observe(viewLifecycleOwner, { it: Int? ->
            visible(mBinding.tvTop, it != null && it == 1)
            mViewModel.announcement.value?.apply {
                this.isTop = it
            }

            launch {
                EventBus.getDefault().post(MessageEventRefreshAnnouncement())
                EventBus.getDefault()
                    .post(PostEventUtils.refreshAnnouncement(MessageEventRefreshSystemNotification.FROM_TEAM_ANNOUNCEMENT_MANAGER_MGR))
            }

        })

        mViewModel.updateNewMemberReadSuc.observe(viewLifecycleOwner, {
            visible(mBinding.tvNewMember, it != null && it == 1)
            mViewModel.announcement.value?.apply {
                isNewMemberRead = it
            }
            launch {
                EventBus.getDefault().post(MessageEventRefreshAnnouncement())
            }
        })

        mViewModel.updateTodoAnnouncementSuc.observe(viewLifecycleOwner, {
            visible(mBinding.tvTodo, true)
            mViewModel.announcement.value?.apply {
                isTodo = it
            }

            launch {
                EventBus.getDefault().post(MessageEventRefreshAnnouncement())
            }
        })

        mViewModel.deleteAnnouncementSuc.observe(viewLifecycleOwner, {

            launch {
                EventBus.getDefault().post(MessageEventRefreshAnnouncement())
                EventBus.getDefault()
                    .post(PostEventUtils.refreshAnnouncement(MessageEventRefreshSystemNotification.FROM_TEAM_ANNOUNCEMENT_MANAGER_MGR))
            }

            requireActivity().finish()
        })
    }

    private fun updateAnnouncement(announcement: Announcement?) {
        mBinding.refreshLayout.finishRefresh()

        if (announcement?.enabledFlag == 0) {
            visible(mBinding.refreshLayout, false)
            visible(mBinding.emptyLayout, true)

            return
        }

        val groupRole = mViewModel.groupRole.value
        if (mViewModel.isOwnerOrManager(groupRole) || KyeModulePermissionUtils.hasAnnounceReadOp()) {

            updateManagerLayout(announcement)

        } else {

            updateCommonLayout(announcement)

        }

    }

    private fun updateManagerLayout(announcement: Announcement?) {
        if (announcement == null) {
            visible(mBinding.refreshLayout, false)
            visible(mBinding.emptyLayout, true)

            return
        }

        visible(mBinding.refreshLayout, true)
        visible(mBinding.emptyLayout, false)

        UserUtils.getUserAsync(announcement.imUserId ?: 0L, object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                launchOnMain {
                    if (isAdded) mBinding.ivHead.setImageResource(R.drawable.default_avatar)
                }
            }

            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val info = data as ImUserInfo
                    launchOnMain {
                        if (isAdded) {
                            Glide.with(mBinding.ivHead).load(info.userInfo.userIcon)
                                .placeholder(R.drawable.default_avatar)
                                .error(R.drawable.default_avatar)
                                .into(mBinding.ivHead)

                            mBinding.tvName.text = UserUtils.getUserName(info.userInfo.userId)
                        }
                    }
                }
            }

        })

        mBinding.tvTime.text = TimeUtil.getDateTime4(announcement.releaseTime ?: 0L)

        mBinding.tvContent.movementMethod = CustomMovement()
        if (announcement.content != mLastContent) {
            mLastContent = announcement.content ?: ""

            mBinding.tvContent.regularAnnounce(announcement.content ?: "")
        }

        visible(mBinding.tvTop, announcement.isTop != null && announcement.isTop == 1)
        visible(
            mBinding.tvNewMember,
            announcement.isNewMemberRead != null && announcement.isNewMemberRead == 1
        )

        // attach
        if (announcement.files == null || announcement.files.isEmpty()) {
            visible(mBinding.llAttachment, false)
            return
        } else {
            visible(mBinding.llAttachment, true)

            mBinding.tvAttachmentSize.text = "附件 ${announcement.files.size}"

            if (mAdapter != null) {
                mAdapter!!.setList(announcement.files)
                return
            }
        }

        visible(mBinding.refreshLayout, false)
        visible(mBinding.emptyLayout, true)
    }

    private fun updateCommonLayout(announcement: Announcement?) {
        if (announcement == null) {
            visible(mBinding.refreshLayout, false)
            visible(mBinding.emptyLayout, true)

            return
        }

        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)

        visible(mBinding.refreshLayout, true)
        visible(mBinding.emptyLayout, false)

        UserUtils.getUserAsync(announcement.imUserId ?: 0L, object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                launchOnMain {
                    if (isAdded) mBinding.ivCommonHead.setImageResource(R.drawable.default_avatar)
                }
            }

            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val info = data as ImUserInfo
                    launchOnMain {
                        if (isAdded) {
                            Glide.with(mBinding.ivCommonHead).load(info.userInfo.userIcon)
                                .placeholder(R.drawable.default_avatar)
                                .error(R.drawable.default_avatar)
                                .into(mBinding.ivCommonHead)

                            mBinding.tvCommonName.text = UserUtils.getUserName(info.userInfo.userId)
                        }
                    }
                }
            }

        })

        mBinding.tvCommonTime.text = TimeUtil.getDateTime4(announcement.releaseTime ?: 0L)

        mBinding.tvCommonContent.movementMethod = CustomMovement()
        if (announcement.content != mLastContent) {
            mLastContent = announcement.content ?: ""

            mBinding.tvCommonContent.regularAnnounce(announcement.content ?: "")
        }

        visible(mBinding.tvCommonTop, announcement.isTop != null && announcement.isTop == 1)
        visible(
            mBinding.tvCommonNewMember,
            announcement.isNewMemberRead != null && announcement.isNewMemberRead == 1
        )

        // attach
        if (announcement.files == null || announcement.files.isEmpty()) {
            visible(mBinding.llCommonAttachment, false)
            return
        } else {
            visible(mBinding.llCommonAttachment, true)
            mBinding.tvCommonAttachmentSize.text = "附件 ${announcement.files.size}"

            if (mAdapter != null) {
                mAdapter!!.setList(announcement.files)
                return
            }
        }

        visible(mBinding.refreshLayout, false)
        visible(mBinding.emptyLayout, true)
    }

    private fun initArgs() {
        arguments?.apply {
            mSessionId = getLong("session_id", 0L)
            mSessionType = getInt("flag_session_type", 1)
            mAnnouncementId = getLong("extra_id", 0L)
            mAnnounceIds = getLongArray("extra_announce_list_id")

            mPos = getInt("extra_announce_list_pos")

            mAnnounceIds?.apply {

                if (size > 1) {

                    mAnnouncementId = this@apply[mPos]

                    visible(mBinding.ivPreviewAnnounce, mPos > 0)
                    visible(mBinding.ivNextAnnounce, !(mPos < 0 || mPos >= size - 1))

                } else {

                    visible(mBinding.ivNextAnnounce, false)
                    visible(mBinding.ivPreviewAnnounce, false)

                }

            } ?: let {

                visible(mBinding.ivNextAnnounce, false)
                visible(mBinding.ivPreviewAnnounce, false)
            }
        }
    }

    private fun initAdapter() {
        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mAdapter = AnnounceDetailAttachmentAdapter()
        mBinding.recycler.adapter = mAdapter

        mBinding.commonRecycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mBinding.commonRecycler.adapter = mAdapter

        mAdapter?.setOnItemClickListener(onItemClickListener)
    }

    private val onItemClickListener = OnItemClickListener { adapter, view, position ->
        val item: AnnouncementAttach = adapter.getItem(position) as AnnouncementAttach

        val name = item.fileName ?: "附件"
        val filePath = resolveAttachmentPath(ImStorageUtils.fileDir, name)

        RouterManager.jumpFilePreviewActivity(
            requireActivity(),
            item.fileName ?: "",
            item.fileName ?: "",
            item.fileUrl ?: "",
            filePath,
            item.fileSize?.toLong() ?: 0L
        )
    }

    private fun resolveAttachmentPath(baseDir: File, name: String): String {
        val decoded = URLDecoder.decode(name)
        val base = baseDir.canonicalFile
        val target = File(baseDir, decoded).canonicalFile
        val fileName = if (target.path.startsWith(base.path + File.separator)) {
            decoded
        } else {
            target.name.ifEmpty { "附件" }
        }
        return baseDir.absolutePath + File.separator + fileName
    }

    private fun initFreshLayout() {
        val header = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.setRefreshHeader(header)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)

        val footer = ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(footer)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setDragRate(0.5f)
        mBinding.refreshLayout.setReboundDuration(300)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initViews() {
        initViewPager()
        initMagicIndication()

        WaterMarkHelper.setWaterMark(mBinding.toolbarLayout)
        WaterMarkHelper.setWaterMark(mBinding.emptyLayout)
    }

    private fun initViewPager() {
        val fragmentList = mutableListOf<Fragment>()
        mReadMembersFragment = AnnounceMemberReadListFragment.newInstance().apply {
            arguments = Bundle().apply {
                putLong("session_id", mSessionId)
                putLong("extra_id", mAnnouncementId)
                putInt("extra_type", 0)
            }
        }
        mUnReadMembersFragment = AnnounceMemberReadListFragment.newInstance().apply {
            arguments = Bundle().apply {
                putLong("session_id", mSessionId)
                putLong("extra_id", mAnnouncementId)
                putInt("extra_type", 1)
            }
        }

        fragmentList.add(mReadMembersFragment)
        fragmentList.add(mUnReadMembersFragment)

        mBinding.viewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position] as Fragment
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }

        mBinding.viewPager.addOnPageChangeListener(this)
    }

    private fun initMagicIndication() {
        mTabTitleTextViews.clear()
        val tabNames = mutableListOf<String>()
        tabNames.add(getString(R.string.team_send_msg_readed, 0))
        tabNames.add(getString(R.string.team_send_msg_unread, 0))

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = true
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabNames.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val clipPagerTitleView = object : ScaleTransitionPagerTitleView(context) {
                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        refreshTitleTextStyle(index)
                    }
                }
                clipPagerTitleView.apply {
                    text = tabNames[index]
                    normalColor = Color.DKGRAY
                    selectedColor = Color.BLACK
                    textSize = 15f
                    ellipsize = TextUtils.TruncateAt.END

                    mTabTitleTextViews.put(index, this)

                    setOnClickListener {
                        mBinding.viewPager.setCurrentItem(index, false)
                    }
                }

                return clipPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // 短划线
                val indicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    startInterpolator = AccelerateInterpolator()
                    setColors(Color.parseColor("#498bff"))
                }
                return indicator
            }

        }

        commonNavigator.adapter = adapter
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    fun refreshTitleTextStyle(selectIndex: Int) {
        for (i in 0 until mTabTitleTextViews.size()) {
            val textView = mTabTitleTextViews.get(i)

            if (i == selectIndex) {
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.typeface = Typeface.DEFAULT
            }
        }
    }

    fun setTabTitleText(index: Int, number: Int) {
        val title =
            if (index == 0) getString(R.string.team_send_msg_readed, number)
            else getString(R.string.team_send_msg_unread, number)

        mTabTitleTextViews.get(index).text = title
    }

    private fun initEvent() {
        mBinding.ivSearch.setOnClickListener(this)
        mBinding.ivNextAnnounce.setOnClickListener(this)
        mBinding.ivPreviewAnnounce.setOnClickListener(this)
        mBinding.rlMoreOp.setOnClickListener(this)
        mBinding.rlCommonMoreOp.setOnClickListener(this)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onClick(v: View?) {
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)

            return
        }

        when (v?.id) {
            R.id.ivSearch -> {
                RouterManager.jumpAnnounceReadSearchActivity(mAnnouncementId, mSessionId)
            }
            R.id.ivNextAnnounce -> {
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showNetworkWarn()
                } else {
                    val ids = mAnnounceIds
                    if (ids != null) {
                        val size = ids.size
                        if (mPos < size - 1) {
                            mPos++

                            visible(mBinding.ivNextAnnounce, mPos < size - 1)
                            visible(mBinding.ivPreviewAnnounce, size > 1)

                            mAnnouncementId = ids[mPos]
                            mViewModel.getAnnouncementDetail(mAnnouncementId, true)

                            val groupRole = mViewModel.groupRole.value
                            if (mViewModel.isOwnerOrManager(groupRole) || KyeModulePermissionUtils.hasAnnounceReadOp()) {
                                mReadMembersFragment.refresh(mAnnouncementId)
                                mUnReadMembersFragment.refresh(mAnnouncementId)
                            }
                        }
                    }
                }
            }
            R.id.ivPreviewAnnounce -> {
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showNetworkWarn()
                } else {

                    val ids = mAnnounceIds
                    if (ids != null) {
                        val size = ids.size
                        if (mPos > 0) {
                            mPos--

                            visible(mBinding.ivPreviewAnnounce, mPos > 0)
                            visible(mBinding.ivNextAnnounce, size > 1)

                            mAnnouncementId = ids[mPos]

                            mViewModel.getAnnouncementDetail(mAnnouncementId, true)


                            val groupRole = mViewModel.groupRole.value
                            if (mViewModel.isOwnerOrManager(groupRole) || KyeModulePermissionUtils.hasAnnounceReadOp()) {
                                mReadMembersFragment.refresh(mAnnouncementId)
                                mUnReadMembersFragment.refresh(mAnnouncementId)
                            }
                        }
                    }
                }
            }
            R.id.rlMoreOp,
            R.id.rlCommonMoreOp -> {
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showNetworkWarn()
                } else {
                    mViewModel.announcement.value?.apply {
                        showBottomOpDialog(this)
                    }
                }
            }
        }

        ClickTracker.trackViewOnClick(v)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getAnnouncementDetail(mAnnouncementId, false)

        val groupRole = mViewModel.groupRole.value
        if (mViewModel.isOwnerOrManager(groupRole) || KyeModulePermissionUtils.hasAnnounceReadOp()) {
            mReadMembersFragment.refresh()
            mUnReadMembersFragment.refresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    private fun showBottomOpDialog(announcement: Announcement) {
        val itemList = ArrayList<BottomLabelItem>()
        itemList.add(BottomLabelItem("修改群公告"))

        if (announcement.isTop == null || announcement.isTop != 1)
            itemList.add(BottomLabelItem("设为置顶"))
        else
            itemList.add(BottomLabelItem("取消置顶"))

        if (announcement.isTodo != null && announcement.isTodo == 0)
            itemList.add(BottomLabelItem("设置群待办"))

        if (announcement.isNewMemberRead == null || announcement.isNewMemberRead != 1)
            itemList.add(BottomLabelItem("设为新人进群必看"))
        else
            itemList.add(BottomLabelItem("取消新人进群必看"))
        itemList.add(BottomLabelItem("删除群公告", resources.getColor(R.color.color_fd4948)))

        val dialog =
            BottomDialogHelper.createListDialog(
                requireActivity(),
                "",
                itemList
            ) { view, item, i ->

                when (item.title) {
                    "修改群公告" -> {
                        RouterManager.jumpAnnounceCreateOrEditActivity(
                            mSessionId,
                            mSessionType,
                            GsonUtils.toJson(announcement)
                        )
                    }
                    "删除群公告" -> {
                        val alertDialog = KyeAlertDialog(requireActivity())
                        alertDialog.setTitleText("确认删除")
                        alertDialog.setText("确定删除该篇群公告？")
                        alertDialog.setOkListener { btn: View? ->
                            alertDialog.dismiss()
                            mViewModel.deleteAnnouncement(announcement.id ?: 0L)
                        }
                        alertDialog.show()
                    }
                    // 置顶
                    "设为置顶" -> {
                        mViewModel.updateTopAnnouncement(announcement.id ?: 0L, 1)
                    }
                    "取消置顶" -> {
                        mViewModel.updateTopAnnouncement(announcement.id ?: 0L, 0)
                    }
                    // 群待办
                    "设置群待办" -> {
                        if (announcement.isTodo == null || announcement.isTodo != 1)
                            mViewModel.updateTodoAnnouncement(announcement.id ?: 0L)
                    }
                    // 新人进群必看
                    "设为新人进群必看" -> {
                        if (announcement.isNewMemberRead == null || announcement.isNewMemberRead != 1)
                            mViewModel.updateNewMemberRead(announcement.id ?: 0L, 1)
                    }
                    "取消新人进群必看" -> {
                        if (announcement.isNewMemberRead != null && announcement.isNewMemberRead == 1)
                            mViewModel.updateNewMemberRead(announcement.id ?: 0L, 0)
                    }
                }
            }

        dialog.show()
    }

    companion object {
        fun newInstance(): AnnounceDetailFragment {
            return AnnounceDetailFragment()
        }
    }

}
