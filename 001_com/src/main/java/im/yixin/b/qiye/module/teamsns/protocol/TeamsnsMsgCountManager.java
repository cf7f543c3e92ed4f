package im.yixin.b.qiye.module.teamsns.protocol;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * 朋友圈互动消息的未读数据及最后一条互动消息的发送者account
 * 
 */

public class TeamsnsMsgCountManager {
    private int mUnReadFeedCount;
    private int mUnReadMsgCount;
    private String mLastMsgAccount;

    private static TeamsnsMsgCountManager mInstance;

    public static synchronized TeamsnsMsgCountManager getInstance() {
        if (mInstance == null) {
            mInstance = new TeamsnsMsgCountManager();
        }
        return mInstance;
    }
    /**
     * Restores the persisted counts and last account, falling back to 0 and an empty string when
     * nothing is stored.
     */
    private TeamsnsMsgCountManager() {
        mUnReadFeedCount = FNPreferences.WORKSNS_FEEDS_UNREAD.getInt(0);
        mUnReadMsgCount = FNPreferences.WORKSNS_NOTICE_UNREAD.getInt(0);
        mLastMsgAccount = FNPreferences.WORKSNS_NOTICE_LAST_UNREAD_ACCOUNT.getString("");
    }

    /**
     * The increment is persisted at once, so the count survives a restart.
     */
    public void addFeedUnreadCount() {
        mUnReadFeedCount++;
        setFeedUnreadCount(mUnReadFeedCount);
    }

    public void clearFeedUnread() {
        setFeedUnreadCount(0);
    }

    public void clearMsgUnread() {
        setMsgUnreadCount(0);
    }

    public int getMsgUnreadCount() {
        return mUnReadMsgCount;
    }

    public String getLastMsgAccount() {
        return mLastMsgAccount;
    }

    public int getFeedUnreadCount() {
        return mUnReadFeedCount;
    }

    /**
     * The field and the preference are always written together so they stay in step.
     */
    public void setMsgUnreadCount(int unreadCount) {
        this.mUnReadMsgCount = unreadCount;
        FNPreferences.WORKSNS_NOTICE_UNREAD.put(mUnReadMsgCount);
    }

    public void setFeedUnreadCount(int unreadFeedCount) {
        this.mUnReadFeedCount = unreadFeedCount;
        FNPreferences.WORKSNS_FEEDS_UNREAD.put(mUnReadFeedCount);
    }

    public void setLastMsgAccount(String account) {
        this.mLastMsgAccount = account;
        FNPreferences.WORKSNS_NOTICE_LAST_UNREAD_ACCOUNT.put(mLastMsgAccount);
    }
}
