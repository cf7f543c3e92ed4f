package com.sysarix.kuasheng.im.ui.team.urge.detail.person;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysarix.kuasheng.common.kit.util.TimeUtil;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.func.imsdk.model.ImMessage;
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.model.UrgeMsgUserBean;
import com.sysarix.kuasheng.im.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息催一催详情：已读/未读成员列表Adapter
 * 未读列表可勾选成员（催读），已读列表显示阅读时间
 */
public class GroupMessageUrgeDetailAdapter extends BaseQuickAdapter<UrgeMsgUserBean, BaseViewHolder> {

    public static final int MSG_READ = 1;
    public static final int MSG_UN_READ = 2;

    /** 刷新选中状态 */
    private static final int PAYLOAD_SELECT = 1;
    /** 刷新用户信息 */
    private static final int PAYLOAD_USER_INFO = 2;

    private final int mType;
    private final ImMessage mImMessage;
    private final List<Long> mSelectUserIds = new ArrayList<>();
    private boolean mShowNormalName = false;
    private boolean mShowCheck = false;
    private boolean mUrgeLimit = false;

    public GroupMessageUrgeDetailAdapter(int type, ImMessage imMessage) {
        super(R.layout.item_group_message_urge_search);
        mType = type;
        mImMessage = imMessage;
    }

    public ImMessage getImMessage() {
        return mImMessage;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UrgeMsgUserBean item) {
        bindUserInfo(holder, item);
        bindSelect(holder, item);
        AppCompatTextView readTime = holder.getView(R.id.readTime);
        AppCompatImageView ivReadStatus = holder.getView(R.id.ivReadStatus);
        AppCompatTextView tvUrge = holder.getView(R.id.tvUrge);
        ivReadStatus.setVisibility(View.GONE);
        tvUrge.setVisibility(View.GONE);
        if (mType == MSG_READ && item.getReadTime() > 0) {
            readTime.setVisibility(View.VISIBLE);
            readTime.setText(TimeUtil.getTimeShowString2(item.getReadTime(), false, false));
        } else {
            readTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UrgeMsgUserBean item, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (Integer) payload == PAYLOAD_SELECT) {
                bindSelect(holder, item);
            } else if (payload instanceof Integer && (Integer) payload == PAYLOAD_USER_INFO) {
                bindUserInfo(holder, item);
            } else {
                convert(holder, item);
            }
        }
    }

    private void bindUserInfo(BaseViewHolder holder, UrgeMsgUserBean item) {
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
    }

    private void bindSelect(BaseViewHolder holder, UrgeMsgUserBean item) {
        AppCompatImageView ivSelect = holder.getView(R.id.iv_select);
        if (mType != MSG_UN_READ || !mShowCheck) {
            ivSelect.setVisibility(View.GONE);
            return;
        }
        ivSelect.setVisibility(View.VISIBLE);
        if (mUrgeLimit) {
            ivSelect.setImageResource(R.mipmap.ic_common_select_unenable);
        } else if (isSelect(item.getUserId())) {
            ivSelect.setImageResource(R.mipmap.ic_common_selected);
        } else {
            ivSelect.setImageResource(R.mipmap.ic_common_select_unselect);
        }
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

    public boolean isShowNormalName() {
        return mShowNormalName;
    }

    public void setShowNormalName(boolean showNormalName) {
        mShowNormalName = showNormalName;
    }

    public boolean isShowCheck() {
        return mShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        mShowCheck = showCheck;
    }

    public boolean isUrgeLimit() {
        return mUrgeLimit;
    }

    public void setUrgeIsLimit(boolean urgeLimit) {
        mUrgeLimit = urgeLimit;
    }
}
