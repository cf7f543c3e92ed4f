package im.yixin.b.qiye.module.session.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import im.yixin.b.qiye.model.image.ImageLoadHelper;

/**
 * The grid of a session's pictures: one square cell a picture, the one on the device if it is there, else its
 * address. Each item keeps its month label and that label's section number.
 */
public class SearchPicAdapter extends BaseAdapter {

    public static class PicItem {
        public String time;
        public int section;
        public IMMessage message;

        public PicItem(String time, IMMessage message) {
            this.time = time;
            this.message = message;
        }
    }

    private final Context context;
    private final List<PicItem> items;
    private final GridView gridView;

    public SearchPicAdapter(Context context, List<PicItem> items, GridView gridView) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PicItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = gridView.getColumnWidth() > 0 ? gridView.getColumnWidth() : AbsListView.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        ImageAttachment attachment = (ImageAttachment) getItem(position).message.getAttachment();
        String path = attachment.getPath();
        ImageLoadHelper.displayImage(TextUtils.isEmpty(path) ? attachment.getUrl() : "file://" + path, imageView);
        return imageView;
    }
}
