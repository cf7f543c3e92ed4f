/*
 * Defines the contact selector's list groups and sorts items into them. The constructor registers
 * named groups numbered -2 to 8, plus letter index groups from 9. belongs maps selector-specific
 * item types to their groups and leaves every other type to the base strategy.
 */
package im.yixin.b.qiye.module.selector;

import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;

public class ContactsSelectorGroupStrategy extends ContactGroupStrategy {
    public static final String GROUP_SELECT_ALL = "GROUP_SELECT_ALL";

    public ContactsSelectorGroupStrategy(boolean showAbc) {
        add("?", -2, "");
        add(GROUP_SELECT_ALL, -1, "");
        add("GROUP_RECENT", 0, "最近会话");
        add("GROUP_DEPARTMENT_ME", 2, "");

        add("GROUP_SEPERATE_MY_DEP", 3, "");

        add("GROUP_DEPARTMENT", 4, "");

        add("GROUP_SEPERATE_CON_DEP", 5, "");

        add("GROUP_CONTACTS_TOP", 6, "");

        add("GROUP_OFTEN", 7, "");

        add("GROUP_CONTACTS", 8, "");
        // showAbc picks between addABC and addABC2 for the letter groups; both start at 9.
        if (showAbc) {
            addABC(9);
        } else {
            addABC2(9);
        }
    }

    @Override
    public String belongs(BaseContactItem item) {
        // Type 5 is what SelectorAllSelectItem reports, so that row goes into GROUP_SELECT_ALL;
        // unlisted types use the parent's mapping.
        switch (item.getItemType()) {
            case 4:
                return "GROUP_RECENT";
            case 5:
                return GROUP_SELECT_ALL;
            case 65544:
                return "GROUP_CONTACTS";
            default:
                return super.belongs(item);
        }
    }
}
