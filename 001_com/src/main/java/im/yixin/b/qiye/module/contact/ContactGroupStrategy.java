package im.yixin.b.qiye.module.contact;

import im.yixin.b.qiye.module.contact.item.BaseContactItem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * How a contact list falls into groups: each group has an id, a place in the order and a title (the head row shown
 * above its items; an empty title shows none). An item goes to the group its {@code belongsGroup()} names when that
 * group is known, otherwise to the list's group without id.
 */
public class ContactGroupStrategy implements Comparator<String> {
    private final Map<String, Integer> orders = new HashMap<>();
    private final Map<String, String> names = new HashMap<>();

    protected final void add(String id, int order, String name) {
        orders.put(id, order);
        names.put(id, name);
    }

    /** The letter groups A to Z and "#", titled with their letter, from the given place on. */
    protected final int addABC(int order) {
        for (char c = 'A'; c <= 'Z'; c++) {
            add(String.valueOf(c), order++, String.valueOf(c));
        }
        add("#", order++, "#");
        return order;
    }

    /** The letter groups A to Z and "#" without titles, from the given place on. */
    protected final int addABC2(int order) {
        for (char c = 'A'; c <= 'Z'; c++) {
            add(String.valueOf(c), order++, "");
        }
        add("#", order++, "");
        return order;
    }

    public String belongs(BaseContactItem item) {
        String group = item.belongsGroup();
        return group != null && orders.containsKey(group) ? group : null;
    }

    public final String getName(String id) {
        return names.get(id);
    }

    /** Groups in their order; the group without id and unknown ids come last. */
    @Override
    public int compare(String id1, String id2) {
        Integer o1 = id1 == null ? null : orders.get(id1);
        Integer o2 = id2 == null ? null : orders.get(id2);
        if (o1 == null || o2 == null) {
            return o1 != null ? -1 : (o2 != null ? 1 : 0);
        }
        return o1.compareTo(o2);
    }
}
