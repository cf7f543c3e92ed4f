package im.yixin.b.qiye.module.todo;

/**
 * The order of the task list: newest first, by deadline (tasks without one last), by priority (highest first).
 */
public enum SortType {
    Default(0, "默认排序"),
    Deadline(1, "按截止时间"),
    Priority(2, "按优先级");

    public final int id;
    public final String title;

    SortType(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public static SortType get(int id) {
        for (SortType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return Default;
    }
}
