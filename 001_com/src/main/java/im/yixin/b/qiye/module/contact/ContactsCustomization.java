/*
 * Serializable hook that adds custom function rows to a contact list: it supplies their items and
 * view holder class and handles clicks on them with a Context.
 */
package im.yixin.b.qiye.module.contact;

import android.content.Context;

import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;

import java.io.Serializable;
import java.util.List;

public interface ContactsCustomization extends Serializable {
    Class<? extends BaseContactViewHolder<? extends BaseContactItem>> onGetFuncViewHolderClass(); // 功能item的viewholder
    List<BaseContactItem> onGetFuncItems(); // 自定义功能item
    void onFuncItemClick(Context context, BaseContactItem item); // 处理功能item点击
}
