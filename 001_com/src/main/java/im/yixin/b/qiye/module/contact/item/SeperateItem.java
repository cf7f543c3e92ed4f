package im.yixin.b.qiye.module.contact.item;

/**
 * A separator row between two parts of a contact list: its item type and the group it stands in.
 */
public class SeperateItem extends BaseContactItem {
    private final int itemType;
    private final String group;

    public SeperateItem(int itemType, String group) {
        this.itemType = itemType;
        this.group = group;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String belongsGroup() {
        return group;
    }
}
