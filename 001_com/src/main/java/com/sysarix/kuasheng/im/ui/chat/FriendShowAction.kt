/*
 * Decides which friend-relation bar the chat screen shows for a one-to-one conversation, and sets
 * the view model's need-add-friend flag to match. When the relation info or employee number is
 * missing, the peer's vip is 0, or the exemption flag is set, both the add-friend bar and the
 * temporary-friend tip are hidden. Otherwise friendType picks the view: 0 shows the add-friend
 * bar, 2 shows the temporary tip with its remaining days, and 1 hides both. In either visible bar,
 * applyState 1 shows a disabled "already applied" label. Any other applyState enables a button
 * that calls fragment.toFriendApply.
 */
package com.sysarix.kuasheng.im.ui.chat

import android.view.View
import android.widget.TextView

import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.setOnSingleClickListener
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.LayoutAddFriendBinding
import com.sysarix.kuasheng.im.model.FriendRelationResInfo

/**
 *设置好友是否开启功能
 */
internal class FriendShowAction(
    private val friendRelationResInfo: FriendRelationResInfo?,
    private val employeeNumber: String?,
    private val fragment: MessageFragment
) : () -> Unit {

    override fun invoke() {
        // A null or empty employee number counts as missing. Because the property is a private
        // val, friendRelationResInfo is smart-cast to non-null after this check.
        if (null == friendRelationResInfo || StringUtils.isNullOrEmpty(employeeNumber)) {
            KyLog.e(fragment.TAG,"setFriendShow: null == friendRelationResInfo || employeeNumber isNullOrEmpty")
            fragment.binding.root.findViewById<View>(R.id.include_add_friend).gone()
            fragment.binding.root.findViewById<View>(R.id.include_friend_temporary_tip).gone()
            // The flag is cleared so that the view model does not treat this peer as needing a
            // friend request.
            fragment.viewModel.setP2pNeedAddFirend(false)
            return
        }
        val vip = friendRelationResInfo.vip
        val friendType = friendRelationResInfo.friendType
        /*
           对方没有开启vip或当前账号是豁免的
           则内空区域都不展示
         */
        if (vip == 0
            || friendRelationResInfo.isExemptFlag
        ){
            KyLog.i(fragment.TAG,"setFriendShow 对方不是vip或当前账号豁免 " +
                    "对方id:${friendRelationResInfo.imUserId}", true)
            fragment.binding.root.findViewById<View>(R.id.include_add_friend).gone()
            fragment.binding.root.findViewById<View>(R.id.include_friend_temporary_tip).gone()
            fragment.viewModel.setP2pNeedAddFirend(false)
            return
        }
        KyLog.i(fragment.TAG,"setFriendShow 好友关系:${friendRelationResInfo.toJson()}", true)

        // There is no else branch, so any friendType other than 0, 1 or 2 leaves both views and
        // the flag as an earlier run left them.
        when (friendType) {
            0 -> {
                //什么关系都没有
                //默认显示临时好友左滑塞
                fragment.viewModel.setP2pNeedAddFirend(true)
                // The temporary tip is hidden first, so only the add-friend bar is visible for
                // type 0.
                fragment.binding.root.findViewById<View>(R.id.include_friend_temporary_tip).gone()
                val include = fragment.binding.root.findViewById<View>(R.id.include_add_friend)
                include.visible()
                // bind wraps the already-included view rather than inflating a new layout.
                val bindingAddFriend = LayoutAddFriendBinding.bind(include)
                if (1 == friendRelationResInfo.applyState) {
                    bindingAddFriend.btnAddFriend.isEnabled = false
                    bindingAddFriend.btnAddFriend.text="已申请，请等待对方验证通过"

                } else {
                    // Every applyState other than 1 lands here. The text, listener and enabled
                    // state are all set again because the same view is reused across runs.
                    bindingAddFriend.btnAddFriend.text="加好友"
                    bindingAddFriend.btnAddFriend.setOnSingleClickListener {
                        fragment.toFriendApply(employeeNumber, friendRelationResInfo)
                    }
                    // This must be set explicitly, because an earlier run with applyState 1 may
                    // have left the button disabled.
                    bindingAddFriend.btnAddFriend.isEnabled = true

                }
            }
            2 -> {
                //临时好友
                fragment.viewModel.setP2pNeedAddFirend(false)
                fragment.binding.root.findViewById<View>(R.id.include_add_friend).gone()
                val temporaryContainer =
                    fragment.binding.root.findViewById<View>(R.id.include_friend_temporary_tip)
                temporaryContainer.visible()
                val tvTempTip =
                    temporaryContainer.findViewById<TextView>(R.id.tv_temporary_tip)
                // The value is concatenated as-is; for example, a validPeriod of 7 produces
                // "临时好友关系将维持至7天后".
                tvTempTip.text = "临时好友关系将维持至" + friendRelationResInfo.validPeriod + "天后"
                val tvTopAddFriend = temporaryContainer.findViewById<TextView>(R.id.tv_top_add_friend)
                if (1 == friendRelationResInfo.applyState) {
                    tvTopAddFriend.text="已申请"
                    // This removes the arrow drawable that the else branch may have added on an
                    // earlier run.
                    tvTopAddFriend.setCompoundDrawables(null, null, null, null)
                    tvTopAddFriend.isEnabled = false
                    // The listener is dropped so that a click handler from an earlier run no
                    // longer reaches toFriendApply.
                    tvTopAddFriend.setOnClickListener(null)
                } else {
                    tvTopAddFriend.text="加好友"
                    // An arrow is placed on the right side, sized by its intrinsic bounds.
                    tvTopAddFriend.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_yellow_right_arrows,
                        0
                    )
                    tvTopAddFriend.isEnabled = true
                    tvTopAddFriend.setOnSingleClickListener {
                        fragment.toFriendApply(employeeNumber, friendRelationResInfo)

                    }
                }

            }
            1 -> {
                //已经是好友
                fragment.viewModel.setP2pNeedAddFirend(false)
                val include = fragment.binding.root.findViewById<View>(R.id.include_add_friend)
                include.gone()
                val temporaryContainer =
                    fragment.binding.root.findViewById<View>(R.id.include_friend_temporary_tip)
                temporaryContainer.gone()

            }

        }
    }

}
