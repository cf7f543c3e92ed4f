/*
 * Sorts conversations so pinned ones come before unpinned ones, and within each group puts the
 * newest first. A conversation's recent time is the latest of its send time, its pin time if
 * pinned, and its draft time if a draft is cached. For example, unpinned items with times 500 and
 * 300 order 500 first.
 */
package com.sysarix.kuasheng.im.ui.conversation;

import com.sysarix.kuasheng.func.imsdk.model.ImConversation;
import com.sysarix.kuasheng.im.data.SessionDraftCache;

import java.util.Comparator;

public class ConversationComparator implements Comparator<ImConversation> {
    @Override
    public int compare(ImConversation o1, ImConversation o2) {
        long time1 = getRecentTime(o1);
        long time2 = getRecentTime(o2);

        if (isTop(o1) && isTop(o2)) {
            long v = time1 - time2;
            // The long difference is reduced to -1, 0 or 1 instead of being cast to int, which
            // could overflow; a larger time gives -1, so it sorts first.
            return v == 0 ? 0 : (v > 0 ? -1 : 1);
        } else if (isTop(o1) && !isTop(o2)) {
            return -1;
        } else if (!isTop(o1) && isTop(o2)) {
            return 1;
        } else {
            long v = time1 - time2;
            return v == 0 ? 0 : (v > 0 ? -1 : 1);
        }
    }

    public static boolean isTop(ImConversation message) {
        return message.getConverConfigData().isTopStatus();
    }

    public static long getRecentTime(ImConversation item) {
        boolean isContained = SessionDraftCache.Companion.getInstance().hasDraft(item.getSessionId(), item.getSessionType());
        long recentTime = item.getSendTime();
        // Pin time only counts for pinned items, so pinning moves a conversation to the top of the
        // pinned group.
        if (isTop(item)) {
            recentTime = Math.max(recentTime, item.getConverConfigData().getTopTime());
        }
        if (isContained) {
            long time = SessionDraftCache.Companion.getInstance().getDraftTime(item.getSessionId(), item.getSessionType());
            // This compares with the time so far, so for a pinned item with a draft the pin time
            // still counts; e.g. send 100, pin 300, draft 200 gives 300.
            recentTime = Math.max(recentTime, time);
        }
        return recentTime;
    }
}
