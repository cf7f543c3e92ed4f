package com.sysarix.kuasheng.common.ui.groupedadapter.structure;

/** One group of a grouped list: whether it has a header and a footer, and how many children it shows. */
public class GroupStructure {

    private boolean hasHeader;
    private boolean hasFooter;
    private int childrenCount;

    public GroupStructure(boolean hasHeader, boolean hasFooter, int childrenCount) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        this.childrenCount = childrenCount;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    /** Rows of the group in the list: header, children, footer. */
    public int getCount() {
        return (hasHeader ? 1 : 0) + childrenCount + (hasFooter ? 1 : 0);
    }
}
