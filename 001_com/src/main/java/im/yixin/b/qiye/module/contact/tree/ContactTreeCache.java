/*
 * Keeps one process-wide tree of departments and the contacts under them, built from
 * DepartmentDataCache and ContactsDataCache and indexed by department ID. buildTree first builds
 * the department nodes recursively from the root. It then attaches active users and not-activated
 * contacts to each department they belong to, and runs Node.init on the root to compute visibility
 * and child counts. The finished map either replaces the current tree or, after
 * disallowRefreshTree, waits in a backup until refreshTree swaps it in. EventDispatcher notifies
 * listeners after each build that passes the data checks.
 */
package im.yixin.b.qiye.module.contact.tree;

import im.yixin.b.qiye.common.util.EventDispatcher;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 联系人树形缓存结构
 */
public class ContactTreeCache {

    private static final String TAG = "ContactTreeCache";
    /**
     * Maps department IDs to department nodes. Contact nodes are reachable only through their
     * department's child list, never by key. buildTree and refreshTree replace this map as a whole
     * instead of editing it; only clear empties it in place.
     */
    private HashMap<String, Node> nodes = new HashMap<String, Node>();

    /** 联系人树、部门树备份 **/
    private HashMap<String, Node> backupNodes;

    /** 为 true 时新建的树存入备份，不替换当前树 **/
    private volatile boolean canNotRefreshTree = false;

    /** 标记全量树是否已加载 **/
    private boolean isCorpAllNodesLoaded;


    /** 构建全量树 **/
    public static final int TYPE_UPDATE_ALL = 0;

    /** 更新部门树 **/
    public static final int TYPE_UPDATE_DEPARTMENT = 1;

    /** 更新联系人树 **/
    public static final int TYPE_UPDATE_CONTACT = 2;

    /** 是否建立全量联系人树的标志 **/
    private boolean mBuildAllContact;

