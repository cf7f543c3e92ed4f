/*
 * Flattens the sorted groups built by AbsContactDataList into one indexed list of rows. build
 * merges groupNull with the strategy's groups and sorts them. It then records, for each
 * single-character group id, the offset where that group starts. getCount, getItem and getItems
 * all walk the resulting group list in order.
 */
package im.yixin.b.qiye.module.contact.model;

import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDataList extends AbsContactDataList {

    /**
     * Null until build runs, so build must be called before getCount, getItem, isEmpty or
     * getItems.
     */
    private List<Group> groups;

    private Map<String, Integer> indexes;

    public ContactDataList(ContactGroupStrategy groupStrategy) {
        super(groupStrategy);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Group g : groups) {
            count += g.getCount();
        }
        return count;
    }

    @Override
    public BaseContactItem getItem(int i) {
        int position = 0;

        // Walks the groups, subtracting each group's count from the position. With counts 3 and 2,
        // i=4 misses the first group, so position becomes 3 and the result is item 1 of the second
        // group. Out-of-range i returns null.
        for (Group g : groups) {
            int index = i - position;
            int count = g.getCount();
            if (index >= 0 && index < count) {
                return g.getItem(index);
            } else {
                position += count;
            }
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public List<BaseContactItem> getItems() {
        List<BaseContactItem> contactItems = new ArrayList<>();

        for (Group g : groups) {
            // A group's head row is placed before its items and is skipped when null.
            BaseContactItem first = g.getHead();

            if (first != null) {
                contactItems.add(first);
            }

            contactItems.addAll(g.getItems());
        }
        return contactItems;
    }

    @Override
    public Map<String, Integer> getIndexes() {
        return indexes;
    }

    @Override
    public void build() {
        // merge groups
        List<Group> groupList = new ArrayList<>();
        // groupNull goes in first, but sortGroups decides the final order.
        groupList.add(groupNull);
        groupList.addAll(groupMap.values());

        sortGroups(groupList);

        // load索引
        Map<String, Integer> indexMap = new HashMap<>();

        // 偏移量
        int offset = 0;
        for (Group group : groupList) {
            // Only one-character ids, such as letter initials, become index entries. With group
            // "A" of count 3 followed by "B" of count 2, the map holds A→0 and B→3.
            if (group.id != null && group.id.length() == 1) {
                // 索引，建立Group在列表中的顺序位置
                indexMap.put(group.id, offset);
            }
            offset += group.getCount();
        }

        // finish
        this.groups = groupList;
        this.indexes = indexMap;
    }

    @Override
    public AbsContactDataList copy() {
        // Returns a new empty list with the same strategy. None of this list's groups are carried
        // over.
        return new ContactDataList(groupStrategy);
    }
}
