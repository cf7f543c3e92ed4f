/*
 * Supplies one page of an emoji grid: up to 20 emoji from EmojiManager's display list, starting at
 * startIndex, plus one extra cell for the delete key. getView inflates a new cell on every call
 * and shows either the delete icon or the emoji drawable. It then tags the cell with the absolute
 * emoji index and that emoji's display text. The position field, set through setPosition or
 * notify, moves the delete key on a page when it is 0.
 */
package com.torrelia.workcircle.view.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager;

public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private int startIndex;
    private int position = -1; // 当前变更的位置
    private int columns;

    public EmojiAdapter(Context context, int index, int columns) {
        this.context = context;
        this.startIndex = index;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        // Remaining emoji capped at one page of 20, plus one delete cell; e.g. 25 emoji with
        // startIndex 20 gives min(5, 20) + 1 = 6 cells.
        return Math.min(EmojiManager.getDisplayExceptCount() - startIndex, 20) + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return startIndex + position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        v = LayoutInflater.from(context).inflate(R.layout.nim_emoji_item, null);
        ImageView icon = (ImageView) v.findViewById(R.id.imgEmoji);
        int displayExceptCount = EmojiManager.getDisplayExceptCount();
        int realIndex = startIndex + position;
        if (position == 20 // 最后一个默认显示删除键
                || (realIndex == displayExceptCount)) { //如果不足一页，在最后位置
            icon.setImageResource(R.mipmap.nim_emoji_del);
        } else if (this.position == 0 && columns != 0 && (position == 20 - (columns + 1))) {
            // position为0时，删除键显示在 20 - (columns + 1) 的位置
            icon.setImageResource(R.mipmap.nim_emoji_del);
        } else if (realIndex < displayExceptCount) {
            icon.setImageDrawable(EmojiManager.getDisplayDrawable(context, realIndex));
        }
        // The index and text tags are set on every cell, including the delete cell.
        v.setTag(R.id.position, realIndex);
        v.setTag(R.id.data, EmojiManager.getDisplayText(realIndex));
        return v;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * @param pos 当前请求变更的位置
     */
    public void notify(int pos) {
        this.position = pos;
        // Only 0 and 1 redraw the grid: 0 moves the delete key to 20 - (columns + 1), and 1 brings
        // back the default layout; any other value is stored without a refresh.
        if (pos == 0 || pos == 1) {
            notifyDataSetChanged();
        }
    }
}
