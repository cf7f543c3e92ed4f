package com.sysarix.kuasheng.im.ui.team.urge.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.kit.util.TimeUtil;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.model.UrgeMsgUserBean;
import com.sysarix.kuasheng.im.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息催一催搜索结果Adapter
 * 已读成员显示阅读时间；未读成员在有催读权限且未超过催读次数时可勾选、可单独催读
 */
public class GroupMessageUrgeSearchAdapter extends BaseQuickAdapter<UrgeMsgUserBean, BaseViewHolder> {

    private final List<Long> mSelectUserIds = new ArrayList<>();
    private boolean mCanUrgeRole = false;
    private boolean mShowNormalName = false;
    private boolean mUrgeLimit = false;

    public GroupMessageUrgeSearchAdapter() {
        super(R.layout.item_group_message_urge_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UrgeMsgUserBean item) {
        MaskImageView ivHead = holder.getView(R.id.iv_header);
        AppCompatTextView tvName = holder.getView(R.id.tv_name);
        ImUserInfo userInfo = UserUtils.INSTANCE.getUserInfo(item.getUserId());
        if (userInfo != null) {
            item.setClientName(userInfo.getUserInfo().getUserName());
            item.setClientEmployeeNumber(userInfo.getUserInfo().getAccountId());
            ivHead.loadBuddyAvatar(userInfo.getUserInfo().getUserIcon());
            if (mShowNormalName) {
                tvName.setText(userInfo.getUserInfo().getUserName());
            } else {
                tvName.setText(UserUtils.INSTANCE.getEncryptName(userInfo.getUserInfo().getUserName()));
            }
        } else {
            ivHead.loadBuddyAvatar("");
            tvName.setText(String.valueOf(item.getUserId()));
        }
        ivHead.setHeadState(UserUtils.INSTANCE.getUserMaskState(item.getUserId()));

        AppCompatImageView ivReadStatus = holder.getView(R.id.ivReadStatus);
        AppCompatTextView readTime = holder.getView(R.id.readTime);
        AppCompatImageView ivSelect = holder.getView(R.id.iv_select);
        AppCompatTextView tvUrge = holder.getView(R.id.tvUrge);
        ivReadStatus.setVisibility(View.VISIBLE);
        if (item.getReadTime() > 0) {
            // 已读
            ivReadStatus.setImageResource(R.mipmap.ic_team_announce_read_icon);
            readTime.setVisibility(View.VISIBLE);
            readTime.setText(TimeUtil.getTimeShowString2(item.getReadTime(), false, false));
            ivSelect.setVisibility(View.GONE);
            tvUrge.setVisibility(View.GONE);
        } else {
            // 未读
            ivReadStatus.setImageResource(R.mipmap.ic_team_announce_unread_icon);
            readTime.setVisibility(View.GONE);
            ivSelect.setVisibility(mCanUrgeRole ? View.VISIBLE : View.GONE);
            tvUrge.setVisibility(mCanUrgeRole && !mUrgeLimit ? View.VISIBLE : View.GONE);
            if (mUrgeLimit) {
                ivSelect.setImageResource(R.mipmap.ic_common_select_unenable);
            } else if (isSelect(item.getUserId())) {
                ivSelect.setImageResource(R.mipmap.ic_common_selected);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_common_select_unselect);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UrgeMsgUserBean item, @NonNull List<?> payloads) {
        convert(holder, item);
    }

    public boolean isSelect(long userId) {
        return mSelectUserIds.contains(userId);
    }

    public void addSelect(long userId) {
        if (!mSelectUserIds.contains(userId)) {
            mSelectUserIds.add(userId);
        }
    }

    public void removeSelect(long userId) {
        mSelectUserIds.remove(Long.valueOf(userId));
    }

    public List<Long> getSelectUserIds() {
        return mSelectUserIds;
    }

    public void setSelectUserIds(List<Long> userIds) {
        mSelectUserIds.clear();
        mSelectUserIds.addAll(userIds);
    }

    public boolean isCanUrgeRole() {
        return mCanUrgeRole;
    }

    public void setCanUrgeRole(boolean canUrgeRole) {
        mCanUrgeRole = canUrgeRole;
    }

    public boolean isShowNormalName() {
        return mShowNormalName;
    }

    public void setShowNormalName(boolean showNormalName) {
        mShowNormalName = showNormalName;
    }

    public boolean isUrgeLimit() {
        return mUrgeLimit;
    }

    public void setUrgeIsLimit(boolean urgeLimit) {
        mUrgeLimit = urgeLimit;
    }
}
