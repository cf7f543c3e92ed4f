package im.yixin.b.qiye.module.todo.data;

import java.io.Serializable;

/**
 * A task label (the labels table: id and name) with the number of open tasks under it, as the label drawer shows it.
 * Id 0 is no label.
 */
public class Label implements Serializable {
    private long id;
    private String name;
    private long taskNum;

    public Label() {
    }

    public Label(long id, String name, long taskNum) {
        this.id = id;
        this.name = name;
        this.taskNum = taskNum;
    }

    public static Label createEmptyLabel() {
        return new Label(0, "无分类", 0);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(long taskNum) {
        this.taskNum = taskNum;
    }

    /** A label is the same label when its id is, whatever its name or count. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Label && ((Label) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
