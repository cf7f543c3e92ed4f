/*
 * A contact list item that carries only an item type fixed at construction and belongs to no
 * group; the more-row view holders read that type to pick their label.
 */
package im.yixin.b.qiye.module.contact.search;

import im.yixin.b.qiye.module.contact.item.BaseContactItem;

public class MoreItem extends BaseContactItem {

    private int type;

    /**
     * Package-private, so only code in this search package can create one.
     */
    MoreItem(int type) {
        this.type = type;
    }

    @Override
    public String belongsGroup() {
        return null;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
