package im.yixin.b.qiye.module.team.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.team.adapter.CorpTeamApplyAdapter;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.model.CorpTeamApplyModel;
import im.yixin.qiye.R;

/**
 * One join request of the corporate teams' list: the applicant's head picture and name, the team
 * applied to, and the agree button (shown as agreed once the applicant is in the team). A tap on
 * the row or the button tells the adapter's action listener.
 */
public class CorpTeamApplyViewHolder extends BaseViewHolder {
    private HeadImageView headImage;
    private TextView nameView;
    private TextView contentView;
    private TextView agreeButton;
    private ColorStateList agreeTextColors;

    @Override
    protected int getResId() {
        return R.layout.item_corp_team_apply;
    }

    @Override
    protected void inflate() {
        headImage = findView(R.id.ic_head);
        nameView = findView(R.id.tv_name);
        contentView = findView(R.id.tv_content);
        agreeButton = findView(R.id.tv_agree);
        agreeTextColors = agreeButton.getTextColors();
    }

    @Override
    protected void refresh(Object item) {
        final CorpTeamApplyModel model = (CorpTeamApplyModel) item;
        final CorpTeamApplyAdapter adapter = (CorpTeamApplyAdapter) getAdapter();
        String userId = String.valueOf(model.getUserId());
        headImage.loadAvatar(userId);
        nameView.setText(ContactsDataCache.getInstance().getContactName(userId));
        contentView.setText(String.format("申请加入企业群 %s",
                TeamDataCache.getInstance().getTeamName(String.valueOf(model.getTeamId()))));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.actionListener != null) {
                    adapter.actionListener.onItemClick(model);
                }
            }
        });
        if (model.isIn()) {
            agreeButton.setText("已同意");
            agreeButton.setTextColor(Color.parseColor("#FF8E8E93"));
            agreeButton.setEnabled(false);
            agreeButton.setOnClickListener(null);
        } else {
            agreeButton.setText("同意");
            agreeButton.setTextColor(agreeTextColors);
            agreeButton.setEnabled(true);
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.actionListener != null) {
                        adapter.actionListener.onAgreeApply(model);
                    }
                }
            });
        }
    }
}
