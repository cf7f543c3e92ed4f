/*
 * Clickable span for a user's nickname inside team feed text, drawn at 14dp in a fixed colour with
 * no underline. On a click it picks the destination from the type of the Context it was built
 * with: either the tapped user's personal feed list or their profile card.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsPersonListActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamSnsTimelineActivity;
import im.yixin.b.qiye.module.teamsns.activity.TeamsnsTopicListActivity;
import im.yixin.qiye.R;

public class TeamSnsNickSpan extends ClickableSpan {
	protected long contactId;
	protected String uid;
	protected Context context;
    protected String name = "";
	
	public TeamSnsNickSpan(String uid, long contactId, Context context) {
		this.contactId = contactId;
		this.uid = uid;
		this.context = context;
	}

    public TeamSnsNickSpan(String uid, long contactId, Context context, String name) {
        this(uid, contactId, context);
        this.name = name;
    }

	/**
	 * The colour is read through AccountHelper's context rather than the stored one, and the 14dp
	 * size is converted to pixels for the paint.
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(AccountHelper.getContext().getResources().getColor(R.color.byx_teamsns_detail_likelist));
		ds.setUnderlineText(false);
		ds.setFakeBoldText(false);
		ds.setTextSize(DensityUtil.dip2px(14.0F));
	}

	@Override
	public void onClick(View widget) {
		// From the timeline or the topic list, every name opens that user's personal list. The uid
		// is parsed to a long, so a non-numeric uid opens the list for 0.
		if (context instanceof TeamSnsTimelineActivity || context instanceof TeamsnsTopicListActivity) {
			// 动态主页 话题主页 进入个人工作圈
			TeamSnsPersonListActivity.start(context, TeamsnsUtil.convertUserId(uid));
		} else {
			// 如果不是本人所有的页面（除了个人工作圈）， 点击名字进入工作名片。
			if (isHomePageNameClick(context, uid)) {
				TeamSnsPersonListActivity.start(context, TeamsnsUtil.convertUserId(uid));
			} else {
				showUCardActivity(context, uid);
			}
		}
	}

	/**
	 * True only on another user's personal list. For example, while viewing the list whose mUid is
	 * 100, tapping uid "200" opens user 200's list. Tapping "100" there, or a name on any other
	 * screen, opens the profile card.
	 */
	private boolean isHomePageNameClick(Context context, String uid) {

		if (context instanceof TeamSnsPersonListActivity) {
			return !(TeamsnsUtil.equals(((TeamSnsPersonListActivity) context).mUid, uid));
		} else {
			return false;
		}
	}

	private void showUCardActivity(Context context, String uid) {
		ProfileCardActivity.start(context, uid);
	}
}
