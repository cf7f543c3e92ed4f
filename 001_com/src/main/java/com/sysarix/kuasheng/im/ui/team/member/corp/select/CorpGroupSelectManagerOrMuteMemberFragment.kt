/*
 * Lists a corporate group's members page by page in a pull-to-refresh list and lets the user pick
 * members when the screen is opened with member type 3 or 6. Session id, session type, open type
 * and role request come from the fragment arguments in onCreateView, before onActivityCreated
 * hands them to the view model. The fragment then reacts to the view model's LiveData for members,
 * role, work status and loading. Picks are passed to the host activity when it is a
 * CorpGroupSelectManagerOrMuteMemberActivity, and the activity calls refreshMembersByUserId or
 * updateSelectMember to redraw check marks. In type 0, a long press lets an owner set or remove
 * administrators.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp.select

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentCorpGroupMemberBinding
import com.sysarix.kuasheng.im.model.UnEnableMuteBean
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.team.member.corp.CorpGroupMemberAdapter
import com.sysarix.kuasheng.im.utils.TipUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener

/**
 * @describe: 企业群 - 选择群管理员、禁言白名单用户
 */
class CorpGroupSelectManagerOrMuteMemberFragment : BaseFragment(), OnRefreshLoadMoreListener {

    private lateinit var mBinding: FragmentCorpGroupMemberBinding
    /**
     * Nullable and built in initAdapter; every use goes through ?. so calls made before
     * onCreateView do nothing.
     */
    private var mMemberAdapter: CorpGroupMemberAdapter? = null

    private val mViewModel by viewModels<CorpGroupSelectManagerOrMuteMemberViewModel>()
    private var mSessionId: Long = 0L
    private var mSessionType: Int = 0
    /**
     * Chooses the behaviour: 3 and 6 select taps on members, 0 allows the long-press role menu,
     * and 6 also loads the mute-exempt list into the adapter.
     */
    private var mOpenMemberType: Int = 0
    /**
     * Defaults to 1 when the argument is missing; the long-press menu appears only when this is 1,
     * and it is passed along with selected members to the activity's view model.
     */
    private var mMemberRoleRequest = 1 //上个界面传递过来的角色要求

    //禁言白名单中不可被禁言的成员
    private var mUnEnableMutes: ArrayList<UnEnableMuteBean>? = null

