/*
 * Contact built from a fixed id and name that needs no backing record. The real name repeats the
 * display name, the nickname is null, the type is 1 and the search weight is 0.
 */
package im.yixin.b.qiye.module.contact.model;

/**
 * 特殊 非好友联系人
 */
public class SpecialContact implements im.yixin.b.qiye.module.contact.IContact {

    private String id;

    private String name;

    public SpecialContact(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getContactId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public String getRealName() {
        return getDisplayName();
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public int getContactType() {
        return 1;
    }

    @Override
    public int getSearchWeight() {
        return 0;
    }
}
