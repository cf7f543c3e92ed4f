/*
 * Fills one row of an inline email list from the Email wrapped in an EmailItem: unread marker,
 * sender name, attachment paperclip, subject, body preview and sent time. inflate must run first
 * because it looks up every child view that refresh writes to. The divider choice compares the
 * row's position with the adapter's count, so the last row is drawn differently from the rest.
 */
package im.yixin.b.qiye.module.work.email.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;
import im.yixin.b.qiye.module.work.email.Email;
import im.yixin.b.qiye.module.work.email.EmailHelper;
import im.yixin.b.qiye.module.work.email.EmailItem;
import im.yixin.qiye.R;

public class InlineEmailViewHolder extends BaseContactViewHolder<ContactItem> {

    private View newEmail;
    private TextView fromAcount;
    private TextView title;
    private TextView content;
    private TextView time;
    protected View fullDivider, marginDivider;

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        final Email email = ((EmailItem)item.getContact()).getEmail();
        // A getIsRead() value of 0 means unread and shows the marker; any other value hides it.
        newEmail.setVisibility(email.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        fromAcount.setText(EmailHelper.getNameByEmail(email.getFrom(), false));
        //如果有附件 设置回形针
        if (email.getAttachment() == 1) {
            Drawable d = context.getResources().getDrawable(R.drawable.inline_email_attch);
            fromAcount.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        } else {
            // Cleared explicitly so a recycled row does not keep the paperclip from an earlier
            // email.
            fromAcount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        title.setText(TextUtils.isEmpty(email.getSubject()) ? "无主题" : email.getSubject());
        // Whitespace-only content counts as empty, so a body of two spaces shows the placeholder
        // text; content is expected to be non-null since trim() is called on it.
        content.setText(TextUtils.isEmpty(email.getContent().trim()) ? "此邮件没有文字内容" : email.getContent().trim());
        time.setText(DateFormatUtil.formatTime(email.getSentDate()));
        // Example: with 5 rows, position 4 is the last row and gets the full-width divider, while
        // positions 0 to 3 get the inset one.
        if (adapter.getCount() == position + 1) {
            fullDivider.setVisibility(View.VISIBLE);
            marginDivider.setVisibility(View.GONE);
        } else {
            fullDivider.setVisibility(View.GONE);
            marginDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the layout's root layout params are not resolved against a
        // container.
        View view = layoutInflater.inflate(R.layout.inline_email_item, null);
        newEmail = view.findViewById(R.id.new_email);
        fromAcount = (TextView) view.findViewById(R.id.tv_acount);
        title = (TextView) view.findViewById(com.sysarix.lib.R.id.title);
        content = (TextView) view.findViewById(R.id.content);
        time = (TextView) view.findViewById(com.sysarix.lib.R.id.time);
        fullDivider = view.findViewById(R.id.full_divider);
        marginDivider = view.findViewById(R.id.margin_divider);
        return view;
    }
}
