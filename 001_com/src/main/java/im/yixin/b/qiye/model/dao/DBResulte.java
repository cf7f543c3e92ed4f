package im.yixin.b.qiye.model.dao;

/**
 * The result of one step of a batch: a row id, a count of rows or a Cursor.
 */
public class DBResulte {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
