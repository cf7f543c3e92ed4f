/*
 * Builds department items for a department listing. provider() returns nothing for a keyword
 * search. When the root department is shown, it first adds the current user's own departments. It
 * then lists visible sub-departments from the contact tree node, or from the department cache when
 * no node is cached, and adds a separator when both groups are present. Each item orders itself by
 * department sort value and then by timetag.
 */
package im.yixin.b.qiye.module.contact.provider;

import android.text.TextUtils;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.SeperateItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.contact.tree.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:部门数据加载
 */

public class DepartmentDataProvider {

    /**
     * Group key for sub-department items; GROUP_DEP_ME is the key for the user's own departments
     * shown under the root.
     */
    private static final String GROUP_DEP = "GROUP_DEPARTMENT";
    private static final String GROUP_DEP_ME = "GROUP_DEPARTMENT_ME";

    public static List<BaseContactItem> provider(String departId, SearchQuery query) {
        // Departments are left out of keyword searches; a query with an empty keyword is still
        // treated as a listing.
        if (query != null && !TextUtils.isEmpty(query.keyword)) {
            // 部门不参与搜索
            return new ArrayList<>(0);
        }

        List<BaseContactItem> items = new ArrayList<>();
        boolean hasMy = false;

        // 对于根节点需要加入我的默认部门显示
        if (DepartmentDataCache.getInstance().isRootDepartment(departId)) {

            // 查找我的部门
            final Contact mySelf = ContactsDataCache.getInstance().getContact(AccountHelper.getUid());
            // If the user's own contact is not cached, no own-department items are added, so no
            // separator can follow.
            if (mySelf != null) {

                List<Contact.DepInfo> depInfos = mySelf.getDepInfos();
                if (depInfos != null && depInfos.size() > 0) {

                    for (Contact.DepInfo depInfo : depInfos) {
                        Department dep = DepartmentDataCache.getInstance().getDepartment(depInfo.getDepId());
                        // An own department is shown only if it is cached, its parent id is not
                        // "0", its state is 1, and the user's membership state is 1 or 5. One item
                        // is added per qualifying dep info.
                        if (dep != null && !TextUtils.equals("0", dep.getParentId()) && dep.getState() == 1 &&
                                (depInfo.getState() == 1 || depInfo.getState() == 5)) {
                            hasMy = true;
                            items.add(createDepartmentItem(new DepartmentContact(dep, true), 7, GROUP_DEP_ME));
                        }
                    }
                }
            }
        }

        // 查找该部门子部门
        boolean hasItem = false;
        Node node = ContactTreeCache.getInstance().getNode(departId);

        if (node != null) {
            List<Node> nodes = node.getChildNodes();

            if (nodes != null) {
                for (Node n : nodes) {
                    // Only type-1 child nodes are departments. Those with current visibility 0, or
                    // missing from the department cache, are skipped.
                    if (n.getType() == 1) {

                        if (n.getCurrentVisible() == 0) {
                            continue;
                        }

                        Department d = DepartmentDataCache.getInstance().getDepartment(n.getId());
                        if (d != null) {
                            hasItem = true;
                            items.add(createDepartmentItem(new DepartmentContact(d, false), 7, GROUP_DEP));
                        }
                    }
                }
            }
        } else {
            List<Department> subs = DepartmentDataCache.getInstance().getChildDepartments(departId);

            if (subs != null) {
                for (Department d : subs) {
                    // Without a tree node, visibility is decided for each department id by the
                    // permission helper.
                    if (VisiblePermissionHelper.isDepartVisible(d.getDeptId())) {
                        hasItem = true;
                        items.add(createDepartmentItem(new DepartmentContact(d, false), 7, GROUP_DEP));
                    }
                }
            }
        }


        // The separator needs both own-department and sub-department items and a null query, so a
        // query with an empty keyword gets no separator.
        if (hasMy && hasItem && query == null) {
            // 添加分割
            items.add(new SeperateItem(-8, "GROUP_SEPERATE_MY_DEP"));
        }

        return items;
    }

    /**
     * Items report the fixed group passed in, and compareTo expects both items to wrap a
     * DepartmentContact.
     */
    private static BaseContactItem createDepartmentItem(final DepartmentContact departmentContact, int type, final String group) {
        BaseContactItem item = new ContactItem(departmentContact, type) {
            @Override
            public String belongsGroup() {
                return group;
            }

            @Override
            public int compareTo(ContactItem item) {
                Department d1 = ((DepartmentContact) getContact()).getDepartment();
                Department d2 = ((DepartmentContact) item.getContact()).getDepartment();

                // Orders ascending by sort value, then by timetag. For example, sort values 3 and
                // 5 give -1, putting the first department ahead; equal sort values and timetags
                // give 0.
                if (d1.getSort() > d2.getSort()) {
                    return 1;
                } else if (d1.getSort() < d2.getSort()) {
                    return -1;
                } else {
                    if (d1.getTimetag() > d2.getTimetag()) {
                        return 1;
                    } else if (d1.getTimetag() < d2.getTimetag()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            }
        };

        return item;
    }
}
