package im.yixin.b.qiye.module.profile;

import im.yixin.b.qiye.module.contact.model.FieldItem;

/**
 * One row of the user's own card: its type (1 group gap, 2 field, 3 avatar, 4 department, 5
 * signature), the field it shows, its place in the order, and for a department row the department.
 */
public class ProfileItem implements Comparable<ProfileItem> {

    public int type;

    public FieldItem fieldItem;

    public int sort;

    public String depId;

    public ProfileItem(int type, FieldItem fieldItem, int sort) {
        this.type = type;
        this.fieldItem = fieldItem;
        this.sort = sort;
    }

    public ProfileItem(FieldItem fieldItem, int sort, String depId) {
        this(4, fieldItem, sort);
        this.depId = depId;
    }

    @Override
    public int compareTo(ProfileItem another) {
        return Integer.compare(sort, another.sort);
    }
}
