/*
 * Shows a favorited location: the address text, plus a static map image whose URL is built from
 * the attachment's latitude and longitude.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.sysarix.kuasheng.im.utils.MapUtils;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.qiye.R;

public class LocationViewHolder extends BaseViewHolder {
    private TextView content;
    private ImageView image;

    @Override
    protected void inflate() {
        super.inflate();
        content = findView(R.id.content);
        // The image id comes from the library R class, while the other ids and the layout use the
        // imported app R.
        image = findView(com.sysarix.lib.R.id.image);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        LocationAttachment attachment = getAttach(item);
        double latitude = attachment.getLatitude();
        double longitude = attachment.getLongitude();
        String text = attachment.getAddress();
        content.setText(text);

        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.color.color_e5e5e5)
                .showImageForEmptyUri(R.drawable.pic_load_default)
                .showImageOnFail(R.drawable.pic_load_default).build();
        // MapUtils turns the coordinates into an image URL. Because caching is on in memory and on
        // disk, rows with the same coordinates reuse the loaded map.
        ImageLoadHelper.displayImage(MapUtils.INSTANCE.getStaticMap(latitude, longitude), image, options);
    }

    @Override
    protected int getResId() {
        return R.layout.item_location_favor;
    }
}
