/*
 * Placeholder row of type CONTACTS.CONTACT_NULL that always reports the "GROUP_CONTACTS" group
 * key.
 */
package im.yixin.b.qiye.module.contact.item;

/**
 * 通讯录联系人为空的提示项
 */

public class NullContactItem extends BaseContactItem {

    @Override
    public int getItemType() {
        return ItemTypes.CONTACTS.CONTACT_NULL;
    }

    @Override
    public String belongsGroup() {
        return "GROUP_CONTACTS";
    }
}
