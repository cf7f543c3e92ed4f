/*
 * Shows a favorited link share as a title, a subtitle and an icon loaded from the share's icon
 * URL, beneath the shared sender and date header.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysarix.lib.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.teamsns.model.UrlShare;

public class LinkViewHolder extends BaseViewHolder {
    private ImageView icon;
    private TextView title;
    private TextView subtitle;

    @Override
    protected void inflate() {
        super.inflate();
        icon = findView(R.id.icon);
        title = findView(R.id.title);
        subtitle = findView(im.yixin.qiye.R.id.subtitle);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        UrlShare attach = getAttach(item);
        title.setText(attach.getTitle());

        // The subtitle falls back to the raw URL when the description is null or empty. For
        // example, an empty desc with a url set shows the url.
        String text = attach.getDesc();
        if (TextUtils.isEmpty(text)) {
            text = attach.getUrl();
        }
        subtitle.setText(text);

        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving icon memory but
        // dropping transparency. An empty or failed icon URL shows the default link drawable, with
        // grey shown while loading.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail(im.yixin.qiye.R.drawable.worksns_link_default)
                .showImageForEmptyUri(im.yixin.qiye.R.drawable.worksns_link_default)
                .showImageOnLoading(im.yixin.qiye.R.color.color_e5e5e5)
                .build();
        ImageLoadHelper.displayImage(attach.getIcon(), icon, options);

    }

    @Override
    protected int getResId() {
        return im.yixin.qiye.R.layout.item_link_favor;
    }
}
