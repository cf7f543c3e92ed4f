/*
 * Abstract base for rows of the contact lists. Each subclass reports an item type code and a group
 * key, and rows of different types are ordered by the difference of their two codes. Items are
 * Serializable.
 */
package im.yixin.b.qiye.module.contact.item;

import java.io.Serializable;

public abstract class BaseContactItem implements Serializable {

    /**
     * 所属分组，isFrist标记是否该分组中第一项
     */
    private boolean isFrist = false;

    /**
     * 子类实现 获取Item类型
     */
    public abstract int getItemType();

    protected final int compareType(BaseContactItem item) {
        return compareType(getItemType(), item.getItemType());
    }

    /**
     * 获取排序分组
     *
     * @return 返回组信息
     */
    public abstract String belongsGroup();

    public boolean isFrist() {
        return isFrist;
    }

    public void setFrist(boolean isFrist) {
        this.isFrist = isFrist;
    }

    /**
     * Negative when type1 sorts first. For example, CONTACT (1) against TEAM (2) gives -1.
     */
    public static int compareType(int type1, int type2) {
        return type1 - type2;
    }
}
