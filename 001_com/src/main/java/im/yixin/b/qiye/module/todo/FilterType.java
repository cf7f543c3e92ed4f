package im.yixin.b.qiye.module.todo;

/**
 * Which of a label's tasks the task list shows, by the user's part in them: all, the ones they made for themselves
 * (no receivers), the ones they assigned to others, the ones assigned to them, the ones copied to them.
 */
public enum FilterType {
    All(0, "全部"),
    Unassign(1, "我创建的"),
    Assigned(2, "我分派的"),
    Assign(3, "分派给我的"),
    Copy(4, "抄送我的");

    public final int id;
    public final String title;

    FilterType(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public static FilterType get(int id) {
        for (FilterType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return All;
    }
}
