/*
 * Shows a favorited image's thumbnail, loaded from the attachment URL, under the shared sender and
 * date header.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.widget.ImageView;

import com.sysarix.lib.R;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;

public class ImageViewHolder extends BaseViewHolder {

    private ImageView image;

    @Override
    protected void inflate() {
        super.inflate();
        // This id comes from the imported library R class, while the colors, drawables and layout
        // are named through im.yixin.qiye.R in full.
        image = findView(R.id.image);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        FileAttachment fileAttachment = getAttach(item);
        // GIFs use the helper overload that takes only a placeholder color. Other images get
        // explicit options: memory and disk caching, a grey placeholder while loading, and a
        // default picture for an empty or failed URL.
        if (FileUtil.isGifFile(fileAttachment.getExtension())) {
            ImageLoadHelper.displayImage(fileAttachment.getUrl(), image, im.yixin.qiye.R.color.color_e5e5e5);
        } else {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .showImageOnLoading(im.yixin.qiye.R.color.color_e5e5e5)
                    .showImageForEmptyUri(im.yixin.qiye.R.drawable.pic_load_default)
                    .showImageOnFail(im.yixin.qiye.R.drawable.pic_load_default).build();
            ImageLoadHelper.displayImage(fileAttachment.getUrl(), image, options);
        }
    }

    @Override
    protected int getResId() {
        return im.yixin.qiye.R.layout.item_image_favor;
    }
}
