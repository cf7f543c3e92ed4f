package im.yixin.b.qiye.module.todo;

/**
 * A task's priority as the server keeps it (0 none, 1 low, 2 middle, 3 high) and its label.
 */
public enum PriorityType {
    NoPriority(0, "无优先级"),
    LowPriority(1, "低优先级"),
    MidPriority(2, "中优先级"),
    HighPriority(3, "高优先级");

    public final int prio;
    public final String title;

    PriorityType(int prio, String title) {
        this.prio = prio;
        this.title = title;
    }

    public static PriorityType get(int prio) {
        for (PriorityType type : values()) {
            if (type.prio == prio) {
                return type;
            }
        }
        return NoPriority;
    }
}
