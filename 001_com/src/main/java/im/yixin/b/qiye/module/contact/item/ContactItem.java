/*
 * Wraps an IContact as a list row whose type is fixed at construction. Rows sort by item type and
 * then by display name through CompareUtils. The group key is the initial of that same display
 * name.
 */
package im.yixin.b.qiye.module.contact.item;

import android.text.TextUtils;

import im.yixin.b.qiye.common.util.CompareUtils;
import im.yixin.b.qiye.module.contact.IContact;

public class ContactItem extends BaseContactItem implements Comparable<ContactItem> {

    private final IContact contact;
    private final int dataItemType;

    public ContactItem(IContact item, int dataItemType) {
        this.contact = item;
        this.dataItemType = dataItemType;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return dataItemType;
    }

    @Override
    public int compareTo(ContactItem another) {
        // The type decides first, so rows of different types never interleave, and names only
        // break ties within one type.
        int value = compareType(another);

        if (value != 0) {
            return value;
        } else {
            return CompareUtils.compareStrings(this.getCompare(), another.getCompare());
        }
    }

    @Override
    public String belongsGroup() {
        if (getContact() == null) {
            // A row with no wrapped contact goes into the "?" group.
            return "?";
        }
        String source = getCompare();
        String bg = CompareUtils.getInitial(source);

        if (!TextUtils.isEmpty(bg)) {
            return bg;
        }

        // When CompareUtils yields no initial for the name, the row falls into the catch-all "#"
        // group.
        return "#";
    }

    /**
     * Returns null when no contact is wrapped, and the same value feeds both sorting and grouping.
     */
    private String getCompare() {
        String compare = null;
        IContact c = getContact();
        if (c != null) {
            compare = c.getDisplayName();
        }
        return compare;
    }

}
