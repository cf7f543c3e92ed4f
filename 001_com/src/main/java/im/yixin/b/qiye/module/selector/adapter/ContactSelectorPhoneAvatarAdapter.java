/*
 * Draws the avatar for each slot in the selected-contacts strip. An empty slot gets a placeholder
 * background, a department-number contact gets a personal avatar, and every other contact gets the
 * default image. It relies on the inherited selectedContactItems list and isCanSelectMySelf flag.
 */
package im.yixin.b.qiye.module.selector.adapter;

import android.content.Context;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.DepartNumberContactsContact;
import im.yixin.qiye.R;

public class ContactSelectorPhoneAvatarAdapter extends ContactSelectAvatarAdapter {
    public ContactSelectorPhoneAvatarAdapter(Context context) {
        super(context);
    }

    @Override
    protected void refresh(int index, HeadImageView imageView) {
        IContact contact = selectedContactItems.get(index);
        if (contact == null) {
            // A null entry is a placeholder slot: index 0 shows the dot background and later
            // indexes show the scan-all background. The image is cleared so that a recycled view
            // shows no old avatar.
            imageView.setBackgroundResource(index == 0 ? R.drawable.nim_contact_select_dot_avatar : R.drawable.scan_all);
            imageView.setImageDrawable(null);
        } else {
            if (contact instanceof DepartNumberContactsContact) {
                Contact member = ((ContactsContact) contact).getContact();
                // The current user is drawn with the file-assistant head only when selecting
                // oneself is disabled; otherwise the avatar loads by user id.
                if (AccountHelper.getUserId().equals(member.getUserId()) && !isCanSelectMySelf) {
                    imageView.setImageResource(R.drawable.file_assist_head);
                } else {
                    imageView.loadAvatar(member.getUserId());
                }
            } else {
                imageView.setImageResource(R.drawable.avatar_def);
            }
        }
    }
}
