/*
 * Text-only header row of type LABEL. Its group key is null unless a subclass overrides
 * belongsGroup, as LabelItemFactory does.
 */
package im.yixin.b.qiye.module.contact.item;

public class LabelItem extends BaseContactItem {

    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return ItemTypes.LABEL;
    }

    @Override
    public String belongsGroup() {
        return null;
    }
}
