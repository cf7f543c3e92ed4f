/*
 * Callback that receives a clicked contact tree node and its list position.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist;

public interface OnTreeNodeClickListener {
    void onClick(SelContactsNode node, int position);
}