    companion object {
        fun newInstance(): CorpGroupSelectManagerOrMuteMemberFragment {
            return CorpGroupSelectManagerOrMuteMemberFragment()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Works because onCreateView, which calls initArgs, runs before onActivityCreated, so the
        // ids are already filled in; the listeners registered here are unregistered in onDestroy.
        mViewModel.init(mSessionId, mSessionType, mOpenMemberType)
        mViewModel.registerOnGroupManagerListener(true)
        mViewModel.registerUserInfoObserver(true)

        mViewModel.getGroupMemberRole(mSessionId)

        // The role level from getGroupMemberRole tells the adapter what the current user may act
        // on.
        mViewModel.groupRole.observe(viewLifecycleOwner) {
            mMemberAdapter?.setUserRoleLevel(it.roleLevel)
        }

        // Each emission is one page and goes through updateGroupMembers, which also ends any
        // running refresh or load-more animation.
        mViewModel.groupMembers.observe(viewLifecycleOwner) { it -> updateGroupMembers(it) }
        // Null emissions are ignored; non-null lists are forwarded to the host activity with the
        // role request.
        mViewModel.selectGroupMembers.observe(viewLifecycleOwner) { it ->
            it?.let {
                updateSelectMembers(it)
            }
        }
        // Only a true flag copies the view model's work types into the adapter and redraws every
        // row.
        mViewModel.updateWorkStatusFlag.observe(viewLifecycleOwner){
            if(it == true){
                mMemberAdapter?.mWorkTypes = mViewModel.mWorkTypes
                mMemberAdapter?.notifyDataSetChanged()
            }
        }

        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it == true) showLoading() else dismissLoading()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentCorpGroupMemberBinding.inflate(inflater, container, false)
        initArgs()
        initAdapter()
        initRefreshLayout()


        return mBinding.root
    }

    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong("flag_session_id", 0)
            mSessionType = it.getInt("flag_session_type", 0)
            mOpenMemberType = it.getInt("extra_open_member_type", 0)
            mMemberRoleRequest = it.getInt("extra_data", 1)
            // Read as UnEnableMuteBean parcelables; stays null when the key is absent, which
            // muteClick treats as no exempt members.
            mUnEnableMutes = it.getParcelableArrayList("flag_data")
        }
    }

    private fun initAdapter() {
        mBinding.rvMembers.layoutManager = KyeLinearLayoutManger(context, LinearLayoutManager.VERTICAL, false)
        mMemberAdapter = CorpGroupMemberAdapter(mOpenMemberType)
        // The mute list is copied with toList before reaching the adapter, and is only given in
        // open type 6.
        if (mOpenMemberType == 6) {
            mUnEnableMutes?.let {
                val mData = it.toList()
                mMemberAdapter?.setMuteList(mData)
            }
        }
        mBinding.rvMembers.adapter = mMemberAdapter

        mMemberAdapter?.setOnItemClickListener(onItemClickListener)
        mMemberAdapter?.setOnItemLongClickListener(onItemLongClickListener)

        WaterMarkHelper.setWaterMark(mBinding.rvMembers)
    }

    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.setRefreshHeader(refreshHeader)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setHeaderMaxDragRate(2.0f) //刷新头部支持的最大拉伸的倍数
        mBinding.refreshLayout.setNestedScrollingEnabled(false)

        val refreshFooter = ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(refreshFooter)
        // Load-more starts off and is switched on only after a page of 20 or more members arrives.
        mBinding.refreshLayout.setEnableLoadMore(false)

        mBinding.refreshLayout.setEnableOverScrollBounce(true)//越界回弹
        mBinding.refreshLayout.setDragRate(0.5f) //下拉高度/手指拉动高度  比率，阻尼效果
        mBinding.refreshLayout.setReboundDuration(300)//弹回动画时长
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always goes back to page 1, so isFirstPage later decides whether the empty
        // view is shown.
        mViewModel.mPageNum = 1
        mViewModel.getCorpGroupMembersInfoByPage(mSessionId, mViewModel.mPageNum)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter is raised before the request so the call fetches the next page, not the one
        // already shown.
        mViewModel.mPageNum++ //需要先自加一
        mViewModel.getCorpGroupMembersInfoByPage(mSessionId, mViewModel.mPageNum)
    }

    private fun setCanLoadMore(enable: Boolean) {
        mBinding.refreshLayout.setEnableLoadMore(enable)
    }

    private fun setCanRefresh(enable: Boolean) {
        mBinding.refreshLayout.setEnableRefresh(enable)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.refreshLayout.finishLoadMore()
        // Load-more ends at once, while the refresh header closes after a 200 ms delay.
        mBinding.refreshLayout.finishRefresh(200)//结束刷新头部
    }


    /**
     * 群成员加载完成之后，显示数据
     */
    private fun updateGroupMembers(groupMembers: List<ImGroupMember>?) {
        finishRefreshAndLoadMore()
        // An empty or null page stops further loading; the empty view replaces the list only on
        // the first page, so an empty later page keeps the rows already shown.
        if (groupMembers.isNullOrEmpty()) {
            setCanLoadMore(false)
            if (mViewModel.isFirstPage(mViewModel.mPageNum)) {
                mBinding.llEmpty.visibility = View.VISIBLE
                mBinding.rvMembers.visibility = View.GONE

                mBinding.ivEmpty.setImageResource(R.mipmap.kye_icon_no_member)
            }
            return
        }

        // Twenty is the full-page threshold: a page of 20 allows another load-more, while 19 means
        // the list ended and load-more stays off.
        if (groupMembers.size >= 20) {
            setCanLoadMore(true)
        } else {
            setCanLoadMore(false)
        }

        mBinding.llEmpty.visibility = View.GONE
        mBinding.rvMembers.visibility = View.VISIBLE
        // Only the latest page is handed to the adapter through setList.
        mMemberAdapter?.setList(groupMembers)
    }

    /**
     * 获取当前已存在的已选择成员，显示到vm中
     */
    private fun updateSelectMembers(imGroupMembers: List<ImGroupMember>) {
        // Outside that activity the selection is silently dropped.
        if (activity is CorpGroupSelectManagerOrMuteMemberActivity){
            val mActivity = activity as CorpGroupSelectManagerOrMuteMemberActivity
            mActivity.viewModel.updateSelectMembers(imGroupMembers,mMemberRoleRequest)
        }

    }

    /**
     * 展示已选择成员弹框以后，在列表中显示item
     * @param userId 选择成员的userId
     * @param isAdd  true:添加到已选择列表  false:从已选择列表中移除
     */
    fun refreshMembersByUserId(userId: Long, isAdd: Boolean) {
        // The adapter's selected set is changed only when it differs from isAdd, so repeated calls
        // with the same value do not add duplicates.
        mMemberAdapter?.let {
            //刷新数据 是否勾选
            if (isAdd && !it.isSelect(userId)) {
                it.addSelect(userId)
            } else if (!isAdd && it.isSelect(userId)) {
                it.removeSelect(userId)
            }
            //刷新ui
            it.data.forEachIndexed { index, _ ->
                if (userId == it.getItem(index).userId) {
                    // The return leaves the whole method at the first row with this userId, so
                    // only that one row is redrawn.
                    it.notifyItemChanged(index)
                    return
                }
            }
        }


    }


    /**
     * A null member does nothing; otherwise the SDK transfer runs only after the user confirms the
     * dialog.
     */
    fun showTransferOwnerDialog(imGroupMember: ImGroupMember?) {
        imGroupMember?.let {
            val tip = "确定选择“${ StringUtils.filterZhiKongStr(UserUtils.getUserName(it.userId))}”为新群主?" +
                    "你将自动放弃群主身份"
            val dialog = KyeAlertDialog(requireActivity()).setText(tip)
            dialog.setOkListener {
                dialog.dismiss()
                ImSdkManager.transferGroupOwner(mSessionId, imGroupMember.userId,  object : RequestCallback {
                    override fun onSuccess(result: Any?) {
                        val transferOk = getString(R.string.team_toast_transfer_suc)
                        ToastUtil.showComplete(transferOk)
                        // On success the host activity gets RESULT_OK with extra_data set to true
                        // and closes; on error only a warning toast is shown and the screen stays
                        // open.
                        val intent = Intent()
                        intent.putExtra("extra_data", true)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }

                    override fun onError(code: Int, error: String?) {
                        val transferFail = getString(R.string.team_toast_transfer_fail)
                        ToastUtil.showWarn(transferFail)
                    }
                })
            }
            dialog.show()
        }
    }


    /**
     * Taps on members whose clientType is not 0 are ignored, as are taps in open types other than
     * 3 and 6.
     */
    private val onItemClickListener = OnItemClickListener { adapter, _, position ->
        val item = adapter.getItem(position) as ImGroupMember
        //只处理 clientType 为 0 的成员
        if (item.clientType == 0) {
            when (mOpenMemberType) {

                3 -> {
                    //群主、管理员不可选择
                    if (item.roleLevel == 2 || item.roleLevel == 1) {
                        return@OnItemClickListener
                    }
                    if (activity is CorpGroupSelectManagerOrMuteMemberActivity){
                        val mActivity = activity as CorpGroupSelectManagerOrMuteMemberActivity
                        val pos = mActivity.findSelectMemberIndex(item.userId)
                        // findSelectMemberIndex returns -1 when the user is not yet selected, so
                        // -1 means add and any other index means remove at that position.
                        val isAdd = pos == -1 //存在则从已选中移除
                        mActivity.updateSelectMembersByUserId(item,isAdd,pos)
                    }
                }

                // Open type 6 routes through muteClick, which may show a dialog instead of
                // selecting.
                6 -> {
                    muteClick(item)
                }
            }
        }
    }


    /**
     * Works only in open type 0 and always returns false, so the press is never marked as
     * consumed.
     */
    private val onItemLongClickListener = OnItemLongClickListener { adapter, view, position ->
        if (mOpenMemberType != 0) return@OnItemLongClickListener false
        val item = adapter.getItem(position) as ImGroupMember
        val menu = FloatMenu(activity)
        val items = mutableListOf<MenuItem>()

        // Role level 2 gets a cancel-administrator entry, level 1 gets nothing and any other level
        // gets a set-administrator entry, all only for an owner with role request 1.
        if (mViewModel.isOwner() && mMemberRoleRequest == 1) {
            when (item.roleLevel) {
                2 -> items.add(MenuItem("取消管理员"))
                1 -> {
                }
                else -> items.add(MenuItem("设为管理员"))
            }
        }

        // With no entries, for example when the current user is not owner, no menu is shown.
        if (items.size > 0) {
            menu.items(items, CommonHelper.dp2px(170f))
            menu.setOnItemClickListener { v, position ->
                when (items[position].item) {
                    "设为管理员" -> mViewModel.setGroupMemberRoleLevel(mSessionId, longArrayOf(item.userId), 1)
                    "取消管理员" -> mViewModel.setGroupMemberRoleLevel(mSessionId, longArrayOf(item.userId), 0)
                }
            }
            // The menu appears at the centre of the pressed row's visible area in screen
            // coordinates.
            val locationBean = Rect()
            view.getGlobalVisibleRect(locationBean)
            menu.show(Point(locationBean.centerX(), locationBean.centerY()))
        }
        false
    }

    /**
     * 禁言白名单点击事件
     */
    fun muteClick(groupMember: ImGroupMember) {
        // Members listed in the mute-exempt data are compared by imUserId; a null list yields
        // false, so the tap becomes a normal selection.
        val mUnEnableMuteIds = mUnEnableMutes?.map { it.imUserId }
        val isMute: Boolean = mUnEnableMuteIds?.contains(groupMember.userId) ?: false
        if (isMute) {
            val mImRepository: ImRepository = ImRepository()
            // For listed members the server is asked through hasGroupGlobalMute instead of
            // selecting, and the reply's contact name and id fill the tip text.
            request({
                mImRepository.hasGroupGlobalMute(mSessionId, groupMember.userId, 1)
            }) {
                onSuccess = { it ->
                    if (it != null) {
                        val mKyeAlertDialog = KyeAlertDialog(requireActivity())
                            .setText(TipUtils.formatMuteTip(it.contactName, it.contactImUserId))
                        mKyeAlertDialog.setSingleBnt(true)
                        mKyeAlertDialog.show()
                        // The link movement method makes links in the tip tappable, and the
                        // transparent highlight hides the tap colour.
                        mKyeAlertDialog.textMessageView.movementMethod = LinkMovementMethod.getInstance()
                        mKyeAlertDialog.textMessageView.highlightColor = resources.getColor(android.R.color.transparent)
                    }else{
                        ToastUtil.showWarn("获取禁言权限失败")
                    }

                }
                // The server message is shown when present, otherwise a fallback text with the
                // code appended.
                onFailed = { code, message ->
                    ToastUtil.showWarn(message ?: "获取禁言权限失败$code")
                }
            }
        } else {
            // Members not on the list are passed to the host activity, which decides how the
            // selection changes.
            if(activity is CorpGroupSelectManagerOrMuteMemberActivity){
                val mActivity = (activity as CorpGroupSelectManagerOrMuteMemberActivity)
                mActivity.updateOnItemClick(groupMember)
            }
        }
    }

    /**
     * 仅用与禁言白名单中选择成员回显
     */
    fun updateSelectMember(groupMembers: List<ImGroupMember>?) {
        // Null or empty input clears the adapter's selection, otherwise the selection is set to
        // the given members' userIds.
        if (groupMembers.isNullOrEmpty()){
            mMemberAdapter?.getSelectMembers()?.clear()
        }else{
            mMemberAdapter?.setSelectMembers(groupMembers.map { it.userId })
        }
        // Every row is redrawn because any number of check marks may have changed.
        mMemberAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the two registrations made in onActivityCreated.
        mViewModel.registerOnGroupManagerListener(false)
        mViewModel.registerUserInfoObserver(false)
    }
}
