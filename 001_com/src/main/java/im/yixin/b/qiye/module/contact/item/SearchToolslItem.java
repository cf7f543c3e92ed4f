/*
 * Row of type SEARCH_TOOLS whose group key is always null.
 */
package im.yixin.b.qiye.module.contact.item;

/**
 * 搜索更多Item
 */

public class SearchToolslItem extends BaseContactItem {

    @Override
    public int getItemType() {
        return ItemTypes.SEARCH_TOOLS;
    }

    @Override
    public String belongsGroup() {
        return null;
    }
}
