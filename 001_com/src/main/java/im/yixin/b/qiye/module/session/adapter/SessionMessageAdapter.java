package im.yixin.b.qiye.module.session.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.qiye.R;

/**
 * A chat's search results: each message's sender, its text with the searched keyword marked, and its time.
 */
public class SessionMessageAdapter extends BaseAdapter {

    private static final int KEYWORD_COLOR = Color.parseColor("#1E88E5");

    private final Context context;
    private final List<IMMessage> messages;

    /** The text searched for, marked in each row. */
    public String keyword;

    public SessionMessageAdapter(Context context, List<IMMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public IMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_search_list_view_item, parent, false);
        }
        IMMessage message = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_nick_name)).setText(
                ContactNameResolver.getDisplayName(message.getFromAccount(), SessionTypeEnum.P2P));
        ((TextView) convertView.findViewById(R.id.tv_message)).setText(mark(message.getContent()));
        ((TextView) convertView.findViewById(R.id.tv_date_time)).setText(DateFormatUtil.formatTime(message.getTime()));
        return convertView;
    }

    private CharSequence mark(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString marked = new SpannableString(text);
        String lower = text.toLowerCase();
        String key = keyword.toLowerCase();
        for (int start = lower.indexOf(key); start >= 0; start = lower.indexOf(key, start + key.length())) {
            marked.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), start, start + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return marked;
    }
}
