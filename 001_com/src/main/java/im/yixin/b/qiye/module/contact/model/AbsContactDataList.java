package im.yixin.b.qiye.module.contact.model;

import android.text.TextUtils;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a contact list, gathered into the groups of its {@link ContactGroupStrategy}; {@link #build()} puts the
 * groups in order and indexes them.
 */
public abstract class AbsContactDataList {
    protected final ContactGroupStrategy groupStrategy;
    protected final Map<String, Group> groupMap = new LinkedHashMap<>();
    protected final Group groupNull;
    private SearchQuery query;

    public AbsContactDataList(ContactGroupStrategy groupStrategy) {
        this.groupStrategy = groupStrategy;
        this.groupNull = new Group(null, null);
    }

    public abstract int getCount();

    public abstract BaseContactItem getItem(int index);

    public abstract boolean isEmpty();

    public abstract List<BaseContactItem> getItems();

    public abstract Map<String, Integer> getIndexes();

    public abstract void build();

    public abstract AbsContactDataList copy();

    public void add(BaseContactItem item) {
        String id = groupStrategy.belongs(item);
        if (id == null) {
            groupNull.add(item);
            return;
        }
        Group group = groupMap.get(id);
        if (group == null) {
            group = new Group(id, groupStrategy.getName(id));
            groupMap.put(id, group);
        }
        group.add(item);
    }

    /** Adds the other list's items (not its head rows). */
    public void add(AbsContactDataList other) {
        for (BaseContactItem item : other.groupNull.items) {
            add(item);
        }
        for (Group group : other.groupMap.values()) {
            for (BaseContactItem item : group.items) {
                add(item);
            }
        }
    }

    protected final void sortGroups(List<Group> groups) {
        Collections.sort(groups, new Comparator<Group>() {
            @Override
            public int compare(Group g1, Group g2) {
                return groupStrategy.compare(g1.id, g2.id);
            }
        });
    }

    public final SearchQuery getQuery() {
        return query;
    }

    public final void setQuery(SearchQuery query) {
        this.query = query;
    }

    /** One group: its head row (its title, when it has one) and its items. */
    public static class Group {
        public final String id;
        private final LabelItem head;
        final List<BaseContactItem> items = new ArrayList<>();

        Group(String id, String title) {
            this.id = id;
            this.head = TextUtils.isEmpty(title) ? null : new LabelItem(title);
        }

        void add(BaseContactItem item) {
            items.add(item);
        }

        public int getCount() {
            return items.isEmpty() ? 0 : items.size() + (head != null ? 1 : 0);
        }

        public BaseContactItem getHead() {
            return items.isEmpty() ? null : head;
        }

        public BaseContactItem getItem(int index) {
            BaseContactItem first = getHead();
            if (first != null) {
                if (index == 0) {
                    return first;
                }
                index--;
            }
            return items.get(index);
        }

        public List<BaseContactItem> getItems() {
            return items;
        }
    }
}
