package com.sysarix.kuasheng.contacts.net.req;

import java.io.Serializable;

/**
 * Query of one node of the organisation tree (kuasheng.ksBookVersion.getTreeNodeInfo): the
 * department id (none for the root) and whether its sibling departments come with it.
 */
public class NodeReq implements Serializable {

    private Long departmentId;

    public boolean showSiblings;

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public boolean isShowSiblings() {
        return showSiblings;
    }
}
