package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the organisation tree of the picker from a flat list of nodes (linked by id and parent
 * id) and picks the rows a tree list shows.
 */
public final class TreeHelper {

    private TreeHelper() {
    }

    /**
     * The nodes linked into trees and listed depth first (each parent before its children, in the
     * given order); nodes down to defaultExpandLevel (1 = the roots) are opened.
     */
    public static List<SelContactsNode> getSortedNodes(List<SelContactsNode> nodes, int defaultExpandLevel) {
        List<SelContactsNode> result = new ArrayList<>();
        if (nodes == null) {
            return result;
        }
        for (SelContactsNode node : nodes) {
            node.getChildren().clear();
            node.setParent(null);
        }
        for (SelContactsNode parent : nodes) {
            for (SelContactsNode child : nodes) {
                if (parent != child && parent.getId() != null && parent.getId().equals(child.getpId())) {
                    parent.getChildren().add(child);
                    child.setParent(parent);
                }
            }
        }
        for (SelContactsNode node : nodes) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    private static void addNode(List<SelContactsNode> result, SelContactsNode node, int defaultExpandLevel, int level) {
        result.add(node);
        if (defaultExpandLevel >= level) {
            node.setExpand(true);
        }
        for (SelContactsNode child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, level + 1);
        }
    }

    /** The rows to show: the roots and every node whose parent is open. */
    public static List<SelContactsNode> filterVisibleNode(List<SelContactsNode> nodes) {
        List<SelContactsNode> result = new ArrayList<>();
        if (nodes == null) {
            return result;
        }
        for (SelContactsNode node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }
}
