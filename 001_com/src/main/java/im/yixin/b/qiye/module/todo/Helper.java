package im.yixin.b.qiye.module.todo;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.module.todo.data.Task;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The task lists' helpers: filtering and ordering a label's tasks by the user's part in them, and the times and
 * message texts the task screens show.
 */
public class Helper {
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Keeps the tasks the filter picks for the current user and orders them; the completed list is ordered by
     * finish time, newest first, whatever the sort.
     */
    public static void filterAndSortTasks(List<Task> tasks, FilterType filterType, SortType sortType, Label label) {
        long me = myUid();
        Iterator<Task> it = tasks.iterator();
        while (it.hasNext()) {
            if (!matches(it.next(), filterType, me)) {
                it.remove();
            }
        }
        Comparator<Task> comparator;
        if (label != null && label.getId() == SystemLabelType.Completed.id) {
            comparator = new Comparator<Task>() {
                @Override
                public int compare(Task l, Task r) {
                    return compareLong(r.getFinishTime(), l.getFinishTime());
                }
            };
        } else if (sortType == SortType.Deadline) {
            comparator = new Comparator<Task>() {
                @Override
                public int compare(Task l, Task r) {
                    long ld = l.getDeadline() == 0 ? Long.MAX_VALUE : l.getDeadline();
                    long rd = r.getDeadline() == 0 ? Long.MAX_VALUE : r.getDeadline();
                    return ld != rd ? compareLong(ld, rd) : compareLong(r.getCreateTime(), l.getCreateTime());
                }
            };
        } else if (sortType == SortType.Priority) {
            comparator = new Comparator<Task>() {
                @Override
                public int compare(Task l, Task r) {
                    return l.getPriority() != r.getPriority() ? r.getPriority() - l.getPriority()
                            : compareLong(r.getCreateTime(), l.getCreateTime());
                }
            };
        } else {
            comparator = new Comparator<Task>() {
                @Override
                public int compare(Task l, Task r) {
                    return compareLong(r.getCreateTime(), l.getCreateTime());
                }
            };
        }
        Collections.sort(tasks, comparator);
    }

    private static boolean matches(Task task, FilterType filterType, long me) {
        boolean mine = task.getSender() == me;
        boolean hasReceivers = !isEmpty(task.getReceivers()) || !isEmpty(task.getReceiversDone());
        switch (filterType) {
            case Unassign:
                return mine && !hasReceivers;
            case Assigned:
                return mine && hasReceivers;
            case Assign:
                return !mine && (contains(task.getReceivers(), me) || contains(task.getReceiversDone(), me));
            case Copy:
                return contains(task.getCopyers(), me);
            default:
                return true;
        }
    }

    /**
     * A time as the task screens show it: "M月d日" (with the year when not this year), the weekday when showWeek,
     * the clock time when showTime; showYear always adds the year.
     */
    public static String getTime(long time, boolean showWeek, boolean showTime, boolean showYear) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        StringBuilder sb = new StringBuilder();
        if (showYear || !DateFormatUtil.isCurrentYear(time)) {
            sb.append(c.get(Calendar.YEAR)).append("年");
        }
        sb.append(c.get(Calendar.MONTH) + 1).append("月").append(c.get(Calendar.DAY_OF_MONTH)).append("日");
        if (showWeek) {
            sb.append(" ").append(WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        if (showTime) {
            sb.append(" ").append(DateFormatUtil.format(time, "HH:mm"));
        }
        return sb.toString();
    }

    /** The deadline in a task row: today, tomorrow, or the date. */
    public static String getDeadlineInTaskList(long deadline) {
        if (deadline >= DateFormatUtil.getTodayStartTime() && deadline <= DateFormatUtil.getTodayEndTime()) {
            return "今天截止";
        }
        long tomorrow = DateFormatUtil.getTodayEndTime() + 1;
        if (deadline >= tomorrow && deadline < tomorrow + 24L * 3600 * 1000) {
            return "明天截止";
        }
        return getTime(deadline, false, false, false) + "截止";
    }

    /** What a task message says the user did (after the user's name). */
    public static String getMessageContent(int operate) {
        switch (operate) {
            case 1:
                return "给你分派了待办";
            case 2:
                return "抄送给你一个待办";
            case 3:
                return "完成了待办";
            case 4:
                return "评论了待办";
            case 5:
                return "修改了待办";
            case 6:
                return "结束了待办";
            case 7:
                return "删除了待办";
            default:
                return "更新了待办";
        }
    }

    private static long myUid() {
        try {
            return Long.parseLong(AccountHelper.getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(List<Long> ids) {
        return ids == null || ids.isEmpty();
    }

    private static boolean contains(List<Long> ids, long id) {
        return ids != null && ids.contains(id);
    }

    private static int compareLong(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
