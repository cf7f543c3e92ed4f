package im.yixin.b.qiye.module.todo;

import im.yixin.qiye.R;

/**
 * The task lists every user has besides the labels they make (ids below zero, as the label drawer reads them): all,
 * overdue, due today, due within 7 days, completed; with their names and icons.
 */
public enum SystemLabelType {
    All(-1L, "全部待办"),
    OutOfDate(-2L, "已过期"),
    Today(-3L, "今天到期"),
    In7Days(-4L, "7天内到期"),
    Completed(-5L, "已完成");

    public final long id;
    public final String label;
    public final int iconResId = R.drawable.todo_system_label_icon;

    SystemLabelType(long id, String label) {
        this.id = id;
        this.label = label;
    }

    public static boolean isSystemLabel(long id) {
        for (SystemLabelType type : values()) {
            if (type.id == id) {
                return true;
            }
        }
        return false;
    }
}