    /**
     * Private, so the only instance is the one held by InstanceHolder.
     */
    private ContactTreeCache() {
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily. JVM class
     * initialisation makes sure it is created once, even across threads.
     */
    public static ContactTreeCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A null map counts as empty; buildTree stores null when its type matches no case.
     */
    public boolean isNull() {
        return nodes == null || nodes.size() == 0;
    }

    /**
     * Set only when a full build is applied to nodes, either directly or through refreshTree;
     * clear resets it.
     */
    public boolean isCorpAllNodesLoaded() {
        return isCorpAllNodesLoaded;
    }

    static class InstanceHolder {
        final static ContactTreeCache instance = new ContactTreeCache();
    }

    /**
     * Resets both full-build flags as well, so on the now empty tree the next TYPE_UPDATE_CONTACT
     * call does a full rebuild.
     */
    public void clear() {
        if (nodes != null) {
            nodes.clear();
        }
        if (backupNodes != null) {
            backupNodes.clear();
            backupNodes = null;
        }
        isCorpAllNodesLoaded = false; // 每次清除缓存，重置全量树加载标签
        mBuildAllContact = false;
    }

    /**
     * 构建联系人树
     *
     * @param type 构建的树类型 上面有定义该参数
     */
    public void buildTree(int type) {
        // 数据不全不构建树
        Department root = DepartmentDataCache.getInstance().getRootDepartment();
        // With no root department there is nothing to hang the tree on, so the current tree, the
        // flags and listeners are all left untouched.
        if (root == null) {
            return;
        }
        //检测数据是否加载完毕
        if(!isAllDataLoaded()){
            // Same early exit while any of the three sync time tags is still unset.
            return;
        }

        long startTime = System.currentTimeMillis();
        // tmp starts at startTime, so the first department log measures from the start of the
        // call.
        long tmp = startTime;
        HashMap<String, Node> tmpNodes = null;
        // The root node is created fresh on every call. In the incremental branch the map holds
        // copies, so rootNode is switched to the copied root before rootNode.init below.
        Node rootNode = new Node(root.getDeptId(), Node.TYPE_DEP,
                VisiblePermissionHelper.isDepartVisible(root.getDeptId()) ? 1 : 0);
        // TYPE_UPDATE_ALL and TYPE_UPDATE_DEPARTMENT run the same full build. TYPE_UPDATE_CONTACT
        // does a full build only when the tree is empty; otherwise it reuses the department
        // structure and refills the contacts.
        switch (type) {
            case TYPE_UPDATE_ALL:{
                // 构建全量树
                tmpNodes = new HashMap<String, Node>();
                // The root must be in the map before recursion, so that contacts attached directly
                // to the root department can find it.
                tmpNodes.put(rootNode.getId(), rootNode);

                // build depart node
                buildDeparmentNode(rootNode, tmpNodes);
                LogUtil.logWithTag("updateContactTree", "build depart tree: " + (System.currentTimeMillis() - tmp));

                // get contacts info
                tmp = System.currentTimeMillis();
                // Active users become TYPE_USER nodes keyed by user ID, and not-activated contacts
                // become TYPE_CONTACT nodes keyed by guid. Both are added after all departments
                // exist, so each department lookup in fillContacts can succeed.
                List<Contact> mContacts = ContactsDataCache.getInstance().getAllContacts();
                List<Contact> mNotActiveContacts = ContactsDataCache.getInstance().getNotActiveAllContacts();
                LogUtil.logWithTag("updateContactTree", "get contact cache: " + (System.currentTimeMillis() - tmp));

                // build contact node
                tmp = System.currentTimeMillis();
                fillContacts(mContacts, tmpNodes, Node.TYPE_USER);
                fillContacts(mNotActiveContacts, tmpNodes, Node.TYPE_CONTACT);
                LogUtil.logWithTag("updateContactTree", "build contact tree: " + (System.currentTimeMillis() - tmp));

                // Records that this tree holds all contacts; isCorpAllNodesLoaded follows only if
                // the tree is actually applied below.
                mBuildAllContact = true;
            } break;

            case TYPE_UPDATE_DEPARTMENT:{
                // 构建部门树

                tmpNodes = new HashMap<String, Node>();
                tmpNodes.put(rootNode.getId(), rootNode);

                // build depart node
                buildDeparmentNode(rootNode, tmpNodes);
                LogUtil.logWithTag("updateContactTree", "build depart tree: " + (System.currentTimeMillis() - tmp));

                // get contacts info
                tmp = System.currentTimeMillis();
                List<Contact> mContacts = ContactsDataCache.getInstance().getAllContacts();
                List<Contact> mNotActiveContacts = ContactsDataCache.getInstance().getNotActiveAllContacts();
                LogUtil.logWithTag("updateContactTree", "get contact cache: " + (System.currentTimeMillis() - tmp));

                // build contact node
                tmp = System.currentTimeMillis();
                fillContacts(mContacts, tmpNodes, Node.TYPE_USER);
                fillContacts(mNotActiveContacts, tmpNodes, Node.TYPE_CONTACT);
                LogUtil.logWithTag("updateContactTree", "build contact tree: " + (System.currentTimeMillis() - tmp));

                mBuildAllContact = true;
            } break;

            case TYPE_UPDATE_CONTACT:{
                // 更新联系人树
                if (isNull()) {
                    tmpNodes = new HashMap<String, Node>();
                    tmpNodes.put(rootNode.getId(), rootNode);

                    // build depart node
                    buildDeparmentNode(rootNode, tmpNodes);
                    LogUtil.logWithTag("updateContactTree", "build depart tree: " + (System.currentTimeMillis() - tmp));

                    // get contacts info
                    tmp = System.currentTimeMillis();
                    List<Contact> mContacts = ContactsDataCache.getInstance().getAllContacts();
                    List<Contact> mNotActiveContacts = ContactsDataCache.getInstance().getNotActiveAllContacts();
                    LogUtil.logWithTag("updateContactTree", "get contact cache: " + (System.currentTimeMillis() - tmp));

                    // build contact node
                    tmp = System.currentTimeMillis();
                    fillContacts(mContacts, tmpNodes, Node.TYPE_USER);
                    fillContacts(mNotActiveContacts, tmpNodes, Node.TYPE_CONTACT);
                    LogUtil.logWithTag("updateContactTree", "build contact tree: " + (System.currentTimeMillis() - tmp));

                    mBuildAllContact = true;
                } else {
                    // Builds a copy of the department skeleton from the current tree, leaving the
                    // current tree unmodified for readers until the swap. Contact children are
                    // dropped here and re-added from fresh data.
                    tmpNodes = new HashMap<String, Node>();

                    // 复制现有节点，只保留部门子节点
                    Node tmpNode = null;
                    List<Node> tmpChildList = null;
                    for (Node n : nodes.values()) {
                        // A node may already have been copied as an earlier parent's child;
                        // reusing that copy keeps the parent's child list and the map pointing at
                        // the same object.
                        tmpNode = tmpNodes.get(n.getId());
                        if (tmpNode == null) {
                            tmpNode = new Node(n);
                        }
                        // A node whose child list is null keeps a null list in the copy, because
                        // the copy constructor does not copy children.
                        List<Node> childCache = n.getChildNodes();
                        if (childCache != null) {
                            tmpChildList = null;
                            for (Node child : childCache) {
                                // Only department children are kept; users and contacts would
                                // otherwise appear twice once fillContacts adds them again.
                                if (child.getType() == Node.TYPE_DEP) {
                                    if (tmpChildList == null) {
                                        tmpChildList = new ArrayList<Node>();
                                    }
                                    Node childCopy = tmpNodes.get(child.getId());
                                    if (childCopy == null) {
                                        childCopy = new Node(child);
                                        tmpNodes.put(childCopy.getId(), childCopy);
                                    }
                                    tmpChildList.add(childCopy);
                                }
                            }
                            // A node whose children were all contacts ends up with a null list,
                            // which fillContacts replaces with a new list when it adds to it.
                            tmpNode.setChildNodes(tmpChildList);
                        }
                        tmpNodes.put(tmpNode.getId(), tmpNode);
                    }
                    // The fresh rootNode made above has no children, so the copied root is used
                    // instead; otherwise init below would see only an empty root.
                    if (tmpNodes.containsKey(rootNode.getId())) {
                        rootNode = tmpNodes.get(rootNode.getId());
                    }

                    // get contacts info
                    tmp = System.currentTimeMillis();
                    List<Contact> mContacts = ContactsDataCache.getInstance().getAllContacts();
                    List<Contact> mNotActiveContacts = ContactsDataCache.getInstance().getNotActiveAllContacts();
                    LogUtil.logWithTag("updateContactTree", "get contact cache: " + (System.currentTimeMillis() - tmp));

                    // build contact node
                    tmp = System.currentTimeMillis();
                    fillContacts(mContacts, tmpNodes, Node.TYPE_USER);
                    fillContacts(mNotActiveContacts, tmpNodes, Node.TYPE_CONTACT);
                    LogUtil.logWithTag("updateContactTree", "build contact tree: " + (System.currentTimeMillis() - tmp));
                }
            } break;

            default :break;
        }

        tmp = System.currentTimeMillis();
        // New and copied nodes start uninitialised. This call walks the whole department tree
        // through the child getters and fills in every department's counts before the tree is
        // stored.
        rootNode.init();
        LogUtil.logWithTag("updateContactTree", "init node: " + (System.currentTimeMillis() - tmp));

        LogUtil.logWithTag("updateContactTree", "build all tree: " + (System.currentTimeMillis() - startTime));

        // While refresh is disallowed, the result is parked in backupNodes, replacing any tree
        // parked earlier, and the current tree is not touched.
        if (!canNotRefreshTree) { // 未被禁止刷新联系人树
            nodes = tmpNodes;

            // 根据标志判断全量树是否已加载
            if (mBuildAllContact) {
                isCorpAllNodesLoaded = true;
            }
        } else {
            backupNodes = tmpNodes;
        }

        LogUtil.logWithTag("updateContactTree", "tree node: " + (isNull() ? "无数据" : "有数据"));

        // Sent after each build that passed the checks, including one that only went to the
        // backup.
        EventDispatcher.dispatch(3000, 3002, null);
    }

    /**
     * 递归构建部门树
     */
    private void buildDeparmentNode(Node parent, HashMap<String, Node> nodes) {
        List<Node> childs = null;
        // Depth-first: each child department is put in the map and fully expanded before the next
        // sibling, so the map ends up holding every department reachable from the root.
        List<Department> deps = DepartmentDataCache.getInstance().getChildDepartments(parent.getId());
        if (deps != null) {
            childs = new ArrayList<Node>();
            for (Department de : deps) {
                Node node = new Node(de.getDeptId(), Node.TYPE_DEP, VisiblePermissionHelper.isDepartVisible(de.getDeptId()) ? 1 : 0);
                nodes.put(node.getId(), node);
                buildDeparmentNode(node, nodes);
                childs.add(node);
            }
            deps.clear();
        }
        // A null result from the cache leaves parent with a null child list; an empty result gives
        // an empty list.
        parent.setChildNodes(childs);
    }

    /**
     * 把联系人填充进部门树中
     */
    private void fillContacts(List<Contact> contacts, HashMap<String, Node> nodes, int nodeType) {
        Contact contact = null;
        Node contactNode = null;
        Node departmentNode = null;
        // A contact is placed once for each qualifying department entry, as a separate Node each
        // time. For example, a user in departments A and B gets two nodes, one under each.
        for (int i = 0; i < contacts.size(); i++) {
            contact = contacts.get(i);
            List<Contact.DepInfo> depInfos = contact.getDepInfos();
            if (depInfos == null || depInfos.size() ==0) {
                continue;
            }
            for (int j=0; j<depInfos.size();j++) {
                Contact.DepInfo d = depInfos.get(j);
                // Entries in any other state, and departments missing from the tree, are skipped
                // silently, so the contact just does not appear there.
                if (d.getState()== 1 || d.getState() == 5) {
                    departmentNode = nodes.get(d.getDepId());
                    if (departmentNode == null) { // 部门树中没有该联系人的部门信息
                        continue;
                    }
                    // VisiblePermissionHelper decides each contact's visibility when its node is
                    // built, stored as 1 or 0.
                    contactNode = new Node(nodeType == Node.TYPE_USER?contact.getUserId():contact.getGuid(), nodeType, VisiblePermissionHelper.visible(contact) ? 1 : 0);
                    if (departmentNode.getChildNodes() == null) {
                        departmentNode.setChildNodes(new ArrayList<Node>());
                    }
                    departmentNode.getChildNodes().add(contactNode);
                }
            }
        }
    }

    /**
     * After this call buildTree stops replacing the current tree until refreshTree is called.
     */
    public void disallowRefreshTree() {
        canNotRefreshTree = true;
    }

    /**
     * Applies any tree parked by buildTree while refresh was disallowed, then allows direct
     * replacement again. The old map is cleared, so any holder of it sees it empty.
     */
    public void refreshTree() {
        if (backupNodes != null) {
            nodes.clear(); // 清理当前树
            nodes = backupNodes;
            backupNodes = null;

            // 根据标志判断全量树是否已加载
            if (mBuildAllContact) {
                isCorpAllNodesLoaded = true;
            }
        }

        canNotRefreshTree = false;
    }

    /**
     * Only department IDs are keys, so a user ID or guid returns null here.
     */
    public Node getNode(String nodeId) {
        if (!nodes.containsKey(nodeId)) {
            return null;
        }

        return nodes.get(nodeId);
    }

    /**
     * 判断联系人，部门，权限数据是否加载完毕
     */
    private boolean isAllDataLoaded(){
        // Each time tag defaults to 0, and 0 counts as not yet loaded.
        return FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.getLong(0L)!=0L&&
                VisiblePermissionHelper.timetag!=0L&&
                FNPreferences.LAST_UPDATE_DEPARTMENT_TIMETAG.getLong(0L)!=0L;
    }

}
