/*
 * Row for a user id. It loads the avatar from the id string and shows the cached contact name.
 * When the contact is not cached, the name is cleared so a recycled row does not keep an old name.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.qiye.R;

public class UserViewHolder extends im.yixin.b.qiye.common.ui.adapter.BaseViewHolder {

    private HeadImageView mHeadView;
    private TextView mNameView;


    @Override
    protected void inflate() {
        mHeadView = (HeadImageView) findView(R.id.head_view);
        mNameView = (TextView) findView(R.id.name_view);
    }

    @Override
    protected void refresh(Object item) {
        // The item must be a non-null Long, since toString is called on it.
        Long uid = (Long) item;
        mHeadView.loadAvatar(uid.toString());
        Contact contact = ContactsDataCache.getInstance().getContact(uid.toString());
        if (contact != null) {
            mNameView.setText(contact.getName());
        } else {
            mNameView.setText("");
        }
    }

    @Override
    protected int getResId() {
        return R.layout.item_user;
    }
}
