package com.torrelia.workcircle.view.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager;

/**
 * The recent page of the emoji panel: the emojis picked lately, newest first, count of them.
 */
public class EmojiRecentAdapter extends BaseAdapter {
    private final Context context;
    private final int count;

    public EmojiRecentAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return Math.min(count, EmojiManager.getRecentEmojiCount());
    }

    @Override
    public Object getItem(int position) {
        return EmojiManager.getRecentDisplayText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        v = LayoutInflater.from(context).inflate(R.layout.nim_emoji_item, null);
        ImageView icon = v.findViewById(R.id.imgEmoji);
        String text = EmojiManager.getRecentDisplayText(position);
        icon.setImageDrawable(EmojiManager.getDrawable(context, text));
        v.setTag(R.id.position, position);
        v.setTag(R.id.data, text);
        return v;
    }
}
