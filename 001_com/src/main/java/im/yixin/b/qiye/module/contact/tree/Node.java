/*
 * A tree node for a department, an active user or a not-activated contact. It holds raw visibility
 * and children, plus effective visibility and per-type descendant counts that are computed lazily.
 * The count getters call init. init recomputes only when the node is fresh or the shared
 * CURRENT_PERMISSION has changed since its last run, and it recurses into department children
 * through their getters.
 */
package im.yixin.b.qiye.module.contact.tree;

import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;

import java.util.List;

/**
 * 树节点
 */
public class Node {

    /** 部门节点类型 **/
    public static final int TYPE_DEP = 1;
    /** 联系人类型,登录注册用户 **/
    public static final int TYPE_USER = 2;
    /** 未激活用户 **/
    public static final int TYPE_CONTACT = 3;

    private String id;
    /**
     * 类型：1，部门，2，联系人，3，未激活联系人
     */
    private int type;
    /**
     * 可见性：0，不可见，1，可见
     */
    private int visible;
    private int currentVisible;// 在指定权限对visible操作的结果
    public final static int VISIBLE_PERMISSION = 1;
    public final static int VISIBLE_PERMISSION_IGNORE = 2;
    private int permission = VISIBLE_PERMISSION;            // 该节点node属性定义时的权限
    /**
     * Shared by all nodes. Changing it makes every node recompute on its next getter call, because
     * each node compares it with its own permission.
     */
    public static int CURRENT_PERMISSION = VISIBLE_PERMISSION;            // 当前node属性获取时的权限

    private List<Node> childNodes;

    // 下级部门、用户、未激活联系人数目
    private int childDepNum;
    private int childUsersNum;
    private int childContactsNum;

    /**
     * Cleared only by setInitd(false) or by creating a node; the copy constructor does not carry
     * it over.
     */
    private boolean isInitd = false;

    public void setInitd(boolean init) {
        isInitd = init;
    }

    /**
     * Copies only id, type and visibility. Children, counts and cached state start empty, so the
     * copy needs children and a fresh init.
     */
    public Node(Node node) {
        this.id = node.getId();
        this.type = node.getType();
        this.visible = node.getVisible();
    }

    public Node(String id, int type, int visible) {
        this.id = id;
        this.type = type;
        this.visible = visible;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public List<Node> getChildNodes() {
        return childNodes;
    }

    public void setChildNodes(List<Node> childNodes) {
        this.childNodes = childNodes;
    }

    public int getCurrentVisible() {
        init();
        return this.currentVisible;
    }

    public int getChildDepNum() {
        init();
        return childDepNum;
    }

    public int getChildUsersNum() {
        init();
        return childUsersNum;
    }

    public int getChildContactsNum() {
        init();
        return childContactsNum;
    }

    /**
     * Counts cover all descendants: a department child adds its own users and contacts. In a node
     * whose raw visible is 1, user and contact children count whatever their visibility; otherwise
     * only those whose currentVisible is 1 count. A department child counts toward childDepNum
     * only if its currentVisible is 1, but its users and contacts are always added. Example: a
     * visible department has users of visibility 0 and 1, plus a sub-department that ends with
     * currentVisible 0 and reports 3 users; it gets childUsersNum 5 and childDepNum 0.
     */
    public void init() {
        // 节点初始化判断
        // 已初始化且权限与最近一次一致，可不必初始化
        if (isInitd && permission == CURRENT_PERMISSION) {
            return;
        }

        // 初始化
        permission = CURRENT_PERMISSION; // 记录该节点所属权限
        // 计算节点可见性
        if (permission == VISIBLE_PERMISSION) {
            currentVisible = visible;
        } else {
            // When permission is ignored, the node counts as visible, with value 1.
            currentVisible = Node.VISIBLE_PERMISSION;
        }
        // 计算节点可见下级数
        childDepNum = 0;
        childUsersNum = 0;
        childContactsNum = 0;
        // A leaf keeps its raw or forced visibility and zero counts.
        if (childNodes == null || childNodes.size() == 0) {
            isInitd = true;
            return;
        }

        if (currentVisible != Node.VISIBLE_PERMISSION) { // 该节点不可见
            // Only non-leaf nodes get this second check, which asks VisiblePermissionHelper about
            // this node's ID as a department.
            currentVisible = VisiblePermissionHelper.isDepartVisible(getId()) ? 1 : 0;
        }
        for (Node child : childNodes) {
            if(this.visible == Node.VISIBLE_PERMISSION){
                // 是否有可见权限
                if (child.getType() == Node.TYPE_CONTACT) {
                    childContactsNum++;
                } else if (child.getType() == Node.TYPE_USER) {
                    childUsersNum++;
                } else if (child.getType() == Node.TYPE_DEP) {
                    childDepNum += child.getCurrentVisible()==VISIBLE_PERMISSION?1:0;
                    childUsersNum += child.getChildUsersNum();
                    childContactsNum += child.getChildContactsNum();
                }
            }else{
                // 是否有可见权限
                if (child.getType() == Node.TYPE_CONTACT&&child.getCurrentVisible() == Node.VISIBLE_PERMISSION) {
                    childContactsNum++;
                } else if (child.getType() == Node.TYPE_USER&&child.getCurrentVisible() == Node.VISIBLE_PERMISSION) {
                    childUsersNum++;
                } else if (child.getType() == Node.TYPE_DEP) {
                    childDepNum += child.getCurrentVisible()==VISIBLE_PERMISSION?1:0;
                    childUsersNum += child.getChildUsersNum();
                    childContactsNum += child.getChildContactsNum();
                }
            }
        }
        isInitd = true;
    }
}
