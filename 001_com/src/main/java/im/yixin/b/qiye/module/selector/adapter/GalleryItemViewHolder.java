/*
 * View holder that keeps the head image view of one gallery item, so the view can be reused.
 */
package im.yixin.b.qiye.module.selector.adapter;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;

/**
 * 图库项的ViewHolder
 */
class GalleryItemViewHolder {
    HeadImageView imageView;
}
