package im.yixin.b.qiye.common.media.picker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import im.yixin.b.qiye.module.teamsns.model.ResImage;
import im.yixin.qiye.R;

/**
 * The preview's pages, one per picture: each a zoomable picture with a loading mark, tagged with its position so
 * the preview finds it and loads its picture; a tap on a page goes to the given listener.
 */
public class PreviewPagerAdapter extends PagerAdapter {
    private final List<ResImage> photos;
    private final LayoutInflater inflater;
    private final View.OnClickListener listener;

    public PreviewPagerAdapter(Activity activity, List<ResImage> photos, LayoutInflater inflater,
                               View.OnClickListener listener) {
        this.photos = photos;
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.nim_preview_image_page, container, false);
        page.setTag(position);
        page.setOnClickListener(listener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
