/*
 * Binds each selected urge member to a row. convert looks up the row's avatar, name and remove
 * views, then bindUserInfo fills them from UserUtils.getUserInfo using the item's userId. When a
 * user is found, the name and account ID are also written back into the item. The name shows in
 * plain text or through UserUtils.getEncryptName, depending on a flag set with setShowNormalName.
 */
package com.sysarix.kuasheng.im.ui.team.urge.search.selected

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.UrgeMsgUserBean
import com.sysarix.kuasheng.im.utils.UserUtils

/**
 * 消息催一催选择人员界面
 * 选中成员Adapter
 **/
class GroupMessageUrgeSelectedAdapter :
    BaseQuickAdapter<UrgeMsgUserBean, BaseViewHolder>(R.layout.item_group_urge_selected_member) {

    /**
     * initView reassigns these for every bound row, so they point only at the row being converted
     * at that moment.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var ivRemove: AppCompatImageView
    /**
     * Starts as false, so names go through getEncryptName until setShowNormalName(true); rows
     * already bound keep their text until they are bound again.
     */
    private var mIsNormalShowName: Boolean = false

    /**
     * 初始化viewholder view
     */
    fun initView(holder: BaseViewHolder) {
        // 头像
        ivHead = holder.getView(R.id.ivHead)
        // 昵称
        tvName = holder.getView(R.id.tvName)
        // 删除按钮
        ivRemove = holder.getView(R.id.ivRemove)
    }

    override fun convert(holder: BaseViewHolder, item: UrgeMsgUserBean) {
        initView(holder)
        // 绑定头像与昵称
        bindUserInfo(item, tvName, ivHead)
    }

    /**
     * 绑定成员信息
     *
     * @param item     成员信息
     * @param tvName   成员昵称
     * @param ivHead   成员头像
     */
    private fun bindUserInfo(
        item: UrgeMsgUserBean,
        tvName: AppCompatTextView,
        ivHead: MaskImageView
    ) {
        val userInfo =
            UserUtils.getUserInfo(item.userId)
        if (userInfo != null) {
            // Items carry clientName and clientEmployeeNumber only after they have been bound with
            // user info found.
            item.clientName = userInfo.userInfo.userName
            item.clientEmployeeNumber = userInfo.userInfo.accountId
            ivHead.loadBuddyAvatar(userInfo.userInfo.userIcon)
            if (mIsNormalShowName) {
                tvName.text = userInfo.userInfo.userName
            } else {
                tvName.text = UserUtils.getEncryptName(userInfo.userInfo.userName)
            }
        } else {
            // With no user info, the avatar gets an empty path and the raw userId is shown as the
            // name, e.g. 42 shows as 42.
            ivHead.loadBuddyAvatar("")
            tvName.text = item.userId.toString()
        }
        // Set in both branches, since the mask state depends only on userId.
        ivHead.setHeadState(UserUtils.getUserMaskState(item.userId))
    }

    /**
     * 是否显示明文
     *
     * @param isShowNormalName 是否显示明文
     */
    fun setShowNormalName(isShowNormalName: Boolean) {
        mIsNormalShowName = isShowNormalName
    }

}
