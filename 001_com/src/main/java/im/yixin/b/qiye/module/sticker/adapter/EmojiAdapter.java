/*
 * Fills one page of the emoji grid from EmojiManager's display list, starting at startIndex. A
 * page has up to 28 cells. The last cell of a full page, or the cell just past the final emoji,
 * shows the delete icon instead of an emoji.
 */
package im.yixin.b.qiye.module.sticker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sysarix.kuasheng.common.ui.emoji.EmojiManager;
import im.yixin.qiye.R;

public class EmojiAdapter extends BaseAdapter {

    private Context context;

    private int startIndex;

    public EmojiAdapter(Context _context, int index) {
        this.context = _context;
        this.startIndex = index;
    }

    @Override
    public int getCount() {
        int displaySize = EmojiManager.getDisplayCount();
        // The extra cell is for the delete icon. Example: 100 emoji and startIndex 84 give min(17,
        // 28) = 17 cells, i.e. indexes 84–99 plus a delete cell at 100. A page starting at 0 gives
        // 28 cells.
        int result = Math.min(displaySize - startIndex + 1, 28); // 多留一个，用于补充删除图标
        return result;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the absolute emoji index, not the position within the page.
        return startIndex + i;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int i, View view, ViewGroup arg2) {
        // A new view is inflated on every call, and the recycled view argument is ignored.
        view = LayoutInflater.from(context).inflate(R.layout.nim_emoji_item, null);
        ImageView imgEmoji = view.findViewById(R.id.imgEmoji);
        int displaySize = EmojiManager.getDisplayCount();
        int index = startIndex + i;
        // The page's 28th cell (i == 27) is always the delete icon, so a full page shows at most
        // 27 emoji.
        if (i == 27 || index == displaySize) {
            imgEmoji.setBackgroundResource(R.drawable.nim_emoji_del);
        } else if (index < displaySize) {
            imgEmoji.setBackgroundDrawable(EmojiManager.getDisplayDrawable(context, index));
        }
        return view;
    }

}
