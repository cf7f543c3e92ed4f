/*
 * Shared base for favorite list rows. Subclasses call super.inflate to bind the avatar, name and
 * date views, and super.refresh to fill them from the FavorModel. They then read their own
 * attachment type through getAttach. The sender's name and avatar are chosen from the sender uid
 * and, when present, the source group id.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.ui.adapter.AdapterViewHolder;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.qiye.R;

public abstract class BaseViewHolder extends AdapterViewHolder {
    private static final String TAG = "BaseViewHolder";
    protected HeadImageView avatar;//头像
    protected TextView tvUserName;//用户名
    protected TextView tvDate;//时间

    @CallSuper
    @Override
    protected void inflate() {
        avatar = findView(R.id.avatar);
        tvUserName = findView(R.id.user_name);
        tvDate = findView(R.id.date);
        // Every favorite row gets the same selector background on its root view, whatever its
        // subtype.
        view.setBackgroundResource(R.drawable.selector_favor_item);
    }

    @CallSuper
    @Override
    protected void refresh(Object item) {
        // The item must be a FavorModel, or the cast in getFavor throws ClassCastException.
        final FavorModel favor = getFavor(item);
        String UserName = "";

        String date = DateFormatUtil.formatDate(favor.getCreateTime());
        tvDate.setText(date);

        tvDate.setVisibility(View.VISIBLE);

        // Clears the old image first, so a reused row does not briefly show the previous item's
        // avatar while the new one loads.
        avatar.setImageDrawable(null);
        // Two fixed sender uids skip the contact lookup and get a fixed label and a bundled icon.
        // "5" uses a hard-coded label and "1" uses the app_aide string.
        if (TextUtils.equals("5", favor.getFromUid())) {
            UserName = "企业风采";
            avatar.setImageDrawable(null);
            avatar.setImageResource(R.drawable.biz_news_icon_contact);
        } else if (TextUtils.equals("1", favor.getFromUid())) {
            UserName = context.getString(R.string.app_aide);
            avatar.setImageDrawable(null);
            avatar.setImageResource(R.drawable.app_aide_avator);
        } else {
            int size = context.getResources().getDimensionPixelSize(R.dimen.avatar_size_in_favor);
            avatar.loadContactAvatar(favor.getFromUid(), size);

            // For a favorite that came from a group, the group name is shown only if the team is
            // cached, the user is still a member and the name is non-empty. Otherwise the sender's
            // contact name is used.
            if (!TextUtils.isEmpty(favor.getFromGid())) {//从一个群发出的
                Team team = TeamDataCache.getInstance().getTeamById(favor.getFromGid());
                if (team != null && team.isMyTeam() && !TextUtils.isEmpty(team.getName())) {
                    UserName = team.getName();
                } else {
                    UserName = ContactsDataCache.getInstance().getContactName(favor.getFromUid());
                }
            } else {
                UserName = ContactsDataCache.getInstance().getContactName(favor.getFromUid());
            }
        }
        tvUserName.setText(UserName);

    }

    protected FavorModel getFavor(Object item) {
        return (FavorModel) item;
    }

    /**
     * The generic return lets subclasses assign the result straight to their own attachment type.
     * A mismatch shows up as a ClassCastException at that assignment.
     */
    protected <T> T getAttach(Object item) {
        return FavorHelper.getAttach(getFavor(item));
    }
}
