/*
 * Ids and keys for a single invite list item: two integer action ids, one integer Prop_ id and
 * seven string keys. The key RemoveItemFields_kStringId shares its group with the remove action
 * id, and six InviteItemChangedFields keys share theirs with
 * Prop_InviteListItem_kMapInviteItemChanged.
 */
package com.tencent.wemeet.module.companycontacts.define.idl.invite_list_item;

public class WRViewModel {
    /**
     * Its value, InviteListItemRemoveItemFields_kStringId, differs from the changed-item id key,
     * so the two are not interchangeable.
     */
    public final static String Action_InviteListItem_RemoveItemFields_kStringId = "InviteListItemRemoveItemFields_kStringId";
    // 通过索引设置邀请项
    public final static int Action_InviteListItem_kIntegerSetInviteItemByIndex = 922312;
    // 移除项
    public final static int Action_InviteListItem_kMapRemoveItem = 450224;
    public final static String Prop_InviteListItem_InviteItemChangedFields_kStringAppId = "InviteListItemInviteItemChangedFields_kStringAppId";
    public final static String Prop_InviteListItem_InviteItemChangedFields_kStringAppUid = "InviteListItemInviteItemChangedFields_kStringAppUid";
    public final static String Prop_InviteListItem_InviteItemChangedFields_kStringAvatarToken = "InviteListItemInviteItemChangedFields_kStringAvatarToken";
    public final static String Prop_InviteListItem_InviteItemChangedFields_kStringId = "InviteListItemInviteItemChangedFields_kStringId";
    public final static String Prop_InviteListItem_InviteItemChangedFields_kStringName = "InviteListItemInviteItemChangedFields_kStringName";
    public final static String Prop_InviteListItem_InviteItemChangedFields_kStringTitle = "InviteListItemInviteItemChangedFields_kStringTitle";
    public final static int Prop_InviteListItem_kMapInviteItemChanged = 192966;
}
