package im.yixin.b.qiye.common.media.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import im.yixin.b.qiye.common.media.picker.fragment.PickerImageFragment;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.qiye.R;

import java.util.List;

/** The album's photos; with multiSelect each has a check that chooses it, up to maxCount, and tells the picker. */
public class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<PhotoInfo> photos;
    private final GridView gridView;
    private final boolean multiSelect;
    private final int maxCount;
    private final int selectMode;

    public PhotoGridAdapter(Context context, List<PhotoInfo> photos, GridView gridView, boolean multiSelect, int maxCount, int selectMode) {
        this.context = context;
        this.photos = photos;
        this.gridView = gridView;
        this.multiSelect = multiSelect;
        this.maxCount = maxCount;
        this.selectMode = selectMode;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nim_picker_photo_grid_item, parent, false);
        }
        final PhotoInfo photo = photos.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.picker_photo_grid_item_img);
        final ImageView select = (ImageView) convertView.findViewById(R.id.picker_photo_grid_item_select);
        ImageLoadHelper.displayImage("file://" + photo.getAbsolutePath(), image);
        select.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        select.setSelected(photo.isChoose());
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!photo.isChoose() && chosenCount() >= maxCount) {
                    return;
                }
                photo.setChoose(!photo.isChoose());
                select.setSelected(photo.isChoose());
                if (context instanceof PickerImageFragment.OnPhotoActionListener) {
                    ((PickerImageFragment.OnPhotoActionListener) context).onPhotoSelectClick(photo);
                }
            }
        });
        return convertView;
    }

    private int chosenCount() {
        int count = 0;
        for (PhotoInfo photo : photos) {
            if (photo.isChoose()) {
                count++;
            }
        }
        return count;
    }
}
