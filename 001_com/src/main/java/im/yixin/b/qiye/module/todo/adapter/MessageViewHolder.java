/*
 * Row for a task message. refresh writes the acting user's cached name followed by the text for
 * the operation code, and appends any extra content in brackets. The time includes the year only
 * when it falls outside the current year.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.todo.Helper;
import im.yixin.b.qiye.module.todo.data.Message;
import im.yixin.qiye.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageViewHolder extends im.yixin.b.qiye.common.ui.adapter.BaseViewHolder {

    private TextView mContentView;
    private TextView mTimeView;

    @Override
    protected void inflate() {
        mContentView = (TextView) findView(R.id.content_view);
        mTimeView = (TextView) findView(R.id.time_view);
    }

    @Override
    protected void refresh(Object item) {
        Message message = (Message) item;
        Contact contact = ContactsDataCache.getInstance().getContact(String.valueOf(message.getUserId()));

        // An uncached contact gives an empty name, so the line starts directly with the operation
        // text.
        String name = contact != null ? contact.getName() : "";
        mContentView.setText(name + Helper.getMessageContent(message.getOperate()));
        // For example, content abc appends [abc]; null or empty content appends nothing.
        if (!TextUtils.isEmpty(message.getContent())) {
            mContentView.append(String.format("[%s]", message.getContent()));
        }

        String timeFormat;
        if (DateFormatUtil.isCurrentYear(message.getTime())) {
            timeFormat = "MM/dd HH:mm";
        } else {
            timeFormat = "yyyy/MM/dd HH:mm";
        }
        // A new SimpleDateFormat is built on each bind, using the default locale and time zone.
        mTimeView.setText(new SimpleDateFormat(timeFormat).format(new Date(message.getTime())));
    }

    @Override
    protected int getResId() {
        return R.layout.item_unread_task_message;
    }
}
