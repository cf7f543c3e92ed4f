/*
 * Represents the select-all row of the contact selector. Its item type 5 is what
 * ContactsSelectorGroupStrategy maps to GROUP_SELECT_ALL, and its callback reports and changes the
 * select-all state.
 */
package im.yixin.b.qiye.module.selector;

import im.yixin.b.qiye.module.contact.item.BaseContactItem;

public class SelectorAllSelectItem  extends BaseContactItem implements Comparable<BaseContactItem> {

    ISelectorAllCallback callback;

    public SelectorAllSelectItem(ISelectorAllCallback callback) {
        this.callback = callback;
    }


    public ISelectorAllCallback getCallback() {
        return callback;
    }

    @Override
    public String belongsGroup() {
        return null;
    }

    /**
     * Always returns -1, so this item ranks before whatever it is compared against.
     */
    @Override
    public int compareTo(BaseContactItem another) {
        return -1;
    }

    // 全选条目的类型
    @Override
    public int getItemType() {
        return 5;
    }
}
