/*
 * Binds the two operation tiles of the group member grid, reusing the member row layout with its
 * badge hidden. Operation 1 shows the ic_team_sub icon and opens a member picker; operation 2
 * shows ic_team_add and starts adding members. For both operations, sessionType 2 goes through the
 * corp group member route and other types use local flows. For adding, the binder reads the group
 * info and the current user's role from the shared view model, may fetch the member list through
 * TeamDataCache, and hands the existing members' user ids to the view model.
 */
package com.sysarix.kuasheng.im.ui.team.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.databinding.ItemGroupMemberSettingBinding
import com.sysarix.kuasheng.im.model.OperationBean
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.ui.team.member.GroupMemberActivity
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.widget.InviteModeTipDialog
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 增加/删除群成员模板
 */
class GroupOperationBinder(viewModel: GroupSettingViewModel) :
    QuickViewBindingItemBinder<OperationBean, ItemGroupMemberSettingBinding>() {

    /**
     * Shared settings view model. Its groupInfo and groupRole values are read when the tile is
     * tapped, not when it is bound.
     */
    private var mViewModel: GroupSettingViewModel = viewModel

    override fun convert(holder: BinderVBHolder<ItemGroupMemberSettingBinding>, item: OperationBean) {

        val ivHead = holder.viewBinding.ivHead
        val ivTag = holder.viewBinding.ivTag
        // The badge is always hidden on these tiles, since the layout is shared with member rows.
        ivTag.visible(false)

        when (item.operation) {
            1 -> {
                ivHead.loadUrl(R.mipmap.ic_team_sub)

                holder.viewBinding.root.setOnClickListener {
                    // Both branches pass operation code 1 to the picker. SessionType 2 takes the
                    // corp route with a true flag.
                    if (item.sessionType == 2) {
                        RouterManager.jumpCorpGroupMember(it.context, item.sessionId, item.sessionType, 1, true)
                    } else {
                        GroupMemberActivity.jumpSelectMember(it.context, item.sessionId, item.sessionType, 1) { }
                    }
                    ClickTracker.trackViewOnClick(it)
                }
            }
            2 -> {
                ivHead.loadUrl(R.mipmap.ic_team_add)

                holder.viewBinding.root.setOnClickListener {
                    // A fast repeat tap is still tracked but opens nothing.
                    if (ViewClickUtil.isFastDoubleClick(it)) {
                        ClickTracker.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    if (item.sessionType == 2) {
                        RouterManager.jumpCorpGroupMember(context, item.sessionId, item.sessionType, 2, true)
                    } else {
                        // If inviteMode is 1 and the caller is neither owner nor manager and lacks
                        // the group manager permission, only the tip dialog appears, and its
                        // onNext does nothing. A null groupInfo fails the inviteMode check and
                        // falls through to the add flow.
                        if (mViewModel.groupInfo.value?.inviteMode == 1
                            && !GroupHelper.instance.isOwnerOrManager(mViewModel.groupRole.value)
                            && !KyeModulePermissionUtils.hasGroupManagerOp()
                        ) {
                            launchOnMain {
                                InviteModeTipDialog(context, object : InviteModeTipDialog.Callback {
                                    override fun onNext() {
                                    }

                                }).showDialog()
                            }
                        } else {
                            val list = TeamDataCache.getGroupMemberList(item.sessionId)
                            // A missing or empty cache triggers a fresh load. Its results arrive
                            // in the callback, so the selection starts only after that load
                            // succeeds.
                            if (list.isNullOrEmpty()) {
                                //重新获取群成员列表
                                TeamDataCache.getGroupMemberList(item.sessionId, object : RequestCallback {
                                    override fun onError(code: Int, error: String?) {
                                        // Shows the server message when present, otherwise a
                                        // fallback text that includes the error code.
                                        ToastUtil.showWarn(error ?: "获取群成员失败:$code")
                                    }

                                    override fun onSuccess(data: Any?) {
                                        if (data == null) {
                                            ToastUtil.showWarn("获取群成员失败")
                                        } else {
                                            // Casts the payload to a member list and passes only
                                            // the user ids to the view model on the main thread.
                                            launchOnMain {
                                                mViewModel.toSelectUserToGroup(
                                                    (data as MutableList<ImGroupMember>).map { member -> member.userId })
                                            }
                                        }
                                    }
                                })

                            } else {
                                mViewModel.toSelectUserToGroup(TeamDataCache.getGroupMemberList(item.sessionId)?.map { member -> member.userId })
                            }

                        }
                    }
                    // Reached on every tap that is not a fast repeat, whichever branch ran.
                    ClickTracker.trackViewOnClick(it)
                }
            }
        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemGroupMemberSettingBinding {
        return ItemGroupMemberSettingBinding.inflate(layoutInflater, parent, false)
    }
}
