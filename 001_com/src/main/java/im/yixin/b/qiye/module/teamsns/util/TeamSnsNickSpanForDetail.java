/*
 * Variant of the nickname span that keeps the parent's drawing but sends every click to the detail
 * pre-handler for its feed, whichever user the span names.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.content.Context;
import android.view.View;

import im.yixin.b.qiye.module.teamsns.activity.TeamSnsDetailPreHandlerActivity;

public class TeamSnsNickSpanForDetail extends TeamSnsNickSpan {
	protected long feedId;
	
	public TeamSnsNickSpanForDetail(long feedId, String uid, long contactId, Context context) {
		super(uid, contactId, context);
		this.feedId = feedId;
	}	
	
	@Override
	public void onClick(View widget) {
		TeamSnsDetailPreHandlerActivity.launch(context, feedId);
	}
}
