/*
 * Static helpers for team feed screens: user name lookup with placeholders, user id parsing,
 * permission and length checks, and small list utilities.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.text.TextUtils;

import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.nim.NimKit;

import java.util.ArrayList;
import java.util.List;

public class TeamsnsUtil {

	public static final String MYSELF = "我";

	/**
	 * 检测列表是否为空
	 */
	public static boolean listEmpty(List<?> list) {
		return list == null || list.size() == 0;
	}

	/**
	 * 根据ID获取Name
	 */
	public static String getUserName(String userId){
		// An empty id gets a fixed unknown-user label, and an id that the contact cache has no
		// real name for gets "***".
		if (TextUtils.isEmpty(userId)) {
			return "未知用户";
		}
		String realName = ContactsDataCache.getInstance().getContactRealName(userId);
		if(TextUtils.isEmpty(realName)){
			realName =  "***";
		}
		return realName;
	}

	/**
	 * Any parse failure, including null, non-numeric text or a number beyond the long range, is
	 * logged and yields 0.
	 */
	public static long convertUserId(String userId) {
		try {
			return Long.parseLong(userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0l;
	}

	public static String getUserName(long uid) {
		return getUserName(String.valueOf(uid));
	}

	/**
	 * True when the current account wrote the comment or owns the feed, with ids compared as
	 * decimal strings.
	 */
	public static boolean canRemove(TSComment comment, TSFeed feed) {
		return TextUtils.equals(comment.getUid() + "", NimKit.getAccount())
				|| TextUtils.equals(feed.getUid() + "", NimKit.getAccount());
	}

	/**
	 * A text comparison, so 12 matches "12" but not "012" or " 12".
	 */
	public static boolean equals(long uid, String userName) {
		return TextUtils.equals(String.valueOf(uid), userName);
	}

	/**
	 * Null is invalid, and surrounding whitespace is not counted, so up to 5000 trimmed characters
	 * pass and 5001 fail.
	 */
	public static boolean checkPostTextLengthValide(String textLengh) {
		if(textLengh==null){
			return false;
		}
		return !(textLengh.trim().length() > 5000);
	}

	/**
	 * Reverses in place by copying into a temporary list and re-adding from the end, so the list
	 * must support clear and add. For [a, b, c] the list ends as [c, b, a].
	 */
	public static void reverseList(List list) {
		if(listEmpty(list)){
			return ;
		}
		List tmp= new ArrayList(list.size());
		int i;
		for( i=0;i<list.size();i++){
			tmp.add(list.get(i));
		}
		list.clear();
		final int n=tmp.size();
		for( i=0;i<n;i++){
			list.add(tmp.get(n-1-i));
		}
	}

    /**
     * True only for 0 <= pos < size, and an empty or null list gives false for any pos.
     */
    public static boolean isInListRange(List list, long pos) {
		if(listEmpty(list)){
			return false;
		}

		if( pos<0 || pos>=list.size()){
			return false;
		}
		return true;
    }
}
