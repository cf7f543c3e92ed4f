package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist;

import java.util.ArrayList;
import java.util.List;

/**
 * One department of the organisation tree of the picker: its id, its parent's id, the name shown
 * and the data it stands for, with its place in the tree (parent, children, level), whether it is
 * open and whether it is checked. TreeHelper links the nodes by id and parent id.
 */
public class SelContactsNode {

    private final String id;
    private final String pId;
    private final String name;
    private final Object data;

    private boolean isExpand;
    private boolean isChecked;
    private int iconExpand = -1;
    private int iconNoExpand = -1;

    private SelContactsNode parent;
    private final List<SelContactsNode> children = new ArrayList<>();

    public SelContactsNode(String id, String pId, String name, Object data) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Closing a node closes every node below it too. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (SelContactsNode child : children) {
                child.setExpand(false);
            }
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getIconExpand() {
        return iconExpand;
    }

    public void setIconExpand(int iconExpand) {
        this.iconExpand = iconExpand;
    }

    public int getIconNoExpand() {
        return iconNoExpand;
    }

    public void setIconNoExpand(int iconNoExpand) {
        this.iconNoExpand = iconNoExpand;
    }

    /** The icon for the node's state: -1 (none) for a leaf, else the open or the closed icon. */
    public int getIcon() {
        if (isLeaf()) {
            return -1;
        }
        return isExpand ? iconExpand : iconNoExpand;
    }

    public SelContactsNode getParent() {
        return parent;
    }

    public void setParent(SelContactsNode parent) {
        this.parent = parent;
    }

    public List<SelContactsNode> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isParentExpand() {
        return parent != null && parent.isExpand();
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** 0 for a root, one more for each level below. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
